/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.base.ast;

public interface Term {
	Object accept(net.sourceforge.czt.base.visitor.Visitor visitor);
}
