/*
 * Registers nineteen symbol codes, each boxed as an Integer, through NewLine's inherited
 * addElement during construction. None of them is added by BeforeNewLine or BothNewLine. Several
 * pair with codes added by BeforeNewLine: LKEY with RKEY, LBRACT with RBRACT, LPAREN with RPAREN,
 * OPBIND with CLBIND, and PRETOK with POSTTOK.
 */
package garreRa.parserAction.grammar;

public class AfterNewLine extends NewLine
{
	public AfterNewLine()
	{
		super.addElement(new Integer(sym.EXI));
		super.addElement(new Integer(sym.ALL));
		super.addElement(new Integer(sym.NOT));
		super.addElement(new Integer(sym.IF_KEYWORD));
		super.addElement(new Integer(sym.ZPRE));
		super.addElement(new Integer(sym.LET));
		super.addElement(new Integer(sym.LBRACT));
		super.addElement(new Integer(sym.UND));
		super.addElement(new Integer(sym.EXI1));
		super.addElement(new Integer(sym.LPAREN));
		super.addElement(new Integer(sym.LKEY));
		super.addElement(new Integer(sym.OPBIND));
		super.addElement(new Integer(sym.LAMBDA));
		super.addElement(new Integer(sym.MU));
		super.addElement(new Integer(sym.THETA));
		super.addElement(new Integer(sym.PRETOK));
		super.addElement(new Integer(sym.PREPTOK));
		super.addElement(new Integer(sym.LTOK));
		super.addElement(new Integer(sym.LPTOK));
	}
}
