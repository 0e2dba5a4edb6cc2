/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circustools.ast;

import net.sourceforge.czt.base.ast.Term;

public interface ActionSignature extends Term {
}
