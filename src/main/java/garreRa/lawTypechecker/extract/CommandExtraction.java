/*
 * Collects NameTypePair lists from Circus commands, the statement forms nested in actions.
 * Variables that a command writes, in assignments and specification frames, are recorded with an
 * ExprType and a DeclName built from the reference's word. Expressions, predicates and
 * declarations go to the matching sibling visitors. Commands that contain actions send them to
 * actionExtraction(), and a parameterised command passes its inner command to commandExtraction(),
 * so extraction recurses across visitor kinds. Each visit returns a new list in source order, with
 * duplicates kept.
 */
package garreRa.lawTypechecker.extract;

import garreRa.lawTypechecker.util.ExprType;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.circus.ast.AssignmentCommand;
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
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.NameTypePair;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.VarDecl;

/**
 * this class extracts name type pairs from commands
 */
public class CommandExtraction extends Extraction
	implements
	  CircusCommandVisitor,
	  AssignmentCommandVisitor,
	  SpecStmtCommandVisitor,
	  IfGuardedCommandVisitor,
	  VarDeclCommandVisitor,
	  ParamCommandVisitor
{

  public CommandExtraction(Extracter extracter)
  {
    super(extracter);
  }

  public Object visitCircusCommand(CircusCommand term)
  {
    // accept picks the visit method for the command's concrete kind.
    return term.accept(this);
  }

  public Object visitAssignmentCommand(AssignmentCommand term)
  {
    List result = new ArrayList();
    // return the assigned variables, each with an ExprType,
    // followed by the pairs of the assigned expressions
    List<RefName> vars = term.getLeftVars();
    for (RefName refName : vars) {
      // Each left-hand name is rebuilt as a DeclName from the RefName's word, with the other two
      // arguments null; for x, y := a, b the list is [x, y] followed by the pairs of a and then of
      // b.
      DeclName name = this.factory().createDeclName(refName.getWord(), null, null);
      ExprType type = new ExprType();
      NameTypePair pair = this.factory().createNameTypePair(name, type);
      result.add(pair);
    }
    List<Expr> exprs = term.getExprs();
    for (Expr expr : exprs) {
      List resExpr = (List) expr.accept(this.exprExtraction());
      result.addAll(resExpr);
    }
    return result;
  }

  public Object visitSpecStmtCommand(SpecStmtCommand term)
  {
    List result = new ArrayList();
    // return the frameVars, predicates of the precondition and predicate of
    // the
    // postcondition
    // frameVars are an ExprType
    List<RefName> frameVarsLaw = term.getFrame();
    for (RefName refName : frameVarsLaw) {
      DeclName name = this.factory().createDeclName(refName.getWord(), null, null);
      ExprType type = new ExprType();
      NameTypePair pair = this.factory().createNameTypePair(name, type);
      result.add(pair);
    }
    // Precondition pairs come before postcondition pairs, and both follow the frame variables.
    List resPre = (List) term.getPre().accept(this.predExtraction());
    result.addAll(resPre);
    List resPost = (List) term.getPost().accept(this.predExtraction());
    result.addAll(resPost);
    return result;
  }

  public Object visitIfGuardedCommand(IfGuardedCommand term)
  {
    // Return the pairs of all guardedActions
    List result = new ArrayList();
    List<GuardedAction> gActsLaw = term.getGuardedAction();
    // Each branch is a GuardedAction, so its guard pairs and then its action pairs are appended,
    // one branch after another.
    for (GuardedAction gAct : gActsLaw) {
      List res = (List) gAct.accept(this.actionExtraction());
      result.addAll(res);
    }
    return result;
  }

  public Object visitVarDeclCommand(VarDeclCommand term)
  {
    // return the declarations and the action
    List result = new ArrayList();
    List<VarDecl> declsLaw = term.getDeclarations();
    for (VarDecl decl : declsLaw) {
      List res = (List) decl.accept(this.declExtraction());
      result.addAll(res);
    }
    // The block's body is an action and goes back to action extraction, after all the declared
    // names.
    List res = (List) term.getCircusAction().accept(this.actionExtraction());
    result.addAll(res);
    return result;
  }

  public Object visitParamCommand(ParamCommand term)
  {
    List result = new ArrayList();

    // Each qualifier declaration goes through declExtraction before the inner command is visited.
    List<Decl> qualifiers = term.getQualifiedDecl();
    for (Decl decl : qualifiers) {
      List resDecl = (List) decl.accept(this.declExtraction());
      result.addAll(resDecl);
    }
    CircusCommand command = term.getCircusCommand();
    // The inner command is visited through commandExtraction() rather than this, so it is handled
    // by whatever instance that accessor returns.
    List resCommand = (List) command.accept(this.commandExtraction());
    result.addAll(resCommand);
    return result;
  }

}
