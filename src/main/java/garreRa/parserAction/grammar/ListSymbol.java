/*
 * Recursive FIFO of symbols whose last node has a null value; insert recurses to that node, one
 * call level per queued symbol.
 */
package garreRa.parserAction.grammar;

import java_cup.runtime.Symbol;

class ListSymbol {
    private Symbol value;
    private ListSymbol prox;
    
    void insert(Symbol val){
        if (this.value == null){
            this.value = val;
            prox = new ListSymbol();
        } else {
            prox.insert(val);
        }
    }
    
    /**
     * Returns null when empty; otherwise pulls up the next node, which insert always created.
     */
    Symbol delete(){
        if (this.value == null) {
            return null;
        } else {
            Symbol head = this.value;
            this.value = this.prox.value;
            this.prox = this.prox.prox;
            return head;
        }
    }      
}
