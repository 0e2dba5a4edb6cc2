package garreRa.parser.grammar.table;

/**
 * Table with the data of operators.
 */
public class Map
{
	/** Implementation of data of the IDs of operators. */
	private MapData mapData;

	/**
	 * Table with the data of operators.
	 * @param mapDataArg Implementation of data of the IDs of operators.
	 */
	public Map(MapData mapDataArg)
	{
		// The caller's MapData is used as given, so entries already in it count as declared.
		this.mapData = mapDataArg;
	}

	/**
	 * Table with the data of operators.
	 */
	public Map()
	{
		// Default storage is a Hashtable, which rejects a null id or classification with a
		// NullPointerException.
		this.mapData = new MapDataHashTable();
	}
	
	/**
	 * Adds the new IDs operator.
	 * @param idNewOp The new ID.
	 * @param classific Your classification.
	 * @throws OperatorDeclaredException Exception thrown when the ID is already registered.  
	 */
	public void addId(String idNewOp, String classific) throws OperatorDeclaredException
	{
		// Checking before adding makes a repeated id fail with OperatorDeclaredException, leaving
		// the first classification in place, instead of being silently replaced.
		if(!exists(idNewOp))
			mapData.addId(idNewOp, classific);
		else
			throw new OperatorDeclaredException(idNewOp);			
	}

	/**
	 * Searches for the classification of a given ID.
	 * @param idNewOp The ID for which you want to know the classification.
	 * @return The classification of the ID, or null if it does not exist. 
	 */
	public String getValue(String idNewOp)
	{
		// Null means the id was never added.
		return mapData.getValue(idNewOp);
	}

	/**
	 * Verifies if an ID exists.
	 * @param idNewOp The ID that is sought.
	 * @return True case the ID is found, false otherwise.
	 */
	public boolean exists(String idNewOp)
	{
		return mapData.exists(idNewOp);
	}
}
