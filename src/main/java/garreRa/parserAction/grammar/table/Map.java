/*
 * Operator-id table that refuses redefinition: addId stores an id only while exists() is false,
 * and otherwise throws OperatorDeclaredException with the stored value left as it was. Storage is
 * pluggable and defaults to a hash table.
 */
package garreRa.parserAction.grammar.table;

public class Map {
    private MapData mapData;

    public Map(MapData mapDataArg){
        mapData= mapDataArg;
    }

    public Map(){
        mapData= new MapDataHashTable();
    }

    public void addId(String idNewOp,String classific) throws OperatorDeclaredException {
        if (! exists(idNewOp)) {
            mapData.addId(idNewOp, classific);
        }
        else throw new OperatorDeclaredException(idNewOp);
    }

    public String getValue(String idNewOp){
        return mapData.getValue(idNewOp);
    }

    public boolean exists(String idNewOp){
        return mapData.exists(idNewOp);
    }
}
