/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.base.ast;

import java.util.List;

/** A list of terms that is itself a term. */
public interface ListTerm<E> extends Term, List<E> {
}
