/*
 * Checked exception that carries only a message, handed to Exception.
 */
package garreRa.parserAction.grammar;

public class FailParserException extends Exception{
	
	public FailParserException(String s){		
        super(s);
	}
	
}
