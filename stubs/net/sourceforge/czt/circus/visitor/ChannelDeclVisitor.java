/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.ChannelDecl;
import net.sourceforge.czt.base.visitor.Visitor;

public interface ChannelDeclVisitor extends Visitor {
	Object visitChannelDecl(ChannelDecl term);
}
