/*
 * Matches a law term, the one each visit method receives, against a program term kept on top of a
 * shared stack, and collects the bindings this implies as a list of pairs. Each visit method first
 * checks that the program term from currentTerm() has the same kind as the law term. If it does
 * not, or if two child lists differ in length, the method raises the error flag through setError
 * and returns whatever pairs it has gathered. For matching children it pushes the program child,
 * sends the law child to a visitor, pops, and appends that child's pairs, so pairs come out in
 * traversal order with the law item first and the program item second.
 */
package garreRa.core.unification;

import garreRa.core.Pair;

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
import net.sourceforge.czt.circus.visitor.ChannelSetVisitor;
import net.sourceforge.czt.circus.visitor.NameSetVisitor;
import net.sourceforge.czt.circus.visitor.RefChannelSetVisitor;
import net.sourceforge.czt.circus.visitor.RefNameSetVisitor;
import net.sourceforge.czt.z.ast.ApplExpr;
import net.sourceforge.czt.z.ast.BindExpr;
import net.sourceforge.czt.z.ast.BindSelExpr;
import net.sourceforge.czt.z.ast.CompExpr;
import net.sourceforge.czt.z.ast.CondExpr;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.DecorExpr;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.HideExpr;
import net.sourceforge.czt.z.ast.LambdaExpr;
import net.sourceforge.czt.z.ast.LetExpr;
import net.sourceforge.czt.z.ast.MuExpr;
import net.sourceforge.czt.z.ast.NegExpr;
import net.sourceforge.czt.z.ast.NumExpr;
import net.sourceforge.czt.z.ast.PipeExpr;
import net.sourceforge.czt.z.ast.PowerExpr;
import net.sourceforge.czt.z.ast.PreExpr;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.ProdExpr;
import net.sourceforge.czt.z.ast.ProjExpr;
import net.sourceforge.czt.z.ast.Qnt1Expr;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.RenameExpr;
import net.sourceforge.czt.z.ast.SchExpr;
import net.sourceforge.czt.z.ast.SchExpr2;
import net.sourceforge.czt.z.ast.SchText;
import net.sourceforge.czt.z.ast.SetCompExpr;
import net.sourceforge.czt.z.ast.SetExpr;
import net.sourceforge.czt.z.ast.ThetaExpr;
import net.sourceforge.czt.z.ast.TupleExpr;
import net.sourceforge.czt.z.ast.TupleSelExpr;
import net.sourceforge.czt.z.visitor.ApplExprVisitor;
import net.sourceforge.czt.z.visitor.BindExprVisitor;
import net.sourceforge.czt.z.visitor.BindSelExprVisitor;
import net.sourceforge.czt.z.visitor.CompExprVisitor;
import net.sourceforge.czt.z.visitor.CondExprVisitor;
import net.sourceforge.czt.z.visitor.DecorExprVisitor;
import net.sourceforge.czt.z.visitor.HideExprVisitor;
import net.sourceforge.czt.z.visitor.LambdaExprVisitor;
import net.sourceforge.czt.z.visitor.LetExprVisitor;
import net.sourceforge.czt.z.visitor.MuExprVisitor;
import net.sourceforge.czt.z.visitor.NegExprVisitor;
import net.sourceforge.czt.z.visitor.NumExprVisitor;
import net.sourceforge.czt.z.visitor.PipeExprVisitor;
import net.sourceforge.czt.z.visitor.PowerExprVisitor;
import net.sourceforge.czt.z.visitor.PreExprVisitor;
import net.sourceforge.czt.z.visitor.ProdExprVisitor;
import net.sourceforge.czt.z.visitor.ProjExprVisitor;
import net.sourceforge.czt.z.visitor.Qnt1ExprVisitor;
import net.sourceforge.czt.z.visitor.RefExprVisitor;
import net.sourceforge.czt.z.visitor.RenameExprVisitor;
import net.sourceforge.czt.z.visitor.SchExpr2Visitor;
import net.sourceforge.czt.z.visitor.SchExprVisitor;
import net.sourceforge.czt.z.visitor.SchTextVisitor;
import net.sourceforge.czt.z.visitor.SetCompExprVisitor;
import net.sourceforge.czt.z.visitor.SetExprVisitor;
import net.sourceforge.czt.z.visitor.ThetaExprVisitor;
import net.sourceforge.czt.z.visitor.TupleExprVisitor;
import net.sourceforge.czt.z.visitor.TupleSelExprVisitor;

