/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.visitor;

import net.sourceforge.czt.z.ast.NegExpr;
import net.sourceforge.czt.base.visitor.Visitor;

public interface NegExprVisitor extends Visitor {
	Object visitNegExpr(NegExpr term);
}
