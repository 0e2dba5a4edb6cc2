/*
 * Renders a channel communication as one line: the channel name followed by each field in order. A
 * dot field adds . and its expression, an output field adds ! and its expression, and an input
 * field adds ? and its variable. An input field also adds : and its restriction unless the
 * restriction is the true predicate. Only the first line printed by the shared expression and
 * predicate printers is used.
 */
package garreRa.core.print;

import java.util.List;

import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.DotField;
import net.sourceforge.czt.circus.ast.Field;
import net.sourceforge.czt.circus.ast.InputField;
import net.sourceforge.czt.circus.ast.OutputField;
import net.sourceforge.czt.circus.visitor.CommunicationVisitor;
import net.sourceforge.czt.circus.visitor.DotFieldVisitor;
import net.sourceforge.czt.circus.visitor.FieldVisitor;
import net.sourceforge.czt.circus.visitor.InputFieldVisitor;
import net.sourceforge.czt.circus.visitor.OutputFieldVisitor;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.TruePred;

public class CommunPrint extends Print implements CommunicationVisitor, FieldVisitor, DotFieldVisitor, InputFieldVisitor, OutputFieldVisitor{

	public CommunPrint(Printer printer){
		super(printer);
	}
	
	@Override
	public Object visitCommunication(Communication term) {
		String result[] = new String[1];
		String str = term.getChanName().getWord();
		final List<Field> cParams = term.getChanFields();

		for(Field cParam : cParams){
			str+= ((String[])cParam.accept(this))[0];
		}
		result[0] = str;
		return result;
	}

	@Override
	public Object visitField(Field term) {
		// Dispatches again through accept so that the method for the field's concrete kind runs.
		return term.accept(this);
	}

	@Override
	public Object visitDotField(DotField term) {
		String result[] = new String[1];
		result[0] = "." + ((String[]) term.getExpression().accept(exprPrint()))[0];
		return result;
	}

	@Override
	public Object visitInputField(InputField term) {
		String result[] = new String[1];
		result[0] = "?" + term.getVariable().getWord();
		Pred pred = term.getRestriction();
		// A true restriction means no restriction, so an unrestricted input prints as just ?x.
		if(!(pred instanceof TruePred)){
			result[0] += ":" + ((String[])pred.accept(predPrint()))[0];
		}
		return result;
	}

	@Override
	public Object visitOutputField(OutputField term) {
		String result[] = new String[1];
		result[0] = "!" + ((String[])term.getExpression().accept(exprPrint()))[0];
		return result;
	}

}
