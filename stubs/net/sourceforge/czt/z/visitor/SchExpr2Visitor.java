/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.visitor;

import net.sourceforge.czt.z.ast.SchExpr2;
import net.sourceforge.czt.base.visitor.Visitor;

public interface SchExpr2Visitor extends Visitor {
	Object visitSchExpr2(SchExpr2 term);
}
