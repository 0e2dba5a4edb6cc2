package garreRa.core.clone;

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
import net.sourceforge.czt.z.ast.OrPred;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.Pred2;
import net.sourceforge.czt.z.ast.QntPred;
import net.sourceforge.czt.z.ast.SchText;
import net.sourceforge.czt.z.ast.TruePred;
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
 * Deep-copies Z predicates. Each handler builds a new node of the same concrete type and
 * recursively copies its sub-predicates and expressions.
 */
public class PredClone extends Clone implements QntPredVisitor, Pred2Visitor, AndPredVisitor, MemPredVisitor,
		NegPredVisitor, ExprPredVisitor, PredVisitor, TruePredVisitor,
		FalsePredVisitor {

	public PredClone(Cloner cloner) {
		super(cloner);
	}

	// Pred visitor
	@Override
	public Object visitPred(Pred pred) {
		// Dispatches on the concrete predicate type.
		return pred.accept(this);
	}

	// Pred ::= ...
	@Override
	public Object visitTruePred(TruePred pred) {
		// True and false have no children, so a new node is all that is needed.
		return factory().createTruePred();
	}

	@Override
	public Object visitFalsePred(FalsePred pred) {
		return factory().createFalsePred();
	}

	@Override
	public Object visitQntPred(QntPred qntPred) {
		// The quantifier kind is rebuilt from the runtime type. A subtype other than these three
		// leaves o null, and the setPred call then fails with a NullPointerException.
		Object o = null;

		// Clone
		Pred predCopy = (Pred) qntPred.getPred().accept(this);
		// The bound schema text is cloned by the expression cloner, not by the paragraph cloner.
		SchText schCopy = (SchText) qntPred.getSchText().accept(exprClone());

		// Create an object of the same quantifier subtype
		if (qntPred instanceof ForallPred) {
			o = factory().createForallPred();
		} else if (qntPred instanceof Exists1Pred) {
			// Exists1Pred is tested before ExistsPred. If Exists1Pred is a subtype of ExistsPred,
			// this order keeps unique existence from being copied as plain existence.
			o = factory().createExists1Pred();
		} else if (qntPred instanceof ExistsPred) {
			o = factory().createExistsPred();
		}

		// Set the clones in the phony object
		((QntPred) o).setPred(predCopy);
		((QntPred) o).setSchText(schCopy);

		// return the phony object casted as an Object
		return o;
	}

	/**
	 * Binary predicates other than AndPred. The concrete class is rebuilt from the runtime type,
	 * and any other subtype leaves o null.
	 */
	@Override
	public Object visitPred2(Pred2 pred2) {
		// Phony object created to obtain the right class
		Object o = null;
		// Clone the predicate
		Pred predLCopy = (Pred) pred2.getLeftPred().accept(this);
		Pred predRCopy = (Pred) pred2.getRightPred().accept(this);

		if (pred2 instanceof IffPred) {
			o = factory().createIffPred();
		} else if (pred2 instanceof ImpliesPred) {
			o = factory().createImpliesPred();
		} else if (pred2 instanceof OrPred) {
			o = factory().createOrPred();
		}

		// Set the left predicate in the phony object
		((Pred2) o).setLeftPred(predLCopy);
		// Set the right predicate in the phony object
		((Pred2) o).setRightPred(predRCopy);

		return o;
	}

	@Override
	public Object visitAndPred(AndPred andPred) {
		// Create an AndPred object
		AndPred result = factory().createAndPred();
		// Clone the predicate
		Pred predLCopy = (Pred) andPred.getLeftPred().accept(this);
		// Both sides are cloned before they are set, and the left and right order is kept.
		Pred predRCopy = (Pred) andPred.getRightPred().accept(this);
		// Set the predicate
		result.setLeftPred(predLCopy);
		result.setRightPred(predRCopy);
		// Set the conjunction operator
		result.setOp(andPred.getOp());

		return result;
	}

	@Override
	public Object visitMemPred(MemPred memPred) {
		// Creates a new MemPred object
		MemPred result = factory().createMemPred();
		// Clone the Expressions
		Expr exprLCopy = (Expr) memPred.getLeftExpr().accept(exprClone());
		// Both membership operands go to the expression cloner.
		Expr exprRCopy = (Expr) memPred.getRightExpr().accept(exprClone());
		// Set the expressions
		result.setLeftExpr(exprLCopy);
		result.setRightExpr(exprRCopy);
		// Set the mixfix
		result.setMixfix(memPred.getMixfix());

		return result;
	}

	@Override
	public Object visitNegPred(NegPred negPred) {
		// New instance of NegPred
		NegPred result = factory().createNegPred();
		// Clone the predicate
		Pred predCopy = (Pred) negPred.getPred().accept(predClone());
		// Set the new predicate in the result
		result.setPred(predCopy);

		return result;
	}

	@Override
	public Object visitExprPred(ExprPred exprPred) {
		// New instance of ExprPred
		ExprPred result = factory().createExprPred();
		// Clones the expression
		Expr exprCopy = (Expr) exprPred.getExpr().accept(exprClone());
		// Sets the new expression
		result.setExpr(exprCopy);

		return result;
	}

}
