/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.visitor;

import net.sourceforge.czt.z.ast.SetCompExpr;
import net.sourceforge.czt.base.visitor.Visitor;

public interface SetCompExprVisitor extends Visitor {
	Object visitSetCompExpr(SetCompExpr term);
}
