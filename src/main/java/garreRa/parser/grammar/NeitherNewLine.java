package garreRa.parser.grammar;

//#ifdef JML
//@ nullable_by_default
//#endif
public class NeitherNewLine extends NewLine {

    /**
     * When both neighbours of a line break are listed here, isHardNewLine keeps it regardless of
     * other tables.
     */
    public NeitherNewLine() {
        super.addElement(new Integer(54));
        super.addElement(new Integer(55));

        super.addElement(new Integer(7));
        super.addElement(new Integer(2));

        super.addElement(new Integer(35));
        super.addElement(new Integer(128));
        super.addElement(new Integer(129));
    }
}
