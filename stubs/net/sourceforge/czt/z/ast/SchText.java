/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.ast;

import java.util.List;
import net.sourceforge.czt.base.ast.Term;

public interface SchText extends Term {
	List<Decl> getDecl();
	Pred getPred();
	void setPred(Pred pred);
}
