/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.ast;

public interface AndExpr extends SchExpr2 {
}
