/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.ast;

import java.util.List;

public interface ConjPara extends Para {
	List<DeclName> getDeclName();
	Pred getPred();
	void setPred(Pred pred);
}
