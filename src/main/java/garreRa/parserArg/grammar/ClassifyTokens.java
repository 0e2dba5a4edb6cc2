/*
 * Sits between the Yylex lexer and the parser, and each yylex() call returns one token after
 * reclassifying it by looking ahead. Tokens pulled from the lexer during look-ahead are parked in
 * the shared FilaTokens queue, buffer, and are handed out before the lexer is read again, so the
 * helpers can peek without losing anything. Newline separators are dropped unless isHardNewLine
 * decides the surrounding tokens need them. Commas, dots, '!' and '?' get alternate codes chosen
 * by the tokens that follow. Identifiers are glued to sub- and superscript pieces and to adjacent
 * Greek letters. preToken carries state between calls for the newline decision.
 */
package garreRa.parserArg.grammar;

import garreRa.parserArg.grammar.table.OperatorDeclaredException;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import java_cup.runtime.Symbol;

public class ClassifyTokens {
    /**
     * Last non-separator token returned. A kept separator returns before this is updated, and the
     * field is null until the first return, so a separator at the very start of input is always
     * dropped.
     */
    Symbol preToken;
    /**
     * Look-ahead queue shared by every helper; its head is the next token yylex() hands out,
     * taking priority over the lexer.
     */
    FilaTokens buffer;
    Yylex yylex;
    /**
     * Flag values used only inside isHardNewLine to mark each side of a newline as hard or soft.
     */
    public static final int HARD_NL = 1;
    public static final int SOFT_NL = 2;

    /**
     * Token-code sets consulted by the classifiers, each built once per instance in the
     * constructor.
     */
    private AfterNewLine cAfterNewLine;
    private BeforeNewLine cBeforeNewLine;
    private BothNewLine cBothNewLine;
    private NeitherNewLine cNeitherNewLine;
    private SpaceExcl cSpaceExcl;
    private GreekLetters greekLetters;
    private StartExpression startExpression;
    private ActionSeparator actionSeparator;



    /**
     * Both constructors build the same state and differ only in the input the lexer reads, so any
     * new field must be initialised in both.
     */
    public ClassifyTokens(InputStream instream){
        yylex = new Yylex(instream);
        buffer = new FilaTokens();
        startExpression = new StartExpression();
        actionSeparator = new ActionSeparator();
        cBeforeNewLine = new BeforeNewLine();
        cAfterNewLine = new AfterNewLine();
        cNeitherNewLine= new NeitherNewLine();
        cBothNewLine = new BothNewLine();
        cSpaceExcl = new SpaceExcl();
        greekLetters = new GreekLetters();
    }

    public ClassifyTokens(StringReader instream){
        yylex = new Yylex(instream);
        buffer = new FilaTokens();
        startExpression = new StartExpression();
        actionSeparator = new ActionSeparator();
        cBeforeNewLine = new BeforeNewLine();
        cAfterNewLine = new AfterNewLine();
        cNeitherNewLine= new NeitherNewLine();
        cBothNewLine = new BothNewLine();
        cSpaceExcl = new SpaceExcl();
        greekLetters = new GreekLetters();
    }

    public Yylex getLexer(){
        return yylex;
    }

