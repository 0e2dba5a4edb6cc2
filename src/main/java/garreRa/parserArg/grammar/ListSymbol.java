/*
 * Recursive linked queue with an empty last node: insert recurses to the tail, and delete shifts
 * the next node into this one, returning null when the queue is empty.
 */
package garreRa.parserArg.grammar;

import java_cup.runtime.Symbol;

class ListSymbol {
    private Symbol value;
    private ListSymbol prox;

    void insert (Symbol val) {
        if(value==null) {
            value=val;
            prox=new ListSymbol();
        } else {
            prox.insert(val);
        }
    }

    Symbol delete () {
        if (value==null)
            return null;
        Symbol head;

        head=value;
        value=prox.value;
        prox=prox.prox;
        return head;
    }
}
