/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.AlphabetisedParallelActionIte;
import net.sourceforge.czt.base.visitor.Visitor;

public interface AlphabetisedParallelActionIteVisitor extends Visitor {
	Object visitAlphabetisedParallelActionIte(AlphabetisedParallelActionIte term);
}
