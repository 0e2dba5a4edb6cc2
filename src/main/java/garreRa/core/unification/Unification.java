package garreRa.core.unification;

import java.util.Stack;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.circus.ast.CircusAction;

/**
 * Unification
 *
 * A estrutura basica do unificador abstrato
 *
 */
public abstract class Unification implements TermVisitor {

    /**
     * O Unificador que a manipulara
     */
    protected Unifier unifier_;

    /**
     * Construtor padrao
     */
    public Unification(Unifier unifier) {
        // Every sub-unifier keeps a reference to one shared Unifier, so all of them read and write
        // the same terms, stack and error flag.
        unifier_ = unifier;
    }

    /**
     * Busca o termo a ser unificado (a = ARTEFATO DA LEI)
     * @return a acao a ser unificada
     */
    protected CircusAction getActionLaw() {
        return unifier_.actionLaw_;
    }

    /**
     * Busca o termo a ser unificado (P = PROG A SER TRANSFORMADO)
     * @return a acao a ser unificada
     */
    protected CircusAction getActionProg() {
        return unifier_.actionProg_;
    }

    /**
     * Devolve o unificador ATUAL de Acoes
     * @return O unificador especializado em Acoes
     */
    protected Unification actionUnification() {
        // These accessors read the Unifier's fields on each call rather than caching them, so any
        // reassignment there is seen by every sub-unifier.
        return unifier_.actionUnification_;
    }

    /**
     * Devolve o unificador ATUAL de COMUNS
     * @return O unificador especializado em ChannelExprs,Decls e Declarations
     */
    protected Unification communUnification() {
        return unifier_.communUnification_;
    }

    /**
     * Devolve o unificador especializado em CIRCUS COMMAND
     */
    protected Unification commandUnification() {
        return unifier_.commandUnification_;
    }

    /**
     * Devolve o unificador ATUAL de Expressoes
     * @return O unificador especializado em Expressoes
     */
    protected Unification exprUnification() {
        return unifier_.exprUnification_;
    }

    /**
     * Devolve o unificador ATUAL de Predicados
     * @return O unificador especializado em Predicados
     */
    protected Unification predUnification() {
        return unifier_.predUnification_;
    }

    /**
     * Devolve o unificador ATUAL de Declarations
     */
    protected Unification declUnification() {
        return unifier_.declUnification_;
    }

    /**
     * Busca a pilha de termos que estao sendo unificados
     * @return a pilha de termos que estao sendo unificados
     */
    protected Stack getCurrentTerms() {
        return unifier_.currentTerms_;
    }

    /**
     * Devolve o termo ATUALMENTE em unificacao
     * @return O Termo ATUAL em unificacao
     */
    protected Term currentTerm() {
        // peek throws EmptyStackException on an empty stack. The Unifier constructor pushes the
        // program action first, so the stack is never empty unless a caller pops that entry.
        return (Term) getCurrentTerms().peek();
    }

    /**
     * Seta o error da Unificacao
     * Se a unificacao deu errada, o erro deve ser
     * marcado com true
     */
    protected void setError(boolean bool) {
        // The flag lives on the shared Unifier, so a failure set by any sub-unifier is reported by
        // Unifier.error(). Passing false clears it for all of them.
        unifier_.error_ = bool;
    }

    /**
     * Metodo padrao Visitor: Basic Term
     *
     * Caso termo nao reconhecido, apenas o informa e devolve null
     *
     * @param term
     * @return Object Um Objeto qualquer considerado TERM
     */
    @Override
    public Object visitTerm(Term term){
        // Fallback for any term type that no specific visit method handles: it prints the visitor
        // and term class names and returns null instead of a result.
        System.out.println(this.getClass().getName()+" being asked to visit "+ term.getClass().getName());
        return null;
    }
}
