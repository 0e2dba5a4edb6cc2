/*
 * Walks a law action tree and a program action tree together, node by node, and collects pairs
 * that bind each law element to the program element in the same position. Each visit method
 * receives the law node and reads the program node from the top of the current-terms stack
 * inherited from Unification. When the program node is of the matching kind, the method pushes
 * each program child in turn and sends the matching law child either to this visitor or to the
 * expression, predicate, declaration, communication or command visitor. It then pops and appends
 * the child's list to its own. When the kinds differ it calls setError(true) and returns the pairs
 * gathered so far, usually none. The caller must push the program action before the law action
 * accepts this visitor, and every push here is popped before the method returns.
 */
package garreRa.core.unification;

import garreRa.core.Pair;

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

/*
 * Unifies the visited (law) action with the program action on top of the
 * current-terms stack, returning the list of matched pairs and flagging an
 * error when the shapes differ.
 */
public class ActionUnification

	extends Unification
	implements CircusActionVisitor, Action1Visitor, Action2Visitor,

	SchExprActionVisitor, BasicActionVisitor, CallActionVisitor,
	ChaosActionVisitor, SkipActionVisitor, StopActionVisitor, ActionDVisitor,
	MuActionVisitor, PrefixingActionVisitor, SubstitutionActionVisitor,
	GuardedActionVisitor, HideActionVisitor,

	ActionIteVisitor, ParamActionVisitor, ParActionIteVisitor,
	ExtChoiceActionIteVisitor, IntChoiceActionIteVisitor, SeqActionIteVisitor,
	AlphabetisedParallelActionIteVisitor, InterleaveActionIteVisitor,
	ParallelActionIteVisitor, ExtChoiceActionVisitor, IntChoiceActionVisitor,
	SeqActionVisitor, ParActionVisitor, InterleaveActionVisitor,
	ParallelActionVisitor, AlphabetisedParallelActionVisitor,

	CircusCommandVisitor

