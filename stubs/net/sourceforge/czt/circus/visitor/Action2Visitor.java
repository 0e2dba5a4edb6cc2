/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.Action2;
import net.sourceforge.czt.base.visitor.Visitor;

public interface Action2Visitor extends Visitor {
	Object visitAction2(Action2 term);
}
