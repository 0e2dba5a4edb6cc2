/*
 * Base for the rewriting visitors. Each visitor holds the shared Builder and reads the law action,
 * pair list, factory, term stack and sibling visitors from it, so every visitor created by one
 * Builder sees the same state and can hand subterms to the others.
 */
package garreRa.core.build;

import garreRa.core.Pair;

import java.util.List;
import java.util.Stack;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusFactory;
import net.sourceforge.czt.z.ast.Name;

public abstract class Build implements TermVisitor
{

	protected Builder builder_;
	
	public Build(Builder builder)
	{
		builder_ = builder;
	}
	
	protected CircusAction getActionLaw()
	{
		return builder_.actionLaw_;
	}
	
	protected CircusAction getActionProg()
	{
		return builder_.actionProg_;
	}
	
	protected List<Pair> getPairs()
	{
		return builder_.pairs_;
	}
	
	/**
	 * Scans the pairs in list order and returns the program term of the first pair whose law name
	 * has the same word as nameVar; only getWord is compared. Returns null when no pair matches.
	 */
	protected Term getPair(Name nameVar){
		
		Term result = null;
		
		List<Pair> pairs = getPairs();
		for (Pair pair : pairs) {
			Name name = pair.getLawTerm();
			if (name.getWord().equals(nameVar.getWord())) {
				result = pair.getProgTerm();
				break;
			}
		}
		
		return result;	
	}
	
	protected CircusFactory factory()
	{
		return builder_.factory_;
	}
	
	protected Build actionBuild()
	{
		return builder_.actionBuild_;
	}
	
	protected Build communBuild()
	{
		return builder_.communBuild_;
	}
	
	protected Build commandBuild()
		{
			return builder_.commandBuild_;
		}
	
	protected Build exprBuild()
	{
		return builder_.exprBuild_;
	}
	
	protected Build predBuild()
	{
		return builder_.predBuild_;
	}
	
	protected Build declBuild()
	{
		return builder_.declBuild_;
	}
	
	protected Stack getCurrentTerms()
	{
		return builder_.currentTerms_;
	}
	
	protected Term currentTerm()
	{
		return (Term) getCurrentTerms().peek();
	}
	
	/**
	 * Fallback for node types that have no specific visit method: prints the visitor and node
	 * class names and returns null.
	 */
	public Object visitTerm(Term term) 
	{
		System.out.println(this.getClass().getName() + " being asked to visit " + term.getClass().getName());
		return null;
	}

}
