/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import java.util.List;
import net.sourceforge.czt.z.ast.Decl;

public interface QualifiedDecl extends Decl {
	List<Decl> getDeclarations();
	ParamQualifier getParamQualifier();
	void setParamQualifier(ParamQualifier paramQualifier);
}
