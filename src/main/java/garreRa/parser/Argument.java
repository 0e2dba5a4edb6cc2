package garreRa.parser;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.NameSet;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.Pred;

/**
 * argumento de uma lei.
 * 
 * Pode ser um Pred, uma CircusAction, um Decl, um Expr, um NameSet,
 * um ChannelSet ou uma Communication.
 *
 */
public class Argument {

	/*Atributo*/
	Term term_;
	
	/**
	 * construtor para um predicado
	 * @param predicate
	 */
	public Argument(Pred predicate) {
		// Holds exactly one of the seven accepted kinds. Callers must test it with instanceof. A
		// bare null literal is ambiguous among these overloads and needs a cast.
		term_ = predicate;
	}
	
	/**
	 * construtor para uma ação
	 * @param action
	 */
	public Argument(CircusAction action) {
		term_ = action;
	}
	
	/**
	 * construtor para uma declaração
	 * @param declaration
	 */
	public Argument(Decl declaration) {
		term_ = (Term) declaration;
	}
	
	/**
	 * construtor para uma expressão
	 * @param expression
	 */
	public Argument(Expr expression) {
		term_ = (Term) expression;
	}

	/**
	 * construtor para um conjunto de nomes
	 * @param nameSet
	 */
	public Argument(NameSet nameSet) {
		term_ = nameSet;
	}

	/**
	 * construtor para um conjunto de canais
	 * @param channelSet
	 */
	public Argument(ChannelSet channelSet) {
		term_ = channelSet;
	}
	
	/**
	 * construtor para uma comunicação
	 * @param communication
	 */
	public Argument(Communication communication) {
		term_ = (Term) communication;
	}
	
	/**
	 * captura a instancia da classe CZT que representa o argumento
	 * @return
	 */
	public Term getTerm() {
		// Returns the term exactly as passed in.
		return term_;
	}
}
