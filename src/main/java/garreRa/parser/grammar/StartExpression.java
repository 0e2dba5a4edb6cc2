package garreRa.parser.grammar;

//#ifdef JML
//@ nullable_by_default
//#endif
public class StartExpression extends Space {

    /**
     * Symbol codes that may open an expression. A ! or ? directly before one becomes a separate
     * operator token in ClassifyTokens.
     */
    public StartExpression() {
        super.addElement(new Integer(7));
        super.addElement(new Integer(130));
        super.addElement(new Integer(131));
        super.addElement(new Integer(16));
        super.addElement(new Integer(27));
        super.addElement(new Integer(18));
        super.addElement(new Integer(62));
        super.addElement(new Integer(86));
        super.addElement(new Integer(63));
        super.addElement(new Integer(11));
        super.addElement(new Integer(5));
        super.addElement(new Integer(3));
        super.addElement(new Integer(35));
    }
}
