/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.ast;

/** Kind of box of an axiomatic paragraph. */
public enum Box {
	AxBox, SchBox, OmitBox
}
