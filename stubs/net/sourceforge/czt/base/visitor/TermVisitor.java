/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.base.visitor;

import net.sourceforge.czt.base.ast.Term;

public interface TermVisitor extends Visitor {
	Object visitTerm(Term term);
}
