/*
 * Token codes that keep a line break between them. isHardNewLine returns true when both neighbours
 * are in this set, before any other table is checked.
 */
package garreRa.parser.grammar;

//#ifdef JML
//@ nullable_by_default
//#endif
public class NeitherNewLine extends NewLine {

    public NeitherNewLine() {
        super.addElement(new Integer(sym.TFALSE));
        super.addElement(new Integer(sym.TTRUE));

        super.addElement(new Integer(sym.IDENT));
        super.addElement(new Integer(sym.STROKE));

        super.addElement(new Integer(sym.NATURAL));
        super.addElement(new Integer(sym.EXCL));
        super.addElement(new Integer(sym.INTER));
    }
}
