/*
 * Defines the token codes at which ClassifyTokens.classifyDot stops scanning ahead and leaves the
 * dot as POINT. Meeting CTHEN before any of these codes gives POINT1 instead.
 */
package garreRa.parser.grammar;

//#ifdef JML
//@ nullable_by_default
//#endif
public class ActionSeparator extends Space {

    /**
     * Every code listed here is also in BothNewLine. The two tables are separate instances, so
     * editing one changes only dot classification or only line-break handling.
     */
    public ActionSeparator() {
        super.addElement(new Integer(sym.CGUARD));
        super.addElement(new Integer(sym.SEMI));
        super.addElement(new Integer(sym.EXTCH));
        super.addElement(new Integer(sym.INTCH));
        super.addElement(new Integer(sym.LPAR));
        super.addElement(new Integer(sym.BAR));
        super.addElement(new Integer(sym.RPAR));
        super.addElement(new Integer(sym.LINTLV));
        super.addElement(new Integer(sym.RINTLV));
        super.addElement(new Integer(sym.ZHIDE));
        super.addElement(new Integer(sym.SPOT));
        super.addElement(new Integer(sym.ENDCIRC));
        super.addElement(new Integer(sym.ENDS));
        super.addElement(new Integer(sym.ENDG));
        super.addElement(new Integer(sym.ENDAG));
        super.addElement(new Integer(sym.ENDA));
    }
}
