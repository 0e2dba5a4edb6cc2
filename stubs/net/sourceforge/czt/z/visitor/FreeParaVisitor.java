/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.visitor;

import net.sourceforge.czt.z.ast.FreePara;
import net.sourceforge.czt.base.visitor.Visitor;

public interface FreeParaVisitor extends Visitor {
	Object visitFreePara(FreePara term);
}
