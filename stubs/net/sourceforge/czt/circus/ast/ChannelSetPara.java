/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.Para;

public interface ChannelSetPara extends Para {
	DeclName getDeclName();
	void setDeclName(DeclName declName);
	ChannelSet getChannelSet();
	void setChannelSet(ChannelSet channelSet);
}
