/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.typecheck.z.impl;

/** The type of a name that is not declared. */
public class UnknownType extends Type2Impl {
	public UnknownType() {
		super(null);
	}

	public boolean equals(Object o) {
		return o instanceof UnknownType;
	}

	public int hashCode() {
		return UnknownType.class.hashCode();
	}

	public String toString() {
		return "UNKNOWN";
	}
}
