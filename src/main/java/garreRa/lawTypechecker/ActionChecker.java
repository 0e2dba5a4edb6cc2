/*
 * Type-checks Circus actions, handing any term without its own visit method to a CZT circus
 * ActionChecker built on the same TypeChecker. A call action looks up its called name in the
 * shared type environment and reports it as undeclared or as not an action.
 */
package garreRa.lawTypechecker;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.visitor.CallActionVisitor;
import net.sourceforge.czt.circustools.ast.ActionType;
import net.sourceforge.czt.typecheck.z.impl.UnknownType;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.Type;

public class ActionChecker extends Checker implements CallActionVisitor {

	/**
	 * the checker for actions
	 */
	protected net.sourceforge.czt.typecheck.circus.ActionChecker circusActionChecker_;

	/**
	 * Constructor
	 * 
	 * @param typeChecker
	 */
	public ActionChecker(TypeChecker typeChecker) {
		super(typeChecker);
		this.circusActionChecker_ = new net.sourceforge.czt.typecheck.circus.ActionChecker(
				typeChecker);
	}

	/**
	 * visitTerm
	 * 
	 * @return the result of action checking
	 */
	public Object visitTerm(final Term term) {
		return term.accept(circusActionChecker_);
	}

	/**
	 * visitCallAction
	 * 
	 * @return the result of CallAction checking
	 */
	@Override
	public Object visitCallAction(CallAction callAction) {
		RefName refName = callAction.getRefName();
		Type type = typeEnv().getType(refName);
		// UnknownType means the name is not in scope. A known name whose type is not ActionType
		// gets a different error.
		if (type instanceof UnknownType) {
			Object[] params = { refName.getWord() };
			error(callAction, ErrorMessage.IS_NOT_DECLARED, params);
		}
		else if (!(type instanceof ActionType)) {
			Object[] params = { refName.getWord() };
			error(callAction, ErrorMessage.IS_NOT_ACTION, params);
		}

		// An action signature is returned even after an error is reported, so checking carries on
		// past a bad call.
		return factory().createActionSignature();
	}

}
