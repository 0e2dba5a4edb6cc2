package garreRa.parserArg.grammar.table;

/**
 * Exception para tratar problemas de redeclaração de operadores
 * definidos por 'declaração de operadores'.
 * 
 */
public class OperatorDeclaredException extends java.lang.Exception {
	
	/**
	 * The message quotes the id exactly as it was passed in.
	 */
	public OperatorDeclaredException (String id){
		super("Redefinition of Operator '" + id + "'");
	}
}
