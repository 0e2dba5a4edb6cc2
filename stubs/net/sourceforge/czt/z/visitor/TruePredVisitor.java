/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.visitor;

import net.sourceforge.czt.z.ast.TruePred;
import net.sourceforge.czt.base.visitor.Visitor;

public interface TruePredVisitor extends Visitor {
	Object visitTruePred(TruePred term);
}
