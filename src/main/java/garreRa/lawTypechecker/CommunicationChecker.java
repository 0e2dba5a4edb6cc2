package garreRa.lawTypechecker;

import garreRa.lawTypechecker.util.ExprType;

import java.util.List;

import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.DotField;
import net.sourceforge.czt.circus.ast.Field;
import net.sourceforge.czt.circus.ast.InputField;
import net.sourceforge.czt.circus.ast.OutputField;
import net.sourceforge.czt.circus.visitor.CommunicationVisitor;
import net.sourceforge.czt.circus.visitor.InputFieldVisitor;
import net.sourceforge.czt.typecheck.circus.DeclChecker;
import net.sourceforge.czt.typecheck.z.util.GlobalDefs;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.NameTypePair;
import net.sourceforge.czt.z.ast.Type;

/**
 * Checks that a communication names a channel and that its fields are well typed.
 */
public class CommunicationChecker extends Checker implements
		CommunicationVisitor, InputFieldVisitor {

	/**
	 * the checker for declarations
	 */
	protected DeclChecker circusDeclChecker_;
	/**
	 * the name of the channel in the communication
	 */
	private DeclName chanName_;

	/**
	 * Constructor
	 * 
	 * @param typeChecker
	 *            the type checker which holds the current process being
	 *            checked, the current action being checked, the current
	 *            environments, and the error list
	 */
	public CommunicationChecker(TypeChecker typeChecker) {
		super(typeChecker);
		this.circusDeclChecker_ = new DeclChecker(typeChecker);
	}

	/**
	 * visitCommunication
	 * 
	 * @return an empty List<NameTypePair>
	 */
	@Override
	public Object visitCommunication(Communication term) {
		List<NameTypePair> result = GlobalDefs.list();
		// The channel name is rebuilt as a DeclName from the word alone, dropping the reference's
		// other parts, so that it can be looked up among the declared channels.
		chanName_ = factory().createDeclName(term.getChanName().getWord(),
				null, null);
		// When the name is not a channel its fields are not checked at all, so the only error
		// reported is the channel error.
		if (!isChannel(chanName_)) {

			Object[] params = { chanName_.getWord() };
			error(term, ErrorMessage.IS_NOT_A_CHANNEL, params);
		}
		else {
			List<Field> cParams = term.getChanFields();
			for (Field cParam : cParams) {
				if (cParam instanceof InputField) {
					// The list from an input field is not added to result, so the returned list is
					// always empty.
					cParam.accept(this);

				}
				else if (cParam instanceof OutputField) {
					((OutputField) cParam).getExpression().accept(
							exprChecker());
				}
				else if (cParam instanceof DotField) {
					((DotField) cParam).getExpression().accept(exprChecker());
				}
			}
		}

		return result;
	}

	/**
	 * visitInputField
	 * 
	 * @return an empty List<NameTypePair>
	 */
	@Override
	public Object visitInputField(InputField term) {
		List<NameTypePair> result = GlobalDefs.list();
		Type type = typeEnv().getType(term.getVariable());
		if (!(type instanceof ExprType)) {
			Object[] params = { term.getVariable().getWord() };
			error(term, ErrorMessage.IS_NOT_EXPRESSION, params);
		}
		// The restriction predicate is checked even when the variable has already failed the
		// expression test.
		term.getRestriction().accept(predChecker());

		return result;
	}
}
