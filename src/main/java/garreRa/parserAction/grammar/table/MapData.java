/*
 * Storage contract that Map delegates to, keyed by operator id.
 */
package garreRa.parserAction.grammar.table;

public interface MapData {
    void addId(String idNewOp, String classific);
    String getValue(String idNewOp);
    boolean exists(String idNewOp);
}
