/*
 * Abstract Integer set for token-code tables. The int overload boxes the code, so callers can pass
 * a Symbol's sym field directly.
 */
package garreRa.parser.grammar;

import java.util.Vector;

//#ifdef JML
//@ nullable_by_default
//#endif
public abstract class Space {

    private Vector map = new Vector();

    public void addElement(Integer id){
        map.addElement(id);
    }

    public boolean contains(Integer id){
        return map.contains(id);
    }

    public boolean contains(int sym){
        return map.contains(new Integer(sym));
    }
}
