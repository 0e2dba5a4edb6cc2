/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.typecheck.circus;

import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.MuAction;
import net.sourceforge.czt.circus.visitor.CallActionVisitor;
import net.sourceforge.czt.circus.visitor.CommunicationVisitor;
import net.sourceforge.czt.circus.visitor.MuActionVisitor;

/**
 * Checks actions and communications: a call must name an action in scope (an action paragraph of
 * the process or a recursion name) and a communication a declared channel.
 */
public class ActionChecker extends Checker implements CallActionVisitor,
		MuActionVisitor, CommunicationVisitor {
	public ActionChecker(TypeChecker typeChecker) {
		super(typeChecker);
	}

	public Object visitCallAction(CallAction term) {
		if (!localCircTypeEnv().isAction(term.getRefName())) {
			error(term, "Action " + term.getRefName().getWord() + " is not declared in process "
					+ typeChecker_.currentProcess_.getWord());
		}
		return visitTerm(term);
	}

	public Object visitMuAction(MuAction term) {
		localCircTypeEnv().enterScope();
		localCircTypeEnv().addAction(term.getDeclName());
		term.getCircusAction().accept(actionChecker());
		localCircTypeEnv().exitScope();
		return null;
	}

	public Object visitCommunication(Communication term) {
		if (!isChannel(term.getChanName())) {
			error(term, "Channel " + term.getChanName().getWord() + " is not declared");
		}
		return visitTerm(term);
	}
}
