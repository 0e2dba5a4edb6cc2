package garreRa.parser.grammar;

import garreRa.parser.grammar.table.OperatorDeclaredException;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import java_cup.runtime.Symbol;

/**
 * Wraps the Yylex lexer and reclassifies tokens by looking ahead. Tokens read ahead are kept in
 * buffer and handed out before the lexer is asked for more.
 */
public class ClassifyTokens {

    /**
     * This is the last token returned by yylex(). It is the left neighbour when deciding whether a
     * separator (SEP) is kept.
     */
    Symbol preToken;
    FilaTokens buffer;
    Yylex yylex;
    public static final int HARD_NL = 1;
    public static final int SOFT_NL = 2;
    private AfterNewLine cAfterNewLine;
    private BeforeNewLine cBeforeNewLine;
    private BothNewLine cBothNewLine;
    private NeitherNewLine cNeitherNewLine;
    private SpaceExcl cSpaceExcl;
    private GreekLetters greekLetters;
    private StartExpression startExpression = new StartExpression();
    private ActionSeparator actionSeparator = new ActionSeparator();

    /**
     * Both constructors build the same tables and differ only in the lexer input, so keep them in
     * step.
     */
    public ClassifyTokens(InputStream instream) {
        yylex = new Yylex(instream);
        buffer = new FilaTokens();
        cBeforeNewLine = new BeforeNewLine();
        cAfterNewLine = new AfterNewLine();
        cNeitherNewLine = new NeitherNewLine();
        cBothNewLine = new BothNewLine();
        cSpaceExcl = new SpaceExcl();
        greekLetters = new GreekLetters();
    }

    public ClassifyTokens(StringReader instream) {
        yylex = new Yylex(instream);
        buffer = new FilaTokens();
        cBeforeNewLine = new BeforeNewLine();
        cAfterNewLine = new AfterNewLine();
        cNeitherNewLine = new NeitherNewLine();
        cBothNewLine = new BothNewLine();
        cSpaceExcl = new SpaceExcl();
        greekLetters = new GreekLetters();
    }

    public Yylex getLexer() {
        return yylex;
    }

    /**
     * Buffered lookahead is used first, so no token read ahead by a classifier is lost or
     * reordered.
     */
    public Symbol yylex() throws IOException, OperatorDeclaredException {
        Symbol token;
        if (buffer.isEmpty()) {
            token = yylex.yylex();
        } else {
            token = buffer.remover();
        }

        // A separator (SEP) is returned only when isHardNewLine accepts its neighbours; otherwise it
        // is dropped and the next token is fetched. The following token is only peeked and stays
        // buffered.
        if (token.sym == sym.SEP) {
            Symbol posToken;
            if (!buffer.isEmpty()) {
                posToken = buffer.getId();
            } else {
                posToken = yylex.yylex();
                buffer.inserir(posToken);
            }

            if (preToken != null && isHardNewLine(preToken.sym, posToken.sym)) {
                return token;
            } else {
                return yylex();
            }
        }

        if (token.sym == sym.COMMA) {
            token = classifyComma((TokenValue) token.value);
        } else if (token.sym == sym.IDENT) {
            token = completeName(token);
            // A name ending in ! or ? may be split into the name and a separate operator token.
            if (((TokenValue) token.value).text.endsWith("!")) {
                token = ClassifyExcl(token);
            } else {
                if (((TokenValue) token.value).text.endsWith("?")) {
                    token = ClassifyInter(token);
                }
            }
        } else if (token.sym == sym.INTER) {
            token = ClassifyInter(token);
        } else if (token.sym == sym.EXCL) {
            token = ClassifyExcl(token);
        } else if (token.sym == sym.POINT) {
            token = classifyDot(token);
        }

        // This runs after the other rewrites, so a renamed or split token is tested by its final
        // code.
        if (token.sym == sym.THETA || token.sym == sym.LAMBDA ||
                token.sym == sym.MU || (token.sym == sym.IDENT &&
                greekLetters.contains(((TokenValue) token.value).text)
                )) {
            token = completeGreekLetter(token);
        }

        preToken = token;
        if (token == null || token.value == null) {
            System.out.println("token null");
        }
        return token;
    }

