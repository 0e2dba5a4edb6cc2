package garreRa.lawTypechecker.extract;

import java.util.ArrayList;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.circustools.ast.CircusToolsFactory;

/**
 * Base of the extraction visitors. All of them share the Extracter passed in, through which
 * they reach each other and the factories. Each visit returns a list of name/type pairs.
 */
public abstract class Extraction implements TermVisitor {
	protected Extracter extracter_;

	public Extraction(Extracter extracter) {
		extracter_ = extracter;
	}

	/**
	 * The accessors read the Extracter's fields at call time. This lets an extraction built early
	 * in the Extracter constructor still reach the ones built after it.
	 */
	protected Extraction actionExtraction() {
		return extracter_.actionExtraction_;
	}

	protected Extraction commandExtraction() {
		return extracter_.commandExtraction_;
	}

	protected Extraction communExtraction() {
		return extracter_.communExtraction_;
	}

	protected Extraction declExtraction() {
		return extracter_.declExtraction_;
	}

	protected Extraction exprExtraction() {
		return extracter_.exprExtraction_;
	}

	protected Extraction predExtraction() {
		return extracter_.predExtraction_;
	}

	/**
	 * factory() and toolsFactory() return the same factory instance.
	 */
	protected CircusToolsFactory factory() {
		return extracter_.factory_;
	}

	protected CircusToolsFactory toolsFactory() {
		return extracter_.factory_;
	}

	/** A term kind with no visit method of its own gives no pairs. */
	public Object visitTerm(Term term) {
		// A new list is returned on each call, so a caller can add to it without touching another
		// result.
		return new ArrayList();
	}
}
