/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.session;

/** Keeps the sections of a session; this project's specifications stand alone. */
public class SectionManager implements SectionInfo {
}
