/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.Action1;
import net.sourceforge.czt.base.visitor.Visitor;

public interface Action1Visitor extends Visitor {
	Object visitAction1(Action1 term);
}
