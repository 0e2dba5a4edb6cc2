/*
 * Lexer of the Circus LaTeX markup, for specifications, laws and law arguments. Text outside the
 * formal environments is narrative and skipped. Inside them, each line end is a SEP token, and
 * words are classified through the operator table, where the Z toolkit operators are entered
 * when the lexer starts. Each token's TokenValue tells whether white space, and whether a hard
 * space, follows the token.
 */
package garreRa.parser.grammar;

import garreRa.parser.grammar.table.Map;
import garreRa.parser.grammar.table.OperatorDeclaredException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import java_cup.runtime.Symbol;

%%

%class Yylex
%public
%unicode
%line
%function proximoToken
%type Symbol
%yylexthrow OperatorDeclaredException
%state FORMAL SUBSCRITO

%{
	/** The file read, for the messages of the parsers' callers. */
	public String sourceFilename;

	/** Classification of the operator words: ITOK, IPTOK, PRETOK or POSTTOK. */
	private Map operadores;

	/** White space, and hard space, read since the last token. */
	private boolean espaco, espacoDuro;

	/** The token read ahead, to know what follows the token returned. */
	private Symbol seguinte;

	public Yylex(InputStream in) {
		this(new InputStreamReader(in, StandardCharsets.UTF_8));
	}

	public String getYytext() {
		return yytext();
	}

	public int getYyline() {
		return yyline;
	}

	/**
	 * The next token, with its TokenValue telling whether white space or a hard space follows it.
	 */
	public Symbol yylex() throws IOException, OperatorDeclaredException {
		if (operadores == null) {
			operadores = new Map();
			declararOperadores();
		}
		if (seguinte == null) {
			seguinte = proximoToken();
		}
		Symbol token = seguinte;
		espaco = false;
		espacoDuro = false;
		if (token.sym != sym.EOF) {
			seguinte = proximoToken();
		}
		TokenValue valor = (TokenValue) token.value;
		return new Symbol(token.sym, new TokenValue(valor.text, valor.lineBegin, espaco, espacoDuro));
	}

	/** Depth of the formal environments open, one inside another. */
	private int profundidade;

	private Symbol inicio(int code) {
		profundidade++;
		yybegin(FORMAL);
		return token(code);
	}

	private Symbol fim(int code) {
		if (--profundidade == 0) {
			yybegin(YYINITIAL);
		}
		return token(code);
	}

	private Symbol token(int code) {
		return new Symbol(code, new TokenValue(yytext(), yyline));
	}

	/** A word: a keyword of Circus or of the laws, an operator of the table, or a name. */
	private Symbol palavra() {
		String texto = yytext();
		Integer code = PALAVRAS.get(texto);
		if (code != null) {
			return token(code);
		}
		String classe = operadores.getValue(texto);
		if (classe != null) {
			return token(classe.equals("IPTOK") ? sym.IPTOK : classe.equals("PRETOK") ? sym.PRETOK
					: classe.equals("POSTTOK") ? sym.POSTTOK : sym.ITOK);
		}
		return token(sym.IDENT);
	}

	private void declararOperadores() throws OperatorDeclaredException {
		String[] infixos = { "+", "-", "*", "\\times", "\\div", "\\mod", "\\upto", "\\cat",
				"\\extract", "\\filter", "\\mapsto", "\\oplus", "\\dres", "\\rres", "\\ndres",
				"\\nrres", "\\comp", "\\circ", "\\symdiff", "\\rel", "\\fun", "\\pfun", "\\inj",
				"\\pinj", "\\surj", "\\psurj", "\\bij", "\\ffun", "\\finj", "\\notin" };
		String[] relacoes = { "=", "\\neq", "<", ">", "\\leq", "\\geq", "\\subset", "\\subseteq",
				"\\partition" };
		String[] prefixos = { "\\power", "\\finset", "\\seq", "\\iseq" };
		for (String op : infixos) {
			operadores.addId(op, "ITOK");
		}
		for (String op : relacoes) {
			operadores.addId(op, "IPTOK");
		}
		for (String op : prefixos) {
			operadores.addId(op, "PRETOK");
		}
	}

	private static final java.util.Map<String, Integer> PALAVRAS = new java.util.HashMap<String, Integer>();
	static {
		Object[] palavras = { "\\exists", sym.EXI, "\\exists_1", sym.EXI1, 
				".", sym.POINT, ",", sym.COMMA, ";", sym.SEMI, "|", sym.BAR, "\\land", sym.AND,
				"==", sym.TDEF, "\\defs", sym.DDEF, "\\circdef", sym.DDEF, "::=", sym.CDEF, "\\ldat", sym.LFL, "\\rdat", sym.RFL, "\\vdash", sym.THRM, ":", sym.TWOP,
				"\\forall", sym.ALL, "\\false", sym.TFALSE, "\\true", sym.TTRUE,
				"\\langle", sym.OPANG, "\\rangle", sym.CLANG, "\\lblot", sym.OPBIND,
				"\\rblot", sym.CLBIND, "\\lambda", sym.LAMBDA, "\\mu", sym.MU, "\\LET", sym.LET,
				"\\IF", sym.IF_KEYWORD, "\\THEN", sym.THEN_KEYWORD, "\\ELSE", sym.ELSE_KEYWORD,
				"@", sym.SPOT, "\\spot", sym.SPOT, "\\circspot", sym.SPOT, "\\in", sym.MEM,
				"\\iff", sym.IFF, "\\implies", sym.IMP, "\\lor", sym.OR, "\\lnot", sym.NOT,
				"\\semi", sym.ZFRC, "\\pipe", sym.ZPIPE, "\\hide", sym.ZHIDE,
				"\\project", sym.ZPROJ, "\\pre", sym.ZPRE, "\\theta", sym.THETA,
				"\\where", sym.TWHERE, "\\relation", sym.RELATION, "\\function", sym.FUNCTION,
				"\\generic", sym.GENERIC, "\\leftassoc", sym.LEFTASSOC,
				"\\rightassoc", sym.RIGHTASSOC, ",,", sym.ELLIPSIS, "\\cross", sym.ARW,
				"\\circprocess", sym.PRO, "\\circbegin", sym.CBEG, "\\circend", sym.CEND,
				"\\circchannel", sym.CHAN, "\\circchanset", sym.CHANST, "\\circvar", sym.CVAR,
				"Skip", sym.SKIP, "Stop", sym.STOP, "Chaos", sym.CHAOS, "\\then", sym.CTHEN,
				"\\guard", sym.CGUARD, "\\extchoice", sym.EXTCH, "\\intchoice", sym.INTCH,
				"\\lpar", sym.LPAR, "\\rpar", sym.RPAR, "\\interleave", sym.INTLV,
				"\\lchanset", sym.LCHST, "\\rchanset", sym.RCHST, "\\circmu", sym.CMU,
				"\\Extchoice", sym.CEXTCH, "\\Intchoice", sym.CINTCH, "\\Semi", sym.CSEMI,
				"\\Parallel", sym.CPAR, "\\Interleave", sym.CINTLV, "\\circif", sym.CIF,
				"\\circfi", sym.CFI, "\\circelse", sym.CELSE, "\\circthen", sym.CCTHEN,
				"\\odot", sym.ODOT, "\\lfloor", sym.LFL, "\\rfloor", sym.RFL, "!", sym.EXCL,
				"?", sym.INTER, "\\cup", sym.CUP, "\\cap", sym.CAP, "\\setminus", sym.SETMIM,
				":=", sym.ATRIB, "\\circnameset", sym.NAMEST,
				"\\circstate", sym.STATE, "\\rinter", sym.RINTLV, "\\linter", sym.LINTLV,
				"\\circval", sym.CVAL, "\\circres", sym.CRES, "\\circvalres", sym.CVALRES,
				"\\circseq", sym.SEQCOMP, "\\before", sym.BEF, "\\after", sym.AFT,
				"\\refines", sym.REF, "\\provided", sym.PROV, "\\args", sym.ARGS,
				"\\next", sym.NEXT, "\\restriction", sym.RESTR, "\\predicate", sym.PRED,
				"\\action", sym.ACT, "\\declaration", sym.DECL, "\\expression", sym.EXPR,
				"\\nameset", sym.NSET, "\\channelset", sym.CSET, "\\communication", sym.COMMUN,
				"(", sym.LPAREN, ")", sym.RPAREN, "[", sym.LBRACT, "]", sym.RBRACT,
				"\\{", sym.LKEY, "\\}", sym.RKEY, "{", sym.KEYL, "}", sym.KEYR, "'", sym.STROKE };
		for (int i = 0; i < palavras.length; i += 2) {
			PALAVRAS.put((String) palavras[i], (Integer) palavras[i + 1]);
		}
	}
%}

