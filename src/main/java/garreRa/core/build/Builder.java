/*
 * Holds the state shared by one rewrite: the law action, the pairs mapping law names to program
 * terms, a factory, and one instance of each rewriting visitor. Each visitor is given this object
 * so that the visitors can reach one another. visitTerm is the entry point; it routes predicates
 * to the predicate visitor and every other term to the action visitor.
 */
package garreRa.core.build;

import garreRa.core.Pair;

import java.util.List;
import java.util.Stack;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusFactory;
import net.sourceforge.czt.circus.impl.CircusFactoryImpl;
import net.sourceforge.czt.z.ast.Pred;

public class Builder {
	
	protected CircusAction actionLaw_, actionProg_;
	
	protected Stack<Term> currentTerms_;
	
	protected List<Pair> pairs_;
	
	protected CircusFactory factory_;
	
	protected Build actionBuild_;
	
	protected Build communBuild_;
	
	protected Build commandBuild_;

	protected Build exprBuild_;
	
	protected Build predBuild_;
	
	protected Build declBuild_;
	
	/**
	 * The pairs list is stored as given, and its elements must be Pair because getPair iterates
	 * them as Pair.
	 */
	public Builder(CircusAction actionLaw, List pairs) {
		actionLaw_ = actionLaw;
		pairs_ = pairs;
		
		actionBuild_ = new ActionBuild(this);
		communBuild_ = new CommunBuild(this);
		commandBuild_ = new CommandBuild(this);
		exprBuild_ = new ExprBuild(this);
		predBuild_ = new PredBuild(this);
		declBuild_ = new DeclBuild(this);
		
		factory_ = new CircusFactoryImpl();
	}
	
	/**
	 * The returned term may differ from the input, for example when the whole action is a call
	 * paired with an action, so callers should use the result.
	 */
	public Object visitTerm(Term term) {
		
		Term result = term;
		
		if (term instanceof Pred) {
			result = (Pred) term.accept(predBuild_);
		}
		else {
			result = (Term) term.accept(actionBuild_);
		}

		return result;
	}

}
