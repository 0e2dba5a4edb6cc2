/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.base.visitor.Visitor;

public interface CircusProcessVisitor extends Visitor {
	Object visitCircusProcess(CircusProcess term);
}
