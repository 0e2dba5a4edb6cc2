/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.ast;

import net.sourceforge.czt.base.ast.Term;

public interface Parent extends Term {
	String getWord();
	void setWord(String word);
}
