package garreRa.core;

import net.sourceforge.czt.base.ast.Term;

/**
 * Classe com os atributos dos quais constituem o abstraction tree de uma
 * especificação Circus. Cada nó corresponde a um programa Circus, processo,
 * actionPara ou predicate.
 */
public class NoPrograma {
	/**
	 * Replaced through setPrograma when a law applied below this node changes its term.
	 */
	private Term programa_;
	/**
	 * Used by aplicarLei to find the node whose term must be rebuilt after a refinement.
	 */
	private int idPai_;
	private int id_;
	private boolean aplicarLei_;

	/**
	 * Construtor.
	 * 
	 * @param programa
	 *            Circus (processo, classe, actionPara, predicate)
	 * @param idPai
	 *            id do nó pai
	 * @param id
	 *            id do nó atual
	 */
	public NoPrograma(Term programa, int idPai, int id) {
		this.programa_ = programa;
		this.idPai_ = idPai;
		this.id_ = id;
		// New nodes allow law application by default; only setAplicarLei turns it off.
		this.aplicarLei_ = true;
	}

	/**
	 * Retorna o programa do nó.
	 * 
	 * @return termo Circus
	 */
	public Term getPrograma() {
		return programa_;
	}

	/**
	 * Atualiza o valor do programa.
	 * 
	 * @param programa
	 *            programa::Term
	 */
	public void setPrograma(Term programa) {
		this.programa_ = programa;
	}

	/**
	 * Retorna o idPai.
	 * 
	 * @return Integer
	 */
	public int getIdPai() {
		return idPai_;
	}

	/**
	 * Atualiza o valor do idPai.
	 * 
	 * @param idPai
	 *            id do pai
	 */
	public void setIdPai(int idPai) {
		this.idPai_ = idPai;
	}

	/**
	 * Retorna o valor do id.
	 * 
	 * @return Integer
	 */
	public int getId() {
		return id_;
	}

	/**
	 * Atualiza o valor do id.
	 * 
	 * @param id
	 *            id do nó
	 */
	public void setId(int id) {
		this.id_ = id;
	}
	
	/**
	 * Retorna a variável que indica se pode ou não ser aplicada lei neste programa.
	 */
	public boolean aplicarLei() {
		return this.aplicarLei_;
	}
	
	/**
	 * Atualiza a variável que indica se pode ou não ser aplicada lei neste programa.
	 */
	public void setAplicarLei(boolean pode) {
		this.aplicarLei_ = pode;
	}
}
