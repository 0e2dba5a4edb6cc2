package garreRa.parserArg.grammar;

/**
 * Classe responsável por descrevero conjunto de elementos
 * que devem ser precedidos de espaço.
 */
public class StartExpression extends Space {


	/** 
	 * Construtor responsável por atribuir os elementos à classe.
	 */
	public StartExpression() {
		// Insertion order does not matter, since only membership is checked. IDENT, LTOK, THETA,
		// LKEY, LPAREN and NATURAL also appear in SpaceExcl.
		super.addElement(new Integer(sym.IDENT));
		super.addElement(new Integer(sym.CUP));
		super.addElement(new Integer(sym.CAP));
		super.addElement(new Integer(sym.PRETOK));
		super.addElement(new Integer(sym.PREPTOK));
		super.addElement(new Integer(sym.LTOK));
		super.addElement(new Integer(sym.LAMBDA));
		super.addElement(new Integer(sym.THETA));
		super.addElement(new Integer(sym.MU));
		super.addElement(new Integer(sym.LKEY));
		super.addElement(new Integer(sym.LBRACT));
		super.addElement(new Integer(sym.LPAREN));
		super.addElement(new Integer(sym.NATURAL));
	}
}
