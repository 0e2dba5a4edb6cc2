package garreRa.parserArg.grammar;

/**
 * Symbol codes that make a following new line soft when they come before it.
 */
public class AfterNewLine extends NewLine{
    public AfterNewLine(){
        // Order is irrelevant: the set is only queried with contains in isHardNewLine.
        super.addElement(new Integer(8));
        super.addElement(new Integer(49));
        super.addElement(new Integer(75));
        super.addElement(new Integer(65));
        super.addElement(new Integer(83));
        super.addElement(new Integer(64));
        super.addElement(new Integer(5));
        super.addElement(new Integer(10));
        super.addElement(new Integer(9));
        super.addElement(new Integer(3));
        super.addElement(new Integer(11));
        super.addElement(new Integer(60));
        super.addElement(new Integer(62));
        super.addElement(new Integer(63));
        super.addElement(new Integer(86));
        super.addElement(new Integer(16));
        super.addElement(new Integer(27));
        super.addElement(new Integer(18));
        super.addElement(new Integer(29));
    }
}
