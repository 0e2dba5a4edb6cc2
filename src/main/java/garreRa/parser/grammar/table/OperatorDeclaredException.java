/*
 * Checked exception that Map.addId throws when the operator id already exists; the message quotes
 * the id.
 */
package garreRa.parser.grammar.table;

public class OperatorDeclaredException extends Exception
{
	public OperatorDeclaredException(String id)
	{
		super("Redefinition of Operator '"+id+"'");
	}
}
