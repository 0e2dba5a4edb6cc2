/*
 * Tests GarreRaCore's parsing and unification entry points. parseAct reads a Circus action file
 * and refuses a truncated one with FailParserException. parseLaw and unifyArgs pair a law's
 * arguments with typed ones by position. A Unifier walked over a law's before-action reports
 * through error() whether a program action has the same shape. The helper file writes text to a
 * temporary .tex file, so laws and actions can be given inline.
 */
package garreRa.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import garreRa.core.unification.Unifier;
import garreRa.parser.ActionLaw;
import garreRa.parser.Argument;
import garreRa.parserAction.grammar.FailParserException;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.ExtChoiceAction;
import net.sourceforge.czt.circus.ast.PrefixingAction;

public class GarreRaCoreTest
{
	/**
	 * JUnit fails the test after 30 seconds, so a parse that never returns stops the run instead
	 * of hanging it.
	 */
	@Test(timeout = 30000)
	public void actionFileIsReadAsAnAction() throws Exception
	{
		ExtChoiceAction action = (ExtChoiceAction) GarreRaCore.parseAct("src/test/resources/action.tex");
		assertTrue(action.getLeftAction() instanceof PrefixingAction);
		try
		{
			// The text opens a circus block and a parenthesised variable block but closes neither,
			// so parsing must throw FailParserException; reaching fail means the text was
			// accepted.
			GarreRaCore.parseAct(file("\\begin{circus} \\circspot (\\circvar a, b"));
			fail("an action cut short must be refused");
		}
		catch (FailParserException e)
		{
		}
	}

	@Test
	public void lawArgumentsArePairedWithTheTypedOnesByPosition() throws Exception
	{
		ActionLaw law = (ActionLaw) GarreRaCore.parseLaw("src/test/resources/guard.tex");
		GerenciadorInterno gerenciador = new GerenciadorInterno();
		Argument predicate = gerenciador.parserPredicate("x > 0");
		Argument action = gerenciador.parserAction("Skip");
		// guard.tex declares a predicate argument g and then an action argument B, so the typed
		// predicate is paired with g and the action with B, in that order.
		List pairs = GarreRaCore.unifyArgs(law.getArgsList(), Arrays.asList(predicate, action));
		assertEquals(2, pairs.size());
		assertEquals("g", ((Pair) pairs.get(0)).getLawTerm().getWord());
		assertSame(predicate.getTerm(), ((Pair) pairs.get(0)).getProgTerm());
		assertEquals("B", ((Pair) pairs.get(1)).getLawTerm().getWord());
		// With one typed argument for a law of two, unifyArgs returns an empty list rather than a
		// partial pairing.
		assertTrue(GarreRaCore.unifyArgs(law.getArgsList(), Arrays.asList(predicate)).isEmpty());
	}

	/**
	 * parseLaw and parseAct take file names, so the text goes into a fresh temporary file that is
	 * deleted when the JVM exits, and its path is returned.
	 */
	private static String file(String text) throws Exception
	{
		File file = File.createTempFile("garreRa", ".tex");
		file.deleteOnExit();
		Files.writeString(file.toPath(), text);
		return file.getPath();
	}

	/** Unifies the law's action before with the action, as GerenciadorInterno.aplicarLei does. */
	private static boolean unifies(String before, String action) throws Exception
	{
		// The law is named L, has before as its \before action and Skip as its \after action.
		ActionLaw law = (ActionLaw) GarreRaCore.parseLaw(file("\\begin{ActionLaw} L\n\\before " + before
				+ "\n\\after Skip\n\\end{ActionLaw}\n"));
		CircusAction programa = GarreRaCore.parseAct(file("\\begin{circus} \\circspot " + action
				+ " \\end{circus}\n"));
		// The Unifier holds both terms; visitTerm walks the law's term, and error() is then true
		// when some node did not match the program.
		Unifier unifier = new Unifier(law.getActionBefore(), programa);
		unifier.visitTerm(law.getActionBefore());
		return !unifier.error();
	}

	@Test
	public void lawsWhoseShapeDiffersFromTheActionDoNotUnify() throws Exception
	{
		// A schema of one declaration matches one declaration but not two, a membership in \power
		// s matches only a \power set on the program side, and a conjunction of g and h does not
		// match a disjunction.
		assertTrue(unifies("(x : T @ A)", "(a : \\nat @ Skip)"));
		assertFalse(unifies("(x : T @ A)", "(a : \\nat; b : \\nat @ Skip)"));
		assertTrue(unifies("(e \\in \\power s) \\guard A", "(x \\in \\power T) \\guard Skip"));
		assertFalse(unifies("(e \\in \\power s) \\guard A", "(x \\in \\nat) \\guard Skip"));
		assertTrue(unifies("(g \\land h) \\guard A", "(x > 0 \\land y > 0) \\guard Skip"));
		assertFalse(unifies("(g \\land h) \\guard A", "(x > 0 \\lor y > 0) \\guard Skip"));
	}
}
