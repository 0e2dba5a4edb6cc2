package garreRa.parser.grammar;

//#ifdef JML
//@ nullable_by_default
//#endif
public class BothNewLine extends NewLine {

    /**
     * A code here drops an adjacent line break on either side. As the previous token it acts like
     * AfterNewLine, and as the next token like BeforeNewLine. The previous token is tested by its
     * code after reclassification, so rewritten codes such as 39, 40, 134 and 136 matter. The next
     * token is tested as the lexer or buffer holds it, before its own reclassification. Only
     * NeitherNewLine membership of both neighbours overrides this table. Order is irrelevant and
     * lookup is a linear equals scan.
     */
    public BothNewLine() {
        super.addElement(new Integer(46));
        super.addElement(new Integer(73));
        super.addElement(new Integer(42));
        super.addElement(new Integer(45));
        super.addElement(new Integer(89));
        super.addElement(new Integer(90));
        super.addElement(new Integer(91));
        super.addElement(new Integer(88));
        super.addElement(new Integer(92));
        super.addElement(new Integer(67));
        super.addElement(new Integer(66));
        super.addElement(new Integer(41));
        super.addElement(new Integer(58));
        super.addElement(new Integer(59));
        super.addElement(new Integer(74));
        super.addElement(new Integer(47));
        super.addElement(new Integer(93));
        super.addElement(new Integer(71));
        super.addElement(new Integer(72));
        super.addElement(new Integer(70));
        super.addElement(new Integer(48));
        super.addElement(new Integer(38));
        super.addElement(new Integer(40));
        super.addElement(new Integer(39));
        super.addElement(new Integer(13));
        super.addElement(new Integer(69));
        super.addElement(new Integer(81));
        super.addElement(new Integer(82));
        super.addElement(new Integer(80));
        super.addElement(new Integer(79));
        super.addElement(new Integer(15));
        super.addElement(new Integer(26));
        super.addElement(new Integer(19));
        super.addElement(new Integer(30));
        super.addElement(new Integer(24));
        super.addElement(new Integer(33));
        super.addElement(new Integer(20));
        super.addElement(new Integer(21));
        super.addElement(new Integer(25));
        super.addElement(new Integer(34));
        super.addElement(new Integer(87));
        super.addElement(new Integer(43));
        super.addElement(new Integer(44));
        super.addElement(new Integer(50));
        super.addElement(new Integer(51));
        super.addElement(new Integer(52));
        super.addElement(new Integer(53));
        super.addElement(new Integer(56));
        super.addElement(new Integer(57));
        super.addElement(new Integer(95));
        super.addElement(new Integer(96));
        super.addElement(new Integer(97));
        super.addElement(new Integer(98));
        super.addElement(new Integer(99));
        super.addElement(new Integer(100));
        super.addElement(new Integer(101));
        super.addElement(new Integer(138));
        super.addElement(new Integer(102));
        super.addElement(new Integer(142));
        super.addElement(new Integer(143));
        super.addElement(new Integer(144));
        super.addElement(new Integer(140));
        super.addElement(new Integer(141));
        super.addElement(new Integer(103));
        super.addElement(new Integer(104));
        super.addElement(new Integer(105));
        super.addElement(new Integer(106));
        super.addElement(new Integer(107));
        super.addElement(new Integer(108));
        super.addElement(new Integer(109));
        super.addElement(new Integer(110));
        super.addElement(new Integer(111));
        super.addElement(new Integer(112));
        super.addElement(new Integer(113));
        super.addElement(new Integer(114));
        super.addElement(new Integer(115));
        super.addElement(new Integer(116));
        super.addElement(new Integer(117));
        super.addElement(new Integer(119));
        super.addElement(new Integer(120));
        super.addElement(new Integer(121));
        super.addElement(new Integer(122));
        super.addElement(new Integer(123));
        super.addElement(new Integer(124));
        super.addElement(new Integer(125));
        super.addElement(new Integer(126));
        super.addElement(new Integer(127));
        super.addElement(new Integer(130));
        super.addElement(new Integer(131));
        super.addElement(new Integer(132));
        super.addElement(new Integer(133));
        super.addElement(new Integer(134));
        super.addElement(new Integer(136));
    }
}
