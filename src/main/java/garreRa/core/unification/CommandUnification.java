/*
 * Matches a command from a law against the command at the same place in a program, and returns
 * pairs that bind law names to program terms. Each visit method takes the law term as its argument
 * and the program term from currentTerm. On a kind mismatch it sets the error flag and returns
 * what it has, usually an empty list. To descend, it pushes the program subterm on the
 * current-terms stack, visits the matching law subterm with the relevant unifier, pops, and
 * appends the returned pairs. The order of the list follows the law's structure.
 */
package garreRa.core.unification;

import garreRa.core.Pair;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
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
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.VarDecl;

public class CommandUnification extends Unification
  implements CircusCommandVisitor,
             AssignmentCommandVisitor,
             SpecStmtCommandVisitor,
             IfGuardedCommandVisitor,
             VarDeclCommandVisitor,
             ParamCommandVisitor
{  
  public CommandUnification(Unifier unif)
  {
    super(unif);
  }
  
  @Override
  public Object visitCircusCommand(CircusCommand term)
  {        
    return term.accept(this);
  }  
  
  @Override
  public Object visitAssignmentCommand(AssignmentCommand term)
  {
    Term current = currentTerm();
    List result = new ArrayList();
    if(current instanceof AssignmentCommand)
    {
      term.getLeftVars();
      term.getExprs();
    }
    else
    {
      setError(true);  
    }
    
    return result;
  }
  
  @Override
  public Object visitSpecStmtCommand(SpecStmtCommand term)
  {
    Term current = currentTerm();
    List result = new ArrayList();
    if(current instanceof SpecStmtCommand)
    {
      ((SpecStmtCommand)current).getFrame();
      List<RefName> frameVarsLaw = term.getFrame();
      
      // A single law frame variable is paired with the program's entire frame list rather than
      // with one of its elements.
      if(frameVarsLaw.size() == 1)
      {
        Pair pair = (new Pair(frameVarsLaw.get(0), ((SpecStmtCommand)current).getFrame()));
        result.add(pair);
      }
      else if(frameVarsLaw.size() > 1)
      {
      }      
      
      Pred pre = ((SpecStmtCommand)current).getPre();
      // The precondition is unified before the postcondition, so its pairs come first in the
      // result.
      getCurrentTerms().push(pre);
      List resPre = (List)term.getPre().accept(predUnification());
      getCurrentTerms().pop();        
      
      result.addAll(resPre);

      Pred post = ((SpecStmtCommand)current).getPost();
      getCurrentTerms().push(post);
      List resPost = (List)term.getPost().accept(predUnification());
      getCurrentTerms().pop();      
      
      result.addAll(resPost);
    }
    else
    {
      setError(true);  
    }
    
    return result;
  }
  
  @Override  
  public Object visitIfGuardedCommand(IfGuardedCommand term)
  {
    Term current = currentTerm();
    List result = new ArrayList();
    if(current instanceof IfGuardedCommand)
    {
      List<GuardedAction> gActsProg = ((IfGuardedCommand)current).getGuardedAction();
      List<GuardedAction> gActsLaw = term.getGuardedAction();      
      // Guarded actions are matched by position, so both sides need the same count; e.g. a law
      // with two branches against a program with three sets the error flag and returns an empty
      // list.
      if(gActsLaw.size() == gActsProg.size())
      {
        int index = 0;
        for(GuardedAction gAct : gActsLaw)
        {
          getCurrentTerms().push(gActsProg.get(index));
          // Each law guarded action goes to the action unifier while the program action at the
          // same index is pushed as the current term.
          List res = (List)gAct.accept(actionUnification());
          getCurrentTerms().pop();           
        
          result.addAll(res);
          index++;
        }
      }
      else
      {
        setError(true);
      }
    }
    else
    {
      setError(true);  
    }
    
    return result;
  }  

  @Override
  public Object visitVarDeclCommand(VarDeclCommand term)
  {
    Term current = currentTerm();
    List result = new ArrayList();
    if(current instanceof VarDeclCommand)
    {
      List<VarDecl> declsProg = ((VarDeclCommand)current).getDeclarations();
      List<VarDecl> declsLaw = term.getDeclarations();
      // Declarations are matched pairwise by index; on a count mismatch the error flag is set, but
      // the body below is still unified and its pairs are still returned.
      if(declsProg.size() == declsLaw.size())
      {
        int index = 0;
        for(VarDecl decl : declsLaw)
        {
          getCurrentTerms().push(declsProg.get(index));
          List res = (List)decl.accept(declUnification());            
          getCurrentTerms().pop();
          
          result.addAll(res);
          index++;
        }
      }
      else
      {
        setError(true);
      }       
      CircusAction action = ((VarDeclCommand)current).getCircusAction();
      getCurrentTerms().push(action);
      List res = (List)term.getCircusAction().accept(actionUnification());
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
  public Object visitParamCommand(ParamCommand term)
  {
    Term current = currentTerm();
    List result = new ArrayList();
    if(current instanceof ParamCommand)
    {    
      term.getQualifiedDecl();
      term.getCircusCommand();
    }
    else
    {
      setError(true);
    }      
    return result;
  }     

}
