package garreRa.lawTypechecker;

import garreRa.lawTypechecker.util.PredType;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.typecheck.z.util.UResult;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ExprPred;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.Type2;
import net.sourceforge.czt.z.visitor.ExprPredVisitor;

/**
 * PredChecker
 */
public class PredChecker extends Checker implements ExprPredVisitor {

	/**
	 * the checker for predicates
	 */
	protected net.sourceforge.czt.typecheck.circus.PredChecker circusPredChecker_;

	/**
	 * Constructor
	 * 
	 * @param typeChecker
	 *            the type checker which holds the current process being
	 *            checked, the current action being checked, the current
	 *            environments, and the error list
	 */
	public PredChecker(TypeChecker typeChecker) {
		super(typeChecker);
		this.circusPredChecker_ = new net.sourceforge.czt.typecheck.circus.PredChecker(
				typeChecker);
	}

	/**
	 * visitTerm
	 * 
	 * @return the result of predicate checking
	 */
	public Object visitTerm(final Term term) {
		return term.accept(circusPredChecker_);
	}

	/**
	 * visitExprPred
	 * 
	 * @return SUCC if the expression has predicate type, FAIL otherwise
	 */
	@Override
	public Object visitExprPred(ExprPred exprPred) {
		UResult result = UResult.SUCC;
		Expr pred = exprPred.getExpr();
		// The errors on the inner expression are dropped, so an expression that is not a predicate
		// gives only the predicate error raised here.
		Type2 predType = (Type2) pred.accept(exprChecker());
		removeError(pred);
		if (!(predType instanceof PredType)) {
			result = UResult.FAIL;
			// A plain reference is reported by its name; any other expression is reported as the
			// whole term.
			Object[] params = { pred instanceof RefExpr
					? ((RefExpr) pred).getRefName().getWord()
					: pred };
			error(exprPred, ErrorMessage.IS_NOT_PREDICATE, params);
		}
		return result;
	}

}
