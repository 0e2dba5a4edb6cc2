/*
 * Registers ten symbol codes through the inherited addElement during construction. AfterNewLine
 * and BothNewLine add none of these codes. Most of them are counterparts of AfterNewLine codes,
 * such as RKEY for LKEY.
 */
package garreRa.parserAction.grammar;

public class BeforeNewLine extends NewLine
{
	public BeforeNewLine()
	{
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
