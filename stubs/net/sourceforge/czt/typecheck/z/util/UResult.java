/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.typecheck.z.util;

/** The result of unifying two types: they unify, they do not, or one of them is not known. */
public enum UResult {
	SUCC, FAIL, PARTIAL
}
