/*
 * Walks Z and Circus expressions, schema texts, name sets and channel sets, and replaces law names
 * through getPair. Each handler rebuilds its children by calling accept with this visitor, so
 * names are replaced at every depth. Each rebuilt child is written back into its parent with the
 * matching setter or by refilling its list. Predicates and declarations found inside are handed to
 * predBuild and declBuild. A parent always stores what a visit returns, because a reference paired
 * with a whole expression or set comes back as a different object.
 */
package garreRa.core.build;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.ApplChannelSet;
import net.sourceforge.czt.circus.ast.ApplNameSet;
import net.sourceforge.czt.circus.ast.BasicChannelSet;
import net.sourceforge.czt.circus.ast.BasicNameSet;
import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.circus.ast.NameSet;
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
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.LambdaExpr;
import net.sourceforge.czt.z.ast.LetExpr;
import net.sourceforge.czt.z.ast.MuExpr;
import net.sourceforge.czt.z.ast.NegExpr;
import net.sourceforge.czt.z.ast.PowerExpr;
import net.sourceforge.czt.z.ast.Pred;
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
 * Rebuilds expressions, schema texts, name sets and channel sets in place, replacing each law
 * name that has a pair by the program term paired with it. Callers must use the returned object,
 * since a reference can come back as the paired program term. Expression kinds without a handler
 * of their own are returned untouched.
 */
