/*
 * Stands between the lexer and the parser and reclassifies tokens by looking ahead. Every token a
 * helper peeks at is appended to the shared buffer queue, and yylex drains that queue before
 * reading the lexer again, so lookahead never loses or reorders input. Separators are kept or
 * dropped according to the token kinds on both sides. Commas, dots, '!' and '?' get alternate
 * kinds from what follows them. Identifiers with sub- and superscripts, and runs of Greek letters,
 * are merged into one IDENT.
 */
package garreRa.parserAction.grammar;

import garreRa.parserAction.grammar.table.OperatorDeclaredException;

import java.io.IOException;
import java.io.InputStream;

import java_cup.runtime.Symbol;

public class ClassifyTokens {
	/**
	 * The last token returned. isHardNewLine reads it when a SEP arrives; a SEP as the very first
	 * token, with none before it, is dropped.
	 */
	Symbol preToken;
	/**
	 * Lookahead queue shared by every helper; its head is the next token yylex returns, and
	 * helpers remove only tokens they merge into the current one.
	 */
	FilaTokens buffer;
	Yylex yylex;
	
	/**
	 * These two are only compared with each other inside isHardNewLine; the values just need to
	 * differ.
	 */
	public static final int HARD_NL = 1;
	public static final int SOFT_NL = 2;
	
	/**
	 * These four sets decide, in isHardNewLine, whether a SEP between two token kinds reaches the
	 * parser.
	 */
	private AfterNewLine cAfterNewLine;
	private BeforeNewLine cBeforeNewLine;
	private BothNewLine cBothNewLine;
	private NeitherNewLine cNeitherNewLine;
	private SpaceExcl cSpaceExcl;
	private GreekLetters greekLetters;
	/**
	 * Kinds that may begin an expression; ClassifyExcl and ClassifyInter test the token after '!'
	 * or '?' against it.
	 */
	private StartExpression startExpression;
	private ActionSeparator actionSeparator;
        	
	public ClassifyTokens(InputStream instream) {
		startExpression = new StartExpression();
		actionSeparator = new ActionSeparator();
		yylex = new Yylex(instream);
		buffer = new FilaTokens();
		cBeforeNewLine = new BeforeNewLine();
		cAfterNewLine = new AfterNewLine();
		cNeitherNewLine = new NeitherNewLine();
		cBothNewLine = new BothNewLine();
		cSpaceExcl = new SpaceExcl();
		greekLetters = new GreekLetters();
	}
	
	/**
	 * Tokens read from this lexer directly bypass the lookahead queue and all reclassification
	 * done here.
	 */
	public Yylex getLexer(){
		return yylex;
	}
	
	/**
	 * Returns the next token for the parser, taking it from the lookahead queue when that holds
	 * any and from the lexer otherwise, then reclassifying it by kind.
	 */
	public Symbol yylex() throws IOException, OperatorDeclaredException{
	    Symbol token;
	    
	    if (buffer.isEmpty()) { 
	        token = yylex.yylex();
	    } else {
	        token = buffer.remover();
	    }
	    
        // The token after the SEP is only peeked, so it is still returned next. When isHardNewLine
        // answers false, or no token came before, this recurses and the SEP is dropped. Example:
        // IDENT SEP IDENT keeps the SEP, since IDENT is in NeitherNewLine on both sides.
        if ((token).sym == sym.SEP){
            Symbol posToken;
            if (!buffer.isEmpty()){
                posToken = buffer.getId();
            } else {
                posToken = yylex.yylex();
                buffer.inserir(posToken);
            }
            
            if (preToken != null && isHardNewLine(preToken.sym, posToken.sym)){
                return token;
            } else {
                return this.yylex();
            }
        } else if ((token).sym == sym.COMMA) {
            token = classifyComma((TokenValue)token.value);
        } else if (token.sym == sym.IDENT) {
            // The '!' and '?' tests below run on the merged name from completeName, whose text may
            // have grown.
            token = completeName(token);
            if (((TokenValue)token.value).text.endsWith("!")) {
                token = ClassifyExcl(token);
            } else if (((TokenValue)token.value).text.endsWith("?")) {
                token = ClassifyInter(token);
            }
        } else if (token.sym == sym.INTER) {
            token = ClassifyInter(token);
        } else if (token.sym == sym.EXCL) {
            token = ClassifyExcl(token);
        } else if (token.sym == sym.POINT) {
            token = classifyDot(token);
        }
        
        // Runs after the other cases, so an IDENT from completeName whose text is exactly a listed
        // letter still gets the following tokens glued on.
        if (token.sym == sym.MU || 
                token.sym == sym.LAMBDA || 
                token.sym == sym.THETA || 

                  (token.sym == sym.IDENT && 
                    greekLetters.contains(((TokenValue)token.value).text)
                  )) {
                token = completeGreekLetter(token);
        }
        
        
        // A kept SEP returns earlier without reaching this line, so preToken stays the token
        // before it.
        preToken = token;
        
        if (token == null || token.value == null)
            System.out.println("token null");
        
        return token;
	}
	
