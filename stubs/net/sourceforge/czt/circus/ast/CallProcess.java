/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import java.util.List;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.RefName;

public interface CallProcess extends CircusProcess {
	RefName getRefName();
	void setRefName(RefName refName);
	List<Expr> getExpr();
	List<Expr> getGenExpr();
	CallType getCallType();
	void setCallType(CallType callType);
}
