/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.ast;

public interface CondExpr extends Expr {
	Pred getPred();
	void setPred(Pred pred);
	Expr getLeftExpr();
	void setLeftExpr(Expr leftExpr);
	Expr getRightExpr();
	void setRightExpr(Expr rightExpr);
}
