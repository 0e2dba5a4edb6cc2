/*
 * Rewrites Circus command nodes in place by passing their parts to sibling builders reached
 * through the shared Builder. Names and expressions go to exprBuild, predicates to predBuild,
 * guarded and body actions to actionBuild, and declarations to declBuild. Each visit method
 * collects the rebuilt children in a fresh list, then clears the term's own list and refills it.
 * It returns the same term object, so a caller holding the original reference sees the changes.
 */
package garreRa.core.build;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.AssignmentCommand;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusCommand;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.IfGuardedCommand;
import net.sourceforge.czt.circus.ast.ParamCommand;
import net.sourceforge.czt.circus.ast.QualifiedDecl;
import net.sourceforge.czt.circus.ast.SpecStmtCommand;
import net.sourceforge.czt.circus.ast.VarDeclCommand;
import net.sourceforge.czt.circus.visitor.AssignmentCommandVisitor;
import net.sourceforge.czt.circus.visitor.CircusCommandVisitor;
import net.sourceforge.czt.circus.visitor.IfGuardedCommandVisitor;
import net.sourceforge.czt.circus.visitor.ParamCommandVisitor;
import net.sourceforge.czt.circus.visitor.SpecStmtCommandVisitor;
import net.sourceforge.czt.circus.visitor.VarDeclCommandVisitor;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.VarDecl;

public class CommandBuild extends Build
implements CircusCommandVisitor, 
				AssignmentCommandVisitor,
				SpecStmtCommandVisitor,
				IfGuardedCommandVisitor,
				VarDeclCommandVisitor,
				ParamCommandVisitor{

	public CommandBuild(Builder pBuilder) {
		super(pBuilder);
	}

	/**
	 * Double dispatch: accept calls the visit method for the term's concrete subtype, such as
	 * visitAssignmentCommand.
	 */
	public Object visitCircusCommand(CircusCommand term) {
		return term.accept(this);
	}

	public Object visitAssignmentCommand(AssignmentCommand term) {
		Term result = term;
	
		// Left-hand variables and right-hand expressions are rebuilt as two separate lists, one
		// result per element in the same order, so the i-th variable still pairs with the i-th
		// expression.
		List<RefName> vars = term.getLeftVars();
		List<RefName> newVars = new ArrayList<RefName>();
		for (RefName name : vars) {
			// The cast needs the expression builder to return a RefName for each name; any other
			// type throws ClassCastException.
			RefName newName = (RefName)name.accept(this.exprBuild());
			newVars.add(newName);
		}
		// The live list is cleared only after every element has been rebuilt into newVars;
		// clearing it before the loop would leave nothing to iterate.
		term.getLeftVars().clear();
		term.getLeftVars().addAll(newVars);
		
		List<Expr> exprs = term.getExprs();
		List<Expr> newExprs = new ArrayList<Expr>();
		for (Expr expr : exprs) {
			Expr newExpr = (Expr)expr.accept(this.exprBuild());
			newExprs.add(newExpr);
		}
		term.getExprs().clear();
		term.getExprs().addAll(newExprs);
		return result;
	}

	public Object visitSpecStmtCommand(SpecStmtCommand term) {
		Term result = term;
		
		List<RefName> frameVarsLaw = term.getFrame();
		
		List<RefName> newVars = new ArrayList<RefName>();
		for (RefName name : frameVarsLaw) {
			RefName newName = (RefName)name.accept(this.exprBuild());
			newVars.add(newName);
		}
		
		term.getFrame().clear();
		term.getFrame().addAll(newVars);
		
		// Precondition and postcondition are single children, so each is rebuilt by the predicate
		// builder and written back with a setter rather than the clear-and-refill used for lists.
		Pred pre = (Pred)term.getPre().accept(this.predBuild());
		term.setPre(pre);
		
		Pred post = (Pred)term.getPost().accept(this.predBuild());
		term.setPost(post);
		
		return result;
	}

	public Object visitIfGuardedCommand(IfGuardedCommand term) {
		Term result = term;

		List<GuardedAction> gActs = term.getGuardedAction();
		List<GuardedAction> newGActs = new ArrayList<GuardedAction>();
		for (GuardedAction gAct : gActs) {
			// The action builder rebuilds each guard and its action together as one GuardedAction,
			// so this visitor never reaches into the guard predicate itself.
			GuardedAction newGAct = (GuardedAction)gAct.accept(this.actionBuild());
			newGActs.add(newGAct);
		}
		
		term.getGuardedAction().clear();
		term.getGuardedAction().addAll(newGActs);
		
		return result;
	}

	public Object visitVarDeclCommand(VarDeclCommand term) {
		Term result = term;
		
		List<VarDecl> decls = term.getDeclarations();
		List<VarDecl> newDecls = new ArrayList<VarDecl>();
		for (VarDecl decl : decls) {
			VarDecl newDecl = (VarDecl)decl.accept(this.declBuild());
			newDecls.add(newDecl);
		}
		term.getDeclarations().clear();
		term.getDeclarations().addAll(newDecls);
		
		// The scoped body is rebuilt only after all declarations have been replaced in the term.
		CircusAction action = (CircusAction)term.getCircusAction().accept(this.actionBuild());
		term.setCircusAction(action);
		
		return result;
	}

	public Object visitParamCommand(ParamCommand term) {
		Term result = term;

		List<QualifiedDecl> qualifiers = term.getQualifiedDecl();
		List<QualifiedDecl> newQualifiers = new ArrayList<QualifiedDecl>();
		for (QualifiedDecl qd : qualifiers) {
			QualifiedDecl newQD = (QualifiedDecl)qd.accept(this.declBuild());
			newQualifiers.add(newQD);
		}
		term.getQualifiedDecl().clear();
		term.getQualifiedDecl().addAll(newQualifiers);

		// The inner command is visited with this visitor rather than a sibling builder, so nested
		// commands recurse through the same dispatch.
		CircusCommand command = (CircusCommand)term.getCircusCommand().accept(this);
		term.setCircusCommand(command);
		
		return result;
	}

}
