package garreRa.parser.grammar;

//#ifdef JML
//@ nullable_by_default
//#endif
public class ActionSeparator extends Space {

    /**
     * These symbol codes end the lookahead scan in ClassifyTokens.classifyDot. Meeting any of them
     * leaves the dot token unchanged.
     */
    public ActionSeparator() {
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