    /**
     * The first of ==, :, \end{circus}, := or \rchanset ahead keeps COMMA. The first closing
     * bracket or ( gives COMMA1. Other tokens are passed over and all scanned tokens stay
     * buffered. With none of them before the end of the input, the error token is returned.
     */
    public Symbol classifyComma(TokenValue comma) throws IOException,
            OperatorDeclaredException {
        FilaTokens corredor = buffer;
        boolean control = true;

        while (control) {
            Symbol nextTok;
            if (corredor.isEmpty()) {
                nextTok = yylex.yylex();
                buffer.inserir(nextTok);
            } else {
                nextTok = corredor.getId();
                corredor = corredor.getNext();
            }

            // With no deciding token up to the end of the input, the comma is an error.
            if (nextTok != null && nextTok.sym == sym.EOF) {
                control = false;
            } else if (nextTok != null) {
                TokenValue tok = (TokenValue) nextTok.value;
                if (tok.toString().equals("==") ||
                        tok.toString().equals(":") ||
                        tok.toString().equals("\\end{circus}") ||
                        tok.toString().equals(":=") ||
                        tok.toString().equals("\\rchanset")) {
                    return new Symbol(sym.COMMA, new TokenValue(
                            comma.text, comma.lineBegin));
                } else if (tok.toString().equals("\\}") ||
                        tok.toString().equals(")") ||
                        tok.toString().equals("]") ||
                        tok.toString().equals("(") ||
                        tok.toString().equals("\\rangle") ||
                        tok.toString().equals("\\rpar") ||
                        tok.toString().equals("\\rinter") ||
                        tok.toString().equals("\\rfloor")
                        ) {
                    return new Symbol(sym.COMMA1, new TokenValue(
                            comma.text, comma.lineBegin));
                }
            }
        }

        return new Symbol(sym.error, new TokenValue(
                yylex.getYytext(), yylex.getYyline()));
    }

    /**
     * Returns true when the newline is kept. It is dropped if the previous token is in BothNewLine
     * or AfterNewLine, or the next one is in BothNewLine or BeforeNewLine. If both are in
     * NeitherNewLine it is kept regardless. Example: pre EXI, pos IDENT gives false because EXI is in
     * AfterNewLine. Pre RKEY, pos IDENT gives true because RKEY is only in BeforeNewLine.
     */
    public boolean isHardNewLine(int pre, int pos) {
        int nPreTok = HARD_NL;
        int nFolTok = HARD_NL;
        Integer iPreTok = new Integer(pre);
        Integer iFolTok = new Integer(pos);

        if (cNeitherNewLine.contains(iPreTok) && cNeitherNewLine.contains(iFolTok)) {
            return true;
        } else {
            if (cBothNewLine.contains(iPreTok) || cAfterNewLine.contains(iPreTok)) {
                nPreTok = SOFT_NL;
            }

            if (cBothNewLine.contains(iFolTok) || cBeforeNewLine.contains(iFolTok)) {
                nFolTok = SOFT_NL;
            }

            if (nPreTok == SOFT_NL || nFolTok == SOFT_NL) {
                return false;
            }
        }
        return true;
    }

