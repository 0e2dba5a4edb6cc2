package garreRa.parserArg.grammar.table;

/**
 * Map calls exists() before addId(), so it never relies on how an implementation handles duplicate
 * keys.
 */
public interface MapData {
	/**
	 * Insere nova Chave
	 * 
	 * @param idNewOp
	 * @param classific
	 */
	void addId (String idNewOp, String classific);

	/**
	 * Retorna o valor
	 */
	String getValue (String idNewOp);

	/**
	 * Verifica se existe Chave
	 * 
	 * @param idNewOp
	 */
	boolean exists (String idNewOp);

}
