/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.DeclName;

public interface MuAction extends Action1 {
	DeclName getDeclName();
	void setDeclName(DeclName declName);
}
