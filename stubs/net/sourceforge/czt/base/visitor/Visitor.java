/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.base.visitor;

/** Marks a visitor; a term calls the most specific visit method that the visitor implements. */
public interface Visitor {
}
