/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.visitor;

import net.sourceforge.czt.z.ast.Pred2;
import net.sourceforge.czt.base.visitor.Visitor;

public interface Pred2Visitor extends Visitor {
	Object visitPred2(Pred2 term);
}
