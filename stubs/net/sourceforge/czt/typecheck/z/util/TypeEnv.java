/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.typecheck.z.util;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.typecheck.z.impl.UnknownType;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.NameTypePair;
import net.sourceforge.czt.z.ast.Type;

/** A scoped environment of the types of names; the innermost declaration of a word wins. */
public class TypeEnv {
	private final List<List<NameTypePair>> scopes_ = new ArrayList<List<NameTypePair>>();

	public void enterScope() {
		scopes_.add(new ArrayList<NameTypePair>());
	}

	public void exitScope() {
		scopes_.remove(scopes_.size() - 1);
	}

	public void add(List<NameTypePair> pairs) {
		scopes_.get(scopes_.size() - 1).addAll(pairs);
	}

	/** The type of the name, or an UnknownType when no scope declares it. */
	public Type getType(Name name) {
		for (int i = scopes_.size() - 1; i >= 0; i--) {
			for (NameTypePair pair : scopes_.get(i)) {
				// Strokes are ignored here; in CZT x and x' differ.
				if (pair.getName().getWord().equals(name.getWord())) {
					return pair.getType();
				}
			}
		}
		return new UnknownType();
	}
}
