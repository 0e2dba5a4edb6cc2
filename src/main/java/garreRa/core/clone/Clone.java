/*
 * Base for every clone visitor. Each instance holds the shared Cloner and reaches its sibling
 * visitors and the node factory through it, so any visitor can hand a sub-term to the one that
 * handles that kind. It also supplies helpers that rebuild names and copy lists of expressions,
 * names and declarations element by element. A fallback covers terms that no specific visit method
 * handles.
 */
package garreRa.core.clone;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.circus.ast.CircusFactory;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.RefName;

public abstract class Clone implements TermVisitor {

	protected Cloner cloner_;

	public Clone(Cloner cloner) {
		this.cloner_ = cloner;
	}

	/**
	 * Each accessor reads the Cloner field at call time, so it returns null if called before the
	 * Cloner has assigned that field.
	 */
	protected Clone actionClone() {
		return this.cloner_.actionClone_;
	}

	protected Clone communClone() {
		return this.cloner_.communClone_;
	}

	protected Clone commandClone() {
		return this.cloner_.commandClone_;
	}

	protected Clone exprClone() {
		return this.cloner_.exprClone_;
	}

	protected Clone predClone() {
		return this.cloner_.predClone_;
	}

	protected Clone declClone() {
		return this.cloner_.declClone_;
	}

	protected Clone processClone() {
		return this.cloner_.processClone_;
	}

	protected Clone paraClone() {
		return this.cloner_.paraClone_;
	}

	protected CircusFactory factory() {
		return this.cloner_.factory_;
	}

	/**
	 * Rebuilds a reference name. The declaring name is copied only when present, and stroke
	 * entries are added as they stand rather than through a visitor.
	 */
	protected RefName cloneRefName(RefName name) {
		RefName result = this.factory().createRefName();
		if (name.getDecl() != null) {
			DeclName declCopy = this.cloneDeclName(name.getDecl());
			result.setDecl(declCopy);
		}

		result.setWord(new String(name.getWord()));
		result.getStroke().addAll(name.getStroke());
		return result;
	}

	/**
	 * The id is optional and copied only when set, while the word is copied every time.
	 */
	protected DeclName cloneDeclName(DeclName name) {
		DeclName result = this.factory().createDeclName();
		if (name.getId() != null) {
			String idCopy = new String(name.getId());
			result.setId(idCopy);
		}
		String wordCopy = new String(name.getWord());
		result.setWord(wordCopy);
		result.getStroke().addAll(name.getStroke());
		return result;
	}

	protected List<Expr> cloneExprList(List<Expr> exprs) {
		List<Expr> result = new ArrayList<Expr>();
		for (Expr expr : exprs) {
			Expr exprCopy = (Expr) expr.accept(this.exprClone());
			result.add(exprCopy);
		}
		return result;
	}

	protected List<RefName> cloneRefNameList(List<RefName> names) {
		List<RefName> result = new ArrayList<RefName>();
		for (RefName name : names)
			result.add(this.cloneRefName(name));
		return result;
	}

	protected List<DeclName> cloneDeclNameList(List<DeclName> names) {
		List<DeclName> result = new ArrayList<DeclName>();
		for (DeclName name : names)
			result.add(this.cloneDeclName(name));
		return result;
	}

	protected List<Decl> cloneDeclList(List<Decl> decls) {
		List<Decl> result = new ArrayList<>();
		for (Decl decl : decls)
			result.add((Decl) decl.accept(this.declClone()));
		return result;
	}

	/**
	 * Fallback for terms with no specific visit method. It prints the visitor and term class names
	 * and returns null, so the caller receives no copy.
	 */
	public Object visitTerm(Term term) {
		System.out.println(this.getClass().getName()
				+ " being asked to visit " + term.getClass().getName());
		return null;
	}
}
