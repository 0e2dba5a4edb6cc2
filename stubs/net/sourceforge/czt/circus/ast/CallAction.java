/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import java.util.List;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.RefName;

public interface CallAction extends CircusAction {
	RefName getRefName();
	void setRefName(RefName refName);
	List<Expr> getExpr();
	CallType getCallType();
	void setCallType(CallType callType);
}
