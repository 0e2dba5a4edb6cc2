package garreRa.parserArg.grammar;

/**
 * Symbol codes after which a dot is read as a separator rather than application; see classifyDot.
 */
public class ActionSeparator extends Space {
    public ActionSeparator(){
        // Some codes, such as 41, 107 and 141, also appear in BothNewLine.
        super.addElement(new Integer(107));
        super.addElement(new Integer(38));
        super.addElement(new Integer(108));
        super.addElement(new Integer(109));
        super.addElement(new Integer(110));
        super.addElement(new Integer(41));
        super.addElement(new Integer(111));
        super.addElement(new Integer(141));
        super.addElement(new Integer(140));
        super.addElement(new Integer(81));
        super.addElement(new Integer(69));
        super.addElement(new Integer(96));
        super.addElement(new Integer(51));
        super.addElement(new Integer(44));
        super.addElement(new Integer(57));
        super.addElement(new Integer(53));
    }
}
