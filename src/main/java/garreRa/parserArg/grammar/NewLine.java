package garreRa.parserArg.grammar;

import java.util.Vector;

/**
 * Classe responsável por descrever os elementos que devem
 * ser colocados em sua linha.
 */
public class NewLine {

	private Vector mapData;
	
	public NewLine () {
		mapData = new Vector();
	}
	
	/**
	 * Stores ids in a Vector. Duplicates are kept, but they do not change what contains() returns.
	 */
	public void addElement (Integer idToken) {
		mapData.addElement(idToken);
	}

	public boolean contains(Integer idToken) {
		return mapData.contains(idToken);
	}
}
