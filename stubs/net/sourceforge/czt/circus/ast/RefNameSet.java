/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.RefName;

public interface RefNameSet extends NameSet {
	RefName getRefName();
	void setRefName(RefName refName);
}
