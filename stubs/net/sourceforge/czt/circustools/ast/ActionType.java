/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circustools.ast;

import net.sourceforge.czt.z.ast.Type2;

public interface ActionType extends Type2 {
	ActionSignature getActionSignature();
	void setActionSignature(ActionSignature actionSignature);
}
