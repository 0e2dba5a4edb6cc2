/*
 * Registers 93 symbol codes, each boxed as an Integer, through the addElement that NewLine
 * provides, all in one constructor. The list has no repeats. It shares no code with AfterNewLine
 * or BeforeNewLine, so the three NewLine subclasses hold disjoint sets. It does hold all sixteen
 * codes of ActionSeparator, so those codes are in both a NewLine set and a Space set.
 */
package garreRa.parserAction.grammar;

public class BothNewLine extends NewLine
{
	public BothNewLine()
	{
		// The list starts with declaration and assoc names, DDEF, TDEF, FUNCTION, GENERIC,
		// LEFTASSOC, RELATION and RIGHTASSOC, together with the logical names OR and AND.
		super.addElement(new Integer(sym.DDEF));
		super.addElement(new Integer(sym.OR));
		super.addElement(new Integer(sym.AND));
		super.addElement(new Integer(sym.TDEF));
		super.addElement(new Integer(sym.FUNCTION));
		super.addElement(new Integer(sym.GENERIC));
		super.addElement(new Integer(sym.LEFTASSOC));
		super.addElement(new Integer(sym.RELATION));
		super.addElement(new Integer(sym.RIGHTASSOC));
		// IF_KEYWORD is added by AfterNewLine, while THEN_KEYWORD and ELSE_KEYWORD are added here.
		super.addElement(new Integer(sym.ELSE_KEYWORD));
		super.addElement(new Integer(sym.THEN_KEYWORD));
		super.addElement(new Integer(sym.BAR));
		// OPANG and CLANG are both added here, whereas the pair OPBIND and CLBIND is split between
		// AfterNewLine and BeforeNewLine.
		super.addElement(new Integer(sym.OPANG));
		super.addElement(new Integer(sym.CLANG));
		super.addElement(new Integer(sym.AND2));
		super.addElement(new Integer(sym.THRM));
		super.addElement(new Integer(sym.ELLIPSIS));
		super.addElement(new Integer(sym.IFF));
		super.addElement(new Integer(sym.IMP));
		super.addElement(new Integer(sym.MEM));
		super.addElement(new Integer(sym.TWOP));
		super.addElement(new Integer(sym.SEMI));
		super.addElement(new Integer(sym.COMMA));
		super.addElement(new Integer(sym.COMMA1));
		super.addElement(new Integer(sym.POINT));
		super.addElement(new Integer(sym.SPOT));
		super.addElement(new Integer(sym.ZHIDE));
		super.addElement(new Integer(sym.ZPROJ));
		super.addElement(new Integer(sym.ZPIPE));
		super.addElement(new Integer(sym.ZFRC));
		// These ten TOK names (ITOK, IPTOK, ELTOK, ELPTOK, ERETOK, EREPTOK, ESTOK, SSTOK, SRETOK,
		// SREPTOK) go here. AfterNewLine takes four other TOK names and BeforeNewLine the last
		// six, which covers all twenty.
		super.addElement(new Integer(sym.ITOK));
		super.addElement(new Integer(sym.IPTOK));
		super.addElement(new Integer(sym.ELTOK));
		super.addElement(new Integer(sym.ELPTOK));
		super.addElement(new Integer(sym.ERETOK));
		super.addElement(new Integer(sym.EREPTOK));
		super.addElement(new Integer(sym.ESTOK));
		super.addElement(new Integer(sym.SSTOK));
		super.addElement(new Integer(sym.SRETOK));
		super.addElement(new Integer(sym.SREPTOK));
		super.addElement(new Integer(sym.TWHERE));
		// Each begin and end pair is added here as a whole, unlike the paired names split between
		// AfterNewLine and BeforeNewLine.
		super.addElement(new Integer(sym.INIG));
		super.addElement(new Integer(sym.ENDG));
		super.addElement(new Integer(sym.INIS));
		super.addElement(new Integer(sym.ENDS));
		super.addElement(new Integer(sym.INIA));
		super.addElement(new Integer(sym.ENDA));
		super.addElement(new Integer(sym.INIAG));
		super.addElement(new Integer(sym.ENDAG));
		super.addElement(new Integer(sym.INICIRC));
		super.addElement(new Integer(sym.ENDCIRC));
		super.addElement(new Integer(sym.PRO));
		super.addElement(new Integer(sym.CBEG));
		super.addElement(new Integer(sym.CEND));
		super.addElement(new Integer(sym.CHAN));
		super.addElement(new Integer(sym.CHANST));
		super.addElement(new Integer(sym.NAMEST));
		super.addElement(new Integer(sym.CVAR));
		super.addElement(new Integer(sym.CVAL));
		super.addElement(new Integer(sym.CRES));
		super.addElement(new Integer(sym.CVALRES));
		super.addElement(new Integer(sym.RINTLV));
		super.addElement(new Integer(sym.LINTLV));
		super.addElement(new Integer(sym.SKIP));
		super.addElement(new Integer(sym.STOP));
		super.addElement(new Integer(sym.CHAOS));
		super.addElement(new Integer(sym.CTHEN));
		super.addElement(new Integer(sym.CGUARD));
		super.addElement(new Integer(sym.EXTCH));
		super.addElement(new Integer(sym.INTCH));
		super.addElement(new Integer(sym.LPAR));
		super.addElement(new Integer(sym.RPAR));
		super.addElement(new Integer(sym.INTLV));
		super.addElement(new Integer(sym.LCHST));
		super.addElement(new Integer(sym.RCHST));
		// CMU through CCTHEN are all added except CSEMI, which no NewLine subclass adds.
		super.addElement(new Integer(sym.CMU));
		super.addElement(new Integer(sym.CEXTCH));
		super.addElement(new Integer(sym.CINTCH));
		super.addElement(new Integer(sym.CPAR));
		super.addElement(new Integer(sym.CINTLV));
		super.addElement(new Integer(sym.CIF));
		super.addElement(new Integer(sym.CFI));
		super.addElement(new Integer(sym.CELSE));
		super.addElement(new Integer(sym.CCTHEN));
		super.addElement(new Integer(sym.ODOT));
		super.addElement(new Integer(sym.LFL));
		super.addElement(new Integer(sym.RFL));
		super.addElement(new Integer(sym.CUP));
		super.addElement(new Integer(sym.CAP));
		super.addElement(new Integer(sym.SETMIM));
		super.addElement(new Integer(sym.ATRIB));
		// INTER1 and EXCL1 are added, but INTER and EXCL are not; COMMA and COMMA1 are both added
		// above, while POINT1 is left out next to POINT.
		super.addElement(new Integer(sym.INTER1));
		super.addElement(new Integer(sym.EXCL1));
	}
}
