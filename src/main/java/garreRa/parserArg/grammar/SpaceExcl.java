package garreRa.parserArg.grammar;

/**
 * Classe responsável por descrever os elementos que devem
 * ser ainda no espaço após um expressão.
 */
public class SpaceExcl extends Space {
	/**
	 * A fixed set that is only queried for membership, with int or Integer ids.
	 */
	public SpaceExcl () {
		super.addElement(new Integer(sym.IDENT));
		super.addElement(new Integer(sym.THETA));
		super.addElement(new Integer(sym.NATURAL));
		super.addElement(new Integer(sym.LKEY));
		super.addElement(new Integer(sym.LPAREN));
		super.addElement(new Integer(sym.LTOK));
	}
}
