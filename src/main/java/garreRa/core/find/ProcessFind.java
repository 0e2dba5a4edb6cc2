/*
 * Collects the action paragraphs of a Circus process into a list. A unary process is searched
 * through its inner process. A binary process concatenates the results of its left and right
 * sides. A basic process contributes its declared action paragraphs, its on-the-fly ones and a
 * paragraph built for its main action. Calls to named processes and other process kinds contribute
 * nothing.
 */
package garreRa.core.find;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.BasicProcess;
import net.sourceforge.czt.circus.ast.CallProcess;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusFactory;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.Process1;
import net.sourceforge.czt.circus.ast.Process2;
import net.sourceforge.czt.circus.impl.CircusFactoryImpl;
import net.sourceforge.czt.circus.visitor.BasicProcessVisitor;
import net.sourceforge.czt.circus.visitor.CallProcessVisitor;
import net.sourceforge.czt.circus.visitor.CircusProcessVisitor;
import net.sourceforge.czt.circus.visitor.Process1Visitor;
import net.sourceforge.czt.circus.visitor.Process2Visitor;
import net.sourceforge.czt.z.ast.DeclName;

public class ProcessFind extends Find implements CircusProcessVisitor, Process1Visitor, Process2Visitor, CallProcessVisitor, BasicProcessVisitor{

	public ProcessFind(Finder finder)
	{
		super(finder);
	}

	@Override
	public Object visitCircusProcess(CircusProcess term) {
		
		// Reached only by process kinds with no more specific visit method here: no actions found.
		return new ArrayList();
	}

	@Override
	public Object visitProcess1(Process1 term) {
		return term.getCircusProcess().accept(this);
	}

	@Override
	public Object visitProcess2(Process2 term) {
		// Left-side results come before right-side results in the returned list.
		List result = new ArrayList();
		result.addAll((List)term.getLeftProc().accept(this));
		result.addAll((List)term.getRightProc().accept(this));
		return result;
	}

	@Override
	public Object visitBasicProcess(BasicProcess term) {
		List result = new ArrayList();
		List<ActionPara> actions = term.getCircusActionPara();
		List<ActionPara> onTheFlyActions = term.getOnTheFlyActionPara();
		CircusAction main = term.getMainAction();
		
		CircusFactory factory  = new CircusFactoryImpl();
		
		// The main action has no paragraph of its own, so one named MAIN is made from a new
		// factory and added last, after the declared and on-the-fly paragraphs.
		final DeclName nameMain = factory.createDeclName("MAIN", null, null);
		ActionPara actMainPara = factory.createActionPara(nameMain, main);

		result.addAll(actions);
		result.addAll(onTheFlyActions);
		result.add(actMainPara);

		return result;
	}

	@Override
	public Object visitCallProcess(CallProcess term) {
		// The called process is not followed, so a call adds no actions.
		return new ArrayList();
	}

}
