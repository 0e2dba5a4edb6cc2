/*
 * Token kinds for which isHardNewLine keeps a separator whenever both neighbours are listed,
 * before any other set is checked.
 */
package garreRa.parserAction.grammar;

public class NeitherNewLine extends NewLine{
	
	
	public NeitherNewLine(){
		super.addElement(new Integer(sym.TFALSE));
		super.addElement(new Integer(sym.TTRUE));
		super.addElement(new Integer(sym.IDENT));
		super.addElement(new Integer(sym.STROKE));
		super.addElement(new Integer(sym.NATURAL));
		super.addElement(new Integer(sym.EXCL));
		super.addElement(new Integer(sym.INTER));
	}

}
