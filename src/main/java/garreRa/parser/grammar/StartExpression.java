/*
 * Codes that can open an expression. ClassifyExcl and ClassifyInter turn ! or ? into EXCL1 or
 * INTER1 only when the token right after it has one of these codes and no space.
 */
package garreRa.parser.grammar;

//#ifdef JML
//@ nullable_by_default
//#endif
public class StartExpression extends Space {

    /**
     * Example: a ! followed directly by LPAREN, with neither token spaced, becomes EXCL1. Followed
     * by RPAREN it stays EXCL.
     */
    public StartExpression() {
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
