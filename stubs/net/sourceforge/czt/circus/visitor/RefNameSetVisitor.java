/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.RefNameSet;
import net.sourceforge.czt.base.visitor.Visitor;

public interface RefNameSetVisitor extends Visitor {
	Object visitRefNameSet(RefNameSet term);
}
