package garreRa.parserAction.grammar;

import garreRa.parserAction.grammar.table.OperatorDeclaredException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import java_cup.runtime.Symbol;

/**
 * The lexer of garreRa.parser.grammar (generated from the one JFlex spec), giving this package's
 * TokenValue and OperatorDeclaredException. The token codes are the same up to 153, the last
 * code that the tokens of this package's parsers use.
 */
public class Yylex {
	/** The file read, for the messages of the parsers' callers. */
	public String sourceFilename;

	private final garreRa.parser.grammar.Yylex lexer;

	public Yylex(InputStream in) {
		lexer = new garreRa.parser.grammar.Yylex(in);
	}

	public Yylex(Reader in) {
		lexer = new garreRa.parser.grammar.Yylex(in);
	}

	public Symbol yylex() throws IOException, OperatorDeclaredException {
		try {
			Symbol token = lexer.yylex();
			// The wrapped lexer's tokens carry its own TokenValue. Its text, line and spacing
			// flags are copied into this package's TokenValue, and the token code is kept.
			garreRa.parser.grammar.TokenValue value = (garreRa.parser.grammar.TokenValue) token.value;
			return new Symbol(token.sym, new TokenValue(value.text, value.lineBegin,
					value.hasSpace(), value.hasHardSpace()));
		} catch (garreRa.parser.grammar.table.OperatorDeclaredException e) {
			// The wrapped lexer's exception is rethrown as this package's type, carrying over only
			// its message.
			throw new OperatorDeclaredException(e.getMessage());
		}
	}

	public String getYytext() {
		return lexer.getYytext();
	}

	public int getYyline() {
		return lexer.getYyline();
	}
}
