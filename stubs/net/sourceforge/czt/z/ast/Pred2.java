/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.ast;

public interface Pred2 extends Pred {
	Pred getLeftPred();
	void setLeftPred(Pred leftPred);
	Pred getRightPred();
	void setRightPred(Pred rightPred);
}
