/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.typecheck.z.util;

import net.sourceforge.czt.typecheck.z.impl.UnknownType;
import net.sourceforge.czt.z.ast.Type2;
import net.sourceforge.czt.z.ast.ZFactory;

/** Unifies types: equal types unify, an unknown type unifies partially, others fail. */
public class UnificationEnv {
	protected ZFactory factory_;

	public UnificationEnv(ZFactory factory) {
		factory_ = factory;
	}

	public UResult unify(Type2 type1, Type2 type2) {
		if (type1 instanceof UnknownType || type2 instanceof UnknownType) {
			return UResult.PARTIAL;
		}
		// Plain equality here; CZT unifies structurally.
		return type1.equals(type2) ? UResult.SUCC : UResult.FAIL;
	}
}
