/*
 * Checked exception that Map.addId throws when the id is already stored.
 */
package garreRa.parserAction.grammar.table;

public class OperatorDeclaredException extends Exception{

    public OperatorDeclaredException(String id){
        super("Redefinition of Operator '"+id+"'");
    }
}
