/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.typecheck.z.impl;

import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.base.visitor.Visitor;
import net.sourceforge.czt.z.ast.Type2;
import net.sourceforge.czt.z.ast.ZFactory;

/** Base of the types that the typecheckers give to terms. */
public abstract class Type2Impl implements Type2 {
	protected Type2Impl(ZFactory factory) {
	}

	public Object accept(Visitor visitor) {
		return visitor instanceof TermVisitor ? ((TermVisitor) visitor).visitTerm(this) : null;
	}
}
