/*
 * Matches a law predicate against a program predicate of the same shape and returns pairs binding
 * law names to program terms. Compound predicates recurse into their parts through the predicate
 * or expression unifier, pushing the program part as the current term around each nested visit. A
 * law predicate that is just a reference name binds that name to the whole program predicate. A
 * kind mismatch sets the error flag.
 */
package garreRa.core.unification;

import garreRa.core.Pair;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.z.ast.AndPred;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ExprPred;
import net.sourceforge.czt.z.ast.MemPred;
import net.sourceforge.czt.z.ast.NegPred;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.Pred2;
import net.sourceforge.czt.z.ast.QntPred;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.SchText;
import net.sourceforge.czt.z.visitor.AndPredVisitor;
import net.sourceforge.czt.z.visitor.ExprPredVisitor;
import net.sourceforge.czt.z.visitor.MemPredVisitor;
import net.sourceforge.czt.z.visitor.NegPredVisitor;
import net.sourceforge.czt.z.visitor.Pred2Visitor;
import net.sourceforge.czt.z.visitor.PredVisitor;
import net.sourceforge.czt.z.visitor.QntPredVisitor;

public class PredUnification extends Unification
  implements QntPredVisitor,
             Pred2Visitor,
             AndPredVisitor,
             MemPredVisitor,
             NegPredVisitor,
             ExprPredVisitor,             
             PredVisitor
{  
  public PredUnification(Unifier unif)
  {
    super(unif);
  }
  
  @Override
  public Object visitPred(Pred pred)
  {        
    // Predicates with no more specific handler give no pairs and do not set the error flag.
    return new ArrayList();
  }
  
  @Override
  public Object visitQntPred(QntPred qntPred)
  {
    Term current = currentTerm();
    List result = new ArrayList();
    if(current instanceof QntPred)
    {   
      // The body is unified before the schema text, so body pairs come before declaration pairs;
      // the schema text goes to the expression unifier.
      Pred pred = ((QntPred)current).getPred();
      getCurrentTerms().push(pred);
      List resPred = (List)qntPred.getPred().accept(predUnification());
      getCurrentTerms().pop();  
     
      result.addAll(resPred);

      SchText schT = ((QntPred)current).getSchText();
      getCurrentTerms().push(schT);
      List resSch = (List)qntPred.getSchText().accept(exprUnification());
      getCurrentTerms().pop();

      result.addAll(resSch);      
    }
    else
    {
      setError(true);
    }      
    return result;
  }
  
  @Override
  public Object visitPred2(Pred2 pred2)
  {
    Term current = currentTerm();
    List result = new ArrayList();
    // The program predicate must have the same connective as the law's.
    if(current instanceof Pred2 && current.getClass() == pred2.getClass())
    {   
      Pred predL = ((Pred2)current).getLeftPred();
      getCurrentTerms().push(predL);
      // The left operands are matched first, then the right ones, so for a law p and q against a
      // and b the result lists p's pairs, then q's.
      List resL = (List)pred2.getLeftPred().accept(predUnification());
      getCurrentTerms().pop();  
     
      result.addAll(resL);

      Pred predR = ((Pred2)current).getRightPred();
      getCurrentTerms().push(predR);
      List resR = (List)pred2.getRightPred().accept(predUnification());
      getCurrentTerms().pop();

      result.addAll(resR);      
    }
    else
    {
      setError(true);
    }      
    return result;
  }  
  
  @Override
  public Object visitAndPred(AndPred andPred)
  {    
    // A conjunction is unified as a generic binary predicate, which checks that the program side
    // is a conjunction too.
    return visitPred2(andPred);
  }  

  @Override
  public Object visitMemPred(MemPred memPred)
  {
    Term current = currentTerm();
    List result = new ArrayList();
    if(current instanceof MemPred)
    {   
      // Both sides of a membership are expressions, which the expression unifier matches left then
      // right.
      Expr exprL = ((MemPred)current).getLeftExpr();
      getCurrentTerms().push(exprL);
      List resL = (List)memPred.getLeftExpr().accept(exprUnification());
      getCurrentTerms().pop();  
     
      result.addAll(resL);

      Expr exprR = ((MemPred)current).getRightExpr();
      getCurrentTerms().push(exprR);
      List resR = (List)memPred.getRightExpr().accept(exprUnification());
      getCurrentTerms().pop();

      result.addAll(resR);      
    }
    else
    {
      setError(true);
    }      
    return result;
  }

  @Override  
  public Object visitNegPred(NegPred negPred)
  {
    Term current = currentTerm();
    List result = new ArrayList();
    if(current instanceof NegPred)
    {
       Pred pred = ((NegPred)current).getPred();
       getCurrentTerms().push(pred);
       List res = (List)negPred.getPred().accept(predUnification());
       getCurrentTerms().pop(); 

       result.addAll(res);   
    }
    else
    {
      setError(true);
    }      
    return result;
  }
  
  @Override
  public Object visitExprPred(ExprPred exprPred)
  {
    Term current = currentTerm();
    List result = new ArrayList();
    // Only the law side is inspected: a law predicate that is a single reference such as P is
    // paired with the program term whatever its form, so P matches any predicate; any other law
    // expression sets the error flag.
    Expr expr = exprPred.getExpr();
    if(expr instanceof RefExpr)
    {
      RefName name = ((RefExpr)expr).getRefName();
      Pair pair = new Pair(name, current);
      result.add(pair);
    }
    else
    {
      setError(true);
    }      
    return result;
    
  }  
}
