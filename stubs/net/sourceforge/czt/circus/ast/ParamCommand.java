/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import java.util.List;

public interface ParamCommand extends CircusCommand {
	List getQualifiedDecl();
	CircusCommand getCircusCommand();
	void setCircusCommand(CircusCommand circusCommand);
}
