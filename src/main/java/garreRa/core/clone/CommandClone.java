/*
 * Builds copies of Circus command nodes: assignments, specification statements, guarded
 * conditionals, variable blocks and parameterised commands. Each visit creates an empty node
 * through the inherited factory(). It copies each child through a sibling visitor from the Clone
 * base (predClone() for predicates, actionClone() for actions) or through the inherited list
 * helpers, and then fills the new node. A command nested inside a parameterised command is copied
 * recursively by this same visitor. The generic CircusCommand entry point only re-dispatches, so
 * the concrete visit method runs.
 */
package garreRa.core.clone;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.circus.ast.AssignmentCommand;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusCommand;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.IfGuardedCommand;
import net.sourceforge.czt.circus.ast.ParamCommand;
import net.sourceforge.czt.circus.ast.SpecStmtCommand;
import net.sourceforge.czt.circus.ast.VarDeclCommand;
import net.sourceforge.czt.circus.visitor.AssignmentCommandVisitor;
import net.sourceforge.czt.circus.visitor.CircusCommandVisitor;
import net.sourceforge.czt.circus.visitor.IfGuardedCommandVisitor;
import net.sourceforge.czt.circus.visitor.ParamCommandVisitor;
import net.sourceforge.czt.circus.visitor.SpecStmtCommandVisitor;
import net.sourceforge.czt.circus.visitor.VarDeclCommandVisitor;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.RefName;

public class CommandClone extends Clone implements CircusCommandVisitor,AssignmentCommandVisitor,
		SpecStmtCommandVisitor,IfGuardedCommandVisitor,VarDeclCommandVisitor,
		ParamCommandVisitor{

	/**
	 * The Cloner is handed to the Clone base, which this class uses for the factory and for the
	 * sibling visitors.
	 */
	public CommandClone(Cloner cloner) {
		super(cloner);
	}

	@Override
	public Object visitCircusCommand(CircusCommand term) {
		// Double dispatch: accept calls back the visit method for the node's concrete subtype, so
		// a caller holding only a CircusCommand still reaches the matching copy routine below.
		return term.accept(this);
	}

	@Override
	public Object visitAssignmentCommand(AssignmentCommand term) {
		AssignmentCommand result = factory().createAssignmentCommand();
		List<RefName> namesCopy = this.cloneRefNameList(term.getLeftVars());
		List<Expr> exprCopy = this.cloneExprList(term.getExprs());
		// Names and expressions are copied into separate lists and appended in their original
		// order. As long as the list helpers keep order, the i-th name still pairs with the i-th
		// expression in the copy.
		result.getExprs().addAll(exprCopy);
		result.getLeftVars().addAll(namesCopy);
		return result;
	}

	@Override
	public Object visitSpecStmtCommand(SpecStmtCommand term) {
		SpecStmtCommand result = factory().createSpecStmtCommand();
		List<RefName> namesCopy = this.cloneRefNameList(term.getFrame());
		// Pre and post are copied independently, each through its own call to predClone().
		Pred preCopy = (Pred) term.getPre().accept(predClone());
		Pred postCopy = (Pred) term.getPost().accept(predClone());
		result.getFrame().addAll(namesCopy);
		result.setPre(preCopy);
		result.setPost(postCopy);
		return result;
	}

	@Override
	public Object visitIfGuardedCommand(IfGuardedCommand term) {
		IfGuardedCommand result = factory().createIfGuardedCommand();
		List<GuardedAction> gActs = term.getGuardedAction();
		List<GuardedAction> gActsCopy = new ArrayList<>();
		// Each guarded action goes through the action visitor, and the list order is kept in the
		// copy.
		for(GuardedAction gAct: gActs) 
			gActsCopy.add((GuardedAction) gAct.accept(actionClone()));
		result.getGuardedAction().addAll(gActsCopy);
		return result;
	}

	@Override
	public Object visitVarDeclCommand(VarDeclCommand term) {
		VarDeclCommand result = factory().createVarDeclCommand();
		List<Decl> declsCopy = this.cloneDeclList(term.getDeclarations());
		// The body of a variable block is an action, not a command, so it goes through
		// actionClone() rather than this visitor.
		CircusAction actionCopy = (CircusAction) term.getCircusAction().accept(actionClone());
		result.getDeclarations().addAll(declsCopy);
		result.setCircusAction(actionCopy);
		return result;
	}

	@Override
	public Object visitParamCommand(ParamCommand term) {
		ParamCommand result = factory().createParamCommand();
		List<Decl> declsCopy = this.cloneDeclList(term.getQualifiedDecl());
		// The inner command is visited with this same object, so nested parameterised commands are
		// copied recursively until a different command kind is reached.
		CircusCommand commandCopy = (CircusCommand) term.getCircusCommand().accept(this);
		result.getQualifiedDecl().addAll(declsCopy);
		result.setCircusCommand(commandCopy);
		return result;
	}

	
}
