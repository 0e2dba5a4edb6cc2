/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import java.util.List;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.DeclName;

public interface ChannelDecl extends Decl {
	List<DeclName> getDeclName();
	Decl getDecl();
	void setDecl(Decl decl);
}
