/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.ast;

public interface BindSelExpr extends Expr {
	Expr getExpr();
	void setExpr(Expr expr);
	RefName getName();
	void setName(RefName name);
}