    /**
     * Glues ^, _, ^{, _{ and matching } onto the name, plus the token right after each glue.
     * Example: x, _, 1 becomes x_1, and x, ^{, a, } becomes x^{a}. A closing } also counts as
     * glue, so a name directly after it is appended too. Scanning stops at a token that is not
     * IDENT or KEYR, an unglued token, or a } with no open brace.
     */
    public Symbol completeName(Symbol tok) throws IOException,
            OperatorDeclaredException {
        int upArrow = 0;
        int downArrow = 0;
        int closeArrow = 0;
        FilaTokens corredor = buffer;
        boolean isWordGlue = false;
        boolean endName = false;
        boolean removeBuffer = false;

        Symbol nextTok;
        if (corredor.isEmpty()) {
            nextTok = yylex.yylex();
            corredor.inserir(nextTok);
        } else {
            nextTok = corredor.getId();
        }

        String name = ((TokenValue) tok.value).text;
        while ((nextTok.sym == sym.IDENT || nextTok.sym == sym.KEYR) &&
                ((upArrow + downArrow) >= closeArrow) && !endName) {
            String nextToken = ((TokenValue) nextTok.value).text;
            if (nextToken.equals("^{")) {
                upArrow++;
                name = name + nextToken;
                isWordGlue = true;
                removeBuffer = true;
            } else if (nextToken.equals("_{")) {
                downArrow++;
                name = name + nextToken;
                isWordGlue = true;
                removeBuffer = true;
            } else if (nextToken.equals("^") || nextToken.equals("_")) {
                name = name + nextToken;
                isWordGlue = true;
                removeBuffer = true;
            } else if (nextToken.equals("}")) {
                if ((upArrow + downArrow - closeArrow) > 0) {
                    closeArrow++;
                    name = name + nextToken;
                    isWordGlue = true;
                    removeBuffer = true;
                } else {
                    endName = true;
                }
            } else {
                if (isWordGlue) {
                    name = name + nextToken;
                    isWordGlue = false;
                    removeBuffer = true;
                } else {
                    endName = true;
                }
            }

            if (corredor.isEmpty()) {
                nextTok = yylex.yylex();
                corredor.inserir(nextTok);
            } else {
                if (removeBuffer) {
                    corredor.remover();
                    removeBuffer = false;
                }

                if (corredor.isEmpty()) {
                    nextTok = yylex.yylex();
                    corredor.inserir(nextTok);
                } else {
                    nextTok = corredor.getId();
                }
            }
        }
        return new Symbol(sym.IDENT, new TokenValue(name, ((TokenValue) tok.value).LineBegin()));
    }

    /**
     * Splits or recodes ! depending on spacing and the token that follows it.
     */
    public Symbol ClassifyExcl(Symbol tok) throws IOException,
            OperatorDeclaredException {
        Symbol aux = null;
        Symbol token = tok;

        if (buffer.isEmpty()) {
            aux = yylex.yylex();
            buffer.inserir(aux);
        } else {
            aux = buffer.getId();
        }

        TokenValue nextTokenValue = (TokenValue) aux.value;
        // A standalone ! becomes EXCL1 only if neither it nor the next token has a space and
        // the next token starts an expression.
        if (token.sym == sym.EXCL) {
            if (!((TokenValue) token.value).hasSpace() &&
                    !nextTokenValue.hasSpace() &&
                    (startExpression.contains(aux.sym))) {
                token = new Symbol(sym.EXCL1,
                        new TokenValue("!",
                                nextTokenValue.LineBegin(), false));
            }
        } else {
            // For a name ending in !, the ! is cut off in place and an EXCL1 ! is pushed to the
            // buffer front so it is returned next. Example: c!x yields c, then !, then x.
            if (!nextTokenValue.hasSpace() &&
                    startExpression.contains(aux.sym)) {
                String text = ((TokenValue) token.value).toString();
                buffer.inserirFirst(new Symbol(sym.EXCL1,
                        new TokenValue("!", nextTokenValue.LineBegin(), false)));

                ((TokenValue) token.value).setText(text.substring(0, text.length() - 1));
            }
        }
        return token;
    }

    /**
     * Same rules as ClassifyExcl, with ?, INTER and result INTER1.
     */
    public Symbol ClassifyInter(Symbol tok) throws IOException,
            OperatorDeclaredException {
        Symbol aux = null;
        Symbol token = tok;

        if (buffer.isEmpty()) {
            aux = yylex.yylex();
            buffer.inserir(aux);
        } else {
            aux = buffer.getId();
        }

        TokenValue nextTokenValue = (TokenValue) aux.value;
        if (token.sym == sym.INTER) {
            if (!((TokenValue) token.value).hasSpace() &&
                    !nextTokenValue.hasSpace() &&
                    (startExpression.contains(aux.sym))) {
                token = new Symbol(sym.INTER1,
                        new TokenValue("?",
                                nextTokenValue.LineBegin(), false));
            }
        } else {
            if (!nextTokenValue.hasSpace() &&
                    startExpression.contains(aux.sym)) {
                String text = ((TokenValue) token.value).toString();
                buffer.inserirFirst(new Symbol(sym.INTER1,
                        new TokenValue("?",
                                nextTokenValue.LineBegin(), false)));
                ((TokenValue) token.value).setText(text.substring(0, text.length() - 1));
            }
        }
        return token;
    }