{
	/**
	 * The Unifier goes straight to Unification; the stack, the error flag and the sibling visitors
	 * used below are all reached through inherited methods.
	 */
	public ActionUnification(Unifier unifier)
	{
		super(unifier);
	}

	@Override
	public Object visitCircusAction(CircusAction term)
	{
		// Sends the law term back through its own accept so the visit method for its runtime kind
		// handles it. Nothing is read from or pushed onto the stack here.
		return term.accept(this);
	}

	@Override
	public Object visitAction1(Action1 term)
	{
		// Nothing is pushed, so the law's inner action is matched against the same program term
		// that the wrapper faced. The wrapper itself adds no pairs and makes no kind check.
		return term.getCircusAction().accept(this);
	}

	@Override
	public Object visitAction2(Action2 term)
	{
		// The program node is read once, before any push, so both children below are taken from
		// this same node.
		Term current = currentTerm();
		List result = new ArrayList();
		// This accepts any binary action kind. visitExtChoiceAction, visitIntChoiceAction and
		// visitSeqAction check the exact kind before they delegate here.
		if(current instanceof Action2)
		{
			CircusAction actL = ((Action2)current).getLeftAction();
			CircusAction actR = ((Action2)current).getRightAction();
			// Each program child stays on top only while its law counterpart is visited, so the
			// right law child sees the program's right child and never the left one. For law A ; B
			// against program P ; Q, the result holds A's pairs against P, then B's pairs against
			// Q.
			getCurrentTerms().push(actL);
			List resL = (List) term.getLeftAction().accept(this);
			getCurrentTerms().pop();
			getCurrentTerms().push(actR);
			List resR = (List) term.getRightAction().accept(this);
			getCurrentTerms().pop();
			result.addAll(resL);
			result.addAll(resR);
		}
		else
			setError(true);
		// A fresh list is returned on every call. On a kind mismatch it is empty and the error
		// flag has already been set.
		return result;
	}

	@Override
	public Object visitCallAction(CallAction term)
	{
		// No kind check is made: the law's call name is bound to whatever program term is on top,
		// whole subtree included. For example, law call X against program Skip gives the single
		// pair (X, Skip). This method never sets the error flag.
		Term current = currentTerm();
		List result = new ArrayList();
		RefName name = term.getRefName();
		Pair pair = new Pair(name,current);
		result.add(pair);
		return result;
	}

	@Override
	public Object visitSchExprAction(SchExprAction term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		// A schema-expression law action matches only a schema-expression program action. Its
		// expression is then handed to the expression visitor.
		if(current instanceof SchExprAction)
		{
			Expr expr = ((SchExprAction) current).getExpr();
			getCurrentTerms().push(expr);
			// The list is replaced by the expression visitor's result rather than appended to,
			// which is equivalent here because nothing was collected before it.
			result = (List) term.getExpr().accept(exprUnification());
			getCurrentTerms().pop();
		}
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitBasicAction(BasicAction term)
	{
		// A fresh empty list is returned and the stack is not read. A basic law action therefore
		// adds no pairs and sets no error in this class.
		return new ArrayList();
	}

	@Override
	public Object visitChaosAction(ChaosAction term)
	{
		// Chaos, Skip and Stop all route to visitBasicAction, so none of them checks the kind of
		// the program term.
		return visitBasicAction(term);
	}

	@Override
	public Object visitSkipAction(SkipAction term)
	{
		return visitBasicAction(term);
	}

	@Override
	public Object visitStopAction(StopAction term)
	{
		return visitBasicAction(term);
	}

	@Override
	public Object visitActionD(ActionD term)
	{
		// This re-dispatches through accept so that the concrete kind's visit method does the
		// matching.
		return term.accept(this);
	}

	@Override
	public Object visitMuAction(MuAction term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		if(current instanceof MuAction)
		{
			// The law's bound name is paired with the program's bound name before the body is
			// matched, so this pair comes first in the result.
			DeclName name = ((MuAction)current).getDeclName();
			Pair pair = new Pair(term.getDeclName(), name);
			result.add(pair);
			CircusAction action = ((MuAction)current).getCircusAction();
			getCurrentTerms().push(action);
			List res = (List) term.getCircusAction().accept(this);
			getCurrentTerms().pop();
			result.addAll(res);
		}
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitPrefixingAction(PrefixingAction term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		if(current instanceof PrefixingAction)
		{
			// The communication is matched through the communication visitor before the
			// continuation action, and the pairs keep that order.
			Communication comm = ((PrefixingAction)current).getCommunication();
			getCurrentTerms().push(comm);
			List resComm = (List) term.getCommunication().accept(communUnification());
			getCurrentTerms().pop();
			result.addAll(resComm);
			CircusAction action = ((PrefixingAction)current).getCircusAction();
			getCurrentTerms().push(action);
			List resAct = (List) term.getCircusAction().accept(this);
			getCurrentTerms().pop();
			result.addAll(resAct);
		}
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitSubstitutionAction(SubstitutionAction term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		if(current instanceof SubstitutionAction)
		{
			// The body is matched first, then the old names, then the new names, each appended in
			// that order.
			CircusAction action = ((SubstitutionAction)current).getCircusAction();
			getCurrentTerms().push(action);
			List resAct = (List) term.getCircusAction().accept(this);
			getCurrentTerms().pop();
			result.addAll(resAct);
			List<RefName> oldNamesProg = ((SubstitutionAction)current).getOldNames();
			List<RefName> oldNamesLaw = term.getOldNames();
			// Names are paired by position. Law old names [x, y] against program [a, b] give (x,
			// a) and then (y, b). Counts of 2 against 3 set the error flag and add no old-name
			// pairs, but the new names below are still processed.
			if(oldNamesProg.size() == oldNamesLaw.size())
			{
				int index = 0;
				for(RefName name : oldNamesLaw)
				{
					Pair pair = new Pair(name, oldNamesProg.get(index));
					result.add(pair);
					index++;
				}
			}
			else
				setError(true);
			// New names are checked on their own, whatever the outcome for the old names, and are
			// paired by position in the same way.
			List<RefName> newNamesProg = ((SubstitutionAction)current).getNewNames();
			List<RefName> newNamesLaw = term.getNewNames();
			if(newNamesProg.size() == newNamesLaw.size())
			{
				int index = 0;
				for(RefName name : newNamesLaw)
				{
					Pair pair = new Pair(name, newNamesProg.get(index));
					result.add(pair);
					index++;
				}
			}
			else
				setError(true);
		}
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitGuardedAction(GuardedAction term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		if(current instanceof GuardedAction)
		{
			// The guard predicate is matched through the predicate visitor before the guarded
			// action, and the pairs keep that order.
			Pred pred = ((GuardedAction)current).getPred();
			getCurrentTerms().push(pred);
			List resPred = (List) term.getPred().accept(predUnification());
			getCurrentTerms().pop();
			result.addAll(resPred);
			CircusAction action = ((GuardedAction)current).getCircusAction();
			getCurrentTerms().push(action);
			List resAct = (List) term.getCircusAction().accept(this);
			getCurrentTerms().pop();
			result.addAll(resAct);
		}
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitHideAction(HideAction term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		if(current instanceof HideAction)
		{
			// The hidden channel set is matched through the expression visitor before the body is
			// matched.
			ChannelSet cs = ((HideAction)current).getChannelSet();
			getCurrentTerms().push(cs);
			List resCs = (List) term.getChannelSet().accept(exprUnification());
			getCurrentTerms().pop();
			result.addAll(resCs);
			CircusAction action = ((HideAction)current).getCircusAction();
			getCurrentTerms().push(action);
			List resAct = (List) term.getCircusAction().accept(this);
			getCurrentTerms().pop();
			result.addAll(resAct);
		}
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitActionIte(ActionIte term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		if(current instanceof ActionIte)
		{
			// Declarations are paired by index, and each program declaration is pushed while the
			// law declaration at the same index is visited. With law [d1, d2] and program [e1,
			// e2], d1 is unified against e1 and d2 against e2.
			List<VarDecl> decsProg = ((ActionIte)current).getDecl();
			List<VarDecl> decsLaw = term.getDecl();
			if(decsLaw.size() == decsProg.size())
			{
				int index = 0;
				for(VarDecl vDec : decsLaw)
				{
					getCurrentTerms().push(decsProg.get(index));
					List res = (List) vDec.accept(declUnification());
					getCurrentTerms().pop();
					result.addAll(res);
					index++;
				}
			}
			else
				setError(true);
			// The body is matched even when the declaration counts differ, so body pairs can sit
			// beside a set error flag.
			CircusAction action = ((ActionIte)current).getCircusAction();
			getCurrentTerms().push(action);
			List resAct = (List) term.getCircusAction().accept(this);
			getCurrentTerms().pop();
			result.addAll(resAct);
		}
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitParamAction(ParamAction term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		if(current instanceof ParamAction)
		{
			// Both declaration lists are read from the program and law parameterised actions, and
			// the body is matched after them, as in visitActionIte.
			List<VarDecl> decsProg = ((ParamAction)current).getDecl();
			List<VarDecl> decsLaw = term.getDecl();
			// As in the other iterated forms, a mismatch in declaration count sets the error flag.
			if(decsLaw.size() == decsProg.size())
			{
				int index = 0;
				for(VarDecl vDec : decsLaw)
				{
					getCurrentTerms().push(decsProg.get(index));
					List res = (List) vDec.accept(declUnification());
					getCurrentTerms().pop();
					result.addAll(res);
					index++;
				}
			}
			else
				setError(true);
			// As in visitActionIte, the body is matched whether or not the declarations matched.
			CircusAction action = ((ParamAction)current).getCircusAction();
			getCurrentTerms().push(action);
			List resAct = (List) term.getCircusAction().accept(this);
			getCurrentTerms().pop();
			result.addAll(resAct);
		}
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitParActionIte(ParActionIte term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		// The exact iterated kind is checked first, and visitActionIte then handles the
		// declarations and the body. Without this check a parallel law would match, for example, a
		// sequential program, since both are ActionIte.
		if(current instanceof ParActionIte)
			result = (List) visitActionIte(term);
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitExtChoiceActionIte(ExtChoiceActionIte term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		// The same narrowing as visitParActionIte, here for external choice before the shared
		// iterated-action matching.
		if(current instanceof ExtChoiceActionIte)
			result = (List) visitActionIte(term);
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitIntChoiceActionIte(IntChoiceActionIte term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		// The same narrowing as visitParActionIte, here for internal choice.
		if(current instanceof IntChoiceActionIte)
			result = (List) visitActionIte(term);
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitSeqActionIte(SeqActionIte term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		// The same narrowing as visitParActionIte, here for sequential composition.
		if(current instanceof SeqActionIte)
			result = (List) visitActionIte(term);
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitAlphabetisedParallelActionIte(
			AlphabetisedParallelActionIte term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		if(current instanceof AlphabetisedParallelActionIte)
		{
			// The order of pairs is channel set, name set, declarations, then body. Both sets go
			// through the expression visitor.
			ChannelSet cs = ((AlphabetisedParallelActionIte)current).getChannelSet();
			getCurrentTerms().push(cs);
			List resCs = (List) term.getChannelSet().accept(exprUnification());
			getCurrentTerms().pop();
			result.addAll(resCs);
			NameSet ns = ((AlphabetisedParallelActionIte)current).getNameSet();
			getCurrentTerms().push(ns);
			List resNs = (List) term.getNameSet().accept(exprUnification());
			getCurrentTerms().pop();
			result.addAll(resNs);
			List<Decl> decsProg = ((AlphabetisedParallelActionIte)current).getDecl();
			List<Decl> decsLaw = term.getDecl();
			// Declarations are paired by index. If the counts differ, the error flag is set, no
			// declaration pairs are added, and the body is still matched.
			if(decsLaw.size() == decsProg.size())
			{
				int index = 0;
				for(Decl vDec : decsLaw)
				{
					getCurrentTerms().push(decsProg.get(index));
					List res = (List) vDec.accept(declUnification());
					getCurrentTerms().pop();
					result.addAll(res);
					index++;
				}
			}
			else
				setError(true);
			CircusAction action = ((AlphabetisedParallelActionIte)current).getCircusAction();
			getCurrentTerms().push(action);
			List resAct = (List) term.getCircusAction().accept(this);
			getCurrentTerms().pop();
			result.addAll(resAct);
		}
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitInterleaveActionIte(InterleaveActionIte term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		if(current instanceof InterleaveActionIte)
		{
			// The order here is declarations, body, then name set, so name-set pairs come last,
			// unlike in the alphabetised iterated form.
			List<Decl> decsProg = ((InterleaveActionIte)current).getDecl();
			List<Decl> decsLaw = term.getDecl();
			if(decsLaw.size() == decsProg.size())
			{
				int index = 0;
				for(Decl vDec : decsLaw)
				{
					getCurrentTerms().push(decsProg.get(index));
					List res = (List) vDec.accept(declUnification());
					getCurrentTerms().pop();
					result.addAll(res);
					index++;
				}
			}
			else
				setError(true);
			CircusAction action = ((InterleaveActionIte)current).getCircusAction();
			getCurrentTerms().push(action);
			List resAct = (List) term.getCircusAction().accept(this);
			getCurrentTerms().pop();
			result.addAll(resAct);
			NameSet ns = ((InterleaveActionIte)current).getNameSet();
			getCurrentTerms().push(ns);
			List resNs = (List) term.getNameSet().accept(exprUnification());
			getCurrentTerms().pop();
			result.addAll(resNs);
		}
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitParallelActionIte(ParallelActionIte term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		if(current instanceof ParallelActionIte)
		{
			// The order here is declarations, body, name set, then channel set. Callers reading
			// the list by position depend on this order.
			List<Decl> decsProg = ((ParallelActionIte)current).getDecl();
			List<Decl> decsLaw = term.getDecl();
			if(decsLaw.size() == decsProg.size())
			{
				int index = 0;
				for(Decl vDec : decsLaw)
				{
					getCurrentTerms().push(decsProg.get(index));
					List res = (List) vDec.accept(declUnification());
					getCurrentTerms().pop();
					result.addAll(res);
					index++;
				}
			}
			else
				setError(true);
			CircusAction action = ((ParallelActionIte)current).getCircusAction();
			getCurrentTerms().push(action);
			List resAct = (List) term.getCircusAction().accept(this);
			getCurrentTerms().pop();
			result.addAll(resAct);
			NameSet ns = ((ParallelActionIte)current).getNameSet();
			getCurrentTerms().push(ns);
			List resNs = (List) term.getNameSet().accept(exprUnification());
			getCurrentTerms().pop();
			result.addAll(resNs);
			ChannelSet cs = ((ParallelActionIte)current).getChannelSet();
			getCurrentTerms().push(cs);
			List resCs = (List) term.getChannelSet().accept(exprUnification());
			getCurrentTerms().pop();
			result.addAll(resCs);
		}
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitExtChoiceAction(ExtChoiceAction term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		// External choice must match exactly; visitAction2 then pairs the left and right branches.
		if(current instanceof ExtChoiceAction)
			result = (List) visitAction2(term);
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitIntChoiceAction(IntChoiceAction term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		// Internal choice must match exactly before the branches are paired through visitAction2.
		if(current instanceof IntChoiceAction)
			result = (List) visitAction2(term);
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitSeqAction(SeqAction term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		// Sequential composition must match exactly before both sides are paired through
		// visitAction2.
		if(current instanceof SeqAction)
			result = (List) visitAction2(term);
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitParAction(ParAction term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		if(current instanceof ParAction)
		{
			// The order of pairs is left name set, right name set, left action, then right action.
			// Each part is pushed and popped around its own visit.
			NameSet nsL = ((ParAction)current).getLeftNameSet();
			getCurrentTerms().push(nsL);
			List resL = (List) term.getLeftNameSet().accept(exprUnification());
			getCurrentTerms().pop();
			result.addAll(resL);
			NameSet nsR = ((ParAction)current).getRightNameSet();
			getCurrentTerms().push(nsR);
			List resR = (List) term.getRightNameSet().accept(exprUnification());
			getCurrentTerms().pop();
			result.addAll(resR);
			CircusAction actL = ((ParAction)current).getLeftAction();
			getCurrentTerms().push(actL);
			List resActL = (List) term.getLeftAction().accept(this);
			getCurrentTerms().pop();
			result.addAll(resActL);
			CircusAction actR = ((ParAction)current).getRightAction();
			getCurrentTerms().push(actR);
			List resActR = (List) term.getRightAction().accept(this);
			getCurrentTerms().pop();
			result.addAll(resActR);
		}
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitInterleaveAction(InterleaveAction term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		if(current instanceof InterleaveAction)
		{
			// The interleaving is matched in the same order as visitParAction: both name sets
			// first, then both actions.
			NameSet nsL = ((InterleaveAction)current).getLeftNameSet();
			getCurrentTerms().push(nsL);
			List resL = (List) term.getLeftNameSet().accept(exprUnification());
			getCurrentTerms().pop();
			result.addAll(resL);
			NameSet nsR = ((InterleaveAction)current).getRightNameSet();
			getCurrentTerms().push(nsR);
			List resR = (List) term.getRightNameSet().accept(exprUnification());
			getCurrentTerms().pop();
			result.addAll(resR);
			CircusAction actL = ((InterleaveAction)current).getLeftAction();
			getCurrentTerms().push(actL);
			List resActL = (List) term.getLeftAction().accept(this);
			getCurrentTerms().pop();
			result.addAll(resActL);
			CircusAction actR = ((InterleaveAction)current).getRightAction();
			getCurrentTerms().push(actR);
			List resActR = (List) term.getRightAction().accept(this);
			getCurrentTerms().pop();
			result.addAll(resActR);
		}
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitParallelAction(ParallelAction term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		if(current instanceof ParallelAction)
		{
			// The synchronisation channel set comes first, then the left and right name sets, then
			// the left and right actions.
			ChannelSet cs = ((ParallelAction)current).getChannelSet();
			getCurrentTerms().push(cs);
			List resCS = (List) term.getChannelSet().accept(exprUnification());
			getCurrentTerms().pop();
			result.addAll(resCS);
			NameSet nsL = ((ParallelAction)current).getLeftNameSet();
			getCurrentTerms().push(nsL);
			List resL = (List) term.getLeftNameSet().accept(exprUnification());
			getCurrentTerms().pop();
			result.addAll(resL);
			NameSet nsR = ((ParallelAction)current).getRightNameSet();
			getCurrentTerms().push(nsR);
			List resR = (List) term.getRightNameSet().accept(exprUnification());
			getCurrentTerms().pop();
			result.addAll(resR);
			CircusAction actL = ((ParallelAction)current).getLeftAction();
			getCurrentTerms().push(actL);
			List resActL = (List) term.getLeftAction().accept(this);
			getCurrentTerms().pop();
			result.addAll(resActL);
			CircusAction actR = ((ParallelAction)current).getRightAction();
			getCurrentTerms().push(actR);
			List resActR = (List) term.getRightAction().accept(this);
			getCurrentTerms().pop();
			result.addAll(resActR);
		}
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitAlphabetisedParallelAction(
			AlphabetisedParallelAction term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		if(current instanceof AlphabetisedParallelAction)
		{
			// Both alphabets are matched first through the expression visitor, then the two name
			// sets, then the two actions, always left before right.
			ChannelSet csL = ((AlphabetisedParallelAction)current).getLeftAlpha();
			getCurrentTerms().push(csL);
			List resCsL = (List) term.getLeftAlpha().accept(exprUnification());
			getCurrentTerms().pop();
			result.addAll(resCsL);
			ChannelSet csR = ((AlphabetisedParallelAction)current).getRightAlpha();
			getCurrentTerms().push(csR);
			List resCsR = (List) term.getRightAlpha().accept(exprUnification());
			getCurrentTerms().pop();
			result.addAll(resCsR);
			NameSet nsL = ((AlphabetisedParallelAction)current).getLeftNameSet();
			getCurrentTerms().push(nsL);
			List resL = (List) term.getLeftNameSet().accept(exprUnification());
			getCurrentTerms().pop();
			result.addAll(resL);
			NameSet nsR = ((AlphabetisedParallelAction)current).getRightNameSet();
			getCurrentTerms().push(nsR);
			List resR = (List) term.getRightNameSet().accept(exprUnification());
			getCurrentTerms().pop();
			result.addAll(resR);
			CircusAction actL = ((AlphabetisedParallelAction)current).getLeftAction();
			getCurrentTerms().push(actL);
			List resActL = (List) term.getLeftAction().accept(this);
			getCurrentTerms().pop();
			result.addAll(resActL);
			CircusAction actR = ((AlphabetisedParallelAction)current).getRightAction();
			getCurrentTerms().push(actR);
			List resActR = (List) term.getRightAction().accept(this);
			getCurrentTerms().pop();
			result.addAll(resActR);
		}
		else
			setError(true);
		return result;
	}

	@Override
	public Object visitCircusCommand(CircusCommand term)
	{
		Term current = currentTerm();
		List result = new ArrayList();
		// Nothing is pushed here because the program command is already on top. The law command is
		// handed to the command visitor, which reads that same top term.
		if(current instanceof CircusCommand)
			result = (List) term.accept(commandUnification());
		else
			setError(true);
		return result;
	}
}
