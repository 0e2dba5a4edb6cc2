/*
 * Checked exception carrying only a caller-supplied message.
 */
package garreRa.parserArg.grammar;

public class FailParserException extends Exception{

    public FailParserException(String message){
        super(message);
    }

}
