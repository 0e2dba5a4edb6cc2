/*
 * Turns CZT predicate nodes into arrays of LaTeX lines, sending expressions and schema texts to
 * the printer from exprPrint() and recursing into itself for sub-predicates. Compound predicates
 * splice their operands' line arrays: the operator is added to the left part's last line, followed
 * by the right part's first line, so L and R lines usually merge into L + R - 1. Binary forms are
 * wrapped in parentheses by prefixing the first line and suffixing the last.
 */
package garreRa.core.print;

import java.util.List;

import net.sourceforge.czt.z.ast.AndPred;
import net.sourceforge.czt.z.ast.Exists1Pred;
import net.sourceforge.czt.z.ast.ExistsPred;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ExprPred;
import net.sourceforge.czt.z.ast.FalsePred;
import net.sourceforge.czt.z.ast.ForallPred;
import net.sourceforge.czt.z.ast.IffPred;
import net.sourceforge.czt.z.ast.ImpliesPred;
import net.sourceforge.czt.z.ast.MemPred;
import net.sourceforge.czt.z.ast.NegPred;
import net.sourceforge.czt.z.ast.Op;
import net.sourceforge.czt.z.ast.OrPred;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.Pred2;
import net.sourceforge.czt.z.ast.QntPred;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.SetExpr;
import net.sourceforge.czt.z.ast.TruePred;
import net.sourceforge.czt.z.ast.TupleExpr;
import net.sourceforge.czt.z.util.ZString;
import net.sourceforge.czt.z.visitor.AndPredVisitor;
import net.sourceforge.czt.z.visitor.ExprPredVisitor;
import net.sourceforge.czt.z.visitor.FalsePredVisitor;
import net.sourceforge.czt.z.visitor.MemPredVisitor;
import net.sourceforge.czt.z.visitor.NegPredVisitor;
import net.sourceforge.czt.z.visitor.Pred2Visitor;
import net.sourceforge.czt.z.visitor.PredVisitor;
import net.sourceforge.czt.z.visitor.QntPredVisitor;
import net.sourceforge.czt.z.visitor.TruePredVisitor;

/**
 * The listed visitor interfaces decide which predicate kinds get their own layout; visitPred only
 * re-dispatches.
 */
