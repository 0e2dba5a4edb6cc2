package garreRa.parserArg.grammar;

/**
 * Symbol codes that make a preceding new line soft when they come after it.
 */
public class BeforeNewLine extends NewLine {

    public BeforeNewLine(){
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
