/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import java.util.List;
import net.sourceforge.czt.z.ast.VarDecl;

public interface ParamAction extends ActionD {
	CircusAction getCircusAction();
	void setCircusAction(CircusAction circusAction);
	List<VarDecl> getDecl();
}
