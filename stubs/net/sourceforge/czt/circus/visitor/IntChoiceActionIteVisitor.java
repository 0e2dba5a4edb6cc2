/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.IntChoiceActionIte;
import net.sourceforge.czt.base.visitor.Visitor;

public interface IntChoiceActionIteVisitor extends Visitor {
	Object visitIntChoiceActionIte(IntChoiceActionIte term);
}
