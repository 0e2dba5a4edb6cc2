/*
 * Tests that Builder, given a law's after-action and pairs of metavariable names with program
 * terms, puts the paired program expression in place of a metavariable. Here the metavariable sits
 * inside a set expression in an output field. The expected result is the program object itself,
 * not an equal copy.
 */
package garreRa.core.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import garreRa.core.Pair;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.sourceforge.czt.circus.ast.CircusFactory;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.OutputField;
import net.sourceforge.czt.circus.ast.PrefixingAction;
import net.sourceforge.czt.circus.impl.CircusFactoryImpl;
import net.sourceforge.czt.z.ast.ApplExpr;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.SetExpr;

public class ExprBuildTest
{
	private final CircusFactory factory = new CircusFactoryImpl();

	private RefName name(String word)
	{
		RefName name = factory.createRefName();
		name.setWord(word);
		return name;
	}

	private RefExpr ref(String word)
	{
		RefExpr ref = factory.createRefExpr();
		ref.setRefName(name(word));
		return ref;
	}

	/** Law action after c!{e} -> Skip with e paired with the program expression f(y). */
	@Test
	public void metavariableInExpressionIsReplacedByPairedProgramExpression()
	{
		SetExpr set = factory.createSetExpr();
		set.getExpr().add(ref("e"));
		OutputField field = factory.createOutputField();
		field.setExpression(set);
		Communication comm = factory.createCommunication();
		comm.setChanName(name("c"));
		comm.getChanFields().add(field);
		PrefixingAction after = factory.createPrefixingAction();
		after.setCommunication(comm);
		after.setCircusAction(factory.createSkipAction());
		ApplExpr progExpr = factory.createApplExpr();
		progExpr.setLeftExpr(ref("f"));
		progExpr.setRightExpr(ref("y"));
		// The only pair binds the law name e to the program expression f(y).
		List<Pair> pairs = new ArrayList<Pair>();
		pairs.add(new Pair(name("e"), progExpr));

		// visitTerm returns the built action as an Object, so it is cast back to PrefixingAction.
		PrefixingAction built = (PrefixingAction) new Builder(after, pairs).visitTerm(after);

		Expr element = ((SetExpr) ((OutputField) built.getCommunication().getChanFields().get(0))
				.getExpression()).getExpr().get(0);
		// assertSame requires the very object f(y) to be in the built set, not a structurally
		// equal one.
		assertSame(progExpr, element);
		// The law's own set still holds exactly one element after building.
		assertEquals(1, set.getExpr().size());
	}
}
