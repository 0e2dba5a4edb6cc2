/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import net.sourceforge.czt.base.ast.Term;

public interface ChannelSet extends Term {
}
