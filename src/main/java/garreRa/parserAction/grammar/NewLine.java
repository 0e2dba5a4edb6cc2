/*
 * List of token kinds as Integer; contains matches by value through Integer.equals, scanning
 * linearly.
 */
package garreRa.parserAction.grammar;

import java.util.Vector;

public class NewLine{
	private Vector mapData;
	
	public NewLine(){
		mapData = new Vector();
	}	

	public void addElement(Integer idToken){
		mapData.addElement(idToken);
	}
	
	public boolean contains(Integer idToken){
		return mapData.contains(idToken);
	}
}
