package garreRa.lawTypechecker;

import java.text.MessageFormat;

import net.sourceforge.czt.base.ast.Term;

/**
 * Base of the law checkers. The environments, the error list and the other checkers are those of
 * the law TypeChecker that the checker belongs to; errors are written with the law messages.
 */
public abstract class Checker extends net.sourceforge.czt.typecheck.circus.Checker {
	/** The law messages; creating it registers their file. */
	private static final TypeCheckResources RESOURCES = new TypeCheckResources();

	public Checker(TypeChecker typeChecker) {
		super(typeChecker);
	}

	/**
	 * Records an error in the term, with the law message of the error filled in with the
	 * parameters.
	 */
	protected void error(Term term, ErrorMessage error, Object[] params) {
		// The error's enum name is the message key. MessageFormat fills {0}, {1} and so on from
		// params in order, and a placeholder with no matching parameter stays as written.
		String message = MessageFormat.format(RESOURCES.getMessage(error.name()), params);
		error(term, message);
	}
}