    /**
     * Returns the next token for the parser, taking queued tokens first and then fresh lexer
     * tokens. Helpers may leave extra tokens queued, or insert one at the head, for later calls.
     */
    public Symbol yylex() throws IOException, OperatorDeclaredException {
            Symbol token, posToken;

            if (buffer.isEmpty()){
                token = yylex.yylex();
            }
            else token = buffer.remover();

            if (token.sym==sym.SEP){    // new line: kept only when it is a hard one
                // Peeks at the token after the newline without consuming it: it takes the queue
                // head, or reads one from the lexer and queues it so it is returned next.
                if (!buffer.isEmpty()){
                    posToken = buffer.getId();
                }
                else {
                    posToken = yylex.yylex();
                    buffer.inserir(posToken);
                }
                // With no previous token, or a soft newline, the separator is discarded and the
                // method recurses for the next token, adding one call level per dropped separator.
                if (preToken != null && isHardNewLine(preToken.sym, posToken.sym)){
                    return token;
                }
                return yylex();
            }

            // A comma needs right context, so classifyComma looks ahead and returns a new COMMA,
            // COMMA1 or error symbol.
            if (token.sym==sym.COMMA){
                token= classifyComma((TokenValue) token.value);    //comma
            }

            else if (token.sym==sym.IDENT){
                // Sub- and superscript pieces are glued first, so the '!' or '?' test below sees
                // the end of the whole name.
                token = completeName(token);
                if (((TokenValue)token.value).text.endsWith("!")) {
                    token = ClassifyExcl(token);    //exclamation
                }
                else if (((TokenValue)token.value).text.endsWith("?")){
                    // Only one mark is handled per name, and '!' is tested before '?'.
                    token = ClassifyInter(token);    //interrogation
                }

            }
            else if (token.sym==sym.INTER){
                // A standalone '?' or '!' token goes through the same helpers, which then also
                // check its own spacing.
                token = ClassifyInter(token);//interrogation
            }
            else if (token.sym==sym.EXCL){
                token = ClassifyExcl(token);//exclamation
            }
            else if (token.sym==sym.POINT){
                // classifyDot returns either the dot itself or a new POINT1 symbol.
                token = classifyDot(token);//dot
            }


            // This runs after the steps above, so an identifier produced by completeName still
            // starts a Greek-letter join when its whole text is a listed letter.
            if (token.sym==sym.THETA|| token.sym==sym.LAMBDA ||
                    token.sym==sym.MU  ||
                        (token.sym==sym.IDENT && greekLetters.contains( ((TokenValue)token.value).text))){
               token = completeGreekLetter(token);
            }

            preToken= token;
            // Diagnostic output only; the same token is still recorded and returned.
            if (token==null || token.value==null){
                System.out.println("token null");
            }



            return token;
    }

    /**
     * Chooses the comma's code from the first later token whose string form is in one of two
     * lists. '==', ':', '\end{circus}', ':=' and '\rchanset' give COMMA; '\}', ')', ']', '(' and
     * the listed right delimiters give COMMA1. Tokens read while scanning stay queued for later
     * calls. For example, in 'a, b :' the token b matches neither list and ':' yields COMMA, while
     * in '(a, b)' the ')' yields COMMA1.
     */
    public Symbol classifyComma(TokenValue comma) throws IOException, OperatorDeclaredException {
        FilaTokens corredor = buffer;
        Symbol nextTok;
        boolean control = true;
        // Loops until a deciding token or the end of the input appears; a token without a
        // TokenValue value fails the cast, and a null from the lexer makes it spin.
        while (control) {
            if (corredor.isEmpty()) {
                nextTok = yylex.yylex();
                buffer.inserir(nextTok);
            } else {
                nextTok = corredor.getId();
                corredor = corredor.getNext();
            }
            if (nextTok != null && nextTok.sym == sym.EOF) {
                control = false;
            } else if (nextTok != null) {
                TokenValue tok = (TokenValue) nextTok.value;
                // The match uses each TokenValue's string form rather than its symbol code.
                if (tok.toString().equals("==") || tok.toString().equals(":")
                        || tok.toString().equals("\\end{circus}")
                        || tok.toString().equals(":=")
                        || tok.toString().equals("\\rchanset")) {
                    // The new symbol keeps the comma's own text and line.
                    return new Symbol(sym.COMMA, new TokenValue(comma.text, comma.lineBegin));
                } else if (tok.toString().equals("\\}") || tok.toString().equals(")") || tok.toString().equals("]")
                        || tok.toString().equals("(") || tok.toString().equals("\\rangle")
                        || tok.toString().equals("\\rpar") || tok.toString().equals("\\rinter")
                        || tok.toString().equals("\\rfloor")) {
                    return new Symbol(sym.COMMA1, new TokenValue(comma.text, comma.lineBegin));
                }
            }
        }
        // Reached at the end of the input with no deciding token: the error symbol.
        return new Symbol(sym.error, new TokenValue(yylex.getYytext(), yylex.getYyline()));
    }

