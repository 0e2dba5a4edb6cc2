package garreRa.core.update;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.BasicProcess;
import net.sourceforge.czt.circus.ast.CallProcess;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.Process1;
import net.sourceforge.czt.circus.ast.Process2;
import net.sourceforge.czt.circus.visitor.BasicProcessVisitor;
import net.sourceforge.czt.circus.visitor.CallProcessVisitor;
import net.sourceforge.czt.circus.visitor.CircusProcessVisitor;
import net.sourceforge.czt.circus.visitor.Process1Visitor;
import net.sourceforge.czt.circus.visitor.Process2Visitor;

/**
 *
 * ProcessUpdate
 *
 * Especializacao de Update para Processos Circus
 * 
 */
public class ProcessUpdate extends Update implements CircusProcessVisitor,
        Process1Visitor, Process2Visitor, CallProcessVisitor, BasicProcessVisitor {

    /**
     * Construtor padrao
     * @param updater
     */
    public ProcessUpdate(Updater updater) {
        super(updater);
    }

    /**
     * visitCircusProcess(Term term)
     *
     * @see Update#visitTerm(Term)
     * @param term
     * @return Object
     */
    @Override
    public Object visitCircusProcess(CircusProcess term) {
        // Reached only by process kinds with no more specific visit method here: they are left
        // unchanged.
        return term;
    }

    /**
     * visitProcess1(Term term)
     * <p>
     * Este visitor simplesmente chama o proximo visitor com o <term> que
     * esta sendo instanciado no Artefato
     * </p>
     * @see Update#visitTerm(Term)
     * @param term
     * @return Object
     */
    @Override
    public Object visitProcess1(Process1 term) {
        Process1 result = term; /* Termo generico de resultado */

        /* Realiza a modificacao na ARVORE interna */
        term.setCircusProcess((CircusProcess) term.getCircusProcess().accept(this));

        return result;
    }

    /**
     * visitProcess2(Term term)
     * <p>
     * Este visitor simplesmente chama o proximo visitor com o <term> que
     * esta sendo instanciado no Artefato
     * </p>
     * @see Update#visitTerm(Term)
     * @param term
     * @return Object
     */
    @Override
    public Object visitProcess2(Process2 term) {
        Process2 result = term; /* Termo generico de resultado */

        /* Realiza a modificacao na ARVORE interna */
        term.setLeftProc((CircusProcess) term.getLeftProc().accept(this));
        // Left is visited before right, and both results are stored back.
        term.setRightProc((CircusProcess) term.getRightProc().accept(this));

        return result;
    }

    /**
     * visitBasicProcess(Term term)
     *
     * <p>
     * Este visitor simplesmente chama o proximo visitor com o
     * <term> que esta sendo instanciado nas acoes (paras)
     * </p>
     *
     * @see Update#visitTerm(Term)
     *
     * @param term
     * @return Object
     */
    @Override
    public Object visitBasicProcess(BasicProcess term) {
        BasicProcess result = term; /* Termo generico de resultado */
        List<ActionPara> actions = /* Acoes internas de term */
                term.getCircusActionPara();
        CircusAction main = /* Acao main interna de term */
                term.getMainAction();
        List<ActionPara> onTheFlyActions = /* Acoes OnTheFly internas de term */
                term.getOnTheFlyActionPara();

        /* Verifica se localizamos o(s) termo(s) filho(s) a serem substituidos */
        if (this.getTermPai().equals(term)) {
            /* O termo atual eh INTERNO a uma acao */
            if (this.getTermFilho().equals(main)
                    && this.getTermNovoFilho() instanceof CircusAction) {
                // When this process is the parent, only its main action is compared with the
                // child. Its action paragraphs are not searched.
                term.setMainAction((CircusAction) this.getTermNovoFilho());
            }
        } else {
            /* Realiza a modificacao na ARVORE interna */

            List<ActionPara> actionsCopy = new ArrayList<ActionPara>();
            // All results are collected before either live list is cleared. Clearing first would
            // leave nothing to visit.
            for (ActionPara act : actions) {
                actionsCopy.add((ActionPara) act.accept(this.paraUpdate()));
            }

            List<ActionPara> onTheFlyActionsCopy = new ArrayList<ActionPara>();
            for (ActionPara act : onTheFlyActions) {
                onTheFlyActionsCopy.add((ActionPara) act.accept(this.paraUpdate()));
            }

            /* Remocao dos antigos */
            term.getCircusActionPara().clear();
            term.getOnTheFlyActionPara().clear();

            /* Substituicao pelos novos */
            term.getCircusActionPara().addAll(actionsCopy);
            term.getOnTheFlyActionPara().addAll(onTheFlyActionsCopy);

            /* A acao main tambem pode conter o termo pai */
            term.setMainAction((CircusAction) main.accept(this.actionUpdate()));
        }

        return result;
    }

    /**
     * visitCallProcess(Term term)
     * Visitor de folha
     * @param term
     * @return Object
     */
    @Override
    public Object visitCallProcess(CallProcess term) {
        // Calls are leaves and are returned unchanged.
        return term;
    }
}
