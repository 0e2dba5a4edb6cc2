package garreRa.core;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.z.ast.Name;

/**
 * Representa a classe pair para usar nas unificações.
 */
public class Pair {
	/**
	 * The law side is always a name to be substituted.
	 */
	private Name lawTerm_;
	/**
	 * In unifyArgs this may be a name, an expression, a declared name or any argument term.
	 */
	private Term progTerm_;

	/**
	 * Construtor.
	 * 
	 * @param lawTerm
	 *            termo da lei a ser unificado
	 * @param progTerm
	 *            termo do programa a ser unificado
	 */
	public Pair(Name lawTerm, Term progTerm) {
		this.lawTerm_ = lawTerm;
		this.progTerm_ = progTerm;
	}

	/**
	 * Retorna o termo da lei a ser unificado.
	 * 
	 * @return termo da lei a ser unificado
	 */
	public Name getLawTerm() {
		return this.lawTerm_;
	}

	/**
	 * Retorna o termo do programa a ser unificado.
	 * 
	 * @return termo do programa a ser unificado
	 */
	public Term getProgTerm() {
		return this.progTerm_;
	}

}