    /**
     * Returns true (keep the newline) when both neighbours are in the NeitherNewLine set.
     * Otherwise it returns false if the previous token is in the Both or After set, or the next
     * token is in the Both or Before set, and true if neither holds. For example, a previous LET
     * (After set) next to a token in no set marks the left side SOFT_NL, so the separator is
     * dropped.
     */
    public boolean isHardNewLine(int pre, int pos){
        int nPreTok=HARD_NL;
        int nFolTok=HARD_NL;
        Integer iPreTok = new Integer(pre);
        Integer iFolTok = new Integer(pos);

        // Checked first, so this pair overrides any soft marking below.
        if (cNeitherNewLine.contains(iPreTok) && cNeitherNewLine.contains(iFolTok))
            return true;
        if (cBothNewLine.contains(iPreTok) || cAfterNewLine.contains(iPreTok))
            nPreTok = SOFT_NL;

        if (cBothNewLine.contains(iFolTok) || cBeforeNewLine.contains(iFolTok))
            nFolTok = SOFT_NL;

        if (nPreTok==SOFT_NL || nFolTok==SOFT_NL)
            return false;
        else
            return true;
    }

    /**
     * Merges an identifier with following IDENT or KEYR pieces that form sub- and superscripts,
     * removing joined pieces from the queue head. The first piece that does not join is left
     * queued for the next call. '^{' and '_{' open a brace level, and '}' closes one only while a
     * level is open. '^', '_' and a closing '}' mark that the next piece must be glued. Example
     * with every piece as IDENT: x, _{, i, }, z yields x_{i}z, because the closing '}' sets the
     * glue flag; x followed by y alone yields just x.
     */
    public Symbol completeName(Symbol tok) throws IOException, OperatorDeclaredException {
        int upArrow=0;
        int downArrow=0;
        int closeArrow=0;

        FilaTokens corredor = buffer;
        Symbol nextTok;
        boolean isWordGlue=false;
        boolean endName= false;
        boolean removeBuffer= false;
        String name;
        // Peeks at the first candidate: the queue head, or a fresh lexer token that is queued so
        // it survives if it does not join.
        if (corredor.isEmpty()) {
            nextTok = yylex.yylex();
            corredor.inserir(nextTok);
        } else nextTok = corredor.getId();
        name=((TokenValue) tok.value).text;
        // Only IDENT and KEYR may join; braces stay balanced, with open count never below close
        // count.
        while( (nextTok.sym==sym.IDENT || nextTok.sym==sym.KEYR)
                && upArrow+downArrow>=closeArrow && !endName ){
            String nextToken=((TokenValue) nextTok.value).text;
            if (nextToken.equals("^{")){
                upArrow++;
                name = name+nextToken;
                isWordGlue=true;
                removeBuffer=true;
            }
            else if (nextToken.equals("_{")){
                downArrow++;
                name = name+nextToken;
                isWordGlue=true;
                removeBuffer=true;
            }
            else if (nextToken.equals("^") || nextToken.equals("_")){
                name = name+nextToken;
                isWordGlue=true;
                removeBuffer=true;
            }
            else if (nextToken.equals("}")) {
                if ((upArrow+downArrow-closeArrow)>0) {
                    closeArrow++;
                    name = name+nextToken;
                    isWordGlue = true;
                    removeBuffer=true;
                }
                else {
                    endName=true;
                }
            }
            else if (isWordGlue){
                name = name+nextToken;
                isWordGlue=false;
                removeBuffer=true;
            }
            else {
                endName=true;
            }

            if (corredor.isEmpty()) {
                nextTok = yylex.yylex();
                corredor.inserir(nextTok);
                continue;
            }

            // Drops the joined piece from the queue head. A piece that ended the name is not
            // removed, so yylex() returns it next.
            if (removeBuffer==true) {
                corredor.remover();
                removeBuffer = false;
            }

            // Refills from the lexer when the queue runs out, so the loop always has a candidate
            // to test.
            if (corredor.isEmpty()) {
                nextTok = yylex.yylex();
                corredor.inserir(nextTok);
                continue;
            }
            nextTok = corredor.getId();
        }

        // The line is the one where the name began.
        return new Symbol(sym.IDENT,
                new TokenValue(name,((TokenValue) tok.value).LineBegin()));
    }

