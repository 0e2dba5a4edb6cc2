/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.visitor;

import net.sourceforge.czt.z.ast.Qnt1Expr;
import net.sourceforge.czt.base.visitor.Visitor;

public interface Qnt1ExprVisitor extends Visitor {
	Object visitQnt1Expr(Qnt1Expr term);
}
