/*
 * String codes for parameter kinds, implicitly public static final as interface fields. The
 * communication constant's value is "COMMUN", not its field name.
 */
package garreRa.util;

public interface CodigoParametro {
	
	public static final String predicate = "PREDICATE";
	
	public static final String expression = "EXPRESSION";
	
	public static final String action = "ACTION";
	
	public static final String declaration = "DECLARATION";
	
	public static final String nameset = "NAMESET";
	
	public static final String chanset = "CHANSET";
	
	public static final String communication = "COMMUN";
	
}
