/*
 * Walks a Circus action tree and collects a flat list of NameTypePair entries for the names that
 * occur in it, as a visitor whose every visit method returns a new List. Composite actions join
 * the lists of their parts in a fixed order and remove no duplicates, so one name may appear
 * several times. Expressions, predicates, declarations, communications and commands go to sibling
 * extraction visitors reached through accessors inherited from Extraction. Commands can send
 * actions back to this visitor, so the two recurse into each other. Callers cast each result to
 * List, so every visit method must return one.
 */
package garreRa.lawTypechecker.extract;

import garreRa.lawTypechecker.util.ExprType;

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
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusCommand;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.HideAction;
import net.sourceforge.czt.circus.ast.InterleaveAction;
import net.sourceforge.czt.circus.ast.InterleaveActionIte;
import net.sourceforge.czt.circus.ast.MuAction;
import net.sourceforge.czt.circus.ast.ParAction;
import net.sourceforge.czt.circus.ast.ParallelAction;
import net.sourceforge.czt.circus.ast.ParallelActionIte;
import net.sourceforge.czt.circus.ast.ParamAction;
import net.sourceforge.czt.circus.ast.PrefixingAction;
import net.sourceforge.czt.circus.ast.SchExprAction;
import net.sourceforge.czt.circus.ast.SubstitutionAction;
import net.sourceforge.czt.circus.visitor.Action1Visitor;
import net.sourceforge.czt.circus.visitor.Action2Visitor;
import net.sourceforge.czt.circus.visitor.ActionDVisitor;
import net.sourceforge.czt.circus.visitor.ActionIteVisitor;
import net.sourceforge.czt.circus.visitor.AlphabetisedParallelActionIteVisitor;
import net.sourceforge.czt.circus.visitor.AlphabetisedParallelActionVisitor;
import net.sourceforge.czt.circus.visitor.BasicActionVisitor;
import net.sourceforge.czt.circus.visitor.CallActionVisitor;
import net.sourceforge.czt.circus.visitor.CircusActionVisitor;
import net.sourceforge.czt.circus.visitor.CircusCommandVisitor;
import net.sourceforge.czt.circus.visitor.GuardedActionVisitor;
import net.sourceforge.czt.circus.visitor.HideActionVisitor;
import net.sourceforge.czt.circus.visitor.InterleaveActionIteVisitor;
import net.sourceforge.czt.circus.visitor.InterleaveActionVisitor;
import net.sourceforge.czt.circus.visitor.MuActionVisitor;
import net.sourceforge.czt.circus.visitor.ParActionVisitor;
import net.sourceforge.czt.circus.visitor.ParallelActionIteVisitor;
import net.sourceforge.czt.circus.visitor.ParallelActionVisitor;
import net.sourceforge.czt.circus.visitor.ParamActionVisitor;
import net.sourceforge.czt.circus.visitor.PrefixingActionVisitor;
import net.sourceforge.czt.circus.visitor.SchExprActionVisitor;
import net.sourceforge.czt.circus.visitor.SubstitutionActionVisitor;
import net.sourceforge.czt.circustools.ast.ActionSignature;
import net.sourceforge.czt.circustools.ast.ActionType;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.NameTypePair;
import net.sourceforge.czt.z.ast.Type;
import net.sourceforge.czt.z.ast.VarDecl;

/**
 * this class extracts name type pairs from actions
 */
public class ActionExtraction extends Extraction
    implements
      CircusActionVisitor,
      Action1Visitor,
      Action2Visitor,
      SchExprActionVisitor,
      BasicActionVisitor,
      CallActionVisitor,
      ActionDVisitor,
      MuActionVisitor,
      PrefixingActionVisitor,
      SubstitutionActionVisitor,
      GuardedActionVisitor,
      HideActionVisitor,
      ActionIteVisitor,
      ParamActionVisitor,
      AlphabetisedParallelActionIteVisitor,
      InterleaveActionIteVisitor,
      ParallelActionIteVisitor,
      ParActionVisitor,
      InterleaveActionVisitor,
      ParallelActionVisitor,
      AlphabetisedParallelActionVisitor,
      CircusCommandVisitor

