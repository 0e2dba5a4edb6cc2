package garreRa.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import garreRa.parser.ActionLaw;
import garreRa.parser.Argument;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import net.sourceforge.czt.circus.ast.ExtChoiceAction;
import net.sourceforge.czt.circus.ast.PrefixingAction;

public class GarreRaCoreTest
{
	@Test
	public void actionFileIsReadAsAnAction() throws Exception
	{
		ExtChoiceAction action = (ExtChoiceAction) GarreRaCore.parseAct("src/test/resources/action.tex");
		assertTrue(action.getLeftAction() instanceof PrefixingAction);
	}

	@Test
	public void lawArgumentsArePairedWithTheTypedOnesByPosition() throws Exception
	{
		ActionLaw law = (ActionLaw) GarreRaCore.parseLaw("src/test/resources/guard.tex");
		GerenciadorInterno gerenciador = new GerenciadorInterno();
		Argument predicate = gerenciador.parserPredicate("x > 0");
		Argument action = gerenciador.parserAction("Skip");
		List pairs = GarreRaCore.unifyArgs(law.getArgsList(), Arrays.asList(predicate, action));
		assertEquals(2, pairs.size());
		assertEquals("g", ((Pair) pairs.get(0)).getLawTerm().getWord());
		assertSame(predicate.getTerm(), ((Pair) pairs.get(0)).getProgTerm());
		assertEquals("B", ((Pair) pairs.get(1)).getLawTerm().getWord());
		assertTrue(GarreRaCore.unifyArgs(law.getArgsList(), Arrays.asList(predicate)).isEmpty());
	}
}
