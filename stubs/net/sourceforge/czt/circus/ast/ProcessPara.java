/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import java.util.List;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.Para;

public interface ProcessPara extends Para {
	DeclName getDeclName();
	void setDeclName(DeclName declName);
	CircusProcess getCircusProcess();
	void setCircusProcess(CircusProcess circusProcess);
	List<DeclName> getGenFormals();
}
