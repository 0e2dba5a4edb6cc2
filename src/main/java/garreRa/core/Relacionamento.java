package garreRa.core;

/**
 * Representa a classe de relacionamento (id do programa, linha inicial, linha
 * final).
 */
public class Relacionamento {
	/**
	 * The no-argument constructor leaves both lines at 0 and the node null until the setters are
	 * called.
	 */
	private int linhaInicial_;
	private int linhaFinal_;
	/**
	 * The program node that this range of lines shows.
	 */
	private NoPrograma noPrograma_;

	/**
	 * Vazio.
	 */
	public Relacionamento() {
	}

	/**
	 * Construtor.
	 * 
	 * @param linhaI
	 *            linha inicial
	 * @param linhaF
	 *            linha final
	 * @param prog
	 *            nó do programa
	 */
	public Relacionamento(int linhaI, int linhaF, NoPrograma prog) {
		this.linhaInicial_ = linhaI;
		this.linhaFinal_ = linhaF;
		this.noPrograma_ = prog;
	}

	/**
	 * Retorna a linha inicial.
	 * 
	 * @return inteira com o número da linha
	 */
	public int getLinhaInicial() {
		return this.linhaInicial_;
	}

	/**
	 * Retorna a linha final.
	 * 
	 * @return inteira com o número da linha
	 */
	public int getLinhaFinal() {
		return this.linhaFinal_;
	}

	/**
	 * Retorna o nó do programa.
	 * 
	 * @return nó com o programa e id
	 */
	public NoPrograma getNoPrograma() {
		return this.noPrograma_;
	}

	/**
	 * Atualiza a linha inicial.
	 * 
	 * @param linhaI
	 *            linha que iniciou o relacionamento
	 */
	public void setLinhaInicial(int linhaI) {
		this.linhaInicial_ = linhaI;
	}

	/**
	 * Atualiza a linha final.
	 * 
	 * @param linhaF
	 *            linha final do relacionamento
	 */
	public void setLinhaFinal(int linhaF) {
		this.linhaFinal_ = linhaF;
	}

	/**
	 * Atualiza o nó do programa.
	 * 
	 * @param prog
	 *            nó do programa
	 */
	public void setNoPrograma(NoPrograma prog) {
		this.noPrograma_ = prog;
	}
}
