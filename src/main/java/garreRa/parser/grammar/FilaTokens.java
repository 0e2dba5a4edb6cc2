/*
 * Singly linked token queue whose head node is the queue object itself. A node with a null id
 * marks the end, so the last node is always empty. ClassifyTokens uses it as lookahead: inserir
 * appends lexed tokens, getId peeks, remover pops, and inserirFirst pushes a split-off token to
 * the front.
 */
package garreRa.parser.grammar;

import java_cup.runtime.Symbol;

//#ifdef JML
//@ nullable_by_default
//#endif
public class FilaTokens {

    private Symbol id = null;
    /*@ nullable @*/private FilaTokens next = null;

    public Symbol getId() {
        return id;
    }

    public FilaTokens getNext() {
        return next;
    }

    public void setId(Symbol tok) {
        id = tok;
    }

    public void setNext(FilaTokens tok) {
        next = tok;
    }

    /**
     * The walk stops at the first node with a null id, so inserting null leaves that node empty
     * and the queue still ends there.
     */
    public void inserir(Symbol tok) {
        FilaTokens corredor = this;
        while (corredor.id != null) {
            corredor = corredor.getNext();
        }

        corredor.setId(tok);
        corredor.setNext(new FilaTokens());

    }

    public void inserirFirst(Symbol tok) {
        FilaTokens snd = new FilaTokens();
        snd.setNext(this.getNext());
        snd.setId(this.getId());
        this.setNext(snd);
        this.setId(tok);
    }

    /**
     * On an empty queue next is null, so this must only be called when isEmpty is false.
     */
    public Symbol remover() {
        Symbol ret = this.getId();
        id = this.next.id;
        next = this.next.next;
        return ret;
    }

    public boolean isEmpty() {
        return id == null;
    }
}
