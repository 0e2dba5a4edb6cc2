/*
 * Token codes that end the look-ahead in ClassifyTokens.classifyDot. If one of these, or the end
 * of input, is met before any CTHEN or unmatched closing bracket, the dot is kept as a plain
 * period. The check ignores nesting depth, so it applies even inside open brackets.
 */
package garreRa.parserArg.grammar;

public class ActionSeparator extends Space {
    public ActionSeparator(){
        // Some codes, such as BAR, CGUARD and LINTLV, also appear in BothNewLine.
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
