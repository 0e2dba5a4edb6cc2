package garreRa.core.update;

import net.sourceforge.czt.circus.ast.Action1;
import net.sourceforge.czt.circus.ast.Action2;
import net.sourceforge.czt.circus.ast.BasicAction;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusCommand;
import net.sourceforge.czt.circus.ast.SchExprAction;
import net.sourceforge.czt.circus.visitor.Action1Visitor;
import net.sourceforge.czt.circus.visitor.Action2Visitor;
import net.sourceforge.czt.circus.visitor.BasicActionVisitor;
import net.sourceforge.czt.circus.visitor.CallActionVisitor;
import net.sourceforge.czt.circus.visitor.CircusActionVisitor;
import net.sourceforge.czt.circus.visitor.CircusCommandVisitor;
import net.sourceforge.czt.circus.visitor.SchExprActionVisitor;

/**
 * ActionUpdate
 * Realiza atualizacoes no programa
 *
 */
public class ActionUpdate extends Update implements CircusActionVisitor,
        Action1Visitor, Action2Visitor, SchExprActionVisitor, BasicActionVisitor,
        CallActionVisitor, CircusCommandVisitor {

    /**
     * Construtor
     * @param updater
     */
    public ActionUpdate(Updater updater) {
        super(updater);
    }

    /**
     * visitCircusAction
     * @see Update#visitTerm(Term)
     * @param term
     * @return
     */
    @Override
    public Object visitCircusAction(CircusAction term) {
        // Reached only by action kinds with no more specific visit method here: they are left
        // unchanged.
        return term;
    }

    /**
     * visitAction1
     * ACao base a ser substituida = a
     * <p>
     * Este visitor simplesmente chama o proximo visitor com o termo
     * que esta sendo instanciado na acao 1, fazendo com que se houver alguma
     * modificacao no mesmo ela seja armazenada no artefato original
     * </p>
     * @see Update#visitTerm(Term)
     * @param term
     * @return Object
     */
    @Override
    public Object visitAction1(Action1 term) {
        // The tree is changed in place. The returned value is always the same object that was
        // passed in.
        Action1 result = term; /* Termo generico de resultado */
        CircusAction action = term.getCircusAction(); /* Acao interna de term */

        /* Verifica se localizamos o(s) termo(s) filho(s) a serem substituidos */
        if (this.getTermPai().equals(term)) {
            /* O termo atual eh INTERNO a uma acao */
            if (this.getTermFilho().equals(action)
                    && this.getTermNovoFilho() instanceof CircusAction) {
                // A replacement is made only when the inner action equals the child being replaced
                // and the new child is a CircusAction. Otherwise the term is left unchanged, and
                // its subtree is not searched on this branch.
                term.setCircusAction((CircusAction) this.getTermNovoFilho());
            }
            /* Atualiza o termo Pai */
            this.setTermPai(term);
        } else {
            /* Realiza a modificacao na ARVORE interna */
            term.setCircusAction((CircusAction) action.accept(this));
        }

        return result;
    }

    /**
     * visitAction2
     * ACao base a ser substituida = a1 op a2
     * <p>
     * Este visitor simplesmente chama o proximo visitor com o <term> que
     * esta sendo instanciado no Artefato
     * </p>
     * @see Update#visitTerm(Term)
     * @param term
     * @return Object
     */
    @Override
    public Object visitAction2(Action2 term) {
        Action2 result = term; /* Termo generico de resultado */
        CircusAction actionL = term.getLeftAction(); /* Acao interna Esquerda de term */
        CircusAction actionR = term.getRightAction(); /* Acao interna Direita de term */

        /* Verifica se localizamos o(s) termo(s) filho(s) a serem substituidos */
        if (this.getTermPai().equals(term)) {
            /* Tenta substituir o(s) termo(s) FILHO() pelo(s)
             * termo(s) NOVOFILHO()
             *
             * Esta modificacao eh realizada na ARVORE atual!
             */
            if (this.getTermFilho().equals(actionL)) {
                if (this.getTermNovoFilho() instanceof CircusAction) {
                    term.setLeftAction((CircusAction) this.getTermNovoFilho());
                }
            } else if (this.getTermFilho().equals(actionR)) {
                if (this.getTermNovoFilho() instanceof CircusAction) {
                    term.setRightAction((CircusAction) this.getTermNovoFilho());
                }
            }

            /* Atualiza o termo Pai */
            this.setTermPai(term);
        } else {
            /* Realiza a modificacao na ARVORE interna */
            term.setLeftAction((CircusAction) actionL.accept(this));
            term.setRightAction((CircusAction) actionR.accept(this));
        }

        return result;
    }

    /**
     * visitCallAction
     *
     * @see Update#visitTerm(Term)
     * @param term
     * @return Term
     */
    @Override
    public Object visitCallAction(CallAction term) {
        // Calls are leaves: they are returned unchanged and never searched.
        return term;
    }

    /**
     * visitSchExprAction
     *
     * @see Update#visitTerm(Term)
     * @param term
     * @return Term
     */
    @Override
    public Object visitSchExprAction(SchExprAction term) {
        return term;
    }

    /**
     * visitBasicAction
     *
     * @see Update#visitTerm(Term)
     * @param term
     * @return Term
     */
    @Override
    public Object visitBasicAction(BasicAction term) {
        return term;
    }

    /**
     * Caso o termo seja um simples comando
     */
    public Object visitCircusCommand(CircusCommand term) {
        // Commands are passed to the command updater, which knows their inner actions and guarded
        // branches. The result is cast back to CircusCommand.
        return (CircusCommand) term.accept(this.commandUpdate());
    }
}
