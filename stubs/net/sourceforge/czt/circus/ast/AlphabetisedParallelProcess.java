/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

public interface AlphabetisedParallelProcess extends ParProcess {
	ChannelSet getLeftAlpha();
	void setLeftAlpha(ChannelSet leftAlpha);
	ChannelSet getRightAlpha();
	void setRightAlpha(ChannelSet rightAlpha);
}
