/*
 * Collects, for an expression or set, a flat list of name/type pairs for the names it uses, in the
 * order they appear in the term. Each handler asks this visitor for the lists of its children and
 * concatenates them. Predicates and declarations found inside go to the predicate and declaration
 * extractions, which are reached through the shared Extracter. Term kinds without a handler get an
 * empty list from Extraction. Pairs are never merged, so a name used twice appears twice.
 */
package garreRa.lawTypechecker.extract;

import garreRa.lawTypechecker.util.ChannelType;
import garreRa.lawTypechecker.util.ExprType;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.ApplChannelSet;
import net.sourceforge.czt.circus.ast.ApplNameSet;
import net.sourceforge.czt.circus.ast.BasicChannelSet;
import net.sourceforge.czt.circus.ast.BasicNameSet;
import net.sourceforge.czt.circus.ast.RefChannelSet;
import net.sourceforge.czt.circus.ast.RefNameSet;
import net.sourceforge.czt.circus.visitor.ApplChannelSetVisitor;
import net.sourceforge.czt.circus.visitor.ApplNameSetVisitor;
import net.sourceforge.czt.circus.visitor.BasicChannelSetVisitor;
import net.sourceforge.czt.circus.visitor.BasicNameSetVisitor;
import net.sourceforge.czt.circus.visitor.RefChannelSetVisitor;
import net.sourceforge.czt.circus.visitor.RefNameSetVisitor;
import net.sourceforge.czt.z.ast.ApplExpr;
import net.sourceforge.czt.z.ast.BindSelExpr;
import net.sourceforge.czt.z.ast.CondExpr;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.LambdaExpr;
import net.sourceforge.czt.z.ast.LetExpr;
import net.sourceforge.czt.z.ast.MuExpr;
import net.sourceforge.czt.z.ast.NameTypePair;
import net.sourceforge.czt.z.ast.NegExpr;
import net.sourceforge.czt.z.ast.PowerExpr;
import net.sourceforge.czt.z.ast.ProdExpr;
import net.sourceforge.czt.z.ast.Qnt1Expr;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.SchExpr;
import net.sourceforge.czt.z.ast.SchExpr2;
import net.sourceforge.czt.z.ast.SchText;
import net.sourceforge.czt.z.ast.SetCompExpr;
import net.sourceforge.czt.z.ast.SetExpr;
import net.sourceforge.czt.z.ast.TupleExpr;
import net.sourceforge.czt.z.ast.TupleSelExpr;
import net.sourceforge.czt.z.ast.Type;
import net.sourceforge.czt.z.visitor.ApplExprVisitor;
import net.sourceforge.czt.z.visitor.BindSelExprVisitor;
import net.sourceforge.czt.z.visitor.CondExprVisitor;
import net.sourceforge.czt.z.visitor.LambdaExprVisitor;
import net.sourceforge.czt.z.visitor.LetExprVisitor;
import net.sourceforge.czt.z.visitor.MuExprVisitor;
import net.sourceforge.czt.z.visitor.NegExprVisitor;
import net.sourceforge.czt.z.visitor.PowerExprVisitor;
import net.sourceforge.czt.z.visitor.ProdExprVisitor;
import net.sourceforge.czt.z.visitor.Qnt1ExprVisitor;
import net.sourceforge.czt.z.visitor.RefExprVisitor;
import net.sourceforge.czt.z.visitor.SchExpr2Visitor;
import net.sourceforge.czt.z.visitor.SchExprVisitor;
import net.sourceforge.czt.z.visitor.SchTextVisitor;
import net.sourceforge.czt.z.visitor.SetCompExprVisitor;
import net.sourceforge.czt.z.visitor.SetExprVisitor;
import net.sourceforge.czt.z.visitor.TupleExprVisitor;
import net.sourceforge.czt.z.visitor.TupleSelExprVisitor;

/**
 * Extracts the name/type pairs of expressions, schema texts, name sets and channel sets: a
 * referenced name is an expression, a channel set name a channel set, a name set name a name
 * set, and the names listed in a channel set are channels. Operator names of mixfix applications
 * are not metavariables.
 */
