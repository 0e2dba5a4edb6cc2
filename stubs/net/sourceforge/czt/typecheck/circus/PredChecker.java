/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.typecheck.circus;

import net.sourceforge.czt.base.ast.Term;

/** Checks predicates: it visits their parts. */
public class PredChecker extends Checker {
	public PredChecker(TypeChecker typeChecker) {
		super(typeChecker);
	}

	public Object visitTerm(Term term) {
		super.visitTerm(term);
		return null;
	}
}
