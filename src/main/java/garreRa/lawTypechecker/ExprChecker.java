/*
 * Type-checks Circus expressions that reference names, handing any term without its own visit
 * method to a CZT circus ExprChecker built on the same TypeChecker. Name references are looked up
 * in the shared type environment, and chanset and nameset references are checked against the
 * channel-set and local name-set records. Each check reports an error but still returns a type. A
 * schema binary expression checks both operands, unifies their types and annotates itself with the
 * left one.
 */
package garreRa.lawTypechecker;

import garreRa.lawTypechecker.util.ExprType;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.RefChannelSet;
import net.sourceforge.czt.circus.ast.RefNameSet;
import net.sourceforge.czt.circus.visitor.RefChannelSetVisitor;
import net.sourceforge.czt.circus.visitor.RefNameSetVisitor;
import net.sourceforge.czt.circustools.ast.ChanSetType;
import net.sourceforge.czt.typecheck.z.impl.UnknownType;
import net.sourceforge.czt.typecheck.z.util.UResult;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.SchExpr2;
import net.sourceforge.czt.z.ast.Type;
import net.sourceforge.czt.z.ast.Type2;
import net.sourceforge.czt.z.visitor.RefExprVisitor;
import net.sourceforge.czt.z.visitor.SchExpr2Visitor;

public class ExprChecker extends Checker implements
		RefExprVisitor, SchExpr2Visitor, RefChannelSetVisitor,
		RefNameSetVisitor {

	/**
	 * the checker for expressions
	 */
	protected net.sourceforge.czt.typecheck.circus.ExprChecker circusExprChecker_;

	/**
	 * Constructor
	 * 
	 * @param typeChecker
	 */
	public ExprChecker(TypeChecker typeChecker) {
		super(typeChecker);
		this.circusExprChecker_ = new net.sourceforge.czt.typecheck.circus.ExprChecker(
				typeChecker);
	}

	/**
	 * visitTerm
	 * 
	 * @return the result of expression checking
	 */
	public Object visitTerm(final Term term) {
		return term.accept(circusExprChecker_);
	}

	/**
	 * visitRefExpr
	 * 
	 * @return the type of referenced expression
	 */
	@Override
	public Object visitRefExpr(RefExpr refExpr) {
		RefName refName = refExpr.getRefName();
		Type type = typeEnv().getType(refName);
		// A name absent from the environment comes back as UnknownType. A known name whose type is
		// not ExprType is reported with a different error.
		if (type instanceof UnknownType) {
			Object[] params = { refName.getWord() };
			error(refExpr, ErrorMessage.IS_NOT_DECLARED, params);
		}
		else if (!(type instanceof ExprType)) {
			Object[] params = { refName.getWord() };
			error(refExpr, ErrorMessage.IS_NOT_EXPRESSION, params);
		}
		// The looked-up type is returned even after an error, so a caller may receive UnknownType
		// or a non-expression type and must test it itself.
		return type;
	}

	/**
	 * visitSchExpr2
	 * 
	 * @return the type of first expression
	 */
	@Override
	public Object visitSchExpr2(SchExpr2 schExpr2) {
		Expr leftExpr = schExpr2.getLeftExpr();
		Expr rightExpr = schExpr2.getRightExpr();
		// The casts assume that checking each operand yields a Type2.
		Type2 leftType = (Type2) leftExpr.accept(exprChecker());
		Type2 rightType = (Type2) rightExpr.accept(exprChecker());
		UResult lUnified = unify(leftType, rightType);
		// Only an outright FAIL is reported. Any other unification result is accepted.
		if (lUnified == UResult.FAIL) {
			Object[] params = { schExpr2, leftType, rightType };
			error(schExpr2, ErrorMessage.TYPES_IN_EXPR_NOT_UNIFY, params);
		}
		removeError(leftExpr);
		removeError(rightExpr);
		// The left type becomes both the annotation and the result, even when the two sides did
		// not unify.
		addTypeAnn(schExpr2, leftType);

		return leftType;
	}

	/**
	 * visitRefChannelSet
	 * 
	 * @return the type of referenced chanset
	 */
	@Override
	public Object visitRefChannelSet(RefChannelSet term) {
		RefName chansetRef = term.getRefName();
		// A fresh ChanSetType is built and returned whether or not the name is a known chanset, so
		// a bad reference still yields a usable type.
		ChanSetType type = factory().createChanSetType();

		DeclName chansetDecl = factory().createDeclName(chansetRef);
		if (!isChannelSet(chansetDecl)) {
			Object[] params = { chansetRef.getWord() };
			error(term, ErrorMessage.IS_NOT_CHANSET_NAME, params);
		}
		addTypeAnn(term, type);
		return type;
	}

	/**
	 * visitRefNameSet
	 * 
	 * @return the type of referenced nameset
	 */
	@Override
	public Object visitRefNameSet(RefNameSet term) {
		RefName namesetRef = term.getRefName();

		Type type = factory().createNameSetType();

		DeclName name = factory().createDeclName(namesetRef);
		// Unlike visitRefChannelSet, this asks the local Circus environment. TypeChecker adds
		// nameset metavariables to that environment before each action check and removes them
		// afterwards.
		if (!localCircTypeEnv().isNameSet(name)) {
			Object[] params = { name.getWord() };
			error(term, ErrorMessage.IS_NOT_NAMESET_NAME, params);
		}
		addTypeAnn(term, type);

		return type;
	}

}
