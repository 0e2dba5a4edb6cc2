/*
 * Hashtable-backed storage for Map. addId silently overwrites an existing key, Hashtable rejects a
 * null key or value with NullPointerException, and getValue returns null for an unknown id.
 */
package garreRa.parserAction.grammar.table;

import java.util.Hashtable;

public class MapDataHashTable implements MapData {
    private Hashtable mapHash;

    public MapDataHashTable(){
        mapHash = new Hashtable();
    }

    public void addId(String idNewOp,String classific){
        mapHash.put(idNewOp,classific);
    }

    public String getValue(String idNewOp){
        return (String) mapHash.get(idNewOp);
    }

    public boolean exists(String idNewOp){
        return mapHash.containsKey(idNewOp);
    }
}
