/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.typecheck.circus;

import net.sourceforge.czt.base.ast.Term;

/** Checks expressions: it visits their parts and gives the unknown type, as no rule types them here. */
public class ExprChecker extends Checker {
	public ExprChecker(TypeChecker typeChecker) {
		super(typeChecker);
	}

	public Object visitTerm(Term term) {
		super.visitTerm(term);
		return factory().createUnknownType();
	}
}
