package garreRa.parser.grammar;

//#ifdef JML
//@ nullable_by_default
//#endif
public class BeforeNewLine extends NewLine {

    /**
     * A line break before one of these codes is dropped by isHardNewLine, unless NeitherNewLine
     * applies.
     */
    public BeforeNewLine() {
        super.addElement(new Integer(12));
        super.addElement(new Integer(6));
        super.addElement(new Integer(4));
        super.addElement(new Integer(61));
        super.addElement(new Integer(17));
        super.addElement(new Integer(28));
        super.addElement(new Integer(22));
        super.addElement(new Integer(31));
        super.addElement(new Integer(23));
        super.addElement(new Integer(32));
    }
}
