package garreRa.parser.grammar.table;

import java.util.Hashtable;

/**
 * Implementation of an ID table using a {@link Hashtable}
 *
 */
public class MapDataHashTable implements MapData
{
	/** Table. */
	private Hashtable mapHash;

	/**
	 * Create a new table.
	 */
	public MapDataHashTable()
	{
		// Raw Hashtable, so every value is put as a String and cast back on read.
		mapHash = new Hashtable();
	}

	/**
	 * Adds the ID operator.
	 * @param idNewOp The ID.
	 * @param classific Your classification.
	 */
	public void addId(String idNewOp, String classific)
	{
		// Replaces any earlier classification for the same key; duplicate checking is done by Map,
		// not here.
		mapHash.put(idNewOp, classific);		
	}

	/**
	 * Searches for the classification of a given ID.
	 * @param idNewOp The ID which you want to know the classification.
	 * @return The classification of the ID, or null if it does not exist.
	 */
	public String getValue(String idNewOp)
	{
		// The cast holds only while addId is the sole writer of the table.
		return (String)mapHash.get(idNewOp);	
	}

	/**
	 * Verifies if an ID exist.
	 * @param idNewOp The ID that is sought.
	 * @return True case ID is found, false otherwise.
	 */
	public boolean exists(String idNewOp)
	{
		// True means the id is a key, whatever its stored value.
		return mapHash.containsKey(idNewOp);
	}
}
