/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.ast;

import net.sourceforge.czt.base.ast.Term;

public interface Branch extends Term {
	DeclName getDeclName();
	void setDeclName(DeclName declName);
	Expr getExpr();
	void setExpr(Expr expr);
}
