/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.ast;

public interface DecorExpr extends Expr {
	Expr getExpr();
	void setExpr(Expr expr);
	Stroke getStroke();
	void setStroke(Stroke stroke);
}
