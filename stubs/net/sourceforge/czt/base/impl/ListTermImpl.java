/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.base.impl;

import java.util.ArrayList;

import net.sourceforge.czt.base.ast.ListTerm;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.base.visitor.Visitor;

/** A list of terms that is itself a term. */
public class ListTermImpl<E> extends ArrayList<E> implements ListTerm<E> {
	private static final long serialVersionUID = 1L;

	public Object accept(Visitor visitor) {
		return visitor instanceof TermVisitor ? ((TermVisitor) visitor).visitTerm(this) : null;
	}
}