%eofval{
	return new Symbol(sym.EOF, new TokenValue("", yyline));
%eofval}

LETRA = [A-Za-z]
DIGITO = [0-9]
NOME = {LETRA}({LETRA}|{DIGITO}|"\\_")*
COMANDO = "\\"[A-Za-z]+ ("_1")?
FIM_DE_LINHA = \r\n|\r|\n
BRANCO = [ \t\f]
SIMBOLO = "+"|"-"|"*"|"="|"<"|">"|"."|","|";"|"|"|":"|"@"|"!"|"?"|"("|")"|"["|"]"|"{"|"}"|"'"|"=="|":="|"::="|",,"|"\\{"|"\\}"

%%

<YYINITIAL, FORMAL> {
	"\\begin{circus}"     { return inicio(sym.INICIRC); }
	"\\begin{zed}"        { return inicio(sym.INIAG); }
	"\\begin{axdef}"      { return inicio(sym.INIA); }
	"\\begin{gendef}"     { return inicio(sym.INIG); }
	"\\begin{schema}"     { return inicio(sym.INIS); }
	"\\begin{ActionLaw}"  { return inicio(sym.INIACTL); }
}

<YYINITIAL> {
	[^]                   { /* narrative */ }
}

<FORMAL> {
	"\\end{circus}"       { return fim(sym.ENDCIRC); }
	"\\end{zed}"          { return fim(sym.ENDAG); }
	"\\end{axdef}"        { return fim(sym.ENDA); }
	"\\end{gendef}"       { return fim(sym.ENDG); }
	"\\end{schema}"       { return fim(sym.ENDS); }
	"\\end{ActionLaw}"    { return fim(sym.ENDACTL); }
	{FIM_DE_LINHA} ({BRANCO}* ("%" [^\r\n]*)? {FIM_DE_LINHA})*
	                      { return new Symbol(sym.SEP, new TokenValue("\n", yyline)); }
	"%" [^\r\n]*          { }
	{BRANCO}+             { espaco = true; }
	"~" | "\\," | "\\;" | "\\:" | "\\ " | "\\quad" | "\\qquad" | "\\t" {DIGITO}
	                      { espaco = true; espacoDuro = true; }
	"&" | "\\\\"          { espaco = true; }
	"_" | "^"             { yybegin(SUBSCRITO); return token(sym.KEYR); }
	"_{" | "^{"           { yybegin(SUBSCRITO); return token(sym.KEYR); }
	{DIGITO}+             { return token(sym.NATURAL); }
	{NOME}                { return palavra(); }
	{COMANDO}             { return palavra(); }
	"\\#"                 { return token(sym.IDENT); }
	{SIMBOLO}             { return palavra(); }
	[^]                   { return token(sym.error); }
}

<SUBSCRITO> {
	{DIGITO}+ | {LETRA}+  { yybegin(FORMAL); return token(sym.IDENT); }
	[^]                   { yypushback(1); yybegin(FORMAL); }
}
