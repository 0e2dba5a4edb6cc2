package garreRa.core.update;

import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.ProcessPara;
import net.sourceforge.czt.circus.visitor.ActionParaVisitor;
import net.sourceforge.czt.circus.visitor.ProcessParaVisitor;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.visitor.ParaVisitor;

/**
 * ParaUpdate
 * Realiza atualizacoes no programa
 *
 */
public class ParaUpdate extends Update implements ProcessParaVisitor,
        ActionParaVisitor, ParaVisitor {

    /**
     * Construtor
     * @param updater
     */
    public ParaUpdate(Updater updater) {
        super(updater);
    }

    /**
     * visitPara
     * 
     * Metodo padrao, acessado quando devemos
     * simplesmente devolver a mesma Para
     *
     * @param term
     * @return Object
     */
    @Override
    public Object visitPara(Para term) {
        // Paragraph kinds other than ProcessPara and ActionPara are returned unchanged.
        return term;
    }

    /**
     * visitProcessPara(ProcessPara term)
     * <p>
     * Este visitor simplesmente chama o proximo visitor com o termo
     * que esta sendo instanciado no Processo
     * </p>
     * @see Update#visitTerm(Term)
     * @param term
     * @return Object
     */
    @Override
    public Object visitProcessPara(ProcessPara term) {
        ProcessPara result = term; /* Termo generico de resultado */

        /* Realiza a modificacao na ARVORE interna */
        term.setCircusProcess
                ((CircusProcess) term.getCircusProcess().accept
                (this.processUpdate()));

        return result;
    }

    /**
     * visitActionPara(ActionPara term)
     * <p>
     * Este visitor simplesmente chama o proximo visitor com o termo
     * que esta sendo instanciado na Acao
     * </p>
     * @see Update#visitTerm(Term)
     * @param term
     * @return Object
     */
    @Override
    public Object visitActionPara(ActionPara term) {
        ActionPara result = term; /* Termo generico de resultado */
        CircusAction action = term.getCircusAction(); /* ACAO interna de term */

        /* Verifica se localizamos o(s) termo(s) filho(s) a serem substituidos */
        if (this.getTermPai().equals(term)) {
            /* O termo atual eh INTERNO a uma acao */
            if (this.getTermFilho().equals(action)
                    && this.getTermNovoFilho() instanceof CircusAction) {
                // A replacement is made only when the paragraph's action equals the child and the
                // new child is a CircusAction. The shared parent is not reset.
                term.setCircusAction((CircusAction) this.getTermNovoFilho());
            }
        } else /* Realiza a modificacao na ARVORE interna */ {
            // Not the parent: the action body is searched through the action updater and its
            // result is stored back.
            term.setCircusAction((CircusAction) action.accept
                    (this.actionUpdate()));
        }

        return result;
    }
}
