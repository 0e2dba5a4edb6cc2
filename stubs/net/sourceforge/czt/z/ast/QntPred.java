/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.ast;

public interface QntPred extends Pred {
	SchText getSchText();
	void setSchText(SchText schText);
	Pred getPred();
	void setPred(Pred pred);
}
