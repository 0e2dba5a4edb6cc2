/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

public interface ParAction extends Action2 {
	NameSet getLeftNameSet();
	void setLeftNameSet(NameSet leftNameSet);
	NameSet getRightNameSet();
	void setRightNameSet(NameSet rightNameSet);
}
