/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.visitor;

import net.sourceforge.czt.z.ast.RenameExpr;
import net.sourceforge.czt.base.visitor.Visitor;

public interface RenameExprVisitor extends Visitor {
	Object visitRenameExpr(RenameExpr term);
}
