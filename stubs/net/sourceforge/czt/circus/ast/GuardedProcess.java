/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.Pred;

public interface GuardedProcess extends Process1 {
	Pred getPred();
	void setPred(Pred pred);
}
