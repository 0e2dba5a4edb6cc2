/*
 * Walks a Z predicate tree and collects NameTypePair entries, with each visit building and
 * returning its own fresh list. Compound predicates recurse: sub-predicates go back through
 * predExtraction(), while expressions and schema text go through exprExtraction(), and the child
 * lists are concatenated in visit order. The only entry this class creates itself comes from an
 * ExprPred wrapping a RefExpr, which pairs the referenced word with a PredType. Any predicate kind
 * without a specialised method contributes nothing.
 */
package garreRa.lawTypechecker.extract;

import garreRa.lawTypechecker.util.PredType;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.z.ast.AndPred;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ExprPred;
import net.sourceforge.czt.z.ast.MemPred;
import net.sourceforge.czt.z.ast.NameTypePair;
import net.sourceforge.czt.z.ast.NegPred;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.Pred2;
import net.sourceforge.czt.z.ast.QntPred;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.visitor.AndPredVisitor;
import net.sourceforge.czt.z.visitor.ExprPredVisitor;
import net.sourceforge.czt.z.visitor.MemPredVisitor;
import net.sourceforge.czt.z.visitor.NegPredVisitor;
import net.sourceforge.czt.z.visitor.Pred2Visitor;
import net.sourceforge.czt.z.visitor.PredVisitor;
import net.sourceforge.czt.z.visitor.QntPredVisitor;

public class PredExtraction extends Extraction implements QntPredVisitor,
		Pred2Visitor, AndPredVisitor, MemPredVisitor, NegPredVisitor,
		ExprPredVisitor, PredVisitor {

	/**
	 * construtor
	 * 
	 * @param extracter
	 */
	public PredExtraction(Extracter extracter) {
		super(extracter);
	}

	/**
	 * visita predicados para os quais não existe nenhum método especializado.
	 */
	@Override
	public Object visitPred(Pred pred) {
		// Returning an empty list instead of null lets every caller addAll the result without
		// checks.
		return new ArrayList();
	}

	/**
	 * visita predicados quantificados
	 */
	@Override
	public Object visitQntPred(QntPred qntPred) {
		List result = new ArrayList();
		List resPred = (List) qntPred.getPred().accept(
				this.predExtraction());
		// The body's entries are added before the schema text's, so the result lists predicate
		// names first, then declaration names.
		result.addAll(resPred);
		List resSch = (List) qntPred.getSchText().accept(
				this.exprExtraction());
		result.addAll(resSch);
		return result;
	}

	/**
	 * visita predicados cujos componentes são dois outros predicados
	 */
	@Override
	public Object visitPred2(Pred2 pred2) {
		List result = new ArrayList();
		List resL = (List) pred2.getLeftPred().accept(this.predExtraction());
		result.addAll(resL);
		List resR = (List) pred2.getRightPred().accept(this.predExtraction());
		result.addAll(resR);
		return result;
	}

	/**
	 * visita predicados de conjunção
	 */
	@Override
	public Object visitAndPred(AndPred andPred) {
		// A conjunction is handled as a plain binary predicate, so its entries come out left side
		// first, then right side.
		return visitPred2(andPred);
	}

	/**
	 * visita predicados MemPred
	 */
	@Override
	public Object visitMemPred(MemPred memPred) {
		List result = new ArrayList();
		List resL = (List) memPred.getLeftExpr()
				.accept(this.exprExtraction());
		result.addAll(resL);
		List resR = (List) memPred.getRightExpr().accept(
				this.exprExtraction());
		result.addAll(resR);
		return result;
	}

	/**
	 * visita predicados NegPred
	 */
	@Override
	public Object visitNegPred(NegPred negPred) {
		List result = new ArrayList();
		// Negation adds nothing of its own; the operand's entries are copied through unchanged.
		List res = (List) negPred.getPred().accept(this.predExtraction());
		result.addAll(res);
		return result;
	}

	/**
	 * visita predicados que representam uma única expressão
	 */
	@Override
	public Object visitExprPred(ExprPred exprPred) {
		List result = new ArrayList();
		Expr expr = exprPred.getExpr();
		// Any other expression kind produces an empty list here, since it is not visited further.
		if (expr instanceof RefExpr) {
			RefName refName = ((RefExpr) expr).getRefName();
			// The name is rebuilt from the reference's word alone.
			DeclName name = factory().createDeclName(refName.getWord(), null,
					null);
			// Every PredType equals every other PredType, so all names found here carry the same
			// marker type.
			PredType type = new PredType();
			NameTypePair pair = factory().createNameTypePair(name, type);
			result.add(pair);
		}
		return result;
	}
}