public class PredPrint extends Print implements QntPredVisitor,
		Pred2Visitor, AndPredVisitor, MemPredVisitor, NegPredVisitor,
		ExprPredVisitor, PredVisitor, TruePredVisitor,
		FalsePredVisitor {

	public PredPrint(Printer printer_) {
		super(printer_);
	}

	public Object visitPred(Pred pred) {
		return pred.accept(this);
	}

	public Object visitTruePred(TruePred pred) {
		String[] result = new String[1];

		result[0] = "\\true";

		return result;
	}

	public Object visitFalsePred(FalsePred pred) {
		String[] result = new String[1];

		result[0] = "\\false";

		return result;
	}

	public Object visitQntPred(QntPred qntPred) {
		String[] result = null;
		String str = "";
		int index = 1;

		// The keyword depends on the quantifier subclass; any other QntPred gets no keyword.
		if (qntPred instanceof ForallPred) {
			str = str + "\\forall ";
		} else if (qntPred instanceof ExistsPred) {
			str = str + "\\exists ";
		} else if (qntPred instanceof Exists1Pred) {
			str = str + "\\exists_1 ";
		}

		// The quantifier keyword goes on the first line, and " @ " joins the last schema-text line
		// to the first predicate line.
		String[] strPred = (String[]) qntPred.getPred().accept(this);
		// The schema text goes to the expression printer, not to this one.
		String[] strSchText = (String[]) qntPred.getSchText().accept(
				exprPrint());

		// For example, a 2-line schema text and a 3-line predicate give 4 lines.
		result = new String[strSchText.length + strPred.length - 1];

		result[0] = str + strSchText[0];

		for (int i = 1; i < strSchText.length; i++) {
			result[index] = strSchText[i];
			index++;
		}
		index--;
		result[index] = result[index] + " @ " + strPred[0];
		index++;
		for (int i = 1; i < strPred.length; i++) {
			result[index] = strPred[i];
			index++;
		}

		return result;
	}

	public Object visitPred2(Pred2 pred2) {
		String[] result = null;
		String str = "";
		String[] strPredL = (String[]) pred2.getLeftPred().accept(this);
		String[] strPredR = (String[]) pred2.getRightPred().accept(this);

		// L + R - 1 lines because the left's last line and the right's first share one line; e.g.
		// ["a"] and ["b"] under OrPred give ["(a \lor b)"].
		result = new String[strPredL.length + strPredR.length - 1];
		int index = 1;

		result[0] = "(" + strPredL[0];
		for (int i = 1; i < strPredL.length; i++) {
			result[index++] = strPredL[i];
		}
		index--;
		// Only iff, implies and or get an operator here; any other Pred2 subclass reaching this
		// method is joined with no operator.
		if (pred2 instanceof IffPred) {
			str = str + " \\iff ";
		} else if (pred2 instanceof ImpliesPred) {
			str = str + " \\implies ";
		} else if (pred2 instanceof OrPred) {
			str = str + " \\lor ";
		}

		result[index] = result[index] + str + strPredR[0];
		index++;
		for (int i = 1; i < strPredR.length; i++) {
			result[index++] = strPredR[i];
		}
		index--;
		result[index] = result[index] + ")";

		return result;
	}

	public Object visitAndPred(AndPred andPred) {
		String[] result = null;
		int index = 0;

		String[] strPredL = (String[]) andPred.getLeftPred().accept(this);
		String[] strPredR = (String[]) andPred.getRightPred().accept(this);
		Op op = andPred.getOp();

		// A newline conjunction keeps both parts on separate lines and so needs all L + R slots;
		// the other forms share one line.
		if (op.equals(Op.NL)) {
			result = new String[strPredL.length + strPredR.length];
		}

		else {
			result = new String[strPredL.length + strPredR.length - 1];
		}

		for (int i = 0; i < strPredL.length; i++) {
			result[index] = strPredL[i];
			index++;
		}

		// Op.And gives "(p \land q)": the index steps back so the right part's first line is
		// appended to the left part's last.
		if (op.equals(Op.And)) {
			result[0] = "(" + result[0];
			index--;
			for (int i = 0; i < strPredR.length; i++) {
				result[index] = (i == 0 ? result[index] + " \\land " : "") + strPredR[i];
				index++;
			}
			index--;
			result[index] = result[index] + ")";
		}

		// Op.NL copies the right lines after the left ones unchanged, with no operator or
		// parentheses.
		if (op.equals(Op.NL)) {
			for (int i = 0; i < strPredR.length; i++) {
				result[index] = strPredR[i];
				index++;
			}
		}

		// Op.Semi joins the two parts with " , " on the shared line and adds no parentheses.
		if (op.equals(Op.Semi)) {
			index--;
			for (int i = 0; i < strPredR.length; i++) {
				result[index] = (i == 0 ? result[index] + " , " : "") + strPredR[i];
				index++;
			}
		}

		return result;
	}

	public Object visitMemPred(MemPred memPred) {
		String[] result = null;
		Expr exprL = memPred.getLeftExpr();
		Expr exprR = memPred.getRightExpr();
		String[] strExprL = (String[]) exprL.accept(exprPrint());
		String[] strExprR = (String[]) exprR.accept(exprPrint());

		String mixfix = " = ";

		// Mixfix membership stands for a relation applied to operands; non-mixfix membership
		// prints as (x \in S).
		if (memPred.getMixfix()) {
			if (exprR instanceof RefExpr) {

				RefName refName = ((RefExpr) exprR).getRefName();

				// The relation's name is its symbol between argument placeholders; each known
				// symbol maps to its LaTeX command and any other falls back to " = ".
				if (refName.getWord().equals(
						ZString.ARG_TOK + ZString.NEQ + ZString.ARG_TOK)) {
					mixfix = " \\neq ";
				}

				else if (refName.getWord().equals(
						ZString.ARG_TOK + ZString.SUBSETEQ + ZString.ARG_TOK)) {
					mixfix = " \\subseteq ";
				}

				else if (refName.getWord().equals(
						ZString.ARG_TOK + ZString.SUBSET + ZString.ARG_TOK)) {
					mixfix = " \\subset ";
				}

				else if (refName.getWord().equals(
						ZString.ARG_TOK + "partition" + ZString.ARG_TOK)) {
					mixfix = " \\partition ";
				}

				else if (refName.getWord().equals(
						ZString.ARG_TOK + ZString.LEQ + ZString.ARG_TOK)) {
					mixfix = " \\leq ";
				}

				else if (refName.getWord().equals(
						ZString.ARG_TOK + ZString.GEQ + ZString.ARG_TOK)) {
					mixfix = " \\geq ";
				}

				else if (refName.getWord().equals(
						ZString.ARG_TOK + ZString.LESS + ZString.ARG_TOK)) {
					mixfix = " < ";
				}

				else if (refName.getWord().equals(
						ZString.ARG_TOK + ZString.GREATER + ZString.ARG_TOK)) {
					mixfix = " > ";
				}

				else {
					mixfix = " = ";
				}

				// For a relation the left side is the operand pair, so its first two components
				// are printed as the left and right operands.
				if (exprL instanceof TupleExpr) {
					TupleExpr tuple = (TupleExpr) exprL;
					List<Expr> exprs = tuple.getExpr();
					strExprL = (String[]) exprs.get(0).accept(exprPrint());
					strExprR = (String[]) exprs.get(1).accept(exprPrint());
				}
			}
		}

		else {
			mixfix = " \\in ";
		}

		// When the operator is " = " and the right side is a set display, its first element is
		// printed as the right operand, e.g. x with {y} gives (x = y).
		if (mixfix.equals(" = ") && (exprR instanceof SetExpr)) {
			Expr newExprR = ((SetExpr) exprR).getExpr().get(0);
			strExprR = (String[]) newExprR.accept(exprPrint());
		}

		// Same splicing as visitPred2: the operator joins the left's last line to the right's
		// first, and the whole is wrapped in parentheses.
		result = new String[strExprL.length + strExprR.length - 1];

		int index = 1;

		result[0] = "(" + strExprL[0];
		for (int i = 1; i < strExprL.length; i++) {
			result[index++] = strExprL[i];
		}
		index--;
		result[index] = result[index] + mixfix + strExprR[0];
		index++;

		for (int i = 1; i < strExprR.length; i++) {
			result[index++] = strExprR[i];
		}
		index--;
		result[index] = result[index] + ")";

		return result;
	}

	public Object visitNegPred(NegPred negPred) {
		String[] result = null;

		String[] strPred = (String[]) negPred.getPred().accept(this);

		// Negation adds no lines: "\lnot(" prefixes the first and ")" closes the last, e.g. ["p"]
		// gives ["\lnot(p)"].
		result = new String[strPred.length];
		result[0] = "\\lnot(" + strPred[0];

		int index = 1;

		for (int i = 1; i < strPred.length; i++) {
			result[index++] = strPred[i];
		}
		index--;
		result[index] = result[index] + ")";

		return result;
	}

	public Object visitExprPred(ExprPred exprPred) {
		// An expression used as a predicate prints exactly as the expression printer lays it out.
		String[] result = (String[]) exprPred.getExpr().accept(exprPrint());

		return result;
	}
}
