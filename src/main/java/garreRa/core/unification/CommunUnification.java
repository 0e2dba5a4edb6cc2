/*
 * Matches a law communication, a channel name with its fields, against a program communication and
 * returns pairs binding law names to program terms. The channel names are paired first, then the
 * fields are compared by position. Each field kind hands its expression or restriction to the
 * expression or predicate unifier through the shared current-terms stack.
 */
package garreRa.core.unification;

import garreRa.core.Pair;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.DotField;
import net.sourceforge.czt.circus.ast.Field;
import net.sourceforge.czt.circus.ast.InputField;
import net.sourceforge.czt.circus.ast.OutputField;
import net.sourceforge.czt.circus.visitor.CommunicationVisitor;
import net.sourceforge.czt.circus.visitor.DotFieldVisitor;
import net.sourceforge.czt.circus.visitor.FieldVisitor;
import net.sourceforge.czt.circus.visitor.InputFieldVisitor;
import net.sourceforge.czt.circus.visitor.OutputFieldVisitor;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.RefName;

public class CommunUnification extends Unification
  implements CommunicationVisitor,
             FieldVisitor,             
             DotFieldVisitor,
             InputFieldVisitor,
             OutputFieldVisitor
{  
  public CommunUnification(Unifier unif)
  {
    super(unif);
  }
  
  @Override
  public Object visitCommunication(Communication term)
  {
    Term current = currentTerm();
    List result = new ArrayList();
    if(current instanceof Communication)
    {
     RefName name = ((Communication)current).getChanName();
     // The law channel name is bound to the program channel name before any field pair is added.
     Pair pair = new Pair(term.getChanName(), name);
     result.add(pair);
     
     List<Field> cParamsProg = ((Communication)current).getChanFields();
     List<Field> cParamsLaw = term.getChanFields();     
     // Fields are matched by index; e.g. two fields on each side give the channel pair, then the
     // first field's pairs, then the second's.
     if(cParamsProg.size() == cParamsLaw.size()) 
     {       
       int index = 0;
       for(Field cParam : cParamsProg)
       {
         getCurrentTerms().push(cParam);       
         // The law field is visited by this same unifier while the program field at the same index
         // is the pushed current term.
         List res = (List)cParamsLaw.get(index).accept(this);
         getCurrentTerms().pop(); 

         result.addAll(res);
         index++;
       }
     }
     // Canal da lei sem campos: associa o nome do canal à comunicação inteira
     else if(cParamsLaw.size() == 0)
     {
       pair = new Pair(term.getChanName(), current);
       // The channel-name pair built above is dropped, so the result holds exactly one pair, whose
       // program side is the whole communication rather than its name.
       result.clear();
       result.add(pair);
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
  public Object visitField(Field term)
  {
    return term.accept(this);
  }
  
  
  @Override
  public Object visitDotField(DotField term)
  {
    Term current = currentTerm();
    List result = new ArrayList();
    if(current instanceof DotField)
    {
      Expr expr = ((DotField)current).getExpression();
      getCurrentTerms().push(expr);
      result = (List)term.getExpression().accept(exprUnification());
      getCurrentTerms().pop(); 
    }
    else
    {
      setError(true);
    }      
    return result;
  }
  
  @Override  
  public Object visitInputField(InputField term)
  {
    Term current = currentTerm();
    List result = new ArrayList();
    if(current instanceof InputField)
    {
      RefName name = ((InputField)current).getVariable();
      Pred pred = ((InputField)current).getRestriction();
      // The input variable is paired before the restriction's pairs, which come from the predicate
      // unifier.
      Pair pair = new Pair(term.getVariable(), name);
      result.add(pair);
      getCurrentTerms().push(pred);
      List res = (List)term.getRestriction().accept(predUnification());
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
  public Object visitOutputField(OutputField term)
  {
    Term current = currentTerm();
    List result = new ArrayList();
    if(current instanceof OutputField)
    {
      Expr expr = ((DotField)current).getExpression();
      getCurrentTerms().push(expr);
      result = (List)term.getExpression().accept(exprUnification());
      getCurrentTerms().pop(); 
    }
    else
    {
      setError(true);
    }
    return result;
  }    
  
}
