/*
 * Collects NameTypePair entries from Z and Circus declarations for the extraction visitors that
 * pass declarations here. Variable declarations add each declared name typed ExprType, followed by
 * the names in their type expression. Schema inclusions add only their expression's names and
 * constant declarations add none. Qualified declarations join the lists of their inner
 * declarations, which are visited by this same visitor.
 */
package garreRa.lawTypechecker.extract;

import garreRa.lawTypechecker.util.ExprType;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.circus.ast.QualifiedDecl;
import net.sourceforge.czt.circus.visitor.QualifiedDeclVisitor;
import net.sourceforge.czt.z.ast.ConstDecl;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.InclDecl;
import net.sourceforge.czt.z.ast.NameTypePair;
import net.sourceforge.czt.z.ast.VarDecl;
import net.sourceforge.czt.z.visitor.ConstDeclVisitor;
import net.sourceforge.czt.z.visitor.InclDeclVisitor;
import net.sourceforge.czt.z.visitor.VarDeclVisitor;

/**
 * this class extracts name type pairs from declarations
 */
public class DeclExtraction extends Extraction
    implements
      VarDeclVisitor,
      ConstDeclVisitor,
      InclDeclVisitor,
      QualifiedDeclVisitor

{

  public DeclExtraction(Extracter extracter)
  {
    super(extracter);
  }

  public Object visitVarDecl(VarDecl varDecl)
  {
    List result = new ArrayList();

    // all variables have an exprType
    List<DeclName> namesLaw = varDecl.getDeclName();
    // The declaration's own DeclName objects are reused instead of being rebuilt from a word as
    // the other visitors do; x, y : T gives [x, y] and then the pairs of T.
    for (DeclName name : namesLaw) {
      NameTypePair pair = this.factory().createNameTypePair(name, new ExprType());
      result.add(pair);
    }
    List res = (List) varDecl.getExpr().accept(this.exprExtraction());
    result.addAll(res);
    return result;
  }

  public Object visitConstDecl(ConstDecl constDecl)
  {
    // constant declarations yield no pairs
    return new ArrayList();
  }

  public Object visitInclDecl(InclDecl inclDecl)
  {
    // An included schema adds no declared names here; its expression's pairs are returned
    // unchanged.
    return inclDecl.getExpr().accept(this.exprExtraction());
  }

  public Object visitQualifiedDecl(QualifiedDecl qualifiedDecl)
  {
    List result = new ArrayList();
    List<Decl> declsLaw = qualifiedDecl.getDeclarations();
    for (Decl decl : declsLaw) {
      // Inner declarations are visited by this visitor, so a VarDecl inside still yields ExprType
      // pairs.
      List res = (List) decl.accept(this);
      result.addAll(res);
    }
    return result;
  }
}
