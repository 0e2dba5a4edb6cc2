/*
 * Base for the three search visitors: each holds the shared Finder and reaches its sibling
 * visitors through it, so it can pass a subterm to the visitor for another level.
 */
package garreRa.core.find;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;

public abstract class Find implements TermVisitor{

	protected Finder finder_;

	public Find(Finder finder)
	{
		finder_ = finder;
	}

	public Find programFind(){return finder_.programFind_;}
	public Find processFind(){return finder_.processFind_;}
	public Find paraFind(){return finder_.paraFind_;}


	public Object visitTerm(Term ast) {
		System.out.println(getClass().getName() + " being asked to visit " + ast.getClass().getName());
		return null;
	}

}
