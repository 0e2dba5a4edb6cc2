/*
 * Token codes before which a newline is soft. In ClassifyTokens.isHardNewLine, a following token
 * in this set drops the separator unless both neighbours are in the NeitherNewLine set.
 */
package garreRa.parserArg.grammar;

public class BeforeNewLine extends NewLine {

    public BeforeNewLine(){
        super.addElement(new Integer(sym.RKEY));
        super.addElement(new Integer(sym.RBRACT));
        super.addElement(new Integer(sym.RPAREN));
        super.addElement(new Integer(sym.CLBIND));
        super.addElement(new Integer(sym.POSTTOK));
        super.addElement(new Integer(sym.POSTPTOK));
        super.addElement(new Integer(sym.ERTOK));
        super.addElement(new Integer(sym.ERPTOK));
        super.addElement(new Integer(sym.SRTOK));
        super.addElement(new Integer(sym.SRPTOK));
    }
}
