/*
 * Tests of the parsers. A program read through GerenciadorInterno prints, parses back and prints
 * to the same lines. A syntax error is reported with its line. The GarreRaParser command line and
 * GarreRaParser.parse read a law file with arguments and provided predicates. Each argument-kind
 * parser reads its text, or refuses bad text with a FailParserException carrying a fixed message.
 */
package garreRa.parser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import garreRa.core.GerenciadorInterno;
import garreRa.core.Relacionamento;
import garreRa.core.RespostaLei;
import garreRa.core.print.Printer;
import garreRa.parser.grammar.ClassifyTokens;
import garreRa.parser.grammar.FailParserException;
import garreRa.parser.grammar.parser;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.junit.Test;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.BasicNameSet;
import net.sourceforge.czt.circus.ast.BasicChannelSet;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.ExtChoiceAction;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.PrefixingAction;
import net.sourceforge.czt.z.ast.ApplExpr;
import net.sourceforge.czt.z.ast.ExprPred;
import net.sourceforge.czt.z.ast.MemPred;
import net.sourceforge.czt.z.ast.NegPred;
import net.sourceforge.czt.z.ast.VarDecl;

public class ParserTest
{
	private static String resource(String name)
	{
		return new File("src/test/resources", name).getPath();
	}

	private static String[] print(Term term)
	{
		return (String[]) new Printer().visitTerm(term);
	}

	@Test
	public void printedProgramParsesBackToTheSameText() throws Exception
	{
		RespostaLei resposta = new GerenciadorInterno().novoPrograma(resource("program.tex"));
		assertTrue(resposta.getErrors().isEmpty());
		Printer printer = new Printer();
		// The printer also records a span for each printed program node, read back through
		// getRelacionamentos.
		String[] printed = (String[]) printer.visitTerm(resposta.getProgResultante());
		// each prefixing action, in every branch of a \circif too, is spanned from its own line
		for (Relacionamento rel : printer.getRelacionamentos())
			if (rel.getNoPrograma().getPrograma() instanceof PrefixingAction)
				assertTrue(printed[rel.getLinhaInicial()], printed[rel.getLinhaInicial()].contains("\\then"));
		// The printed lines are joined with newlines, written as UTF-8, parsed again with
		// parserProg and printed. The result must match line for line, so printing is stable after
		// one round.
		File again = File.createTempFile("program", ".tex");
		again.deleteOnExit();
		Files.write(again.toPath(), String.join("\n", printed).getBytes("UTF-8"));
		assertArrayEquals(printed, print(new GerenciadorInterno().parserProg(again.getPath())));
		// Spot checks for a quantified predicate, a process heading, a declaration list and an
		// abbreviation with a domain restriction.
		assertTrue(java.util.Arrays.asList(printed).containsAll(java.util.Arrays.asList(
				"  \\forall [n:\\nat | (n > 0)] @ (n \\leq max)", "  \\circprocess Q \\defs ", "          v; w:\\nat",
				"  First == \\{1\\} \\dres \\{(1, 2)\\}")));
	}

	@Test
	public void syntaxErrorIsReportedWithItsLine() throws Exception
	{
		// The parser takes the file name, and its lexer is assigned separately: a ClassifyTokens
		// over a stream of the same file. parse must then throw.
		parser parser = new parser(resource("bad.tex"));
		parser.assignLex(new ClassifyTokens(new FileInputStream(resource("bad.tex"))));
		try
		{
			parser.parse();
			fail("the program has a syntax error");
		}
		catch (FailParserException e)
		{
			// Exactly one error is collected, and its text ends with the line of the fault.
			assertEquals(1, parser.getErrors().size());
			assertTrue(parser.getErrors().get(0), parser.getErrors().get(0).endsWith("at line 7"));
		}
	}

