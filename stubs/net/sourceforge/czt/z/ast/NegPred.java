/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.ast;

public interface NegPred extends Pred {
	Pred getPred();
	void setPred(Pred pred);
}