	/**
	 * Scans ahead, without consuming, to the first token that decides the comma. "==", ":", ":=",
	 * "\\end{circus}" or "\\rchanset" give COMMA. A closing bracket of any kind, or "(", gives
	 * COMMA1. Anything else is skipped. With none of them before the end of the input, the error
	 * symbol is returned. A null token from the lexer makes it loop forever.
	 */
	public Symbol classifyComma(TokenValue comma) throws IOException, OperatorDeclaredException{
	    // corredor walks the queue without removing anything, so each scanned token stays buffered
	    // and is returned by later yylex calls.
	    FilaTokens corredor = buffer;
	    boolean control = true;

	    while (control) {
	        Symbol  nextTok;
	        // At the end of the queue a new token is lexed into the node corredor stands on;
	        // corredor is not moved, so the next pass reads that same token again from the filled
	        // node before stepping on.
	        if(corredor.isEmpty()){
	            nextTok = yylex.yylex();
	            buffer.inserir(nextTok);
	        } else {
	            nextTok = corredor.getId();
	            corredor = corredor.getNext();
	        }

	        if(nextTok != null && nextTok.sym == sym.EOF){
	            control = false;
	        } else if(nextTok != null ){
	            TokenValue tok = (TokenValue)nextTok.value;
	            if( tok.toString().equals("==") || 
	                    tok.toString().equals(":") ||
	                    tok.toString().equals("\\end{circus}") ||
	                    tok.toString().equals(":=") ||
	                    tok.toString().equals("\\rchanset") ){
	                return new Symbol(sym.COMMA, new TokenValue(comma.toString(), comma.LineBegin(), false));
	            } else if(
	                    tok.toString().equals("\\}") ||
	                    tok.toString().equals(")") ||
	                    tok.toString().equals("]") ||
	                    tok.toString().equals("(") ||
	                    tok.toString().equals("\\rangle") ||
	                    tok.toString().equals("\\rpar") ||
	                    tok.toString().equals("\\rinter") || 
	                    tok.toString().equals("\\rfloor")) {

	                return new Symbol(sym.COMMA1, new TokenValue(comma.toString(), comma.LineBegin(), false));
	            }

	            continue;
	        }
	    }

		// Reached only at EOF; the text and line are those of the lexer's latest match.
		return new Symbol(sym.error, new TokenValue(yylex.getYytext(), yylex.getYyline()));
	}


	/**
	 * Returns true when a SEP between kinds pre and pos must be kept. Both kinds in NeitherNewLine
	 * gives true before anything else is checked. Otherwise a pre in BothNewLine or AfterNewLine,
	 * or a pos in BothNewLine or BeforeNewLine, makes the break soft and gives false; if neither
	 * holds the answer is true.
	 */
	public boolean isHardNewLine(int pre, int pos){
		int nPreTok = HARD_NL;
		int nFolTok = HARD_NL;
		
		// Boxed to match the Integer entries of the sets; Vector.contains compares with equals, so
		// equal values match.
		Integer iPreTok = new Integer(pre);
		Integer iFolTok = new Integer(pos);

		if (cNeitherNewLine.contains(iPreTok) && cNeitherNewLine.contains(iFolTok)){
			return true;
		}
		if (cBothNewLine.contains(iPreTok) ||
				cAfterNewLine.contains(iPreTok))
			nPreTok = SOFT_NL;
		if (cBothNewLine.contains(iFolTok) ||
				cBeforeNewLine.contains(iFolTok))
			nFolTok = SOFT_NL;

		if (nPreTok == SOFT_NL || nFolTok == SOFT_NL)
			return false;
		else
			return true;				
	
	}