	@Test
	public void lawFileCheckReportsNoErrors() throws Exception
	{
		// System.out is redirected to a buffer while main runs and is restored in finally, even if
		// main throws.
		java.io.PrintStream out = System.out;
		java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
		System.setOut(new java.io.PrintStream(printed, true, "UTF-8"));
		try
		{
			GarreRaParser.main(new String[] { resource("guard.tex") });
		}
		finally
		{
			System.setOut(out);
		}
		// Both lines must be printed, one after the other and separated by a newline.
		assertTrue(printed.toString("UTF-8"), printed.toString("UTF-8").contains("Parser OK!\nNo errors, good!"));
	}

	@Test
	public void lawWithArgumentsAndProvidedPredicates() throws Exception
	{
		// guard.tex is expected to give law GuardIntro, with a predicate and action B as arguments
		// and a call as its before-action. Its after-action is a choice with a guarded left
		// branch. It has two provided predicates, the second negated, and no restrictions.
		ActionLaw law = (ActionLaw) GarreRaParser.parse(resource("guard.tex"));
		assertEquals("GuardIntro", law.getName());
		assertTrue(((Argument) law.getArgsList().get(0)).getTerm() instanceof ExprPred);
		assertEquals("B", ((CallAction) ((Argument) law.getArgsList().get(1)).getTerm()).getRefName().getWord());
		assertTrue(law.getActionBefore() instanceof CallAction);
		ExtChoiceAction after = (ExtChoiceAction) law.getActionAfter();
		assertTrue(after.getLeftAction() instanceof GuardedAction);
		assertEquals(2, law.getProvidedList().size());
		assertTrue(law.getProvidedList().get(1) instanceof NegPred);
		assertTrue(law.getRestrictionList().isEmpty());
	}

	/**
	 * The timeout turns a parse that never ends on bad text into a test failure.
	 */
	@Test(timeout = 30000)
	public void eachArgumentKindIsReadAndBadTextRefused() throws Exception
	{
		GerenciadorInterno gerenciador = new GerenciadorInterno();
		assertEquals(2, ((BasicNameSet) gerenciador.parserNameSet("\\{ a, b_x \\}").getTerm()).getRefName().size());
		assertEquals(1, ((Communication) gerenciador.parserCommunication("c.x").getTerm()).getChanFields().size());
		// An infix relation such as x > 0 is read as a MemPred, and x + 1 as an ApplExpr.
		assertTrue(gerenciador.parserPredicate("x > 0").getTerm() instanceof MemPred);
		assertTrue(gerenciador.parserExpression("x + 1").getTerm() instanceof ApplExpr);
		assertTrue(gerenciador.parserAction("A \\extchoice B").getTerm() instanceof ExtChoiceAction);
		assertEquals(2, ((BasicNameSet) gerenciador.parserNameSet("\\{ x, y \\}").getTerm()).getRefName().size());
		assertEquals(1, ((BasicChannelSet) gerenciador.parserChannelSet("\\lchanset c \\rchanset").getTerm())
				.getRefName().size());
		assertEquals("c", ((Communication) gerenciador.parserCommunication("c!x").getTerm()).getChanName().getWord());
		// GarreRaCore.parserArgument also reads an expression, without a GerenciadorInterno.
		assertTrue(garreRa.core.GarreRaCore.parserArgument("y * 2").getTerm() instanceof ApplExpr);
		try
		{
			gerenciador.parserPredicate("x > ");
			fail("an incomplete predicate must be refused");
		}
		catch (FailParserException e)
		{
			// A refused predicate gives this fixed message rather than the parser's own error
			// text.
			assertEquals("Erro no parser do predicado", e.getMessage());
		}
		try
		{
			// Outside brackets and declarations, a comma cannot be part of an expression, so this
			// text is refused.
			gerenciador.parserExpression("x, y");
			fail("a comma outside brackets and declarations must be refused");
		}
		catch (FailParserException e)
		{
			assertEquals("Erro no parser da expressão", e.getMessage());
		}
	}
}
