/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.ast;

import java.util.List;

public interface RefExpr extends Expr {
	RefName getRefName();
	void setRefName(RefName refName);
	List<Expr> getExpr();
	boolean getMixfix();
	void setMixfix(boolean mixfix);
}
