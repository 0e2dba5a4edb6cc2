/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.Process2;
import net.sourceforge.czt.base.visitor.Visitor;

public interface Process2Visitor extends Visitor {
	Object visitProcess2(Process2 term);
}
