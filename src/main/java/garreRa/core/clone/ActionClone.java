/*
 * Deep-copies Circus action trees. Each action node gets a fresh node of the same kind from the
 * shared factory, filled with copies of its children. Nested actions are copied by recursing into
 * this same visitor. Expressions, channel sets, name sets, predicates, declarations,
 * communications and commands are handed to the sibling visitors held by the Cloner passed in.
 * Names are rebuilt through helpers inherited from Clone. The Cloner must be fully built before
 * any visit, because sibling visitors and the factory are read from it at call time.
 */
package garreRa.core.clone;

import java.util.ArrayList;
import java.util.List;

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
 * Implements one visitor interface per action kind so each accept call lands on the matching visit
 * method. Casts such as (CircusActionVisitor) this choose which interface view the node dispatches
 * through.
 */
public class ActionClone extends Clone implements CircusActionVisitor,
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
	 * Only stores the shared Cloner and reads nothing from it, so it can run while the Cloner is
	 * still assigning its fields.
	 */
	public ActionClone(Cloner cloner) {
		super(cloner);
	}

	/**
	 * Dispatching the term back through the CircusActionVisitor view lets the concrete node type
	 * pick its own visit method.
	 */
	public Object visitCircusAction(CircusAction term) {
		return term.accept((CircusActionVisitor) this);
	}

	/**
	 * The result is the copy of the wrapped inner action, produced by re-dispatching that inner
	 * action through this visitor.
	 */
	public Object visitAction1(Action1 term) {
		return term.getCircusAction().accept((CircusActionVisitor) this);
	}

	public Object visitAction2(Action2 term) {
		return term.accept((CircusActionVisitor) this);

	}

	/**
	 * Copies the referenced name and each argument expression in order, and carries the call type
	 * over unchanged. An empty argument list gives an empty list on the copy.
	 */
	public Object visitCallAction(CallAction term) {
		CallAction result = factory().createCallAction();
		RefName nameCopy = this.cloneRefName(term.getRefName());
		List<Expr> exprsCopy = this.cloneExprList(term.getExpr());
		result.setRefName(nameCopy);
		result.setCallType(term.getCallType());
		result.getExpr().addAll(exprsCopy);
		return result;
	}

	/**
	 * The schema expression is copied by the expression visitor, not by this one.
	 */
	public Object visitSchExprAction(SchExprAction term) {
		SchExprAction result = factory().createSchExprAction();
		Expr exprCopy = (Expr) term.getExpr().accept(this.exprClone());
		result.setExpr(exprCopy);
		return result;
	}

	public Object visitBasicAction(BasicAction term) {
		return term.accept((BasicActionVisitor) this);
	}

	/**
	 * Chaos, Skip and Stop have no children, so a new factory node is the whole copy; the same
	 * holds for the two methods below.
	 */
	public Object visitChaosAction(ChaosAction term) {
		return this.factory().createChaosAction();
	}

	public Object visitSkipAction(SkipAction term) {
		return this.factory().createSkipAction();
	}

	public Object visitStopAction(StopAction term) {
		return this.factory().createStopAction();
	}

	public Object visitActionD(ActionD term) {
		return term.accept((ActionDVisitor) this);
	}

	/**
	 * Copies the bound recursion name with cloneDeclName and the body by recursion. The copy
	 * therefore holds its own DeclName rather than the source's.
	 */
	public Object visitMuAction(MuAction term) {
		MuAction result = this.factory().createMuAction();
		DeclName nameCopy = this.cloneDeclName(term.getDeclName());
		CircusAction actionCopy = (CircusAction) term.getCircusAction().accept(
				(CircusActionVisitor) this);
		result.setDeclName(nameCopy);
		result.setCircusAction(actionCopy);
		return result;
	}

	/**
	 * The continuation action is copied before the communication. The communication goes to the
	 * communication visitor, and its result is cast to Communication.
	 */
	public Object visitPrefixingAction(PrefixingAction term) {
		PrefixingAction result = this.factory().createPrefixingAction();
		CircusAction actionCopy = (CircusAction) term.getCircusAction().accept(
				(CircusActionVisitor) this);
		Communication communCopy = (Communication) term.getCommunication()
				.accept(this.communClone());
		result.setCircusAction(actionCopy);
		result.setCommunication(communCopy);
		return result;
	}

	/**
	 * New and old name lists are copied element by element into fresh lists in the same order. For
	 * example, two new names and two old names stay two each, with every entry in its original
	 * position.
	 */
	public Object visitSubstitutionAction(SubstitutionAction term) {
		SubstitutionAction result = this.factory()
				.createSubstitutionAction();
		CircusAction actionCopy = (CircusAction) term.getCircusAction().accept(
				(CircusActionVisitor) this);
		List<RefName> newNamesCopy = this.cloneRefNameList(term.getNewNames());
		List<RefName> oldNamesCopy = this.cloneRefNameList(term.getOldNames());
		result.setCircusAction(actionCopy);
		result.getNewNames().addAll(newNamesCopy);
		result.getOldNames().addAll(oldNamesCopy);
		return result;
	}

	/**
	 * The guard predicate goes through the predicate visitor; the guarded body recurses through
	 * this visitor.
	 */
	public Object visitGuardedAction(GuardedAction term) {
		GuardedAction result = this.factory().createGuardedAction();
		CircusAction actionCopy = (CircusAction) term.getCircusAction().accept(
				(CircusActionVisitor) this);
		Pred predCopy = (Pred) term.getPred().accept(this.predClone());
		result.setCircusAction(actionCopy);
		result.setPred(predCopy);
		return result;
	}

	/**
	 * The hidden channel set is copied through the expression visitor, and the result is cast to
	 * ChannelSet.
	 */
	public Object visitHideAction(HideAction term) {
		HideAction result = this.factory().createHideAction();
		CircusAction actionCopy = (CircusAction) term.getCircusAction().accept(
				(CircusActionVisitor) this);
		ChannelSet csCopy = (ChannelSet) term.getChannelSet().accept(
				this.exprClone());
		result.setCircusAction(actionCopy);
		result.setChannelSet(csCopy);
		return result;
	}

	/**
	 * Re-dispatches an indexed action through the ActionIteVisitor view so the node's concrete
	 * kind picks its method.
	 */
	public Object visitActionIte(ActionIte term) {
		return term.accept((ActionIteVisitor) this);
	}

	/**
	 * Each parameter declaration is copied through the declaration visitor into a list of the same
	 * length and order. The body is copied after all declarations.
	 */
	public Object visitParamAction(ParamAction term) {
		ParamAction result = this.factory().createParamAction();
		List<VarDecl> decls = term.getDecl();
		List<VarDecl> declsCopy = new ArrayList<VarDecl>();

		for (VarDecl decl : decls)
			declsCopy.add((VarDecl) decl.accept(this.declClone()));
		CircusAction actionCopy = (CircusAction) term.getCircusAction().accept(
				(CircusActionVisitor) this);
		result.setCircusAction(actionCopy);
		result.getDecl().addAll(declsCopy);
		return result;
	}

	public Object visitParActionIte(ParActionIte term) {
		// TODO (For completion) Not yet supported
		return term;
	}

	/**
	 * Copies the indexing declarations with cloneDeclList, then the body. The internal choice and
	 * sequence variants below follow the same steps.
	 */
	public Object visitExtChoiceActionIte(ExtChoiceActionIte term) {
		ExtChoiceActionIte result = this.factory()
				.createExtChoiceActionIte();
		List<Decl> declsCopy = this.cloneDeclList(term.getDecl());
		CircusAction actionCopy = (CircusAction) term.getCircusAction().accept(
				(CircusActionVisitor) this);
		result.setCircusAction(actionCopy);
		result.getDecl().addAll(declsCopy);
		return result;
	}

	public Object visitIntChoiceActionIte(IntChoiceActionIte term) {
		IntChoiceActionIte result = this.factory()
				.createIntChoiceActionIte();
		List<Decl> declsCopy = this.cloneDeclList(term.getDecl());
		CircusAction actionCopy = (CircusAction) term.getCircusAction().accept(
				(CircusActionVisitor) this);
		result.setCircusAction(actionCopy);
		result.getDecl().addAll(declsCopy);
		return result;
	}

	public Object visitSeqActionIte(SeqActionIte term) {
		SeqActionIte result = this.factory().createSeqActionIte();
		List<Decl> declsCopy = this.cloneDeclList(term.getDecl());
		CircusAction actionCopy = (CircusAction) term.getCircusAction().accept(
				(CircusActionVisitor) this);
		result.setCircusAction(actionCopy);
		result.getDecl().addAll(declsCopy);
		return result;
	}

	/**
	 * Besides the declarations and body, the channel set is copied through the expression visitor
	 * and cast to ChannelSet.
	 */
	public Object visitAlphabetisedParallelActionIte(
			AlphabetisedParallelActionIte term) {
		AlphabetisedParallelActionIte result = this.factory()
				.createAlphabetisedParallelActionIte();
		List<Decl> declsCopy = this.cloneDeclList(term.getDecl());
		ChannelSet csCopy = (ChannelSet) term.getChannelSet()
				.accept(this.exprClone());
		CircusAction actionCopy = (CircusAction) term.getCircusAction()
				.accept((CircusActionVisitor) this);
		result.setCircusAction(actionCopy);
		result.setChannelSet(csCopy);
		result.getDecl().addAll(declsCopy);
		return result;
	}

	/**
	 * Adds a name set to the declarations and body; it is copied through the expression visitor
	 * and cast to NameSet.
	 */
	public Object visitInterleaveActionIte(InterleaveActionIte term) {
		InterleaveActionIte result = this.factory()
				.createInterleaveActionIte();
		List<Decl> declsCopy = this.cloneDeclList(term.getDecl());
		NameSet nsCopy = (NameSet) term.getNameSet().accept(this.exprClone());
		CircusAction actionCopy = (CircusAction) term.getCircusAction()
				.accept((CircusActionVisitor) this);
		result.setCircusAction(actionCopy);
		result.setNameSet(nsCopy);
		result.getDecl().addAll(declsCopy);
		return result;
	}

	/**
	 * Copies both the channel set and the name set, each through the expression visitor, in
	 * addition to the declarations and body.
	 */
	public Object visitParallelActionIte(ParallelActionIte term) {
		ParallelActionIte result = this.factory()
				.createParallelActionIte();
		List<Decl> declsCopy = this.cloneDeclList(term.getDecl());
		ChannelSet csCopy = (ChannelSet) term.getChannelSet()
				.accept(this.exprClone());
		NameSet nsCopy = (NameSet) term.getNameSet().accept(this.exprClone());
		CircusAction actionCopy = (CircusAction) term.getCircusAction()
				.accept((CircusActionVisitor) this);
		result.setCircusAction(actionCopy);
		result.setNameSet(nsCopy);
		result.setChannelSet(csCopy);
		result.getDecl().addAll(declsCopy);
		return result;
	}

	/**
	 * Binary operators copy the left operand before the right, each by recursion into this
	 * visitor. The internal choice and sequence cases follow the same steps.
	 */
	public Object visitExtChoiceAction(ExtChoiceAction term) {
		ExtChoiceAction result = this.factory().createExtChoiceAction();
		CircusAction actionLCopy = (CircusAction) term.getLeftAction().accept(
				(CircusActionVisitor) this);
		CircusAction actionRCopy = (CircusAction) term.getRightAction().accept(
				(CircusActionVisitor) this);
		result.setLeftAction(actionLCopy);
		result.setRightAction(actionRCopy);
		return result;
	}

	public Object visitIntChoiceAction(IntChoiceAction term) {
		IntChoiceAction result = this.factory().createIntChoiceAction();
		CircusAction actionLCopy = (CircusAction) term.getLeftAction().accept(
				(CircusActionVisitor) this);
		CircusAction actionRCopy = (CircusAction) term.getRightAction().accept(
				(CircusActionVisitor) this);
		result.setLeftAction(actionLCopy);
		result.setRightAction(actionRCopy);
		return result;
	}

	public Object visitSeqAction(SeqAction term) {
		SeqAction result = this.factory().createSeqAction();
		CircusAction actionLCopy = (CircusAction) term.getLeftAction().accept(
				(CircusActionVisitor) this);
		CircusAction actionRCopy = (CircusAction) term.getRightAction().accept(
				(CircusActionVisitor) this);
		result.setLeftAction(actionLCopy);
		result.setRightAction(actionRCopy);
		return result;
	}

	public Object visitParAction(ParAction term) {
		// Not yet supported
		// TODO (For completion)
		return null;
	}

	/**
	 * Besides both operands, each side's name set is copied separately through the expression
	 * visitor, left before right.
	 */
	public Object visitInterleaveAction(InterleaveAction term) {
		InterleaveAction result = this.factory().createInterleaveAction();
		CircusAction actionLCopy = (CircusAction) term.getLeftAction().accept(
				(CircusActionVisitor) this);
		CircusAction actionRCopy = (CircusAction) term.getRightAction().accept(
				(CircusActionVisitor) this);
		NameSet nsLCopy = (NameSet) term.getLeftNameSet().accept(this.exprClone());
		NameSet nsRCopy = (NameSet) term.getRightNameSet().accept(this.exprClone());
		result.setLeftAction(actionLCopy);
		result.setRightAction(actionRCopy);
		result.setLeftNameSet(nsLCopy);
		result.setRightNameSet(nsRCopy);
		return result;
	}

	/**
	 * Same steps as interleaving, with the channel set shared by both sides copied as well.
	 */
	public Object visitParallelAction(ParallelAction term) {
		ParallelAction result = this.factory().createParallelAction();
		CircusAction actionLCopy = (CircusAction) term.getLeftAction().accept(
				(CircusActionVisitor) this);
		CircusAction actionRCopy = (CircusAction) term.getRightAction().accept(
				(CircusActionVisitor) this);

		NameSet nsLCopy = (NameSet) term.getLeftNameSet().accept(this.exprClone());
		NameSet nsRCopy = (NameSet) term.getRightNameSet().accept(this.exprClone());
		ChannelSet csCopy = (ChannelSet) term.getChannelSet().accept(this.exprClone());
		result.setLeftAction(actionLCopy);
		result.setRightAction(actionRCopy);
		result.setLeftNameSet(nsLCopy);
		result.setRightNameSet(nsRCopy);
		result.setChannelSet(csCopy);
		return result;
	}

	/**
	 * Each side has its own alphabet, so two channel sets are copied, one per operand, along with
	 * the two name sets.
	 */
	public Object visitAlphabetisedParallelAction(AlphabetisedParallelAction term) {
		AlphabetisedParallelAction result = this.factory()
				.createAlphabetisedParallelAction();
		CircusAction actionLCopy = (CircusAction) term.getLeftAction().accept(
				(CircusActionVisitor) this);
		CircusAction actionRCopy = (CircusAction) term.getRightAction().accept(
				(CircusActionVisitor) this);
		NameSet nsLCopy = (NameSet) term.getLeftNameSet().accept(this.exprClone());
		NameSet nsRCopy = (NameSet) term.getRightNameSet().accept(this.exprClone());
		ChannelSet csLCopy = (ChannelSet) term.getLeftAlpha().accept(this.exprClone());
		ChannelSet csRCopy = (ChannelSet) term.getRightAlpha().accept(this.exprClone());
		result.setLeftAction(actionLCopy);
		result.setRightAction(actionRCopy);
		result.setLeftNameSet(nsLCopy);
		result.setRightNameSet(nsRCopy);
		result.setLeftAlpha(csLCopy);
		result.setRightAlpha(csRCopy);
		return result;
	}

	/**
	 * Commands are handled by the command visitor. Its result is cast to CircusCommand, so any
	 * other type coming back fails here with a ClassCastException.
	 */
	public Object visitCircusCommand(CircusCommand term) {
		return (CircusCommand) term.accept(this.commandClone());
	}
}
