/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.IntChoiceProcessIdx;
import net.sourceforge.czt.base.visitor.Visitor;

public interface IntChoiceProcessIdxVisitor extends Visitor {
	Object visitIntChoiceProcessIdx(IntChoiceProcessIdx term);
}