	/**
	 * Merges an identifier with the sub- and superscript tokens after it into one IDENT; only
	 * IDENT and KEYR tokens can join. Each '^{', '_{', '^' or '_', and each '}' closing an open
	 * '^{' or '_{', is appended and lets the next other token be appended once; an unpermitted
	 * token, or a '}' with no group open, ends the name. Example: "x" then "_", "1", "y" gives
	 * "x_1", and "y" stays queued.
	 */
	public Symbol completeName(Symbol tok) throws IOException, OperatorDeclaredException{
		int upArrow = 0, downArrow = 0, closeArrow=0;
        // corredor is the buffer head throughout: each appended token is removed, so the head is
        // always the next candidate.
        FilaTokens corredor = buffer;
        boolean isWordGlue = false, endName = false, removeBuffer = false;
		Symbol nextTok;
    
        if(corredor.isEmpty()){
			nextTok = yylex.yylex();
			corredor.inserir(nextTok);
		} else {
			nextTok = corredor.getId();
		}
		
        String name = ((TokenValue)tok.value).text, nextToken;
		// The first token that is neither IDENT nor KEYR also stops the loop and stays queued.
		while( (nextTok.sym == sym.IDENT ||
				nextTok.sym == sym.KEYR) && 
				(upArrow+downArrow >= closeArrow && !endName)){
			nextToken = ((TokenValue)nextTok.value).text;

			if (nextToken.equals("^{")){ 
				upArrow++;
				name +=  nextToken;
				isWordGlue = true;
                removeBuffer = true;
			} else if (nextToken.equals("_{")){ 
				downArrow++;
				name +=  nextToken;
				isWordGlue = true;
                removeBuffer = true;
			} else if (nextToken.equals("^")){ 
				name +=  nextToken;
				isWordGlue = true;
                removeBuffer = true;
			} else if (nextToken.equals("_")){ 
				name +=  nextToken;
				isWordGlue = true;
                removeBuffer = true;
			} else if (nextToken.equals("}")){ 
				if((upArrow + downArrow - closeArrow) > 0) {
					closeArrow++;
					name +=  nextToken;
                    isWordGlue = true;
                    removeBuffer = true;
				} else {
					endName = true;
				}
			} else {
				if(isWordGlue) {
					name +=  nextToken;
                    isWordGlue = false;
                    removeBuffer = true;
				} else {
					endName = true;
				}
			}
            
            // A token that ended the name was not marked for removal, so it remains at the queue
            // head for the next yylex call.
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


		// The line is the one where the name began.
		return new Symbol(sym.IDENT, new TokenValue(name, ((TokenValue)tok.value).LineBegin()));
	}
	
	/**
	 * Decides whether a '!' binds to what follows. An EXCL with no space on either side, before a
	 * token whose kind is in startExpression, is replaced by EXCL1. An IDENT ending in '!' before
	 * such a token, with no space, loses its last character in place, and an EXCL1 is queued ahead
	 * of the peeked token. Otherwise the token comes back unchanged. Example: IDENT "c!" then
	 * unspaced IDENT "x" yields IDENT "c", EXCL1, IDENT "x".
	 */
	public Symbol ClassifyExcl(Symbol tok) throws IOException, OperatorDeclaredException{
        Symbol aux = null, token = tok;

        if (buffer.isEmpty()) {
            aux = yylex.yylex();
            buffer.inserir(aux);
        } else {
            aux = buffer.getId();
        }
        TokenValue nextTokenValue = (TokenValue)aux.value;
        if ( token.sym == sym.EXCL ){
            if ( !((TokenValue)token.value).hasSpace() && !nextTokenValue.hasSpace() )
                if (startExpression.contains(aux.sym)) {
                    ((TokenValue)token.value).toString();
                    // The EXCL1 takes its line from the following token, not from the '!'.
                    token = new Symbol(sym.EXCL1, new TokenValue("!", nextTokenValue.LineBegin(), false));
                }
        } else {
            if ( !nextTokenValue.hasSpace() )
                if (startExpression.contains(aux.sym)) {
                    String text = ((TokenValue)token.value).toString();
                    buffer.inserirFirst(new Symbol(sym.EXCL1, new TokenValue("!", nextTokenValue.LineBegin(), false)));
                    ((TokenValue)(token.value)).setText(text.substring(0, text.length() -1));
                } 
        }
		
		return token;
        
	}
	
	/**
	 * Same decision as ClassifyExcl but for '?', giving INTER1 and stripping a trailing '?' from
	 * an IDENT.
	 */
	public Symbol ClassifyInter(Symbol tok) throws IOException, OperatorDeclaredException{
        Symbol aux = null, token = tok;
        
        if (buffer.isEmpty()) {
            aux = yylex.yylex();
            buffer.inserir(aux);
        } else {
            aux = buffer.getId();
        }
        TokenValue nextTokenValue = (TokenValue)aux.value;
   
        if ( token.sym == sym.INTER ){
            if ( !((TokenValue)token.value).hasSpace() && !nextTokenValue.hasSpace() )
                if (startExpression.contains(aux.sym)) {
                    ((TokenValue)token.value).toString();
                    token = new Symbol(sym.INTER1, new TokenValue("?", nextTokenValue.LineBegin(), false));
                }
        } else {
            if ( !nextTokenValue.hasSpace() )
                if (startExpression.contains(aux.sym)) {
                    String text = ((TokenValue)token.value).toString();
                    buffer.inserirFirst(new Symbol(sym.INTER1, new TokenValue("?", nextTokenValue.LineBegin(), false)));
                    ((TokenValue)(token.value)).setText(text.substring(0, text.length() -1));
                } 
        }
		
		return token;
	}

	/**
	 * Scans ahead for the first token that decides the dot. An unmatched closing paren, bracket or
	 * brace, an action separator or the end of the input leaves the dot as POINT. A CTHEN reached
	 * first gives POINT1.
	 * Nested brackets are counted, so a CTHEN inside them still counts. The loop ends only by
	 * deciding, so the error branch is never taken.
	 */
	public Symbol classifyDot(Symbol dot) throws IOException, OperatorDeclaredException{
        // Every token scanned stays in the queue and is returned later by yylex.
        FilaTokens corredor = buffer;
        boolean classified = false;
        int paren = 0, brack = 0, keys = 0, type = -1;
        Symbol nextTok;

        while(!classified) {
            if(corredor.isEmpty()){
                nextTok = yylex.yylex();
                buffer.inserir(nextTok);
                // inserir filled the empty node corredor stood on, so getNext moves to the new
                // empty tail.
                corredor = corredor.getNext();
            } else {
                nextTok = corredor.getId();
                corredor = corredor.getNext();
            }
            
            if( nextTok != null ) {
                // Each bracket kind has its own count, and only a count going below zero ends the
                // scan. Example: after the dot, LPAREN IDENT RPAREN CTHEN gives POINT1, while
                // IDENT RPAREN gives POINT at the RPAREN.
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
                } else if(nextTok.sym == sym.RPAREN) {
                    paren--;
                    if (paren < 0) {
                        classified = true;
                        type = 0;
                    }
                } else if( nextTok.sym == sym.CTHEN ) {
                    classified = true;
                    type = 1;
                } else {
                    if (actionSeparator.contains(nextTok.sym) || nextTok.sym == sym.EOF) {
                        classified = true;
                        type = 0;
                    }
                }
            }
        }
        
        
        Symbol r;
        if ( type == 0 ) 
            r = dot;
        else if ( type == 1 ) 
            r = new Symbol( sym.POINT1, new TokenValue( ".", ((TokenValue)dot.value).LineBegin(), false) );
        else
            r = new Symbol(sym.error, new TokenValue(yylex.getYytext(), yylex.getYyline()));

        return r;
    }

	

