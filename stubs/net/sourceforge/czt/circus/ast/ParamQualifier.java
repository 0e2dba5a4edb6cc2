/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

/** Qualifier of an action or command parameter. */
public enum ParamQualifier {
	Value, Result, ValueResult
}
