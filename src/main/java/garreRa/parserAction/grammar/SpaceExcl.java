/*
 * Token-kind set of six kinds with membership through Space; ClassifyTokens creates one and keeps
 * it in cSpaceExcl.
 */
package garreRa.parserAction.grammar;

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
