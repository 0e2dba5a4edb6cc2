/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

public interface Action2 extends CircusAction {
	CircusAction getLeftAction();
	void setLeftAction(CircusAction leftAction);
	CircusAction getRightAction();
	void setRightAction(CircusAction rightAction);
}
