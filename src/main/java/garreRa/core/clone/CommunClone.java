/*
 * Copies a Circus channel communication together with its fields. visitCommunication copies the
 * channel name and the generic actuals with the inherited helpers. It sends each field back
 * through this visitor, so dot, input and output fields reach their own visit method. The
 * communication type and the multi-synchronisation value are set directly on the new node.
 * Expressions and restriction predicates inside fields are copied by the expression and predicate
 * visitors taken from the Clone base.
 */
package garreRa.core.clone;

import java.util.ArrayList;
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
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.RefName;

public class CommunClone extends Clone implements CommunicationVisitor,FieldVisitor,
		DotFieldVisitor,InputFieldVisitor,OutputFieldVisitor{

	public CommunClone(Cloner cloner) {
		super(cloner);
	}

	@Override
	public Object visitCommunication(Communication term) {
		Communication result = factory().createCommunication();
		RefName nameCopy = this.cloneRefName(term.getChanName());
		List<Expr> exprsCopy = this.cloneExprList(term.getGenActuals());
		List<Field> fields = term.getChanFields();
		List<Field> fieldsCopy = new ArrayList<>();
		for(Field field: fields) {
			// field.accept(this) dispatches on the concrete field kind, and the cast relies on
			// each field visit returning a Field.
			fieldsCopy.add((Field) field.accept(this));
		}
		result.setChanName(nameCopy);
		result.getGenActuals().addAll(exprsCopy);
		// These two values are set on the copy as read rather than cloned.
		result.setCommType(term.getCommType());
		result.setMultiSych(term.getMultiSych());
		result.getChanFields().addAll(fieldsCopy);
		return result;
	}
	
	

	@Override
	public Object visitField(Field term) {
		// Re-dispatches through accept, so a caller holding a plain Field reaches the dot, input
		// or output copy routine.
		return term.accept(this);
	}

	@Override
	public Object visitDotField(DotField term) {
		DotField result = factory().createDotField();
		Expr exprCopy = (Expr) term.getExpression().accept(exprClone());
		result.setExpression(exprCopy);
		return result;
	}

	@Override
	public Object visitInputField(InputField term) {
		InputField result = factory().createInputField();
		// An input field keeps both a restriction predicate, copied through predClone(), and a
		// bound variable name, copied by the RefName helper.
		Pred predCopy = (Pred) term.getRestriction().accept(predClone());
		RefName nameCopy = this.cloneRefName(term.getVariable());
		result.setVariable(nameCopy);
		result.setRestriction(predCopy);
		return result;
	}

	@Override
	public Object visitOutputField(OutputField term) {
		OutputField result = factory().createOutputField();
		Expr exprCopy = (Expr) term.getExpression().accept(exprClone());
		result.setExpression(exprCopy);
		return result;
	}

}
