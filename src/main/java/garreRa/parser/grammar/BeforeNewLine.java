/*
 * Lists token codes before which a line break is dropped. If the token after a SEP has one of
 * these codes, isHardNewLine returns false and yylex skips the SEP.
 */
package garreRa.parser.grammar;

//#ifdef JML
//@ nullable_by_default
//#endif
public class BeforeNewLine extends NewLine {

    /**
     * Only the following token is checked against this set, so these codes never soften a break
     * that comes after them.
     */
    public BeforeNewLine() {
        super.addElement(new Integer(sym.RKEY));
        super.addElement(new Integer(sym.RBRACT));
        super.addElement(new Integer(sym.RPAREN));
        super.addElement(new Integer(sym.CLBIND));
        super.addElement(new Integer(sym.POSTTOK));
        super.addElement(new Integer(sym.POSTPTOK));
        super.addElement(new Integer(sym.ERTOK));
        super.addElement(new Integer(sym.ERPTOK));
        super.addElement(new Integer(sym.SRTOK));
        super.addElement(new Integer(sym.SRPTOK));
    }
}
