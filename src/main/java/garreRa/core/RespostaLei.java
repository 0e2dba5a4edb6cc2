package garreRa.core;

import java.util.List;

import net.sourceforge.czt.base.ast.Term;

/*Classe com os atributos respondendo as tentativas bem sucedidas de aplicação de lei. Deve conter o programa resultante e as obrigações de prova, caso a lei possua*/
public class RespostaLei {
	private Term progResultante_;
	/**
	 * null for a freshly loaded program. After a law application it holds one printed obligation
	 * per provided predicate, possibly none.
	 */
	private List<String> obrigacoes_;
	/**
	 * 0 for a freshly loaded program, otherwise the id of the node the law was applied to.
	 */
	private int idProgAplicado_;
	/**
	 * Empty after a law with no arguments, since such applications are not typechecked.
	 */
	private List errors_;
	
	/*Construtor*/
	public RespostaLei(Term prog, List<String> obrigs, int id, List errors) {
		this.progResultante_ = prog;
		this.obrigacoes_ = obrigs;
		this.idProgAplicado_ = id;
		this.errors_ = errors;
	}

	/*Atualiza os erros do typechecker*/
	public void setErrors(List errors) {
		this.errors_ = errors;
	}	
	
	/*Retorna os eros da typechecking*/
	public List getErrors() {
		return this.errors_;
	}
	
	/*Atualiza o valor do programa resultante*/
	public void setProgResultante(Term prog) {
		this.progResultante_ = prog;
	}	
	
	/*Retorna o programa resultante*/
	public Term getProgResultante() {
		return this.progResultante_;
	}

	/*Atualiza o valor da obrigações de prova*/
	public void setObrigacoes(List<String> obrigs) {
		this.obrigacoes_ = obrigs;
	}	
	
	/*Retorna as obrigações de prova*/
	public List<String> getObrigacoes() {
		return this.obrigacoes_;
	}

	/*Atualiza o valor do id do programa resultante.*/
	public void setIdProgAplicado(int id) {
		this.idProgAplicado_ = id;
	}	
	
	/*Retorna o id do programa resultante*/
	public int getIdProgAplicado() {
		return this.idProgAplicado_;
	}
}
