/*
 * Builds one instance of each clone visitor plus the Circus node factory they all share, and
 * routes a top-level term to the visitor for its kind. Visitors reach one another only through
 * this object, so all of them are created here before any cloning begins.
 */
package garreRa.core.clone;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusFactory;
import net.sourceforge.czt.circus.impl.CircusFactoryImpl;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.Spec;

public class Cloner {

	protected Clone actionClone_;
									// actions
	protected Clone communClone_;
									// communications
	protected Clone commandClone_;
									// commands
	protected Clone predClone_;
								// predicates
	protected Clone exprClone_;
								// expressions
	protected Clone declClone_;
								// declarations
	protected Clone processClone_;
									// processes
	protected Clone paraClone_;
								// paragraphs
	protected Clone programClone_; // for all the visitor methods regarding spec

	protected CircusFactory factory_;

	/**
	 * The factory is assigned after the visitors, so it is still null while their constructors
	 * run.
	 */
	public Cloner() {
		this.actionClone_ = new ActionClone(this);
		this.commandClone_ = new CommandClone(this);
		this.communClone_ = new CommunClone(this);
		this.predClone_ = new PredClone(this);
		this.exprClone_ = new ExprClone(this);
		this.declClone_ = new DeclClone(this);
		this.processClone_ = new ProcessClone(this);
		this.paraClone_ = new ParaClone(this);
		this.programClone_ = new ProgramClone(this);
		this.factory_ = new CircusFactoryImpl();
	}

	/**
	 * Checks Spec first, then Para, then Pred. Every other term goes to the action visitor, and
	 * its result is cast to CircusAction.
	 */
	public Object visitTerm(Term term) {
		Term result = null;
		if (term instanceof Spec)
			result = (Spec) term.accept(this.programClone_);
		else if (term instanceof Para)
			result = (Para) term.accept(this.paraClone_);
		else if (term instanceof Pred)
			result = (Pred) term.accept(this.predClone_);
		else
			result = (CircusAction) term.accept(this.actionClone_);
		return result;
	}
}
