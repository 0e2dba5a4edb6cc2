/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.ast;

import net.sourceforge.czt.base.ast.Term;

public interface NameExprPair extends Term {
	DeclName getName();
	void setName(DeclName name);
	Expr getExpr();
	void setExpr(Expr expr);
}
