/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.visitor;

import net.sourceforge.czt.circus.ast.SeqProcessIte;
import net.sourceforge.czt.base.visitor.Visitor;

public interface SeqProcessIteVisitor extends Visitor {
	Object visitSeqProcessIte(SeqProcessIte term);
}
