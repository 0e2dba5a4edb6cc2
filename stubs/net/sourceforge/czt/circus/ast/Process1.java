/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

public interface Process1 extends CircusProcess {
	CircusProcess getCircusProcess();
	void setCircusProcess(CircusProcess circusProcess);
}
