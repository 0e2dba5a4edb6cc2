/*
 * Checked exception with a no-argument form and a form that passes a message to Exception.
 */
package garreRa.excecao;

public class UnificationException extends Exception{
	public UnificationException(){
		super();
	}
	public UnificationException(String s){
		super(s);
	}
}