    /**
     * Counts the pairs LBRACT/RBRACT, LKEY/RKEY and LPAREN/RPAREN ahead. An unmatched closer, an ActionSeparator code or
     * the end of the input leaves the dot unchanged. CTHEN, at any depth, turns it into POINT1
     * if seen first.
     * Scanned tokens remain buffered.
     */
    public Symbol classifyDot(Symbol dot) throws IOException,
            OperatorDeclaredException {
        FilaTokens corredor = buffer;
        boolean classified = false;
        int paren = 0, brack = 0, keys = 0, type = -1;

        while (!classified) {
            Symbol nextTok;
            if (corredor.isEmpty()) {
                nextTok = yylex.yylex();
                buffer.inserir(nextTok);
                corredor = corredor.getNext();
            } else {
                nextTok = corredor.getId();
                corredor = corredor.getNext();
            }

            if (nextTok != null) {
                if (nextTok.sym == sym.LBRACT) {
                    brack++;
                } else if (nextTok.sym == sym.RBRACT) {
                    brack--;
                    if (brack < 0) {
                        classified = true;
                        type = 0;
                    }
                } else if (nextTok.sym == sym.LKEY) {
                    keys++;
                } else if (nextTok.sym == sym.RKEY) {
                    keys--;
                    if (keys < 0) {
                        classified = true;
                        type = 0;
                    }
                } else if (nextTok.sym == sym.LPAREN) {
                    paren++;
                } else if (nextTok.sym == sym.RPAREN) {
                    paren--;
                    if (paren < 0) {
                        classified = true;
                        type = 0;
                    }
                } else if (nextTok.sym == sym.CTHEN) {
                    classified = true;
                    type = 1;
                } else if (actionSeparator.contains(nextTok.sym) || nextTok.sym == sym.EOF) {
                    classified = true;
                    type = 0;
                }
            }
        }

        Symbol r;
        if (type == 0) {
            r = dot;
        } else if (type == 1) {
            r = new Symbol(sym.POINT1,
                    new TokenValue(".",
                            ((TokenValue) dot.value).LineBegin(), false));
        } else {
            r = new Symbol(sym.error,
                    new TokenValue(yylex.getYytext(), yylex.getYyline()));
        }
        return r;
    }

    /**
     * Mutates the given token. Appending stops at a hard space.
     */
    public Symbol completeGreekLetter(Symbol token) throws IOException,
            OperatorDeclaredException {
        Symbol aux = null;
        FilaTokens corredor = buffer;
        boolean control = true;

        if (corredor.isEmpty()) {
            aux = yylex.yylex();
            buffer.inserir(aux);
        } else {
            aux = buffer.getId();
        }

        TokenValue tok = (TokenValue) aux.value;

        // Each appended token sets the code to IDENT. The run continues only while the appended token
        // is itself a Greek letter or THETA, LAMBDA or MU. Example: \alpha then 1 with no hard space
        // gives \alpha1 with code IDENT.
        while (!tok.hasHardSpace() && control) {
            ((TokenValue) token.value).setText(((TokenValue) token.value).toString() + tok.toString());
            token.sym = sym.IDENT;
            if (!buffer.isEmpty()) {
                buffer.remover();
            }

            if (aux.sym == sym.THETA || aux.sym == sym.LAMBDA ||
                    aux.sym == sym.MU || (aux.sym == sym.IDENT &&
                    greekLetters.contains(((TokenValue) aux.value).text)
                    )) {
                control = true;
            } else {
                control = false;
            }

            if (!buffer.isEmpty()) {
                aux = buffer.getId();
            } else {
                aux = yylex.yylex();
                buffer.inserir(aux);
            }

            tok = (TokenValue) aux.value;
        }
        return token;
    }
}
