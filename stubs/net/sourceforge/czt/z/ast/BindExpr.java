/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.ast;

import java.util.List;

public interface BindExpr extends Expr {
	List<NameExprPair> getNameExprPair();
}
