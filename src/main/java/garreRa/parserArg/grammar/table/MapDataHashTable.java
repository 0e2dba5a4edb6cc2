/*
 * Stores identifier-to-classification strings in a Hashtable.
 */
package garreRa.parserArg.grammar.table;

import java.util.Hashtable;

public class MapDataHashTable implements MapData {
	private Hashtable mapHash;
	
	public MapDataHashTable (){
		mapHash = new Hashtable();
	}
	
	public void addId (String idNewOp, String classific){
		// Hashtable throws NullPointerException for a null key or value.
		mapHash.put(idNewOp, classific);
	}
	
	public String getValue (String idNewOp){
		// Returns null for an absent identifier.
		return (String) mapHash.get(idNewOp);
	}
	
	public boolean exists (String idNewOp){
		return mapHash.containsKey(idNewOp);
	}

}
