package garreRa.core.update;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;

/**
 * Update
 *
 * A estrutura basica do atualizador abstrato
 *
 */
public abstract class Update implements TermVisitor {

    /**
     * O Updater que modificara o programa
     */
    protected Updater updater_;

    /**
     * Construtor padrao
     *
     * @param updater O Updater que modificara o programa
     */
    public Update(Updater updater) {
        // Every sub-updater reads the parent, child and new child from this one shared Updater at
        // call time.
        this.updater_ = updater;
    }

    /**
     * Devolve o updater ATUAL de Acoes
     * @return O updater especializado em Acoes
     */
    protected Update actionUpdate() {
        return updater_.actionUpdate_;
    }

    /**
     * @return O updater ATUAL de COMANDOS
     */
    protected Update commandUpdate() {
        return updater_.commandUpdate_;
    }

    /**
     * Devolve o updater especializado de PROCESSOS
     * Este updater atualiza processos do tipo:
     * - BasicProcess
     * - CircusProcess (+ visitors basicos)
     */
    protected Update processUpdate() {
        return updater_.processUpdate_;
    }

    /**
     * Devolve o updater especializado de PARAS
     * Este updater atualiza paras do tipo:
     * - ProcessPara
     * - ActionPara
     */
    protected Update paraUpdate() {
        return updater_.paraUpdate_;
    }

    /**
     * Devolve o termo PAI ATUAL em atualizacao
     * @return O Termo PAI ATUAL em atualizacao
     */
    protected Term getTermPai() {
        return updater_.termPai_;
    }

    /**
     * Atualiza o termo PAI ATUAL em atualizacao
     */
    protected void setTermPai(Term term) {
        // This changes the parent seen by every sub-updater for the rest of the traversal.
        updater_.termPai_ = term;
    }

    /**
     * Devolve o termo FILHO ATUAL em atualizacao
     * @return O Termo FILHO ATUALMENTE em atualizacao
     */
    protected Term getTermFilho() {
        return updater_.termFilho_;
    }

    /**
     * Devolve o NOVO termo QUE SUBSTITUIRA O FILHO ATUAL em atualizacao
     * @return O Termo NOVO q SUBSTITUIRA O FILHO ATUALMENTE em atualizacao
     */
    protected Term getTermNovoFilho() {
        return updater_.termNovoFilho_;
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
    public Object visitTerm(Term term) {
        // Fallback for term types that no specific visit method handles. It prints the visitor and
        // term class names, so the caller gets null back instead of the term.
        System.out.println(this.getClass().getName() + " being asked to visit " + term.getClass().getName());
        return null;
    }
}
