/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circustools.impl;

import net.sourceforge.czt.base.impl.TermImpl;
import net.sourceforge.czt.circus.impl.CircusFactoryImpl;
import net.sourceforge.czt.circustools.ast.ActionSignature;
import net.sourceforge.czt.circustools.ast.ActionType;
import net.sourceforge.czt.circustools.ast.ChanSetType;
import net.sourceforge.czt.circustools.ast.CircusToolsFactory;
import net.sourceforge.czt.circustools.ast.NameSetType;
import net.sourceforge.czt.typecheck.z.impl.UnknownType;

public class CircusToolsFactoryImpl extends CircusFactoryImpl implements CircusToolsFactory {
	public ActionSignature createActionSignature() {
		return TermImpl.create(ActionSignature.class);
	}

	public ActionType createActionType(ActionSignature actionSignature) {
		return TermImpl.create(ActionType.class, "ActionSignature", actionSignature);
	}

	public ChanSetType createChanSetType() {
		return TermImpl.create(ChanSetType.class);
	}

	public NameSetType createNameSetType() {
		return TermImpl.create(NameSetType.class);
	}

	public UnknownType createUnknownType() {
		return new UnknownType();
	}
}
