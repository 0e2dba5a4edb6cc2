/*
 * Singly linked FIFO of parser symbols whose first node is the queue object itself, so holders
 * keep one reference while the head shifts in place; a node with a null symbol marks the end.
 */
package garreRa.parserAction.grammar;

import java_cup.runtime.Symbol;

public class FilaTokens {
    private Symbol id;
    private FilaTokens next;
    
    public FilaTokens(){
        id = null;
        next = null;
    }
    
    public Symbol getId(){
        return id;
    }
    
    public FilaTokens getNext(){
        return next;
    }
    
    public void setId(Symbol sym) {
        id = sym;
    }

    public void setNext(FilaTokens next) {
        this.next = next;
    }
    
    /**
     * Fills the first empty node and hangs a new empty node after it; a null symbol leaves the
     * node reading as empty.
     */
    public void inserir(Symbol sym){
    	FilaTokens corredor = this;
    	
    	while (corredor.id != null)
    		corredor = corredor.getNext();
    	
    	corredor.setId(sym);
    	
    	corredor.setNext(new FilaTokens());        
    }
    
    public void inserirFirst(Symbol sym) {
        FilaTokens snd = new FilaTokens();
        snd.setNext(this.getNext());
        snd.setId(this.getId());

        this.setNext(snd);
        this.setId(sym);
    }
    
    /**
     * Shifts the second node's contents into this one. Callers check isEmpty first: a fresh or
     * emptied queue has a null next, and this then throws NullPointerException.
     */
    public Symbol remover(){
    	Symbol ret = this.getId();
    	id = this.next.id;
    	next = this.next.next;
    	
    	return ret;
    }
        
    public boolean isEmpty(){
        return this.id == null;
    }
}
