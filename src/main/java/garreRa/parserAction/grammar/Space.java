/*
 * Base for token-kind sets that subclasses fill in their constructors; the int overload of
 * contains boxes its argument so it matches by value.
 */
package garreRa.parserAction.grammar;

import java.util.Vector;

public abstract class Space {
    private Vector map;
    
    public Space() {
        this.map = new Vector();
    }
    
    public void addElement(Integer id) {
        this.map.addElement(id);
    }
    
    public boolean contains(Integer id) {
        return this.map.contains(id);
    }

    public boolean contains(int sym) {
        return this.map.contains(new Integer(sym));
    }
}
