/*
 * Abstract token-id set kept in a Vector; subclass constructors fill it, and either contains
 * overload compares ids by Integer value.
 */
package garreRa.parserArg.grammar;

import java.util.Vector;

public abstract class Space {
	private Vector map;
	
	public Space () {
		map = new Vector();
	}
	
	public void addElement (Integer id) {
		map.addElement(id);
	}
	
	public boolean contains (Integer id) {
		return map.contains(id);
	}
	
	public boolean contains (int sym) {
		return map.contains(new Integer(sym));
	}

}
