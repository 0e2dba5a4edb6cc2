package garreRa.parser.grammar;

public class SpaceExcl extends Space {

    /**
     * Symbol codes for this table; every ClassifyTokens constructor builds it.
     */
    public SpaceExcl() {
        super.addElement(new Integer(7));
        super.addElement(new Integer(86));
        super.addElement(new Integer(35));
        super.addElement(new Integer(11));
        super.addElement(new Integer(3));
        super.addElement(new Integer(18));
    }
}
