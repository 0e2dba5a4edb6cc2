/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.typecheck.circus;

import net.sourceforge.czt.base.ast.Term;

/** Checks declarations: it visits their parts. */
public class DeclChecker extends Checker {
	public DeclChecker(TypeChecker typeChecker) {
		super(typeChecker);
	}

	public Object visitTerm(Term term) {
		super.visitTerm(term);
		return null;
	}
}
