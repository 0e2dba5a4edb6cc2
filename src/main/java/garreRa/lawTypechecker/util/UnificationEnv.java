package garreRa.lawTypechecker.util;

import net.sourceforge.czt.z.ast.ZFactory;

/**
 * Unification environment of the law typechecker. The law types (ExprType, PredType,
 * ChannelType) are equal by kind, so two of the same kind unify.
 */
public class UnificationEnv extends net.sourceforge.czt.typecheck.z.util.UnificationEnv {
	/**
	 * This only passes the factory on to the Z unification environment and adds no behaviour of
	 * its own.
	 */
	public UnificationEnv(ZFactory factory) {
		super(factory);
	}
}
