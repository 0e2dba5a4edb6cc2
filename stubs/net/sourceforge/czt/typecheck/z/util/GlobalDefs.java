/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.typecheck.z.util;

import java.util.ArrayList;
import java.util.List;

/** Shared helpers of the typecheckers. */
public final class GlobalDefs {
	private GlobalDefs() {
	}

	/** A new empty list. */
	public static <E> List<E> list() {
		return new ArrayList<E>();
	}
}
