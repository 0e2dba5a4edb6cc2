/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.Expr;

public interface DotField extends Field {
	Expr getExpression();
	void setExpression(Expr expression);
}
