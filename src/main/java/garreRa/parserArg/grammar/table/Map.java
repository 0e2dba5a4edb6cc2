/*
 * Operator table that delegates storage to a MapData, a Hashtable-backed one by default, and
 * refuses to declare an identifier twice.
 */
package garreRa.parserArg.grammar.table;

public class Map {
	private MapData mapData;
	
	public Map (MapData mapDataArg){
		mapData = mapDataArg;
	}
	
	public Map (){
		mapData = new MapDataHashTable();
	}
	
	public void addId (String idNewOp, String classific) throws OperatorDeclaredException {
		// Check-then-add keeps the first classification; a repeat throws OperatorDeclaredException
		// naming the identifier.
		if (!this.exists(idNewOp)) {
			mapData.addId(idNewOp, classific);
		} else {
			throw new OperatorDeclaredException(idNewOp);
		}
	}
	
	public String getValue (String idNewOp){
		return mapData.getValue(idNewOp);
	}
	
	public boolean exists (String idNewOp){
		return mapData.exists(idNewOp);
	}

}
