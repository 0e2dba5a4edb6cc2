/*
 * Lists token codes after which a line break is dropped. In ClassifyTokens.isHardNewLine, a
 * previous token with one of these codes makes the separator soft, unless both neighbours are in
 * NeitherNewLine.
 */
package garreRa.parser.grammar;

//#ifdef JML
//@ nullable_by_default
//#endif
public class AfterNewLine extends NewLine {

    /**
     * Example: LPAREN, then SEP, then IDENT. LPAREN is here and is not in NeitherNewLine, so
     * isHardNewLine returns false and yylex skips the SEP.
     */
    public AfterNewLine() {
        super.addElement(new Integer(sym.EXI));
        super.addElement(new Integer(sym.ALL));
        super.addElement(new Integer(sym.NOT));
        super.addElement(new Integer(sym.IF_KEYWORD));
        super.addElement(new Integer(sym.ZPRE));
        super.addElement(new Integer(sym.LET));
        super.addElement(new Integer(sym.LBRACT));
        super.addElement(new Integer(sym.UND));
        super.addElement(new Integer(sym.EXI1));
        super.addElement(new Integer(sym.LPAREN));
        super.addElement(new Integer(sym.LKEY));
        super.addElement(new Integer(sym.OPBIND));
        super.addElement(new Integer(sym.LAMBDA));
        super.addElement(new Integer(sym.MU));
        super.addElement(new Integer(sym.THETA));
        super.addElement(new Integer(sym.PRETOK));
        super.addElement(new Integer(sym.PREPTOK));
        super.addElement(new Integer(sym.LTOK));
        super.addElement(new Integer(sym.LPTOK));
    }
}
