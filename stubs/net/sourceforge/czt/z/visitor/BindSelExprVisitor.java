/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.visitor;

import net.sourceforge.czt.z.ast.BindSelExpr;
import net.sourceforge.czt.base.visitor.Visitor;

public interface BindSelExprVisitor extends Visitor {
	Object visitBindSelExpr(BindSelExpr term);
}
