/*
 * Registers sixteen symbol codes, each boxed as an Integer, through the inherited addElement as
 * the object is built. BothNewLine adds every one of these codes too. It also adds INTLV, right
 * after LPAR and RPAR, and that code is not added here.
 */
package garreRa.parserAction.grammar;

public class ActionSeparator extends Space
{
	public ActionSeparator()
	{
		super.addElement(new Integer(sym.CGUARD));
		super.addElement(new Integer(sym.SEMI));
		super.addElement(new Integer(sym.EXTCH));
		super.addElement(new Integer(sym.INTCH));
		super.addElement(new Integer(sym.LPAR));
		super.addElement(new Integer(sym.BAR));
		super.addElement(new Integer(sym.RPAR));
		super.addElement(new Integer(sym.LINTLV));
		super.addElement(new Integer(sym.RINTLV));
		super.addElement(new Integer(sym.ZHIDE));
		super.addElement(new Integer(sym.SPOT));
		super.addElement(new Integer(sym.ENDCIRC));
		super.addElement(new Integer(sym.ENDS));
		super.addElement(new Integer(sym.ENDG));
		super.addElement(new Integer(sym.ENDAG));
		super.addElement(new Integer(sym.ENDA));
		
	}
}
