/*
 * Fixed integer identifiers for the grammar's tokens, one constant per name, with no behaviour of
 * their own. NeitherNewLine, SpaceExcl and StartExpression copy chosen constants into their Vector
 * sets when built. Callers then ask those sets whether a token id is a member, so a token is
 * matched only by its number.
 */
package garreRa.parserArg.grammar;

/**
 * Each field is a static final int with a constant initializer, so Java inlines the value into the
 * classes that use it; after a number changes, those classes must be recompiled or they keep the
 * old value.
 */
public class sym {
  /* terminals */
  public static final int ENDA = 53;
  public static final int OPANG = 58;
  public static final int COMMA1 = 39;
  public static final int FUNAPP = 84;
  public static final int AFT = 149;
  public static final int BAR = 41;
  public static final int STATE = 139;
  public static final int SRPTOK = 32;
  public static final int POSTTOK = 17;
  public static final int LFL = 126;
  public static final int ELPTOK = 30;
  public static final int PROV = 151;
  /**
   * LPAR (110) is a different token from LPAREN (3); only LPAREN is put in SpaceExcl and
   * StartExpression, so a test with LPAR matches neither set.
   */
  public static final int LPAR = 110;
  public static final int INIS = 50;
  public static final int THRM = 47;
  public static final int NOT = 75;
  /**
   * PRETOK and PREPTOK (27) both belong to StartExpression; POSTTOK belongs to none of the shown
   * sets.
   */
  public static final int PRETOK = 16;
  public static final int IMP = 72;
  public static final int TDEF = 45;
  public static final int ACT = 156;
  /**
   * EXCL (128) is in NeitherNewLine, but its look-alike EXCL1 (136) is not, so the two must not be
   * swapped.
   */
  public static final int EXCL = 128;
  public static final int ELSE_KEYWORD = 67;
  /**
   * Besides PRETOK and PREPTOK, LTOK is the only name ending in TOK placed in a shown set, both
   * SpaceExcl and StartExpression.
   */
  public static final int LTOK = 18;
  public static final int LINTLV = 141;
  public static final int IF_KEYWORD = 65;
  public static final int CLBIND = 61;
  public static final int PRO = 97;
  public static final int UND = 10;
  public static final int INIA = 52;
  public static final int ELTOK = 19;
  public static final int ESTOK = 20;
  public static final int MEM = 70;
  public static final int CHAOS = 105;
  public static final int CEXTCH = 116;
  public static final int ARGS = 152;
  public static final int AND2 = 74;
  public static final int EXI = 8;
  public static final int CDEF = 137;
  public static final int THEN_KEYWORD = 66;
  /**
   * LKEY is in SpaceExcl and StartExpression; the matching RKEY (12) is in neither.
   */
  public static final int LKEY = 11;
  public static final int TWHERE = 87;
  public static final int CPAR = 119;
  public static final int ENDG = 44;
  public static final int NATURAL = 35;
  public static final int CINTCH = 117;
  public static final int SPOT = 69;
  public static final int GENERIC = 90;
  public static final int CIF = 121;
  public static final int INICIRC = 95;
  public static final int TWOP = 48;
  public static final int DIV = 14;
  public static final int PRED = 155;
  public static final int RIGHTASSOC = 92;
  public static final int EXCL1 = 136;
  public static final int POINT = 13;
  public static final int CFI = 122;
  public static final int ENDS = 51;
  public static final int RPAREN = 4;
  public static final int CSET = 160;
  public static final int CELSE = 123;
  public static final int EXI1 = 9;
  public static final int SRETOK = 25;
  public static final int ENDAG = 57;
  public static final int LAMBDAPREC = 76;
  public static final int NSET = 159;
  /**
   * MU, LAMBDA and THETA are all in StartExpression; only THETA is also in SpaceExcl.
   */
  public static final int MU = 63;
  public static final int CVAR = 102;
  public static final int NAMEST = 138;
  public static final int INIG = 43;
  public static final int LPTOK = 29;
  public static final int LAMBDA = 62;
  public static final int COMMA = 40;
  public static final int EXTCH = 108;
  public static final int MUPREC = 77;
  public static final int CLANG = 59;
  public static final int CTHEN = 106;
  public static final int NEXT = 153;
  public static final int ARW = 94;
  public static final int SSTOK = 21;
  public static final int POSTPTOK = 28;
  public static final int ERTOK = 22;
  public static final int SKIP = 103;
  public static final int DECL = 157;
  public static final int SREPTOK = 34;
  public static final int LEFTASSOC = 91;
  public static final int RESTR = 154;
  public static final int OPBIND = 60;
  public static final int LCHST = 113;
  public static final int THETA = 86;
  public static final int CVAL = 142;
  /**
   * IDENT and NATURAL are the only constants placed in all three shown sets.
   */
  public static final int IDENT = 7;
  public static final int INTCH = 109;
  public static final int RENAME_PREC = 85;
  public static final int INIAG = 56;
  public static final int IFF = 71;
  public static final int STOP = 104;
  public static final int RKEY = 12;
  /**
   * EOF takes 0 and error takes 1; every other name here uses a number from 2 upward.
   */
  public static final int EOF = 0;
  public static final int RPAR = 111;
  public static final int CHAN = 100;
  public static final int SRTOK = 23;
  public static final int PREPTOK = 27;
  public static final int IPTOK = 26;
  public static final int BEF = 148;
  public static final int ATRIB = 133;
  public static final int INTLV = 112;
  public static final int CRES = 143;
  public static final int INIACTL = 146;
  public static final int OR = 73;
  public static final int ODOT = 125;
  public static final int AND = 42;
  public static final int CEND = 99;
  public static final int ENDACTL = 147;
  public static final int RCHST = 114;
  public static final int SETMIM = 132;
  /**
   * INTER1 (134) differs from INTER (129); only INTER is in NeitherNewLine.
   */
  public static final int INTER1 = 134;
  public static final int SEMI = 38;
  public static final int CUP = 130;
  public static final int POINT1 = 135;
  public static final int KEYL = 37;
  public static final int INTER = 129;
  public static final int RELATION = 88;
  /**
   * STROKE, TFALSE and TTRUE are in NeitherNewLine but in neither Space subclass.
   */
  public static final int STROKE = 2;
  public static final int CVALRES = 144;
  public static final int COMMUN = 161;
  public static final int CAP = 131;
  public static final int CMU = 115;
  public static final int KEYR = 36;
  public static final int DDEF = 46;
  public static final int ENDCIRC = 96;
  public static final int ZFRC = 79;
  public static final int CSEMI = 118;
  public static final int ZHIDE = 81;
  public static final int FUNCTION = 89;
  public static final int SEP = 68;
  public static final int ELLIPSIS = 93;
  public static final int SEQCOMP = 145;
  public static final int ZPROJ = 82;
  public static final int LET = 64;
  public static final int RFL = 127;
  public static final int ERPTOK = 31;
  public static final int CGUARD = 107;
  public static final int TFALSE = 54;
  public static final int CBEG = 98;
  public static final int TTRUE = 55;
  public static final int error = 1;
  public static final int CINTLV = 120;
  public static final int RINTLV = 140;
  public static final int ZPRE = 83;
  public static final int CHANST = 101;
  public static final int ERETOK = 24;
  public static final int EXPR = 158;
  public static final int CCTHEN = 124;
  public static final int RBRACT = 6;
  public static final int ZPIPE = 80;
  public static final int REF = 150;
  public static final int ALL = 49;
  public static final int EREPTOK = 33;
  public static final int ITOK = 15;
  public static final int LETPREC = 78;
  /**
   * LPAREN and LBRACT are in StartExpression, and LPAREN is also in SpaceExcl; RPAREN and RBRACT
   * are in no shown set.
   */
  public static final int LPAREN = 3;
  public static final int LBRACT = 5;
}