    /**
     * Handles '!' based on the peeked next token, which is queued if freshly read. A standalone
     * EXCL becomes a new EXCL1 only when neither it nor the next token has space and the next
     * token's code is in StartExpression; otherwise it is returned unchanged. For a name ending in
     * '!', the same test on the next token alone moves the mark into an EXCL1 placed at the queue
     * head, ahead of the peeked token, and trims the name in place. For example, 'f!' becomes 'f'
     * and the following call returns the EXCL1.
     */
    public Symbol ClassifyExcl(Symbol tok) throws IOException, OperatorDeclaredException {
        Symbol aux = null, token;
        token = tok;

        if (buffer.isEmpty()) {
            aux = yylex.yylex();
            buffer.inserir(aux);
        } else
            aux = buffer.getId();

        TokenValue nextTokenValue = (TokenValue) aux.value;

        if (token.sym==sym.EXCL){
            if (!((TokenValue)token.value).hasSpace() && !nextTokenValue.hasSpace()
                    && startExpression.contains(aux.sym)){
                ((TokenValue)token.value).toString();

                // The replacement takes its line from the following token, not from the '!'
                // itself.
                token = new Symbol(sym.EXCL1, new TokenValue(
                        "!",nextTokenValue.LineBegin(),
                        false));

            }

        } else if (!nextTokenValue.hasSpace() &&
                startExpression.contains(aux.sym)) {   // split the trailing '!' off the name
            String text = ((TokenValue) token.value).toString();
            buffer.inserirFirst( new Symbol(sym.EXCL1, new TokenValue(
                    "!",nextTokenValue.LineBegin(),
                    false)));
            ((TokenValue) token.value).setText(text.substring(0, text.length() - 1));
        }
        return token;
    }

    /**
     * Mirrors ClassifyExcl for '?' and INTER1. A standalone INTER is replaced only when both sides
     * lack space and the next token starts an expression. A name ending in '?' is trimmed, and an
     * INTER1 is queued ahead of the peeked token.
     */
    public Symbol ClassifyInter(Symbol tok) throws IOException, OperatorDeclaredException {
        Symbol aux = null, token;
        token = tok;

        if (buffer.isEmpty()) {
            aux = yylex.yylex();
            buffer.inserir(aux);
        } else
            aux = buffer.getId();

        TokenValue nextTokenValue = (TokenValue) aux.value;
        if (token.sym==sym.INTER) {
            if (!((TokenValue) token.value).hasSpace() && !nextTokenValue.hasSpace()
                    && startExpression.contains(aux.sym)) {
                ((TokenValue) token.value).toString();
                token = new Symbol(sym.INTER1, new TokenValue(
                        "?",nextTokenValue.LineBegin(),
                        false));
            }
        } else if (!nextTokenValue.hasSpace() &&
                startExpression.contains(aux.sym)) {    // split the trailing '?' off the name
            String text = ((TokenValue) token.value).toString();
            buffer.inserirFirst(new Symbol(sym.INTER1,new TokenValue(
                    "?",nextTokenValue.LineBegin(),
                    false)));
            ((TokenValue) token.value).setText(text.substring(0, text.length() - 1));
        }
        return token;
    }

