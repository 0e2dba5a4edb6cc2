/*
 * Token-code set created by ClassifyTokens. It is narrower than StartExpression, which contains
 * every code listed here and more.
 */
package garreRa.parser.grammar;

public class SpaceExcl extends Space {

    public SpaceExcl() {
        super.addElement(new Integer(sym.IDENT));
        super.addElement(new Integer(sym.THETA));
        super.addElement(new Integer(sym.NATURAL));
        super.addElement(new Integer(sym.LKEY));
        super.addElement(new Integer(sym.LPAREN));
        super.addElement(new Integer(sym.LTOK));
    }
}
