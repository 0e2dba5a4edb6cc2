package garreRa.parserArg.grammar;

/**
 * Classe responsável por descrever todos elementos que podem
 * ser seguidos de uma quebra de linha.
 */
public class NeitherNewLine extends NewLine{

	public NeitherNewLine (){
		// The int ids are autoboxed to Integer, so contains() matches them only when given an
		// equal Integer.
		super.addElement(sym.TFALSE);
		super.addElement(sym.TTRUE);
		super.addElement(sym.IDENT);
		super.addElement(sym.STROKE);
		super.addElement(sym.NATURAL);
		super.addElement(sym.EXCL);
		super.addElement(sym.INTER);
	}

}
