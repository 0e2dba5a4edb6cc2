/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import java.util.List;
import net.sourceforge.czt.z.ast.Decl;

public interface ProcessD extends CircusProcess {
	CircusProcess getCircusProcess();
	void setCircusProcess(CircusProcess circusProcess);
	List<Decl> getDecl();
}
