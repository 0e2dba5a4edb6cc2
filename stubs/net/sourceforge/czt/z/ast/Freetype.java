/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.ast;

import java.util.List;
import net.sourceforge.czt.base.ast.Term;

public interface Freetype extends Term {
	DeclName getDeclName();
	void setDeclName(DeclName declName);
	List<Branch> getBranch();
}
