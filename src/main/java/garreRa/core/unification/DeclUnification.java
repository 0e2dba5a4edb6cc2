/*
 * Matches law declarations against program declarations of the same kind. It returns pairs that
 * bind the declared names and, through the expression unifier, the names inside their type
 * expressions. Qualified declarations are split into their inner declarations, which this same
 * visitor matches one by one.
 */
package garreRa.core.unification;

import garreRa.core.Pair;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.QualifiedDecl;
import net.sourceforge.czt.circus.visitor.QualifiedDeclVisitor;
import net.sourceforge.czt.z.ast.ConstDecl;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.InclDecl;
import net.sourceforge.czt.z.ast.VarDecl;
import net.sourceforge.czt.z.visitor.ConstDeclVisitor;
import net.sourceforge.czt.z.visitor.InclDeclVisitor;
import net.sourceforge.czt.z.visitor.VarDeclVisitor;

public class DeclUnification extends Unification
  implements VarDeclVisitor,
             ConstDeclVisitor,
             InclDeclVisitor,
             QualifiedDeclVisitor
{
  
  public DeclUnification(Unifier unif)
  {
    super(unif);
  }
  
  @Override
  public Object visitVarDecl(VarDecl varDecl)
  {            
    Term current = currentTerm();
    List result = new ArrayList();
    if(current instanceof VarDecl)
    {
     List<DeclName> namesProg = ((VarDecl)current).getDeclName(); 
     List<DeclName> namesLaw = varDecl.getDeclName();
     
     // Names are paired by position, so x, y : T in a law against a, b : T in the program gives
     // the pairs (x, a) and (y, b); a count mismatch sets the error flag and pairs no names.
     if(namesLaw.size() == namesProg.size())
     {
       int index = 0;
       for(DeclName name : namesLaw)
       {
         Pair pair = new Pair(name, namesProg.get(index));
         result.add(pair);
         index++;
       }
     }
     else
     {
       setError(true);
     }
     
     // The type expression is unified even when the name counts differ, so its pairs still reach
     // the result.
     Expr expr = ((VarDecl)current).getExpr();
     getCurrentTerms().push(expr);
     List res = (List)varDecl.getExpr().accept(exprUnification());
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
  public Object visitConstDecl(ConstDecl constDecl)
  {        
    // Constant declarations add no pairs and never set the error flag, whatever the program term
    // is.
    return new ArrayList();
  }
  
  @Override
  public Object visitInclDecl(InclDecl inclDecl)
  {
    Term current = currentTerm();
    List result = new ArrayList();
    if(current instanceof InclDecl)
    {
     Expr expr = ((InclDecl)current).getExpr(); 
     getCurrentTerms().push(expr);
     result = (List)inclDecl.getExpr().accept(exprUnification());
     getCurrentTerms().pop(); 
    }
    else
    {
      setError(true);
    }    
    return result;
  }
   
  @Override
  public Object visitQualifiedDecl(QualifiedDecl qualifiedDecl)
  {
    Term current = currentTerm();
    List result = new ArrayList();
    if(current instanceof QualifiedDecl)
    {
     List<Decl> declsProg = ((QualifiedDecl)current).getDeclarations();
     List<Decl> declsLaw = qualifiedDecl.getDeclarations();     
     // The inner declarations must match in number; each law declaration is visited with the
     // program declaration at the same index pushed, so each is compared with its counterpart.
     if(declsLaw.size() == declsProg.size()) 
     {       
       int index = 0;
       for(Decl decl : declsLaw)
       {
         getCurrentTerms().push(declsProg.get(index));       
         List res = (List)decl.accept(this);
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
}