public class ExprBuild extends Build implements RefExprVisitor, ApplExprVisitor,
		SetExprVisitor, TupleExprVisitor, ProdExprVisitor, PowerExprVisitor,
		NegExprVisitor, SchExpr2Visitor, Qnt1ExprVisitor, LambdaExprVisitor,
		MuExprVisitor, LetExprVisitor, SetCompExprVisitor, SchExprVisitor,
		CondExprVisitor, TupleSelExprVisitor, BindSelExprVisitor, SchTextVisitor,
		RefChannelSetVisitor, BasicChannelSetVisitor, ApplChannelSetVisitor,
		RefNameSetVisitor, BasicNameSetVisitor, ApplNameSetVisitor {

	/**
	 * The builder goes to Build; getPair, predBuild and declBuild are not declared here, so they
	 * are inherited through it.
	 */
	public ExprBuild(Builder builder) {
		super(builder);
	}

	/**
	 * A name (a variable of a command, say) is replaced by the program name paired with it; an
	 * expression pair gives the name it refers to. Any other term is returned untouched.
	 */
	public Object visitTerm(Term term) {
		// The result starts as the term itself. A name without a pair, or a term of a kind with no
		// handler of its own, therefore comes back unchanged.
		Object result = term;
		if (term instanceof RefName) {
			Term pair = getPair((RefName) term);
			// Example: a law name N paired with the reference to x becomes the name x. If N is
			// paired with an application instead, no name can stand for it, so N is kept.
			if (pair instanceof RefName) {
				result = pair;
			} else if (pair instanceof RefExpr) {
				result = ((RefExpr) pair).getRefName();
			}
		}
		return result;
	}

	/**
	 * A reference paired with a program expression becomes that expression; paired with a name,
	 * it takes that name. Its arguments are rebuilt.
	 */
	public Object visitRefExpr(RefExpr refExpr) {
		Object result = refExpr;
		// Only the reference's own name is looked up here; its argument expressions are handled
		// below.
		Term pair = getPair(refExpr.getRefName());
		// A name pair renames this node in place, so the same object is returned.
		if (pair instanceof RefName) {
			refExpr.setRefName((RefName) pair);
		} else if (pair instanceof Expr) {
			result = pair;
		}
		// The arguments are rebuilt on this node after the lookup, whichever branch was taken.
		rebuildList(refExpr.getExpr());
		return result;
	}

	public Object visitApplExpr(ApplExpr applExpr) {
		// Both the function side and the argument side are rebuilt, so the operator name of a
		// mixfix application can be replaced too.
		applExpr.setLeftExpr(rebuild(applExpr.getLeftExpr()));
		applExpr.setRightExpr(rebuild(applExpr.getRightExpr()));
		return applExpr;
	}

	public Object visitSetExpr(SetExpr setExpr) {
		rebuildList(setExpr.getExpr());
		return setExpr;
	}

	public Object visitTupleExpr(TupleExpr tupleExpr) {
		rebuildList(tupleExpr.getExpr());
		return tupleExpr;
	}

	public Object visitProdExpr(ProdExpr prodExpr) {
		rebuildList(prodExpr.getExpr());
		return prodExpr;
	}

	public Object visitPowerExpr(PowerExpr powerExpr) {
		powerExpr.setExpr(rebuild(powerExpr.getExpr()));
		return powerExpr;
	}

	public Object visitNegExpr(NegExpr negExpr) {
		negExpr.setExpr(rebuild(negExpr.getExpr()));
		return negExpr;
	}

	public Object visitSchExpr2(SchExpr2 schExpr2) {
		schExpr2.setLeftExpr(rebuild(schExpr2.getLeftExpr()));
		schExpr2.setRightExpr(rebuild(schExpr2.getRightExpr()));
		return schExpr2;
	}

	public Object visitQnt1Expr(Qnt1Expr qnt1Expr) {
		// visitSchText returns the same schema text, so the cast holds. The bound declarations are
		// rebuilt before the body.
		qnt1Expr.setSchText((SchText) qnt1Expr.getSchText().accept(this));
		qnt1Expr.setExpr(rebuild(qnt1Expr.getExpr()));
		return qnt1Expr;
	}

	public Object visitLambdaExpr(LambdaExpr lambdaExpr) {
		lambdaExpr.setSchText((SchText) lambdaExpr.getSchText().accept(this));
		lambdaExpr.setExpr(rebuild(lambdaExpr.getExpr()));
		return lambdaExpr;
	}

	public Object visitMuExpr(MuExpr muExpr) {
		muExpr.setSchText((SchText) muExpr.getSchText().accept(this));
		// A mu expression may have no expression part; without this check, calling accept on null
		// would throw.
		if (muExpr.getExpr() != null) {
			muExpr.setExpr(rebuild(muExpr.getExpr()));
		}
		return muExpr;
	}

	public Object visitLetExpr(LetExpr letExpr) {
		letExpr.setSchText((SchText) letExpr.getSchText().accept(this));
		letExpr.setExpr(rebuild(letExpr.getExpr()));
		return letExpr;
	}

	public Object visitSetCompExpr(SetCompExpr setCompExpr) {
		setCompExpr.setSchText((SchText) setCompExpr.getSchText().accept(this));
		// A set comprehension may also have no expression part, and then only its schema text is
		// rebuilt.
		if (setCompExpr.getExpr() != null) {
			setCompExpr.setExpr(rebuild(setCompExpr.getExpr()));
		}
		return setCompExpr;
	}

	public Object visitSchExpr(SchExpr schExpr) {
		schExpr.setSchText((SchText) schExpr.getSchText().accept(this));
		return schExpr;
	}

	public Object visitCondExpr(CondExpr condExpr) {
		// The condition is a predicate, so it goes to the predicate builder rather than to this
		// visitor; the cast needs that builder to return a Pred.
		condExpr.setPred((Pred) condExpr.getPred().accept(predBuild()));
		condExpr.setLeftExpr(rebuild(condExpr.getLeftExpr()));
		condExpr.setRightExpr(rebuild(condExpr.getRightExpr()));
		return condExpr;
	}

	public Object visitTupleSelExpr(TupleSelExpr tupleSelExpr) {
		tupleSelExpr.setExpr(rebuild(tupleSelExpr.getExpr()));
		return tupleSelExpr;
	}

	public Object visitBindSelExpr(BindSelExpr bindSelExpr) {
		bindSelExpr.setExpr(rebuild(bindSelExpr.getExpr()));
		return bindSelExpr;
	}

	/**
	 * The declarations go through the declaration builder and the predicate, when there is one,
	 * through the predicate builder.
	 */
	public Object visitSchText(SchText schText) {
		// The rebuilt declarations are collected first and swapped in afterwards, so the list is
		// not changed while the loop runs over it; their order is kept.
		List<Decl> newDecls = new ArrayList<Decl>();
		for (Decl decl : schText.getDecl()) {
			newDecls.add((Decl) decl.accept(declBuild()));
		}
		schText.getDecl().clear();
		schText.getDecl().addAll(newDecls);
		// A schema text with no predicate, such as a bare declaration list, skips the predicate
		// builder.
		if (schText.getPred() != null) {
			schText.setPred((Pred) schText.getPred().accept(predBuild()));
		}
		return schText;
	}

	public Object visitRefChannelSet(RefChannelSet term) {
		Object result = term;
		Term pair = getPair(term.getRefName());
		// Only a pair that is a channel set replaces the node, and a name pair renames it. A pair
		// of any other kind, such as an expression, leaves the node as it is.
		if (pair instanceof ChannelSet) {
			result = pair;
		} else if (pair instanceof RefName) {
			term.setRefName((RefName) pair);
		}
		return result;
	}

	public Object visitBasicChannelSet(BasicChannelSet term) {
		// Each listed channel name goes through visitTerm and is put back in the same list.
		rebuildNames(term.getRefName());
		return term;
	}

	public Object visitApplChannelSet(ApplChannelSet term) {
		term.setExpr(rebuild(term.getExpr()));
		return term;
	}

	public Object visitRefNameSet(RefNameSet term) {
		Object result = term;
		Term pair = getPair(term.getRefName());
		// As for channel sets: a name set pair replaces the node, a name pair renames it, and
		// anything else leaves it unchanged.
		if (pair instanceof NameSet) {
			result = pair;
		} else if (pair instanceof RefName) {
			term.setRefName((RefName) pair);
		}
		return result;
	}

	public Object visitBasicNameSet(BasicNameSet term) {
		rebuildNames(term.getRefName());
		return term;
	}

	public Object visitApplNameSet(ApplNameSet term) {
		term.setExpr(rebuild(term.getExpr()));
		return term;
	}

	/**
	 * Sends the child to the matching visit of this class. The cast holds because a handled
	 * expression is returned or replaced by its expression pair, and an unhandled kind comes back
	 * as it is.
	 */
	private Expr rebuild(Expr expr) {
		return (Expr) expr.accept(this);
	}

	/** Rebuilds each expression of the list, in order, into the same list. */
	private void rebuildList(List<Expr> exprs) {
		// The original list object, which the parent node holds, is refilled, so no setter is
		// needed; its entries may now be different objects.
		List<Expr> newExprs = new ArrayList<Expr>();
		for (Expr expr : exprs) {
			newExprs.add(rebuild(expr));
		}
		exprs.clear();
		exprs.addAll(newExprs);
	}

	/** Replaces each name of the list that has a pair, in order, in the same list. */
	private void rebuildNames(List<RefName> names) {
		List<RefName> newNames = new ArrayList<RefName>();
		for (RefName name : names) {
			// The cast holds because visitTerm, given a name, returns that name, its paired name
			// or the name of its paired reference.
			newNames.add((RefName) visitTerm(name));
		}
		names.clear();
		names.addAll(newNames);
	}
}
