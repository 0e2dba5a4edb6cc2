/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.RefName;

public interface InputField extends Field {
	RefName getVariable();
	void setVariable(RefName variable);
	Pred getRestriction();
	void setRestriction(Pred restriction);
}
