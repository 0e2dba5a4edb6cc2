/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

public interface Process2 extends CircusProcess {
	CircusProcess getLeftProc();
	void setLeftProc(CircusProcess leftProc);
	CircusProcess getRightProc();
	void setRightProc(CircusProcess rightProc);
}
