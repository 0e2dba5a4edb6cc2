/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.session;

/** Gives the information about sections that a typechecker asks for. */
public interface SectionInfo {
}
