/*
 * Recursive singly linked queue of symbols, ended by an empty node. insert appends at the tail and
 * delete pops the head.
 */
package garreRa.parser.grammar;

import java_cup.runtime.Symbol;

//#ifdef JML
//@ nullable_by_default
//#endif
class ListSymbol {

    private Symbol value;
    private ListSymbol prox;

    void insert(Symbol val) {
        if (value == null) {
            value = val;
            prox = new ListSymbol();

        } else {
            prox.insert(val);
        }
    }

    /**
     * Returns null on an empty queue instead of failing.
     */
    Symbol delete() {
        if (value == null) {
            return null;
        }

        Symbol head = value;
        value = prox.value;
        prox = prox.prox;
        return head;
    }
}
