/*
 * Singly linked FIFO of symbols in which the head node is the queue handle and the last node is
 * always an empty node with a null id. Removals and front inserts rewrite the head node's fields
 * instead of replacing the node, so holders of the head reference, such as ClassifyTokens.buffer
 * and its aliases, keep seeing the current queue.
 */
package garreRa.parserArg.grammar;

import java_cup.runtime.Symbol;

public class FilaTokens {
    private Symbol id;
    private FilaTokens next;

    public FilaTokens(){
        this.id=null;
        this.next=null;
    }

    public Symbol getId(){
        return this.id;
    }

    public FilaTokens getNext(){
        return this.next;
    }

    public void setId(Symbol sym){
        this.id = sym;
    }

    public void setNext(FilaTokens next){
        this.next = next;
    }

    public void inserir(Symbol sym) {
        FilaTokens corredor;

        corredor =this;
        while( corredor.id !=null )
            corredor=corredor.getNext();
        corredor.setId(sym);
        corredor.setNext(new FilaTokens());
    }

    public void inserirFirst(Symbol sym) {
        FilaTokens snd;

        snd=new FilaTokens();
        snd.setNext(this.getNext());
        snd.setId(this.getId());

        this.setNext(snd);
        this.setId(sym);

    }

    /**
     * Needs a non-empty queue; with only the empty node, next is null and the read throws
     * NullPointerException.
     */
    public Symbol remover(){
        Symbol ret=this.getId();
        this.id=this.next.id;
        this.next=this.next.next;

        return ret;
    }

    public boolean isEmpty(){
        return this.id == null;
    }


}