public class ExprExtraction extends Extraction implements RefExprVisitor,
		ApplExprVisitor, SetExprVisitor, TupleExprVisitor, ProdExprVisitor,
		PowerExprVisitor, NegExprVisitor, SchExpr2Visitor, Qnt1ExprVisitor,
		LambdaExprVisitor, MuExprVisitor, LetExprVisitor, SetCompExprVisitor,
		SchExprVisitor, CondExprVisitor, TupleSelExprVisitor, BindSelExprVisitor,
		SchTextVisitor, RefChannelSetVisitor, BasicChannelSetVisitor,
		ApplChannelSetVisitor, RefNameSetVisitor, BasicNameSetVisitor,
		ApplNameSetVisitor {

	/**
	 * One Extracter builds all the extraction visitors, and each of them reaches the others and
	 * the factory through it.
	 */
	public ExprExtraction(Extracter extracter) {
		super(extracter);
	}

	public Object visitRefExpr(RefExpr refExpr) {
		// The referenced name comes first, typed as a plain expression, followed by the pairs of
		// its argument expressions.
		List result = new ArrayList();
		result.add(pair(refExpr.getRefName(), new ExprType()));
		result.addAll(extract(refExpr.getExpr()));
		return result;
	}

	public Object visitApplExpr(ApplExpr applExpr) {
		List result = new ArrayList();
		// In a mixfix application the left side is the operator, so it is skipped. For x + y only
		// the tuple (x, y) is walked, giving x then y; a plain application f a gives f then a.
		if (!applExpr.getMixfix()) {
			result.addAll(extract(applExpr.getLeftExpr()));
		}
		result.addAll(extract(applExpr.getRightExpr()));
		return result;
	}

	public Object visitSetExpr(SetExpr setExpr) {
		return extract(setExpr.getExpr());
	}

	public Object visitTupleExpr(TupleExpr tupleExpr) {
		return extract(tupleExpr.getExpr());
	}

	public Object visitProdExpr(ProdExpr prodExpr) {
		return extract(prodExpr.getExpr());
	}

	public Object visitPowerExpr(PowerExpr powerExpr) {
		return extract(powerExpr.getExpr());
	}

	public Object visitNegExpr(NegExpr negExpr) {
		return extract(negExpr.getExpr());
	}

	public Object visitSchExpr2(SchExpr2 schExpr2) {
		List result = new ArrayList();
		result.addAll(extract(schExpr2.getLeftExpr()));
		result.addAll(extract(schExpr2.getRightExpr()));
		return result;
	}

	public Object visitQnt1Expr(Qnt1Expr qnt1Expr) {
		// The schema text is extracted before the body; the three-argument extract below handles a
		// missing body.
		return extract(qnt1Expr.getSchText(), qnt1Expr.getExpr());
	}

	public Object visitLambdaExpr(LambdaExpr lambdaExpr) {
		return extract(lambdaExpr.getSchText(), lambdaExpr.getExpr());
	}

	public Object visitMuExpr(MuExpr muExpr) {
		return extract(muExpr.getSchText(), muExpr.getExpr());
	}

	public Object visitLetExpr(LetExpr letExpr) {
		return extract(letExpr.getSchText(), letExpr.getExpr());
	}

	public Object visitSetCompExpr(SetCompExpr setCompExpr) {
		return extract(setCompExpr.getSchText(), setCompExpr.getExpr());
	}

	public Object visitSchExpr(SchExpr schExpr) {
		// A schema construction has only its text, so its result is the schema text's list.
		return schExpr.getSchText().accept(this);
	}

	public Object visitCondExpr(CondExpr condExpr) {
		List result = new ArrayList();
		// The condition goes to the predicate extraction, and its pairs come before those of the
		// two branches.
		result.addAll((List) condExpr.getPred().accept(this.predExtraction()));
		result.addAll(extract(condExpr.getLeftExpr()));
		result.addAll(extract(condExpr.getRightExpr()));
		return result;
	}

	public Object visitTupleSelExpr(TupleSelExpr tupleSelExpr) {
		return extract(tupleSelExpr.getExpr());
	}

	public Object visitBindSelExpr(BindSelExpr bindSelExpr) {
		return extract(bindSelExpr.getExpr());
	}

	/**
	 * The declarations are extracted before the predicate, so the bound variables come ahead of
	 * their uses.
	 */
	public Object visitSchText(SchText schText) {
		List result = new ArrayList();
		for (Decl decl : schText.getDecl()) {
			// Each declaration gives its own list through the declaration extraction; the cast
			// needs that visitor to return a List.
			result.addAll((List) decl.accept(this.declExtraction()));
		}
		// A text with no predicate contributes only its declarations.
		if (schText.getPred() != null) {
			result.addAll((List) schText.getPred().accept(this.predExtraction()));
		}
		return result;
	}

	public Object visitRefChannelSet(RefChannelSet term) {
		List result = new ArrayList();
		// A named channel set gives a single pair, typed with the tools factory's channel set type
		// rather than as an expression.
		result.add(pair(term.getRefName(), this.toolsFactory().createChanSetType()));
		return result;
	}

	public Object visitBasicChannelSet(BasicChannelSet term) {
		List result = new ArrayList();
		for (RefName name : term.getRefName()) {
			// Every listed name becomes its own pair typed as a channel; duplicates are kept.
			result.add(pair(name, new ChannelType()));
		}
		return result;
	}

	public Object visitApplChannelSet(ApplChannelSet term) {
		return extract(term.getExpr());
	}

	public Object visitRefNameSet(RefNameSet term) {
		List result = new ArrayList();
		result.add(pair(term.getRefName(), this.toolsFactory().createNameSetType()));
		return result;
	}

	public Object visitBasicNameSet(BasicNameSet term) {
		List result = new ArrayList();
		for (RefName name : term.getRefName()) {
			// Names listed in a name set are typed as plain expressions, not as channels, unlike
			// the names of a basic channel set.
			result.add(pair(name, new ExprType()));
		}
		return result;
	}

	public Object visitApplNameSet(ApplNameSet term) {
		return extract(term.getExpr());
	}

	private NameTypePair pair(RefName refName, Type type) {
		// Only the word of the name is kept, and the two other arguments are null. Two references
		// with the same word therefore give pairs with equally worded names.
		DeclName name = this.factory().createDeclName(refName.getWord(), null, null);
		return this.factory().createNameTypePair(name, type);
	}

	private List extract(Term term) {
		// Runs this visitor on the term. Every visit here and the inherited default return a List,
		// which the cast relies on.
		return (List) term.accept(this);
	}

	/**
	 * Concatenates the lists of the expressions in order; an empty list gives an empty result.
	 */
	private List extract(List<Expr> exprs) {
		List result = new ArrayList();
		for (Expr expr : exprs) {
			result.addAll(extract(expr));
		}
		return result;
	}

	private List extract(SchText schText, Expr expr) {
		List result = new ArrayList();
		result.addAll(extract(schText));
		// The expression part is optional for mu expressions and set comprehensions. For a set
		// comprehension without one, only the schema text's pairs are returned.
		if (expr != null) {
			result.addAll(extract(expr));
		}
		return result;
	}
}