{

  /**
   * Passes the Extracter on to Extraction; the factories and sibling visitors used below come from
   * accessors inherited from it.
   */
  public ActionExtraction(Extracter extracter)
  {
    super(extracter);
  }

  public Object visitCircusAction(CircusAction term)
  {
    // Sends the term back through accept so it picks the visit method for its own concrete kind;
    // this generic entry adds no pairs of its own.
    return term.accept(this);
  }

  public Object visitAction1(Action1 term)
  {
    // A unary action contributes exactly the pairs of its one sub-action.
    return term.getCircusAction().accept(this);
  }

  public Object visitAction2(Action2 term)
  {
    // Left pairs come before right pairs, and nothing is merged: a left side yielding [a] and a
    // right side yielding [a, b] give [a, a, b].
    List result = new ArrayList();
    List resL = (List) term.getLeftAction().accept(this);
    List resR = (List) term.getRightAction().accept(this);
    result.addAll(resL);
    result.addAll(resR);
    return result;
  }

  public Object visitCallAction(CallAction term)
  {
    List result = new ArrayList();
    // create the name typePair and add in list
    DeclName name = this.factory().createDeclName(term.getRefName().getWord(), null, null);
    // The called action gets a fresh ActionType built on a signature created with no arguments, so
    // only its name is recorded.
    ActionSignature actSig = this.toolsFactory().createActionSignature();
    ActionType actType = this.toolsFactory().createActionType(actSig);
    NameTypePair pair = this.factory().createNameTypePair(name, actType);
    // The list always holds exactly this one pair.
    result.add(pair);
    return result;
  }

  public Object visitSchExprAction(SchExprAction term)
  {
    List result = new ArrayList();
    // for schema references replace the type exprType with Type actionType
    List<NameTypePair> pairs = (List<NameTypePair>) term.getExpr().accept(exprExtraction());
    // Order is kept and only ExprType entries change: an expression yielding [S : ExprType, n :
    // T], for some other type T, gives [S : ActionType, n : T]. Each replacement gets its own new
    // signature and type, while the original name object is reused.
    for (NameTypePair pair : pairs) {
      Type type = pair.getType();
      if (type instanceof ExprType) {
        ActionSignature actSig = this.toolsFactory().createActionSignature();
        Type nType = this.toolsFactory().createActionType(actSig);
        NameTypePair nPair = this.factory().createNameTypePair(pair.getName(), nType);
        result.add(nPair);
      }
      else {
        result.add(pair);
      }
    }
    return result;
  }

  public Object visitBasicAction(BasicAction term)
  {
    // Basic actions hold no names, so they return an empty list that callers can still addAll.
    return new ArrayList();
  }

  public Object visitActionD(ActionD term)
  {
    // As in visitCircusAction, accept routes the term to its specific visit method.
    return term.accept(this);
  }

  public Object visitMuAction(MuAction term)
  {
    // Only the body is visited; no other part of the term is read here.
    return term.getCircusAction().accept(this);
  }

  public Object visitPrefixingAction(PrefixingAction term)
  {
    List result = new ArrayList();
    // return the name type pairs of the communication, then those of the action
    List resComm = (List) term.getCommunication().accept(this.communExtraction());
    result.addAll(resComm);
    List resAct = (List) term.getCircusAction().accept(this);
    result.addAll(resAct);
    return result;
  }

  public Object visitSubstitutionAction(SubstitutionAction term)
  {
    List result = new ArrayList();

    // Only the inner action is read; the substitution itself yields no pairs.
    List resAct = (List) term.getCircusAction().accept(this);
    result.addAll(resAct);
    return result;
  }

  public Object visitGuardedAction(GuardedAction term)
  {
    List result = new ArrayList();
    // Guard pairs come first, then the guarded action's pairs; this method also handles each
    // branch of a guarded if command, which CommandExtraction routes here.
    List resPred = (List) term.getPred().accept(this.predExtraction());
    result.addAll(resPred);
    List resAct = (List) term.getCircusAction().accept(this);
    result.addAll(resAct);
    return result;
  }

  public Object visitHideAction(HideAction term)
  {
    List result = new ArrayList();
    // The hidden channel set is an expression, so its names come from expression extraction and
    // come before the body's.
    List resCs = (List) term.getChannelSet().accept(this.exprExtraction());
    result.addAll(resCs);
    List resAct = (List) term.getCircusAction().accept(this);
    result.addAll(resAct);
    return result;
  }

  public Object visitActionIte(ActionIte term)
  {
    List result = new ArrayList();
    List<VarDecl> decsLaw = term.getDecl();
    // Each declaration's pairs are appended in declaration order, all before the body's pairs.
    for (VarDecl vDec : decsLaw) {
      List res = (List) vDec.accept(this.declExtraction());
      result.addAll(res);
    }
    List resAct = (List) term.getCircusAction().accept(this);
    result.addAll(resAct);
    return result;
  }

  public Object visitParamAction(ParamAction term)
  {
    List result = new ArrayList();
    // Same order as the iterated form above: parameter declarations first, then the body.
    List<VarDecl> decsLaw = term.getDecl();
    for (VarDecl vDec : decsLaw) {
      List res = (List) vDec.accept(this.declExtraction());
      result.addAll(res);
    }
    List resAct = (List) term.getCircusAction().accept(this);
    result.addAll(resAct);
    return result;
  }

  public Object visitAlphabetisedParallelActionIte(AlphabetisedParallelActionIte term)
  {
    List result = new ArrayList();

    // add values that occur in the channel set
    List resCs = (List) term.getChannelSet().accept(this.exprExtraction());
    result.addAll(resCs);

    // add values that occur in the name set
    List resNs = (List) term.getNameSet().accept(this.exprExtraction());
    result.addAll(resNs);

    // The order here is channel set, name set, declarations, body, which differs from the other
    // iterated parallel forms below.
    List<Decl> decsLaw = term.getDecl();
    for (Decl vDec : decsLaw) {
      List res = (List) vDec.accept(this.declExtraction());
      result.addAll(res);
    }
    List resAct = (List) term.getCircusAction().accept(this);
    result.addAll(resAct);
    return result;

  }

  public Object visitInterleaveActionIte(InterleaveActionIte term)
  {
    List result = new ArrayList();
    // Declarations come first, then the body, with the name set last.
    List<Decl> decsLaw = term.getDecl();
    for (Decl vDec : decsLaw) {
      List res = (List) vDec.accept(this.declExtraction());
      result.addAll(res);
    }
    List resAct = (List) term.getCircusAction().accept(this);
    result.addAll(resAct);
    // add values that occurs in the name set
    List resNs = (List) term.getNameSet().accept(this.exprExtraction());
    result.addAll(resNs);
    return result;
  }

  public Object visitParallelActionIte(ParallelActionIte term)
  {
    List result = new ArrayList();
    // Declarations, body, name set, then channel set: unlike visitAlphabetisedParallelActionIte,
    // both sets come after the body.
    List<Decl> decsLaw = term.getDecl();
    for (Decl vDec : decsLaw) {
      List res = (List) vDec.accept(this.declExtraction());
      result.addAll(res);
    }
    List resAct = (List) term.getCircusAction().accept(this);
    result.addAll(resAct);
    // add values that occurs in the name set
    List resNs = (List) term.getNameSet().accept(this.exprExtraction());
    result.addAll(resNs);

    // add values that occurs in the channel set
    List resCs = (List) term.getChannelSet().accept(this.exprExtraction());
    result.addAll(resCs);

    return result;
  }

  public Object visitParAction(ParAction term)
  {
    List result = new ArrayList();

    // return the pairs of both name sets and both actions
    List resL = (List) term.getLeftNameSet().accept(this.exprExtraction());
    result.addAll(resL);
    List resR = (List) term.getRightNameSet().accept(this.exprExtraction());
    result.addAll(resR);
    // All name-set pairs come before the actions' pairs, and the left action comes before the
    // right.
    List resActL = (List) term.getLeftAction().accept(this);
    result.addAll(resActL);
    List resActR = (List) term.getRightAction().accept(this);
    result.addAll(resActR);
    return result;
  }

  public Object visitInterleaveAction(InterleaveAction term)
  {
    List result = new ArrayList();

    // return the pairs of both name sets and both actions
    List resL = (List) term.getLeftNameSet().accept(this.exprExtraction());
    result.addAll(resL);
    List resR = (List) term.getRightNameSet().accept(this.exprExtraction());
    result.addAll(resR);
    List resActL = (List) term.getLeftAction().accept(this);
    result.addAll(resActL);
    List resActR = (List) term.getRightAction().accept(this);
    result.addAll(resActR);
    return result;
  }

  public Object visitParallelAction(ParallelAction term)
  {
    List result = new ArrayList();

    // return the pairs of the channel set, both name sets and both actions
    List resCS = (List) term.getChannelSet().accept(this.exprExtraction());
    result.addAll(resCS);
    List resL = (List) term.getLeftNameSet().accept(this.exprExtraction());
    result.addAll(resL);
    List resR = (List) term.getRightNameSet().accept(this.exprExtraction());
    result.addAll(resR);
    List resActL = (List) term.getLeftAction().accept(this);
    result.addAll(resActL);
    List resActR = (List) term.getRightAction().accept(this);
    result.addAll(resActR);
    return result;
  }

  public Object visitAlphabetisedParallelAction(AlphabetisedParallelAction term)
  {
    List result = new ArrayList();

    // return the pairs of both alphabets, both name sets and both actions
    List resCsL = (List) term.getLeftAlpha().accept(this.exprExtraction());
    result.addAll(resCsL);
    List resCsR = (List) term.getRightAlpha().accept(this.exprExtraction());
    result.addAll(resCsR);
    List resL = (List) term.getLeftNameSet().accept(this.exprExtraction());
    result.addAll(resL);
    List resR = (List) term.getRightNameSet().accept(this.exprExtraction());
    result.addAll(resR);
    List resActL = (List) term.getLeftAction().accept(this);
    result.addAll(resActL);
    List resActR = (List) term.getRightAction().accept(this);
    result.addAll(resActR);
    return result;
  }

  public Object visitCircusCommand(CircusCommand term)
  {
    // Returns the list CommandExtraction builds for the command; for example, a variable block
    // yields its declarations' pairs and then its body's.
    return term.accept(this.commandExtraction());
  }

}