/**
 * Implements the expression, schema text, channel set and name set visitor interfaces so that one
 * object can walk every one of these law shapes. It declares no fields, so the term stack, the
 * error flag and the helper visitors it calls are all inherited from Unification.
 */
public class ExprUnification extends Unification implements SchTextVisitor,
	RefExprVisitor, PowerExprVisitor, ProdExprVisitor, SetExprVisitor,
	SetCompExprVisitor, NumExprVisitor, SchExprVisitor, TupleExprVisitor,
	TupleSelExprVisitor, Qnt1ExprVisitor, LambdaExprVisitor, MuExprVisitor,
	LetExprVisitor, SchExpr2Visitor, NegExprVisitor, CondExprVisitor,
	CompExprVisitor, PipeExprVisitor, HideExprVisitor, ProjExprVisitor,
	PreExprVisitor, ApplExprVisitor, ThetaExprVisitor, DecorExprVisitor,
	RenameExprVisitor, BindSelExprVisitor, BindExprVisitor,
	ChannelSetVisitor, NameSetVisitor, ApplChannelSetVisitor,
	RefChannelSetVisitor, BasicChannelSetVisitor, ApplNameSetVisitor,
	RefNameSetVisitor, BasicNameSetVisitor {

    /**
     * Only passes the unifier up to Unification; all matching state lives there.
     */
    public ExprUnification(Unifier unifier) {
	super(unifier);
    }

    /**
     * Pairs declarations by position, each matched through declUnification(), then matches the two
     * predicates through predUnification(). A differing declaration count flags an error but still
     * goes on to the predicates. For example, a law with two declarations against a program with
     * one returns only the predicate pairs, with the error flag set.
     */
    public Object visitSchText(SchText schText) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof SchText) {
	    List<Decl> declsLaw = schText.getDecl();
	    List<Decl> declsProg = ((SchText) current).getDecl();
	    if (declsLaw.size() == declsProg.size()) {
		int index = 0;
		for (Decl decl: declsLaw) {
		    // The program declaration at the same index becomes the current term while the law
		    // declaration is visited. Popping straight after keeps the next declaration from
		    // seeing it.
		    getCurrentTerms().push(declsProg.get(index));
		    List res = (List) decl.accept(declUnification());
		    getCurrentTerms().pop();
		    result.addAll(res);
		    index++;
		}
	    }
	    else {
		setError(true);
	    }
	    Pred pred = ((SchText) current).getPred();
	    getCurrentTerms().push(pred);
	    // Predicate pairs are appended after every declaration pair, so callers always see them
	    // last.
	    List resPred = (List) schText.getPred().accept(predUnification());
	    getCurrentTerms().pop();
	    result.addAll(resPred);
	}
	else {
	    // A program term that is not schema text leaves the result empty.
	    setError(true);
	}
	return result;
    }

        /**
         * A reference in the law matches a program reference by name, or any other program
         * expression as a whole. For example, law x against program reference y gives Pair(x, y),
         * and law x against program number 3 gives Pair(x, 3). Only a program term that is not an
         * expression at all is an error.
         */
        public Object visitRefExpr(RefExpr refExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	// This test runs before the Expr test because a RefExpr is also an Expr. Swapping the two
	// would pair the law name with the whole reference expression rather than with its RefName.
	if (current instanceof RefExpr) {
	    RefName name = ((RefExpr) current).getRefName();
	    Pair pair = new Pair(refExpr.getRefName(), name);
	    result.add(pair);
	}
	else if (current instanceof Expr) {
	    Pair pair = new Pair(refExpr.getRefName(), (Expr) current);
	    result.add(pair);
	}
	else {
	    setError(true);
	}
	return result;
    }

    /**
     * Descends into the one inner expression on each side. The law child goes to this same object
     * rather than to exprUnification(), and the child's list is returned as it is.
     */
    public Object visitPowerExpr(PowerExpr powerExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof PowerExpr) {
	    Expr expr = ((PowerExpr) current).getExpr();
	    getCurrentTerms().push(expr);
	    result = (List) powerExpr.getExpr().accept(this);
	    getCurrentTerms().pop();
	}
	else {
	    setError(true);
	}
	return result;
    }

    /**
     * Matches the factors pairwise by position with this same visitor. A law with two factors
     * against a program with three sets the error flag and returns an empty list before any child
     * is visited.
     */
    public Object visitProdExpr(ProdExpr prodExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof ProdExpr) {
	    List<Expr> exprsProg = ((ProdExpr) current).getExpr();
	    List<Expr> exprsLaw = prodExpr.getExpr();
	    if (exprsProg.size() == exprsLaw.size()) {
		int index = 0;
		for (Expr expr: exprsLaw) {
		    // index stays below exprsProg.size() because the two sizes were checked equal above.
		    getCurrentTerms().push(exprsProg.get(index));
		    List res = (List) expr.accept(this);
		    getCurrentTerms().pop();
		    result.addAll(res);
		    index++;
		}
	    }
	    else {
		setError(true);
	    }
	}
	else {
	    setError(true);
	}
	return result;
    }

    /**
     * Set displays are handled like products: counts must agree and elements are matched in listed
     * order, never by content. With law references, {a, b} against {c, d} pairs a with c and b
     * with d.
     */
    public Object visitSetExpr(SetExpr setExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof SetExpr) {
	    List<Expr> exprsProg = ((SetExpr) current).getExpr();
	    List<Expr> exprsLaw = setExpr.getExpr();
	    if (exprsProg.size() == exprsLaw.size()) {
		int index = 0;
		for (Expr expr: exprsLaw) {
		    getCurrentTerms().push(exprsProg.get(index));
		    List res = (List) expr.accept(this);
		    getCurrentTerms().pop();
		    result.addAll(res);
		    index++;
		}
	    }
	    else {
		setError(true);
	    }
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Returns an empty list without reading the current term. A number in the law therefore
         * adds no pairs and never raises the error flag, whatever the program holds.
         */
        public Object visitNumExpr(NumExpr numExpr) {
	return new ArrayList();
    }

        /**
         * Passes the two schema texts, with the program one on the stack, to the visitor from
         * exprUnification() and returns its list unchanged.
         */
        public Object visitSchExpr(SchExpr schExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof SchExpr) {
	    SchText schT = ((SchExpr) current).getSchText();
	    getCurrentTerms().push(schT);
	    result = (List) schExpr.getSchText().accept(exprUnification());
	    getCurrentTerms().pop();
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Matches the schema text first and the result expression second. Pairs from the
         * declarations and predicate therefore come before those from the expression.
         */
        public Object visitSetCompExpr(SetCompExpr setCompExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof SetCompExpr) {
	    SchText schT = ((SetCompExpr) current).getSchText();
	    getCurrentTerms().push(schT);
	    List resSchT = (List) setCompExpr.getSchText().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resSchT);
	    Expr expr = ((SetCompExpr) current).getExpr();
	    getCurrentTerms().push(expr);
	    List resExpr = (List) setCompExpr.getExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resExpr);
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Matches tuple components by position. For example, law (a, b), where a and b are
         * references, against program (x, 3): a meets reference x and gives Pair(a, x), then b
         * meets number 3 and gives Pair(b, 3).
         */
        public Object visitTupleExpr(TupleExpr tupleExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof TupleExpr) {
	    List<Expr> exprsProg = ((TupleExpr) current).getExpr();
	    List<Expr> exprsLaw = tupleExpr.getExpr();
	    if (exprsProg.size() == exprsLaw.size()) {
		int index = 0;
		for (Expr expr: exprsLaw) {
		    getCurrentTerms().push(exprsProg.get(index));
		    List res = (List) expr.accept(this);
		    getCurrentTerms().pop();
		    result.addAll(res);
		    index++;
		}
	    }
	    else {
		setError(true);
	    }
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Only the tupled expression is matched. Any selector either term carries is not read, so
         * differing selections raise no error here.
         */
        public Object visitTupleSelExpr(TupleSelExpr tupleSelExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof TupleSelExpr) {
	    Expr expr = ((TupleSelExpr) current).getExpr();
	    getCurrentTerms().push(expr);
	    result = (List) tupleSelExpr.getExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Schema text first, then body expression, each against the program part in the same role.
         * The check accepts any Qnt1Expr on the program side; the law's type alone decided that
         * this method runs.
         */
        public Object visitQnt1Expr(Qnt1Expr qnt1Expr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof Qnt1Expr) {
	    SchText schT = ((Qnt1Expr) current).getSchText();
	    getCurrentTerms().push(schT);
	    List resSchT = (List) qnt1Expr.getSchText().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resSchT);
	    Expr expr = ((Qnt1Expr) current).getExpr();
	    getCurrentTerms().push(expr);
	    List resExpr = (List) qnt1Expr.getExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resExpr);
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Same two steps as visitQnt1Expr, but the program must itself be a LambdaExpr.
         */
        public Object visitLambdaExpr(LambdaExpr lambdaExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof LambdaExpr) {
	    SchText schT = ((LambdaExpr) current).getSchText();
	    getCurrentTerms().push(schT);
	    List resSchT = (List) lambdaExpr.getSchText().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resSchT);
	    Expr expr = ((LambdaExpr) current).getExpr();
	    getCurrentTerms().push(expr);
	    List resExpr = (List) lambdaExpr.getExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resExpr);
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Same schema-text-then-expression order; the program must be a MuExpr.
         */
        public Object visitMuExpr(MuExpr muExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof MuExpr) {
	    SchText schT = ((MuExpr) current).getSchText();
	    getCurrentTerms().push(schT);
	    List resSchT = (List) muExpr.getSchText().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resSchT);
	    Expr expr = ((MuExpr) current).getExpr();
	    getCurrentTerms().push(expr);
	    List resExpr = (List) muExpr.getExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resExpr);
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Same schema-text-then-expression order; the program must be a LetExpr.
         */
        public Object visitLetExpr(LetExpr letExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof LetExpr) {
	    SchText schT = ((LetExpr) current).getSchText();
	    getCurrentTerms().push(schT);
	    List resSchT = (List) letExpr.getSchText().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resSchT);
	    Expr expr = ((LetExpr) current).getExpr();
	    getCurrentTerms().push(expr);
	    List resExpr = (List) letExpr.getExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resExpr);
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Matches left with left and right with right. The check covers only SchExpr2, so which
         * binary operator each side uses is not compared here.
         */
        public Object visitSchExpr2(SchExpr2 schExpr2) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof SchExpr2) {
	    Expr exprL = ((SchExpr2) current).getLeftExpr();
	    getCurrentTerms().push(exprL);
	    List resL = (List) schExpr2.getLeftExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resL);
	    Expr exprR = ((SchExpr2) current).getRightExpr();
	    getCurrentTerms().push(exprR);
	    List resR = (List) schExpr2.getRightExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resR);
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * One operand: the program operand is pushed and the law operand's list is returned
         * directly.
         */
        public Object visitNegExpr(NegExpr negExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof NegExpr) {
	    Expr expr = ((NegExpr) current).getExpr();
	    getCurrentTerms().push(expr);
	    result = (List) negExpr.getExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Visits left, then right, then the predicate, which goes through predUnification() rather
         * than the expression visitor. Pairs appear in that order.
         */
        public Object visitCondExpr(CondExpr condExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof CondExpr) {
	    Expr exprL = ((CondExpr) current).getLeftExpr();
	    getCurrentTerms().push(exprL);
	    List resL = (List) condExpr.getLeftExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resL);
	    Expr exprR = ((CondExpr) current).getRightExpr();
	    getCurrentTerms().push(exprR);
	    List resR = (List) condExpr.getRightExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resR);
	    Pred pred = ((CondExpr) current).getPred();
	    getCurrentTerms().push(pred);
	    List res = (List) condExpr.getPred().accept(predUnification());
	    getCurrentTerms().pop();
	    result.addAll(res);
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Composition is matched side by side, left before right, with no check that the sides
         * could be swapped.
         */
        public Object visitCompExpr(CompExpr compExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof CompExpr) {
	    Expr exprL = ((CompExpr) current).getLeftExpr();
	    getCurrentTerms().push(exprL);
	    List resL = (List) compExpr.getLeftExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resL);
	    Expr exprR = ((CompExpr) current).getRightExpr();
	    getCurrentTerms().push(exprR);
	    List resR = (List) compExpr.getRightExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resR);
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Same left-then-right matching as composition; the program must be a PipeExpr.
         */
        public Object visitPipeExpr(PipeExpr pipeExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof PipeExpr) {
	    Expr exprL = ((PipeExpr) current).getLeftExpr();
	    getCurrentTerms().push(exprL);
	    List resL = (List) pipeExpr.getLeftExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resL);
	    Expr exprR = ((PipeExpr) current).getRightExpr();
	    getCurrentTerms().push(exprR);
	    List resR = (List) pipeExpr.getRightExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resR);
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Matches the inner expression first, then pairs the hidden names by position. When the
         * name counts differ, the error flag is set but the list still holds the expression's
         * pairs.
         */
        public Object visitHideExpr(HideExpr hideExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof HideExpr) {
	    Expr expr = ((HideExpr) current).getExpr();
	    getCurrentTerms().push(expr);
	    List resExpr = (List) hideExpr.getExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resExpr);
	    List<RefName> namesProg = ((HideExpr) current).getName();
	    List<RefName> namesLaw = hideExpr.getName();
	    if (namesProg.size() == namesLaw.size()) {
		int index = 0;
		for (RefName name: namesLaw) {
		    // Names are paired directly rather than visited, so each law name maps to the program
		    // name at the same index.
		    Pair pair = new Pair(name, namesProg.get(index));
		    result.add(pair);
		    index++;
		}
	    }
	    else {
		setError(true);
	    }
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Left-then-right matching, and the program must be a ProjExpr.
         */
        public Object visitProjExpr(ProjExpr projExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof ProjExpr) {
	    Expr exprL = ((ProjExpr) current).getLeftExpr();
	    getCurrentTerms().push(exprL);
	    List resL = (List) projExpr.getLeftExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resL);
	    Expr exprR = ((ProjExpr) current).getRightExpr();
	    getCurrentTerms().push(exprR);
	    List resR = (List) projExpr.getRightExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resR);
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Only the single inner expression is compared, and its list is returned unchanged.
         */
        public Object visitPreExpr(PreExpr preExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof PreExpr) {
	    Expr expr = ((PreExpr) current).getExpr();
	    getCurrentTerms().push(expr);
	    result = (List) preExpr.getExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Left part matched before right part, each against the program part on the same side.
         */
        public Object visitApplExpr(ApplExpr applExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof ApplExpr) {
	    Expr exprL = ((ApplExpr) current).getLeftExpr();
	    getCurrentTerms().push(exprL);
	    List resL = (List) applExpr.getLeftExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resL);
	    Expr exprR = ((ApplExpr) current).getRightExpr();
	    getCurrentTerms().push(exprR);
	    List resR = (List) applExpr.getRightExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(resR);
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Only the expression is compared; nothing else either term carries is read here.
         */
        public Object visitThetaExpr(ThetaExpr thetaExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof ThetaExpr) {
	    Expr expr = ((ThetaExpr) current).getExpr();
	    getCurrentTerms().push(expr);
	    result = (List) thetaExpr.getExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Only the inner expression is matched, and any decoration on either side is not read.
         */
        public Object visitDecorExpr(DecorExpr decorExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof DecorExpr) {
	    Expr expr = ((DecorExpr) current).getExpr();
	    getCurrentTerms().push(expr);
	    result = (List) decorExpr.getExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Only the renamed expression is matched, and the renaming lists on either side are not
         * read.
         */
        public Object visitRenameExpr(RenameExpr renameExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof RenameExpr) {
	    Expr expr = ((RenameExpr) current).getExpr();
	    getCurrentTerms().push(expr);
	    result = (List) renameExpr.getExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * The selected names are paired first, then the binding expression is matched. When the
         * kinds agree, the name pair therefore always leads the list.
         */
        public Object visitBindSelExpr(BindSelExpr bindSelExpr) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof BindSelExpr) {
	    RefName name = ((BindSelExpr) current).getName();
	    Pair pair = new Pair(bindSelExpr.getName(), name);
	    result.add(pair);
	    Expr expr = ((BindSelExpr) current).getExpr();
	    getCurrentTerms().push(expr);
	    List res = (List) bindSelExpr.getExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	    result.addAll(res);
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Like visitNumExpr, returns an empty list without looking at the program term, so binding
         * contents are never compared.
         */
        public Object visitBindExpr(BindExpr bindExpr) {
	return new ArrayList();
    }

        /**
         * Hands the term back to its own accept with this object, relying on that to reach one of
         * the more specific channel set visits below.
         */
        public Object visitChannelSet(ChannelSet term) {
	return term.accept(this);
    }

        /**
         * Hands the term back to its own accept with this object, relying on that to reach one of
         * the more specific name set visits below.
         */
        public Object visitNameSet(NameSet term) {
	return term.accept(this);
    }

        /**
         * Compares the expressions the two channel sets are built from, with the program
         * expression pushed for the law one.
         */
        public Object visitApplChannelSet(ApplChannelSet term) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof ApplChannelSet) {
	    Expr expr = ((ApplChannelSet) current).getExpr();
	    getCurrentTerms().push(expr);
	    result = (List) term.getExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * A named channel set in the law binds to any program channel set, whatever its form. For
         * example, law reference CS against a basic set of two channels gives the single pair
         * Pair(CS, that set).
         */
        public Object visitRefChannelSet(RefChannelSet term) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof ChannelSet) {
	    Pair pair = new Pair(term.getRefName(), (ChannelSet) current);
	    result.add(pair);
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Channel names are paired by position, so order matters: {a, b} against {d, c} pairs a
         * with d and b with c. Differing counts flag an error with no pairs.
         */
        public Object visitBasicChannelSet(BasicChannelSet term) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof BasicChannelSet) {
	    List<RefName> namesProg = ((BasicChannelSet) current).getRefName();
	    List<RefName> namesLaw = term.getRefName();
	    if (namesProg.size() == namesLaw.size()) {
		int index = 0;
		for (RefName name: namesLaw) {
		    Pair pair = new Pair(name, namesProg.get(index));
		    result.add(pair);
		    index++;
		}
	    }
	    else {
		setError(true);
	    }
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Compares the expressions the two name sets are built from, returning that child's list
         * unchanged.
         */
        public Object visitApplNameSet(ApplNameSet term) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof ApplNameSet) {
	    Expr expr = ((ApplNameSet) current).getExpr();
	    getCurrentTerms().push(expr);
	    result = (List) term.getExpr().accept(exprUnification());
	    getCurrentTerms().pop();
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * A named name set in the law binds to any program name set, whether basic, applied or
         * itself a reference.
         */
        public Object visitRefNameSet(RefNameSet term) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof NameSet) {
	    Pair pair = new Pair(term.getRefName(), (NameSet) current);
	    result.add(pair);
	}
	else {
	    setError(true);
	}
	return result;
    }

        /**
         * Names are paired by position exactly as for basic channel sets. Differing counts set the
         * error flag and return an empty list.
         */
        public Object visitBasicNameSet(BasicNameSet term) {
	Term current = currentTerm();
	List result = new ArrayList();
	if (current instanceof BasicNameSet) {
	    List<RefName> namesProg = ((BasicNameSet) current).getRefName();
	    List<RefName> namesLaw = term.getRefName();
	    if (namesProg.size() == namesLaw.size()) {
		int index = 0;
		for (RefName name: namesLaw) {
		    Pair pair = new Pair(name, namesProg.get(index));
		    result.add(pair);
		    index++;
		}
	    }
	    else {
		setError(true);
	    }
	}
	else {
	    setError(true);
	}
	return result;
    }
}
