/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import java.util.List;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.RefName;

public interface BasicProcess extends CircusProcess {
	RefName getStateSchema();
	void setStateSchema(RefName stateSchema);
	List<ActionPara> getCircusActionPara();
	List<NameSetPara> getCircusNameSetPara();
	List<Para> getZPara();
	CircusAction getMainAction();
	void setMainAction(CircusAction mainAction);
	List<ActionPara> getOnTheFlyActionPara();
}
