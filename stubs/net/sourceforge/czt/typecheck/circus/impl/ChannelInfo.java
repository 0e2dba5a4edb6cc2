/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.typecheck.circus.impl;

import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.NameTypePair;
import net.sourceforge.czt.z.ast.Type;

/** A declared channel: its name and type. */
public class ChannelInfo {
	private final DeclName name_;
	private final Type type_;

	public ChannelInfo(NameTypePair pair) {
		name_ = pair.getName();
		type_ = pair.getType();
	}

	public DeclName getChannelName() {
		return name_;
	}

	public Type getType() {
		return type_;
	}
}
