/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.session;

/** The markup that specifications are written in. */
public enum Markup {
	/**
	 * Only LATEX here; the CZT enum also has UNICODE and ZML.
	 */
	LATEX
}
