/*
 * Rewrites a Circus action tree in place, swapping names that appear in the shared pair list for
 * their paired program terms. Each visit method descends into the node's children. It hands
 * communications, expressions, channel sets, name sets, predicates, declarations and commands to
 * the sibling visitors reached through Build, then stores each returned child back with the
 * matching setter so the parent holds the rewritten subtree. Most methods return the node they
 * were given, but visitCallAction may return a different action, so every caller casts the result
 * and reassigns the child rather than relying on mutation alone.
 */
package garreRa.core.build;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.Action1;
import net.sourceforge.czt.circus.ast.Action2;
import net.sourceforge.czt.circus.ast.ActionD;
import net.sourceforge.czt.circus.ast.ActionIte;
import net.sourceforge.czt.circus.ast.AlphabetisedParallelAction;
import net.sourceforge.czt.circus.ast.AlphabetisedParallelActionIte;
import net.sourceforge.czt.circus.ast.BasicAction;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.circus.ast.ChaosAction;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusCommand;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.ExtChoiceAction;
import net.sourceforge.czt.circus.ast.ExtChoiceActionIte;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.HideAction;
import net.sourceforge.czt.circus.ast.IntChoiceAction;
import net.sourceforge.czt.circus.ast.IntChoiceActionIte;
import net.sourceforge.czt.circus.ast.InterleaveAction;
import net.sourceforge.czt.circus.ast.InterleaveActionIte;
import net.sourceforge.czt.circus.ast.MuAction;
import net.sourceforge.czt.circus.ast.NameSet;
import net.sourceforge.czt.circus.ast.ParAction;
import net.sourceforge.czt.circus.ast.ParActionIte;
import net.sourceforge.czt.circus.ast.ParallelAction;
import net.sourceforge.czt.circus.ast.ParallelActionIte;
import net.sourceforge.czt.circus.ast.ParamAction;
import net.sourceforge.czt.circus.ast.PrefixingAction;
import net.sourceforge.czt.circus.ast.SchExprAction;
import net.sourceforge.czt.circus.ast.SeqAction;
import net.sourceforge.czt.circus.ast.SeqActionIte;
import net.sourceforge.czt.circus.ast.SkipAction;
import net.sourceforge.czt.circus.ast.StopAction;
import net.sourceforge.czt.circus.ast.SubstitutionAction;
import net.sourceforge.czt.circus.visitor.Action1Visitor;
import net.sourceforge.czt.circus.visitor.Action2Visitor;
import net.sourceforge.czt.circus.visitor.ActionDVisitor;
import net.sourceforge.czt.circus.visitor.ActionIteVisitor;
import net.sourceforge.czt.circus.visitor.AlphabetisedParallelActionIteVisitor;
import net.sourceforge.czt.circus.visitor.AlphabetisedParallelActionVisitor;
import net.sourceforge.czt.circus.visitor.BasicActionVisitor;
import net.sourceforge.czt.circus.visitor.CallActionVisitor;
import net.sourceforge.czt.circus.visitor.ChaosActionVisitor;
import net.sourceforge.czt.circus.visitor.CircusActionVisitor;
import net.sourceforge.czt.circus.visitor.CircusCommandVisitor;
import net.sourceforge.czt.circus.visitor.ExtChoiceActionIteVisitor;
import net.sourceforge.czt.circus.visitor.ExtChoiceActionVisitor;
import net.sourceforge.czt.circus.visitor.GuardedActionVisitor;
import net.sourceforge.czt.circus.visitor.HideActionVisitor;
import net.sourceforge.czt.circus.visitor.IntChoiceActionIteVisitor;
import net.sourceforge.czt.circus.visitor.IntChoiceActionVisitor;
import net.sourceforge.czt.circus.visitor.InterleaveActionIteVisitor;
import net.sourceforge.czt.circus.visitor.InterleaveActionVisitor;
import net.sourceforge.czt.circus.visitor.MuActionVisitor;
import net.sourceforge.czt.circus.visitor.ParActionIteVisitor;
import net.sourceforge.czt.circus.visitor.ParActionVisitor;
import net.sourceforge.czt.circus.visitor.ParallelActionIteVisitor;
import net.sourceforge.czt.circus.visitor.ParallelActionVisitor;
import net.sourceforge.czt.circus.visitor.ParamActionVisitor;
import net.sourceforge.czt.circus.visitor.PrefixingActionVisitor;
import net.sourceforge.czt.circus.visitor.SchExprActionVisitor;
import net.sourceforge.czt.circus.visitor.SeqActionIteVisitor;
import net.sourceforge.czt.circus.visitor.SeqActionVisitor;
import net.sourceforge.czt.circus.visitor.SkipActionVisitor;
import net.sourceforge.czt.circus.visitor.StopActionVisitor;
import net.sourceforge.czt.circus.visitor.SubstitutionActionVisitor;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.VarDecl;

