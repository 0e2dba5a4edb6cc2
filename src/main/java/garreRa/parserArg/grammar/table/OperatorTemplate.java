package garreRa.parserArg.grammar.table;

/**
 * Estrutura responsável por representar um Operador Cujos Tipos podem ser:
 * Prefixado, Posfixado, Infixado 
 * Associatividade só faz sentido para Operadores Infixos que 
 * podem ser classificados como: Associativos à Direita,
 * Associativos à Esquerda ou Não Associativos
 */
public class OperatorTemplate {
	private String text;
	
	private String classification;
	
	private int precedence;
	
	/**
	 * Per the class description, this only matters for infix operators. The value is stored as
	 * given and is not checked against the classification.
	 */
	private String associativity;
	
	public OperatorTemplate (String text, String classific, int pre, String assoc){
		this.text = text;
		classification = classific;
		precedence = pre;
		associativity = assoc;	
	}
	
	/**
	 * Leaves text, classification and associativity null and precedence 0 until the setters are
	 * called.
	 */
	public OperatorTemplate (){

	}

	public void setText (String text){
		this.text = text;
	}
	
	public void setClassification (String classific){
		classification = classific;
	}
	
	public void setPrecedence (int pre){
		precedence = pre;
	}

	public void setAssociativity (String assoc){
		associativity = assoc;
	}
	
	public String getText (){
		return text;
	}
	
	public String getClassification (){
		return classification;
	}
	
	
	public int getPrecedence (){
		return precedence;
	}
	
	
	public String getAssociativity (){
		return associativity;
	}
}
