/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.base.ast.ListTerm;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.RefName;

public interface SpecStmtCommand extends CircusCommand {
	ListTerm<RefName> getFrame();
	Pred getPre();
	void setPre(Pred pre);
	Pred getPost();
	void setPost(Pred post);
}
