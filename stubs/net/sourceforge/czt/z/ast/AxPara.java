/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.ast;

import java.util.List;

public interface AxPara extends Para {
	List<DeclName> getDeclName();
	SchText getSchText();
	void setSchText(SchText schText);
	Box getBox();
	void setBox(Box box);
}
