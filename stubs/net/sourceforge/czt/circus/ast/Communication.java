/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import java.util.List;
import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.RefName;

public interface Communication extends Term {
	RefName getChanName();
	void setChanName(RefName chanName);
	List<Field> getChanFields();
	List<Expr> getGenActuals();
	Object getCommType();
	void setCommType(Object commType);
	Object getMultiSych();
	void setMultiSych(Object multiSych);
}
