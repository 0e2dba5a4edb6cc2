package garreRa.core.update;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.Spec;

/**
 * Updater
 * 
 * Estrutura para realizacao de atualizacoes
 * num programa
 *
 */
public class Updater {

    /**
     * Atualizador de ACOES
     */
    protected Update actionUpdate_;
    /**
     * Atualizador de Comandos Circus (guardas,actions,param,...)
     */
    protected Update commandUpdate_;
    /**
     * Atualizador de Processos
     */
    protected Update processUpdate_;
    /**
     * Atualizador de Paras
     */
    protected Update paraUpdate_;
    /**
     * Atualizador de Programas Completos (Spec)
     */
    protected Update programUpdate_;
    /**
     * TERMO PAI DO FILHO A SER SUBSTITUIDO
     */
    protected Term termPai_;
    /**
     * TERMO A SER SUBSTITUIDO
     */
    protected Term termFilho_;
    /**
     * TERMO QUE SUBSTITUIRA O FILHO
     */
    protected Term termNovoFilho_;

    /**
     * Construtor padrao
     */
    public Updater(Term pai, Term filho, Term novoFilho) {
        // Child and new child stay fixed for the whole update. Only the parent can change later,
        // through setTermPai.
        this.termPai_ = pai;
        this.termFilho_ = filho;
        this.termNovoFilho_ = novoFilho;

        // The sub-updaters are built after the three terms are stored, and each receives this
        // Updater.
        this.actionUpdate_ = new ActionUpdate(this);
        this.commandUpdate_ = new CommandUpdate(this);
        this.processUpdate_ = new ProcessUpdate(this);
        this.paraUpdate_ = new ParaUpdate(this);
        this.programUpdate_ = new ProgramUpdate(this);
    }

    /**
     * Metodo padrao Visitor para o updater
     * Devolve o resultado correspondente do updater
     *
     * Devolve o proximo visitor da ACAO do programa
     * a ser atualizado (debaixo de Processos)
     * @param t
     * @return
     */
    public Object visitTerm(Term t) {
        Term result = null;

        /* Atualiza especificacao? */
        if (t instanceof Spec) {
            result = (Spec) t.accept(this.programUpdate_);
        } else if (t instanceof Para) {
            result = (Para) t.accept(this.paraUpdate_);
        } else {
            /* Atualiza uma acao circus qualquer do programa */
            result = (CircusAction) t.accept(this.actionUpdate_);
        }

        return result;
    }

    /**
     * getTermPai
     *
     * @return Term
     */
    public Term getTermPai() {
        // Returns the current parent, which the Action1 and Action2 visits may have replaced
        // during the traversal.
        return termPai_;
    }
}
