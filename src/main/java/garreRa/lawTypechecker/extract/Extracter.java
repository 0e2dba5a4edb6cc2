package garreRa.lawTypechecker.extract;

import java.util.ArrayList;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.NameSet;
import net.sourceforge.czt.circustools.ast.CircusToolsFactory;
import net.sourceforge.czt.circustools.impl.CircusToolsFactoryImpl;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.Pred;

/**
 * Entry point of the extraction of a law's metavariables: it holds one extraction visitor for
 * each kind of term and gives, for a term, the list of name/type pairs of the names it uses.
 */
public class Extracter {
	protected Extraction actionExtraction_;
	protected Extraction commandExtraction_;
	protected Extraction communExtraction_;
	protected Extraction declExtraction_;
	protected Extraction exprExtraction_;
	protected Extraction predExtraction_;
	protected CircusToolsFactory factory_;

	/**
	 * Each extraction keeps this Extracter. commandExtraction_ is never chosen by visitTerm, so it
	 * is reached only through the other extractions.
	 */
	public Extracter() {
		actionExtraction_ = new ActionExtraction(this);
		commandExtraction_ = new CommandExtraction(this);
		communExtraction_ = new CommunExtraction(this);
		declExtraction_ = new DeclExtraction(this);
		exprExtraction_ = new ExprExtraction(this);
		predExtraction_ = new PredExtraction(this);
		factory_ = new CircusToolsFactoryImpl();
	}

	/**
	 * Sends the term to the extraction of its kind. A term of no known kind has no
	 * metavariables.
	 */
	public Object visitTerm(Term term) {
		// The empty list is the default, so a term of none of the kinds below still gives a list
		// and never null.
		Object result = new ArrayList();
		// The first kind that matches wins, and each term goes to one extraction only.
		if (term instanceof CircusAction) {
			result = term.accept(actionExtraction_);
		} else if (term instanceof Communication) {
			result = term.accept(communExtraction_);
		} else if (term instanceof Pred) {
			result = term.accept(predExtraction_);
		} else if (term instanceof Decl) {
			result = term.accept(declExtraction_);
		} else if (term instanceof Expr || term instanceof NameSet || term instanceof ChannelSet) {
			result = term.accept(exprExtraction_);
		}
		return result;
	}
}
