/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circustools.ast;

import net.sourceforge.czt.typecheck.z.impl.UnknownType;
import net.sourceforge.czt.circus.ast.CircusFactory;

public interface CircusToolsFactory extends CircusFactory {
	ActionSignature createActionSignature();
	ActionType createActionType(ActionSignature actionSignature);
	ChanSetType createChanSetType();
	NameSetType createNameSetType();
	UnknownType createUnknownType();
}