    /**
     * Decides whether a dot is a separator (returned as is) or application (symbol 135) by
     * scanning forward; at the end of the input it is a separator.
     */
    public Symbol classifyDot(Symbol dot) throws IOException, OperatorDeclaredException {
        // corredor walks the queue without removing anything, so every scanned token stays queued
        // for later calls. At the empty tail a lexer token is appended, and the walk steps past
        // it.
        FilaTokens corredor = buffer;
        Symbol r, nextTok;
        boolean classified= false;
        // Nesting depths are counted from the dot, and only a closer with no opener after the dot
        // makes it a period. For example, LPAREN, IDENT, RPAREN, RPAREN takes paren to 1, 0 and
        // then -1, so the dot stays a period.
        int paren=0, brack=0, keys=0;
        int type=-1; //0 period, 1 application

        while ( !classified ){
            if (corredor.isEmpty()) {
                nextTok = yylex.yylex();
                buffer.inserir(nextTok);
                corredor = corredor.getNext();
            } else {
                nextTok = corredor.getId();
                corredor = corredor.getNext();
            }
            if (nextTok != null) {
                if (nextTok.sym==sym.LBRACT){
                    brack++;
                }
                else if (nextTok.sym==sym.RBRACT){
                    brack--;
                    if (brack<0) {
                        classified=true;
                        type=0;
                    }
                }
                else if (nextTok.sym==sym.LKEY){
                    keys++;
                }
                else if (nextTok.sym==sym.RKEY){
                    keys--;
                    if (keys<0) {
                        classified=true;
                        type=0;
                    }
                }
                else if (nextTok.sym==sym.LPAREN){
                    paren++;
                }
                else if (nextTok.sym==sym.RPAREN){
                    paren--;
                    if (paren<0) {
                        classified=true;
                        type=0;
                    }
                }
                else if (nextTok.sym==sym.CTHEN){
                    // CTHEN is tested before the separator set and counts at any nesting depth, so
                    // it makes the dot an application even inside brackets.
                    classified=true;
                    type=1;
                }
                else if (actionSeparator.contains(nextTok.sym) || nextTok.sym==sym.EOF){
                    classified=true;
                    type=0;
                }
            }
        }
        if (type ==  0) {	// dot
            r = dot;
        } else if (type == 1){	// application
            r = new Symbol(sym.POINT1, new TokenValue(".", ((TokenValue)dot.value).LineBegin(), false));
        } else {
            r = new Symbol(sym.error, new TokenValue(yylex.getYytext(), yylex.getYyline()));
        }
        return r;
    }

    /**
     * Joins a Greek letter with the tokens that follow it without a hard space, appending their
     * text in place and turning the token into an IDENT. Joining continues past a piece only if
     * that piece was itself THETA, LAMBDA, MU or a listed IDENT. So with IDENT tokens, '\alpha'
     * directly followed by '\beta' and then 'x' gives '\alpha\betax': the non-Greek 'x' is
     * appended and ends the join.
     */
    public Symbol completeGreekLetter(Symbol token) throws IOException, OperatorDeclaredException {
        Symbol aux = null;
        FilaTokens corredor = buffer;
        boolean control = true;

        if (corredor.isEmpty()){
            aux = yylex.yylex();
            buffer.inserir(aux);
        }else
            aux = buffer.getId();

        TokenValue tok = (TokenValue) aux.value;
        while ( !tok.hasHardSpace() && control ){

            ((TokenValue) token.value).setText(((TokenValue) token.value).toString() + tok.toString());
            // The sym field of the same Symbol object is changed, so a THETA, LAMBDA or MU token
            // from the lexer leaves as an IDENT once anything has been joined.
            token.sym=sym.IDENT;

            // Removes the piece just appended, which sits at the queue head.
            if(! buffer.isEmpty())
                buffer.remover();

            if (aux.sym == sym.THETA || aux.sym==sym.LAMBDA
                    ||aux.sym==sym.MU ||
                        ((aux.sym==sym.IDENT) && greekLetters.contains( ((TokenValue)aux.value).text)))
                control=true;
            else  control=false;

            // Peeks at the next candidate; the first piece that is not joined stays queued for the
            // next call.
            if (! buffer.isEmpty())
                aux=buffer.getId();
            else{
                aux= yylex.yylex();
                buffer.inserir(aux);
            }
            tok = (TokenValue)aux.value;
        }
        return token;
    }
}
