/*
 * Rewrites a channel communication and its fields in place. The channel name and input variables
 * may be swapped for replacements found by getPair. Dot and output expressions go to the
 * expression builder, and input restrictions go to the predicate builder. Each field visit returns
 * the same field object, which visitCommunication puts back into the field list in the original
 * order.
 */
package garreRa.core.build;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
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
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.RefName;

public class CommunBuild extends Build
		implements CommunicationVisitor, FieldVisitor, DotFieldVisitor,InputFieldVisitor, OutputFieldVisitor {

	public CommunBuild(Builder pBuilder) {
		super(pBuilder);
	}

	public Object visitCommunication(Communication term) {

		Object result = term;
		// A null pair leaves the channel name as is. A RefName is used directly, and a RefExpr
		// contributes its RefName. A Communication becomes the returned value, while the field
		// loop below still edits the original term.
		Term newName = this.getPair(term.getChanName());
		
		if (newName != null) {
			if (newName instanceof RefName) {
				term.setChanName((RefName)newName);
			} else
			if (newName instanceof RefExpr) {
				RefName name = ((RefExpr)newName).getRefName();
				term.setChanName(name);
			} else
			if (newName instanceof Communication) {
				result = newName;
			}
		}
				
		List<Field> cParamsLaw = term.getChanFields();

		List<Field> newParams = new ArrayList<Field>();
		for (Field cParam : cParamsLaw) {
			// accept dispatches to visitDotField, visitInputField or visitOutputField according to
			// the field's concrete type.
			Field res = (Field) cParam.accept(this);
			newParams.add(res);
		}
		term.getChanFields().clear();
		term.getChanFields().addAll(newParams);
				
		return result;
	}

	public Object visitField(Field term) {
		return term.accept(this);
	}

	public Object visitDotField(DotField term) {
		Expr expr = (Expr)term.getExpression().accept(this.exprBuild());
		term.setExpression(expr);
		
		return term;
	}

	public Object visitInputField(InputField term) {
		// Same substitution as for the channel name, but with no Communication case; a null result
		// or any other type keeps the current variable.
		Term name = this.getPair(term.getVariable());
		if (name != null) {
			if (name instanceof RefName) {
				term.setVariable((RefName)name);
			} else
			if (name instanceof RefExpr) {
				term.setVariable(((RefExpr) name).getRefName());
			}
		}
				
		// The restriction predicate is rebuilt whether or not the variable was renamed.
		Pred pred = (Pred)term.getRestriction().accept(this.predBuild());
		term.setRestriction(pred);

		return term;
	}

	public Object visitOutputField(OutputField term) {
		Expr expr = (Expr)term.getExpression().accept(this.exprBuild());
		term.setExpression(expr);
		
		return term;
	}

}
