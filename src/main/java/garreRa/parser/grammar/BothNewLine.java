/*
 * Holds token codes that make a line break soft from either side. isHardNewLine checks both the
 * previous and the next token against this set, and a match on either side returns false, so yylex
 * discards the SEP. None of these codes is in NeitherNewLine, so the both-neighbours override
 * never keeps a break next to one of them.
 */
package garreRa.parser.grammar;

//#ifdef JML
//@ nullable_by_default
//#endif
public class BothNewLine extends NewLine {

    /**
     * A code here drops an adjacent line break on either side. As the previous token it acts like
     * AfterNewLine, and as the next token like BeforeNewLine. The previous token is tested by its
     * code after reclassification, so rewritten codes such as COMMA1, COMMA, INTER1 and EXCL1 matter. The next
     * token is tested as the lexer or buffer holds it, before its own reclassification. Only
     * NeitherNewLine membership of both neighbours overrides this table. Order is irrelevant and
     * lookup is a linear equals scan.
     */
    public BothNewLine() {
        super.addElement(new Integer(sym.DDEF));
        super.addElement(new Integer(sym.OR));
        super.addElement(new Integer(sym.AND));
        super.addElement(new Integer(sym.TDEF));
        super.addElement(new Integer(sym.FUNCTION));
        super.addElement(new Integer(sym.GENERIC));
        super.addElement(new Integer(sym.LEFTASSOC));
        super.addElement(new Integer(sym.RELATION));
        super.addElement(new Integer(sym.RIGHTASSOC));
        super.addElement(new Integer(sym.ELSE_KEYWORD));
        super.addElement(new Integer(sym.THEN_KEYWORD));
        // Every ActionSeparator code, including BAR, SEMI, SPOT, ZHIDE and the END codes, is also
        // listed here. Editing this table changes only line-break handling, not classifyDot.
        super.addElement(new Integer(sym.BAR));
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
        // As the next token, a comma is seen with its raw lexer code COMMA, before classifyComma
        // runs. So a comma always softens the break on its left, whatever it later becomes.
        super.addElement(new Integer(sym.COMMA));
        // COMMA1 only comes from classifyComma, so it matters only as the previous token. Without
        // it, a break after a comma that precedes a closing bracket or ( would be kept unless the
        // next token were soft.
        super.addElement(new Integer(sym.COMMA1));
        // Only the plain dot is listed. A dot that classifyDot turned into POINT1 is not, so a
        // break right after it is dropped only if the next token is soft.
        super.addElement(new Integer(sym.POINT));
        super.addElement(new Integer(sym.SPOT));
        super.addElement(new Integer(sym.ZHIDE));
        super.addElement(new Integer(sym.ZPROJ));
        super.addElement(new Integer(sym.ZPIPE));
        super.addElement(new Integer(sym.ZFRC));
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
        // The INI and END codes are listed in pairs, so breaks beside both the opening and the
        // closing marker are dropped.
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
        // SKIP, STOP and CHAOS are not in NeitherNewLine, so any break touching them is dropped,
        // even between two of them.
        super.addElement(new Integer(sym.SKIP));
        super.addElement(new Integer(sym.STOP));
        super.addElement(new Integer(sym.CHAOS));
        // CTHEN is the code that makes classifyDot return POINT1.
        super.addElement(new Integer(sym.CTHEN));
        super.addElement(new Integer(sym.CGUARD));
        super.addElement(new Integer(sym.EXTCH));
        super.addElement(new Integer(sym.INTCH));
        super.addElement(new Integer(sym.LPAR));
        super.addElement(new Integer(sym.RPAR));
        super.addElement(new Integer(sym.INTLV));
        super.addElement(new Integer(sym.LCHST));
        super.addElement(new Integer(sym.RCHST));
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
        // INTER1 and EXCL1 come from ClassifyInter and ClassifyExcl, while the raw INTER and EXCL
        // are in NeitherNewLine. A break after EXCL1 is dropped. A break after a raw EXCL is kept
        // when the next token is, for example, IDENT.
        super.addElement(new Integer(sym.INTER1));
        super.addElement(new Integer(sym.EXCL1));
    }
}
