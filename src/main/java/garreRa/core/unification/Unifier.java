package garreRa.core.unification;

import java.util.Stack;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.CircusAction;

/**
 * 
 * Unifier
 * 
 * Representa o "reconhecedor" de (des)casamento dos artefatos
 * a e P
 * 
 *
 */
public class Unifier {

    /**
     * ARTEFATO DA LEI, CHAMADO como "a" (minuscula)
     */
    protected CircusAction actionLaw_;

    /**
     * PROGRAMA NO QUAL SERA APLICADO A LEI, chamado P
     */
    protected CircusAction actionProg_;

    /**
     * Pilha para guardar qual termo esta atualmente sendo unificado
     */
    protected Stack<Term> currentTerms_;

    /**
     * Unificador de Acoes
     */
    protected Unification actionUnification_;

    /**
     * Unificador de Comunicações
     */
    protected Unification communUnification_;

    /**
     * Unificador de Comandos Circus
     */
    protected Unification commandUnification_;

    /**
     * Unificador de Exprs
     */
    protected Unification exprUnification_;

    /**
     * Unificador de Predicados
     */
    protected Unification predUnification_;

    /**
     * Unificador de Declarações
     */
    protected Unification declUnification_;

    /**
     * DETECTOR DE ERRO
     */
    protected boolean error_;

    /**
     * Metodo Construtor da classe
     * @param actionLaw
     * @param actionProg
     */
    public Unifier(CircusAction actionLaw, CircusAction actionProg) {
        this.actionLaw_ = actionLaw;
        this.actionProg_ = actionProg;
        this.error_ = false;
        // The stack starts with the program action, so currentTerm() already returns P before any
        // other term is pushed.
        this.currentTerms_ = new Stack<Term>();

        /* Coloca P - o q está sendo atualmente unificado (ou o artefato
	     * que estamos buscando casar)
         */
        this.currentTerms_.push(actionProg);

        // The sub-unifiers are built last and each receives this Unifier. They share its stack and
        // error flag through the accessors in Unification.
        this.actionUnification_ = new ActionUnification(this);
        this.communUnification_ = new CommunUnification(this);
        this.commandUnification_ = new CommandUnification(this);
        this.exprUnification_ = new ExprUnification(this);
        this.predUnification_ = new PredUnification(this);
        this.declUnification_ = new DeclUnification(this);
    }

    /**
     * Metodo padrao Visitor para o Unificador
     *
     * Devolve o proximo visitor da ACAO do artefato da lei
     * @param t
     * @return
     */
    public Object visitTerm(Term t) {
        // Dispatch always starts with the action unifier, whatever the kind of term passed in.
        return t.accept(this.actionUnification_);
    }

    /**
     * Devolve true se algum erro de unificacao for encontrado
     * false caso contrario.
     */
    public boolean error() {
        // This is true only after some sub-unifier has called setError(true) and no later call has
        // reset it.
        return this.error_;
    }
}
