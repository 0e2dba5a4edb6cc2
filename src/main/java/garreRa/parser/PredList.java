package garreRa.parser;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.z.ast.Pred;

/**
 * lista de predicados usada para especificar restrições ou fornecimentos
 * de uma lei
 *
 */
public class PredList {
	private List predicates_ = new ArrayList();
	
	/**
	 * adiciona um predicado à lista
	 * @param predicate
	 */
	public void addPredicate(Pred predicate) {
		// Insertion order is kept. Duplicates and null are stored as given.
		predicates_.add(predicate);
	}
}
