/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.typecheck.circus;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.z.ast.Name;

/** A scoped environment of the action and name set names visible in a process. */
public class CircusTypeEnv {
	private final List<List<String>> actions_ = new ArrayList<List<String>>();
	private final List<List<String>> nameSets_ = new ArrayList<List<String>>();

	public void enterScope() {
		actions_.add(new ArrayList<String>());
		nameSets_.add(new ArrayList<String>());
	}

	public void exitScope() {
		actions_.remove(actions_.size() - 1);
		nameSets_.remove(nameSets_.size() - 1);
	}

	public void addAction(Name name) {
		actions_.get(actions_.size() - 1).add(name.getWord());
	}

	public void addNameSet(Name name) {
		nameSets_.get(nameSets_.size() - 1).add(name.getWord());
	}

	public boolean isAction(Name name) {
		return declares(actions_, name);
	}

	public boolean isNameSet(Name name) {
		return declares(nameSets_, name);
	}

	private static boolean declares(List<List<String>> scopes, Name name) {
		for (List<String> scope : scopes) {
			if (scope.contains(name.getWord())) {
				return true;
			}
		}
		return false;
	}
}
