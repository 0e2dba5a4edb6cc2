/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import java.util.List;

public interface ActionIte extends ActionD {
	CircusAction getCircusAction();
	void setCircusAction(CircusAction circusAction);
	List getDecl();
}
