/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.visitor;

import net.sourceforge.czt.z.ast.HideExpr;
import net.sourceforge.czt.base.visitor.Visitor;

public interface HideExprVisitor extends Visitor {
	Object visitHideExpr(HideExpr term);
}
