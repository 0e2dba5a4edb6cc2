package garreRa.parser.grammar.table;

/**
 * Interface that defines what are the functions needed to implement a
 * data structure for IDs tables.  
 *
 */
public interface MapData
{
	/**
	 * Adds the ID operator.
	 * @param idNewOp The ID.
	 * @param classific Your classification.
	 */
	public void addId(String idNewOp, String classific);
	
	/**
	 * Searches for the classification of a given ID.
	 * @param idNewOp The ID which you want to know the classification.
	 * @return The classification of the ID, or null if it does not exist.
	 */
	public String getValue(String idNewOp);
	
	/**
	 * Verifies if an ID exist.
	 * @param idNewOp The ID that is sought.
	 * @return True case ID is found, false otherwise.
	 */
	public boolean exists(String idNewOp);
}
