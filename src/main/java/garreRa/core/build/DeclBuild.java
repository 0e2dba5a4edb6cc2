/*
 * Rewrites Z and Circus declarations in place, renaming declared variables through getPair and
 * rebuilding their type expressions through the expression builder. Constant declarations pass
 * through untouched. Qualified declarations send their inner declarations back through this
 * visitor.
 */
package garreRa.core.build;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.base.ast.ListTerm;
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

public class DeclBuild extends Build
 implements VarDeclVisitor, ConstDeclVisitor, InclDeclVisitor, QualifiedDeclVisitor 
{

	public DeclBuild(Builder pBuilder) {
		super(pBuilder);
	} 
	
	public Object visitVarDecl(VarDecl varDecl) {
		List<DeclName> namesLaw = varDecl.getDeclName();
		List<DeclName> newNames = new ArrayList<DeclName>();
		for (DeclName name : namesLaw) {
			// A bound name may be replaced by a single name or by a list of names
			Term newName = this.getPair(name);
			// Example: for names x and y, where getPair(x) gives a ListTerm holding x0 and x1 and
			// getPair(y) gives null, the new list is x0, x1, y. A non-null result that is neither
			// a DeclName nor a ListTerm adds nothing, so that name drops out.
			if (newName != null) {
				if (newName instanceof DeclName) {
					newNames.add((DeclName)newName);
				} 
				else if (newName instanceof ListTerm) {
					newNames.addAll((ListTerm) newName);
				}
			} else {
				newNames.add(name);
			}
		}
		
		varDecl.getDeclName().clear();
		varDecl.getDeclName().addAll(newNames);

		// The type expression is rebuilt once for the whole declaration, after the names, and
		// applies to every name in it.
		Expr expr = (Expr)varDecl.getExpr().accept(this.exprBuild());
		varDecl.setExpr(expr);
		
		return varDecl;
	}

	public Object visitConstDecl(ConstDecl constDecl) {
		return constDecl;
	}

	public Object visitInclDecl(InclDecl inclDecl) {
		Expr expr = (Expr)inclDecl.getExpr().accept(this.exprBuild());
		inclDecl.setExpr(expr);

		return inclDecl;
	}

	public Object visitQualifiedDecl(QualifiedDecl qualifiedDecl) {
		List<Decl> decls = qualifiedDecl.getDeclarations();
		List<Decl> newDecls = new ArrayList<Decl>();
		for (Decl decl : decls) {
			// accept with this routes each inner Decl to the matching visit method of this class
			// by its concrete type.
			Decl newDecl = (Decl)decl.accept(this);
			newDecls.add(newDecl);
		}
		
		qualifiedDecl.getDeclarations().clear();
		qualifiedDecl.getDeclarations().addAll(newDecls);
		
		return qualifiedDecl;
	}
}
