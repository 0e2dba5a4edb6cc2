/*
 * Token kinds that can open an expression. ClassifyExcl and ClassifyInter test the token after a
 * '!' or '?' against this set: only a listed kind, with no space between, turns the mark into
 * EXCL1 or INTER1, as with '!' directly before LPAREN.
 */
package garreRa.parserAction.grammar;

public class StartExpression extends Space {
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
