/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.ast;

import net.sourceforge.czt.base.ast.Term;

public interface NameTypePair extends Term {
	DeclName getName();
	void setName(DeclName name);
	Type getType();
	void setType(Type type);
}