	/**
	 * Glues onto token the text of each following token whose hardSpace flag is false, removing it
	 * from the queue. The first glued token may be of any kind; gluing continues only while the
	 * last glued one was MU, LAMBDA, THETA or a listed IDENT. token is changed in place and
	 * becomes IDENT once anything is glued. Example: "\\alpha" then IDENT "\\beta", "1", "x", none
	 * with hard space, gives IDENT "\\alpha\\beta1" with "x" still queued.
	 */
	public Symbol completeGreekLetter(Symbol token) throws IOException, OperatorDeclaredException{
		Symbol aux=null;
        FilaTokens corredor = buffer;
		boolean control = true;
		
		if (corredor.isEmpty()) {
			aux = yylex.yylex();
			buffer.inserir(aux);
		} else {
			aux = buffer.getId();
		}
		
		TokenValue tok = (TokenValue)aux.value;
		
		while(!tok.hasHardSpace() && control) {
            
			((TokenValue)token.value).setText(((TokenValue)token.value).toString() + tok.toString());
			token.sym = sym.IDENT;

			// The glued token is the queue head, having just been peeked or queued, so this
			// removes exactly it.
			if (!buffer.isEmpty())
				buffer.remover();
    
            control = (aux.sym == sym.MU || 
                    aux.sym == sym.LAMBDA || 
                    aux.sym == sym.THETA || 

                    (aux.sym == sym.IDENT && 
                        greekLetters.contains(((TokenValue)aux.value).text)
                      ));


			if (!buffer.isEmpty())
				aux = buffer.getId();
			else {
				aux = yylex.yylex();
				buffer.inserir(aux);
			}
			
			tok = (TokenValue)aux.value;
		}
		
		return token;
	}
}
