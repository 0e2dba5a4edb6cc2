/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.Process1;
import net.sourceforge.czt.base.visitor.Visitor;

public interface Process1Visitor extends Visitor {
	Object visitProcess1(Process1 term);
}