/**
 * A node's accept call finds its matching visit method here. The general methods visitAction2 and
 * visitActionIte are reused by the concrete binary and iterated forms that have no extra fields to
 * rewrite.
 */
public class ActionBuild extends Build implements CircusActionVisitor,
		Action1Visitor, Action2Visitor, SchExprActionVisitor,
		BasicActionVisitor, CallActionVisitor, ChaosActionVisitor,
		SkipActionVisitor, StopActionVisitor, ActionDVisitor, MuActionVisitor,
		PrefixingActionVisitor, SubstitutionActionVisitor,
		GuardedActionVisitor, HideActionVisitor, ActionIteVisitor,
		ParamActionVisitor, ParActionIteVisitor, ExtChoiceActionIteVisitor,
		IntChoiceActionIteVisitor, SeqActionIteVisitor,
		AlphabetisedParallelActionIteVisitor, InterleaveActionIteVisitor,
		ParallelActionIteVisitor, ExtChoiceActionVisitor,
		IntChoiceActionVisitor, SeqActionVisitor, ParActionVisitor,
		InterleaveActionVisitor, ParallelActionVisitor,
		AlphabetisedParallelActionVisitor, CircusCommandVisitor {

	/**
	 * The Builder supplies the pair list and the sibling visitors that this class delegates to.
	 */
	public ActionBuild(Builder builder) {
		super(builder);
	}

	@Override
	public Object visitCircusAction(CircusAction term) {
		// Re-dispatches through accept so that the concrete action type's own visit method handles
		// the node.
		return term.accept(this);
	}

	@Override
	public Object visitAction1(Action1 term) {
		// Returns whatever visiting the inner action yields, so the parent stores that result in
		// place of this wrapper node.
		return term.getCircusAction().accept(this);
	}

	@Override
	public Object visitAction2(Action2 term) {
		Term result = term;
		
		// The left side is rewritten and stored before the right. Each side may come back as a
		// different object, for example a call whose name is paired with an action, so the setter
		// is needed as well as the in-place changes.
		CircusAction actL = (CircusAction) term.getLeftAction().accept(this);
		term.setLeftAction(actL);
		
		CircusAction actR = (CircusAction) term.getRightAction().accept(this);
		term.setRightAction(actR);
	
		return result;
	}

	@Override
	public Object visitCallAction(CallAction term) {
		Term result = term;

		// The lookup has three outcomes. With no pair, the call is unchanged. With a CircusAction,
		// the whole call node is replaced: if A is paired with Skip, a call to A becomes Skip.
		// With a RefName, the call keeps its node but takes the new name. Any other paired term
		// type leaves the call as it was.
		RefName name = term.getRefName();
		Term newAct = getPair(name);
		if (newAct != null) {
			if (newAct instanceof CircusAction){
				result = newAct;
			}
			else if (newAct instanceof RefName){
				term.setRefName((RefName) newAct);
			}
		}
		return result;

	}

	@Override
	public Object visitSchExprAction(SchExprAction term) {
		Term result = term;
		
		// Schema expressions are rewritten by the expression visitor.
		Expr expr = (Expr) term.getExpr().accept(exprBuild());
		term.setExpr(expr);
		
		return result;
	}


	@Override
	public Object visitBasicAction(BasicAction term) {
		// Primitive actions such as Skip, Stop and Chaos have no names or children to rewrite, so
		// they are returned unchanged.
		return term;
	}
	
	@Override
	public Object visitChaosAction(ChaosAction term) {
		return visitBasicAction(term);
	}
	
	@Override
	public Object visitSkipAction(SkipAction term) {
		return visitBasicAction(term);
	}
	
	@Override
	public Object visitStopAction(StopAction term) {
		return visitBasicAction(term);
	}
	
	@Override
	public Object visitActionD(ActionD term) {
		// Re-dispatches so that the concrete subtype of this action is handled by its own visit
		// method.
		return term.accept(this);
	}

	@Override
	public Object visitMuAction(MuAction term) {		
		Term result = term;
		
		// Only a pairing to a DeclName renames the recursion variable; a pairing to an action or
		// RefName is ignored here. References to the variable inside the body are handled as the
		// body is visited.
		DeclName name = term.getDeclName();
		Term newName = getPair(name);
		if (newName != null && newName instanceof DeclName) {
			term.setDeclName((DeclName) newName);
		}
		
		CircusAction res = (CircusAction) term.getCircusAction().accept(this);
		term.setCircusAction(res);
		
		
		return result;
	}

	@Override
	public Object visitPrefixingAction(PrefixingAction term) {
		Term result = term;
		
		// The communication is rewritten by the communication visitor before the continuation
		// action is visited.
		Communication comm = (Communication) term.getCommunication().accept(communBuild());
		term.setCommunication(comm);
		
		CircusAction action = (CircusAction) term.getCircusAction().accept(this);
		term.setCircusAction(action);
		
		return result;
	}

	@Override
	public Object visitSubstitutionAction(SubstitutionAction term) {
		Term result = term;
		
		// The body is rewritten first, then the two name lists.
		CircusAction newAct = (CircusAction) term.getCircusAction().accept(this);
		term.setCircusAction(newAct);
		
		// For each old name: with no pair it is kept, with a RefName pair it is replaced, and with
		// a pair to any other term type it is left out of the result. For example, old names [x,
		// y] with x paired to RefName z and y unpaired give [z, y].
		List<RefName> oldNamesLaw = term.getOldNames();
		List<RefName> resOld = new ArrayList<RefName>();
		for (RefName name : oldNamesLaw) {
			Term newName = getPair(name);
			if (newName != null) {
				if (newName instanceof RefName) {
					resOld.add((RefName) newName);
				}
			}
			else {
				resOld.add(name);
			}
		}
		// Results are collected in a separate list so that the node's list is not modified during
		// the loop over it. Clearing before addAll replaces the contents rather than appending to
		// them.
		term.getOldNames().clear();
		term.getOldNames().addAll(resOld);
		
		
		// The new names follow the same three rules as the old names above.
		List<RefName> newNamesLaw = term.getNewNames();
		List<RefName> resNew = new ArrayList<RefName>();
		for (RefName name : newNamesLaw) {
			Term newName = getPair(name);
			if (newName != null) {
				if (newName instanceof RefName) {
					resNew.add((RefName) newName);
				}
			}
			else {
				resNew.add(name);
			}
		}
		term.getNewNames().clear();
		term.getNewNames().addAll(resNew);
		
		return result;
	}

	@Override
	public Object visitGuardedAction(GuardedAction term) {
		Term result = term;
		
		// The guard predicate goes to the predicate visitor, and the guarded body is visited
		// afterwards.
		Pred pred = (Pred) term.getPred().accept(predBuild());
		term.setPred(pred);

		CircusAction action = (CircusAction) term.getCircusAction().accept(this);
		term.setCircusAction(action);
		
		return result;
	}

	@Override
	public Object visitHideAction(HideAction term) {
		Term result = term;

		// The hidden channel set is rewritten by the expression visitor, which must return a
		// ChannelSet for the cast to hold.
		ChannelSet cs = (ChannelSet) term.getChannelSet().accept( exprBuild() );
		term.setChannelSet(cs);

		CircusAction action = (CircusAction) term.getCircusAction().accept(this);
		term.setCircusAction(action);

		return result;
	}

	@Override
	public Object visitActionIte(ActionIte term) {
		// Each declaration is rewritten by the declaration visitor, keeping its order. An empty
		// list adds nothing, and only the body is visited. This method is shared by the parallel,
		// external choice, internal choice and sequential iterated forms.
		List<VarDecl> decsLaw = term.getDecl();
		List<VarDecl> newDecs = new ArrayList<VarDecl>();
		for (VarDecl dec : decsLaw) {
			VarDecl newDec = (VarDecl) dec.accept(declBuild());
			newDecs.add(newDec);
		}
		term.getDecl().clear();
		term.getDecl().addAll(newDecs);
		
		CircusAction action = (CircusAction) term.getCircusAction().accept(this);
		term.setCircusAction(action);
		
		return term;
	}


	@Override
	public Object visitParamAction(ParamAction term) {
		
		Term result = term;
		
		// Parameter declarations are rewritten exactly as in visitActionIte, then the
		// parameterised body is visited.
		List<VarDecl> decsLaw = term.getDecl();
		List<VarDecl> newDecs = new ArrayList<VarDecl>();
		for (VarDecl vDec : decsLaw) {
			VarDecl res = (VarDecl) vDec.accept(declBuild());
			newDecs.add(res);
		}
		term.getDecl().clear();
		term.getDecl().addAll(newDecs);
		
		CircusAction action = (CircusAction) term.getCircusAction().accept(this);
		term.setCircusAction(action);
		
		return result;
	}

	@Override
	public Object visitParActionIte(ParActionIte term) {
		// Has no channel or name sets of its own to rewrite, so the shared iterated logic covers
		// it.
		return visitActionIte(term);
	}
	
	@Override
	public Object visitExtChoiceActionIte(ExtChoiceActionIte term) {
		return visitActionIte(term);
	}
	
	@Override
	public Object visitIntChoiceActionIte(IntChoiceActionIte term) {
		return visitActionIte(term);
	}
	
	@Override
	public Object visitSeqActionIte(SeqActionIte term) {
		return visitActionIte(term);
	}

	@Override
	public Object visitAlphabetisedParallelActionIte(
			AlphabetisedParallelActionIte term) {
		Term result = term;
		
		// ChannelSet
		ChannelSet cs = (ChannelSet) term.getChannelSet().accept( exprBuild() );
		// Order of steps: the channel set, then the name set, then the declarations, then the
		// body. The declarations are treated as general Decl rather than VarDecl.
		term.setChannelSet(cs);
		
		NameSet ns = (NameSet) term.getNameSet().accept( exprBuild() );
		term.setNameSet(ns);
		
		List<Decl> decsLaw = term.getDecl();
		List<Decl> newDecs = new ArrayList<Decl>();
		for (Decl vDec : decsLaw) {
			Decl res = (Decl) vDec.accept(declBuild());
			newDecs.add(res);
		}
		term.getDecl().clear();
		term.getDecl().addAll(newDecs);
		
		CircusAction action = (CircusAction) term.getCircusAction().accept(this);
		term.setCircusAction(action);
		
		return result;
	}

	@Override
	public Object visitInterleaveActionIte(InterleaveActionIte term) {
		Term result = term;
		
		// Interleaving has a name set but no channel set, so only the name set is rewritten before
		// the declarations and the body.
		NameSet ns = (NameSet) term.getNameSet().accept( exprBuild() );
		term.setNameSet(ns);

		List<Decl> decsLaw = term.getDecl();
		List<Decl> newDecs = new ArrayList<Decl>();
		for (Decl vDec : decsLaw) {
			Decl res = (Decl) vDec.accept(declBuild());
			newDecs.add(res);
		}
		term.getDecl().clear();
		term.getDecl().addAll(newDecs);
		
		
		CircusAction action = (CircusAction) term.getCircusAction().accept(this);
		term.setCircusAction(action);
		
		return result;
	}

	@Override
	public Object visitParallelActionIte(ParallelActionIte term) {
		Term result = term;
		
		// Both the name set and the synchronisation channel set are rewritten before the
		// declarations and the body.
		NameSet ns = (NameSet) term.getNameSet().accept( exprBuild() );
		term.setNameSet(ns);
		
		ChannelSet cs = (ChannelSet) term.getChannelSet().accept( exprBuild() );
		term.setChannelSet(cs);
		
		List<Decl> decsLaw = term.getDecl();
		List<Decl> newDecs = new ArrayList<Decl>();
		for (Decl vDec : decsLaw) {
			Decl res = (Decl) vDec.accept(declBuild());
			newDecs.add(res);
		}
		term.getDecl().clear();
		term.getDecl().addAll(newDecs);
		
		
		CircusAction action = (CircusAction) term.getCircusAction().accept(this);
		term.setCircusAction(action);
		
		return result;
	}

	@Override
	public Object visitExtChoiceAction(ExtChoiceAction term) {
		// A binary operator with no extra fields, so only its two operands are rewritten.
		return visitAction2(term);
	}

	@Override
	public Object visitIntChoiceAction(IntChoiceAction term) {
		return visitAction2(term);
	}

	@Override
	public Object visitSeqAction(SeqAction term) {
		return visitAction2(term);
	}

	@Override
	public Object visitParAction(ParAction term) {
		// Both name sets are rewritten before either action, and each result is stored back
		// through its setter.
		NameSet nsL = (NameSet) term.getLeftNameSet().accept(exprBuild());
		term.setLeftNameSet(nsL);
		
		NameSet nsR = (NameSet) term.getRightNameSet().accept(exprBuild());
		term.setRightNameSet(nsR);
		
		CircusAction actL = (CircusAction) term.getLeftAction().accept(this);
		term.setLeftAction(actL);
		
		CircusAction actR = (CircusAction) term.getRightAction().accept(this);
		term.setRightAction(actR);
		
		return term;
	}

	@Override
	public Object visitInterleaveAction(InterleaveAction term) {
		Term result = term;
		
		// Follows the same steps as visitParAction: both name sets, then the left and right
		// actions.
		NameSet nsL = (NameSet) term.getLeftNameSet().accept(exprBuild());
		term.setLeftNameSet(nsL);
		
		NameSet nsR = (NameSet) term.getRightNameSet().accept(exprBuild());
		term.setRightNameSet(nsR);
		
		CircusAction actL = (CircusAction) term.getLeftAction().accept(this);
		term.setLeftAction(actL);
		
		CircusAction actR = (CircusAction) term.getRightAction().accept(this);
		term.setRightAction(actR);
		
		return result;
	}

	@Override
	public Object visitParallelAction(ParallelAction term) {
		Term result = term;
		
		// Adds the shared synchronisation channel set to the steps used for interleaving.
		ChannelSet cs = (ChannelSet) term.getChannelSet().accept(exprBuild());
		term.setChannelSet(cs);

		NameSet nsL = (NameSet) term.getLeftNameSet().accept(exprBuild());
		term.setLeftNameSet(nsL);
		
		NameSet nsR = (NameSet) term.getRightNameSet().accept(exprBuild());
		term.setRightNameSet(nsR);
		
		CircusAction actL = (CircusAction) term.getLeftAction().accept(this);
		term.setLeftAction(actL);
		
		CircusAction actR = (CircusAction) term.getRightAction().accept(this);
		term.setRightAction(actR);
		
		return result;
	}

	@Override
	public Object visitAlphabetisedParallelAction(
			AlphabetisedParallelAction term) {
		Term result = term;
		
		// Each side has its own alphabet, and both are rewritten before the name sets and the
		// actions.
		ChannelSet csL = (ChannelSet) term.getLeftAlpha().accept(exprBuild());
		term.setLeftAlpha(csL);

		ChannelSet csR = (ChannelSet) term.getRightAlpha().accept(exprBuild());
		term.setRightAlpha(csR);
		
		NameSet nsL = (NameSet) term.getLeftNameSet().accept(exprBuild());
		term.setLeftNameSet(nsL);
		
		NameSet nsR = (NameSet) term.getRightNameSet().accept(exprBuild());
		term.setRightNameSet(nsR);
		
		CircusAction actL = (CircusAction) term.getLeftAction().accept(this);
		term.setLeftAction(actL);
		
		CircusAction actR = (CircusAction) term.getRightAction().accept(this);
		term.setRightAction(actR);
		
		
		return result;
	}

	@Override
	public Object visitCircusCommand(CircusCommand term) {
		// Commands are handed to the command visitor, and its result is returned as the
		// replacement node.
		return term.accept(commandBuild());
	}

}
