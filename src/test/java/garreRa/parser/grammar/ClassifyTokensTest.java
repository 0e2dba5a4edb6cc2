/*
 * Tests the lexer ClassifyTokens. The helper reads tokens until EOF, puts each token's symbol code
 * into the caller's list and returns the token texts. The tests compare both lists with expected
 * sequences. They check that the prose before the circus block yields no tokens, and that a
 * subscripted name after a comma comes out as one token.
 */
package garreRa.parser.grammar;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import java_cup.runtime.Symbol;

public class ClassifyTokensTest
{
	private static List<String> texts(String text, List<Integer> codes) throws Exception
	{
		ClassifyTokens tokens = new ClassifyTokens(new StringReader(text));
		List<String> texts = new ArrayList<String>();
		// The EOF symbol ends the loop and is not recorded, so both lists hold only real tokens.
		for (Symbol token = tokens.yylex(); token.sym != sym.EOF; token = tokens.yylex())
		{
			codes.add(token.sym);
			// The cast expects every token before EOF to carry a TokenValue.
			texts.add(((TokenValue) token.value).text);
		}
		return texts;
	}

	@Test
	public void circusParagraphGivesItsTokenCodes() throws Exception
	{
		String text = "Narrative with \\extchoice and c!x that is skipped.\n"
				+ "\\begin{circus}\n"
				+ "  A \\defs c!x_{1} \\then Skip\n"
				+ "\\end{circus}\n";
		List<Integer> codes = new ArrayList<Integer>();
		assertEquals(List.of("\\begin{circus}", "A", "\\defs", "c", "!", "x_{1}", "\\then", "Skip", "\\end{circus}"),
				texts(text, codes));
		assertEquals(List.of(sym.INICIRC, sym.IDENT, sym.DDEF, sym.IDENT, sym.EXCL1, sym.IDENT,
				sym.CTHEN, sym.SKIP, sym.ENDCIRC), codes);
	}

	/** The comma's lookahead leaves b, _ and x buffered; they are still glued once. */
	@Test
	public void subscriptedNameAfterACommaIsReadOnce() throws Exception
	{
		assertEquals(List.of("\\begin{circus}", "\\circchannel", "a", ",", "b_x", ",", "c", "\\end{circus}"),
				texts("\\begin{circus} \\circchannel a, b_x, c \\end{circus}", new ArrayList<Integer>()));
	}
}
