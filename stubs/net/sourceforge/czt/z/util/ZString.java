/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.util;

/**
 * Spellings of the Z operator names, as the characters of the Z standard. An operator name is
 * its word with ARG_TOK in each argument place, as in ARG_TOK + CUP + ARG_TOK.
 */
public final class ZString {
	/**
	 * Only constants this project uses are here; the library's ZString has many more, each to be
	 * added before use.
	 */
	public static final String ARG_TOK = " _ ";
	public static final String BIJ = "\u2916";
	public static final String CAP = "\u2229";
	public static final String CAT = "\u2040";
	public static final String CIRC = "\u2218";
	public static final String COMP = "\u2A3E";
	public static final String CUP = "\u222A";
	public static final String DELTA = "\u0394";
	public static final String DRES = "\u25C1";
	public static final String EXTRACT = "\u21BF";
	public static final String FFUN = "\u21FB";
	public static final String FINJ = "\u2915";
	public static final String FINSET = "\uD835\uDD3D";
	public static final String FUN = "\u2192";
	public static final String GEQ = "\u2265";
	public static final String GREATER = ">";
	public static final String INJ = "\u21A3";
	public static final String LEQ = "\u2264";
	public static final String LESS = "<";
	public static final String MAPSTO = "\u21A6";
	public static final String MINUS = "\u2212";
	public static final String MULT = "\u2217";
	public static final String NAT = "\u2115";
	public static final String NDRES = "\u2A64";
	public static final String NEQ = "\u2260";
	public static final String NOTMEM = "\u2209";
	public static final String NRRES = "\u2A65";
	public static final String OPLUS = "\u2295";
	public static final String PFUN = "\u21F8";
	public static final String PINJ = "\u2914";
	public static final String PLUS = "+";
	public static final String PSURJ = "\u2900";
	public static final String REL = "\u2194";
	public static final String RRES = "\u25B7";
	public static final String SETMINUS = "\u2216";
	public static final String SUBSET = "\u2282";
	public static final String SUBSETEQ = "\u2286";
	public static final String SURJ = "\u21A0";
	public static final String SYMDIFF = "\u2296";
	public static final String XI = "\u039E";

	private ZString() {
	}
}
