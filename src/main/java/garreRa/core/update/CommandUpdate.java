package garreRa.core.update;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusCommand;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.IfGuardedCommand;
import net.sourceforge.czt.circus.ast.ParamCommand;
import net.sourceforge.czt.circus.ast.VarDeclCommand;
import net.sourceforge.czt.circus.visitor.CircusCommandVisitor;
import net.sourceforge.czt.circus.visitor.IfGuardedCommandVisitor;
import net.sourceforge.czt.circus.visitor.ParamCommandVisitor;
import net.sourceforge.czt.circus.visitor.VarDeclCommandVisitor;

/**
 * CommandUpdate
 *
 * Atualizador de Comandos
 * @attention os atributos parametros de $VarDeclCommand, $ParamCommand 
 *            representam variaveis **terminais** para uma acao
 *            Desta forma, modificar suas comunicacoes modificaria
 *            tambem o comportamento desta acao!
 *
 */
public class CommandUpdate extends Update implements CircusCommandVisitor,
        IfGuardedCommandVisitor, VarDeclCommandVisitor, ParamCommandVisitor {

    /**
     * Metodo construtor
     * @param updater
     */
    public CommandUpdate(Updater updater) {
        super(updater);
    }

    /**
     * visitCircusCommand
     * Caso padrao, onde o fim da arvore foi atingido
     * 
     * Neste caso, simplesmente nao modifica o termo
     * @see Update#visitTerm(Term)
     *
     * @param term
     * @return Object
     */
    @Override
    public Object visitCircusCommand(CircusCommand term) {
        /* Caso o termo seja o basico, nao modifica a arvore */
        return term;
    }

    /**
     * visitIfGuardedCommand
     *
     * @see Update#visitTerm(Term)
     *
     * @param term
     * @return Object
     */
    @Override
    public Object visitIfGuardedCommand(IfGuardedCommand term) {
        // Same object returned. Only the contents of its guarded-action list are swapped.
        IfGuardedCommand result = term;
        List<GuardedAction> gActs = term.getGuardedAction();
        // Results are collected in a separate list and written back after the loop. Adding to the
        // live list while iterating over it would fail.
        List<GuardedAction> gActsNovos = new ArrayList<GuardedAction>();

        /* Se o termo for o PAI */
        if (this.getTermPai().equals(term)) {
            /* Iteramos pelos termos e vemos se o termo FILHO eh
             * uma das Guarded Actions
             */
            for (GuardedAction gAct : gActs) {
                /* Caso seja igual o Filho dentre as declaracoes */
                if (this.getTermFilho().equals(gAct)) {
                    /* Se o Novo Filho for uma Guarded Action */
                    if (this.getTermNovoFilho() instanceof GuardedAction) {
                        /* Realizamos a substituicao */
                        gActsNovos.add((GuardedAction) this.getTermNovoFilho());
                    } else {
                        // The matching branch is kept and searched through the action updater when
                        // the new child is not a GuardedAction.
                        gActsNovos.add((GuardedAction) gAct.accept(this.actionUpdate()));
                    }
                } else {
                    // Branches that do not match are kept as they are and are not searched.
                    gActsNovos.add(gAct);
                }
            }

        } else {
            for (GuardedAction gAct : gActs) {
                // Not the parent: every branch is searched through the action updater, keeping its
                // position.
                gActsNovos.add((GuardedAction) gAct.accept(this.actionUpdate()));
            }
        }
        /* Remocao dos antigos */
        term.getGuardedAction().clear();

        /* Substituicao pelos novos */
        term.getGuardedAction().addAll(gActsNovos);

        return result;
    }

    /**
     * visitVarDeclCommand
     *
     * @see Update#visitTerm(Term)
     *
     * @param term
     * @return Object
     */
    @Override
    public Object visitVarDeclCommand(VarDeclCommand term) {
        VarDeclCommand result = term; /* Termo generico de resultado */
        CircusAction action = /* Acao interna de term */ term.getCircusAction();

        /* Verifica se localizamos o(s) termo(s) filho(s) a serem substituidos */
        if (this.getTermPai().equals(term)) {
            // Unlike the Action1 and Action2 cases, a match here does not reset the shared parent.
            if (this.getTermFilho().equals(action)
                    && this.getTermNovoFilho() instanceof CircusAction) {
                term.setCircusAction((CircusAction) this.getTermNovoFilho());
            }
        } else {
            /* Realiza a modificacao na ARVORE interna */
            term.setCircusAction((CircusAction) action.accept(this.actionUpdate()));
        }


        return result;
    }

    /**
     * visitParamCommand
     *
     * @see Update#visitTerm(Term)
     *
     * @param term
     * @return Object
     */
    @Override
    public Object visitParamCommand(ParamCommand term) {
        ParamCommand result = term; /* Termo generico de resultado */
        CircusCommand command = /* Comando interno de term */
                term.getCircusCommand();

        /* Verifica se localizamos o(s) termo(s) filho(s) a serem substituidos */
        if (this.getTermPai().equals(term)) {
            // A replacement is made only when the new child is a CircusCommand. Otherwise the
            // inner command stays as it is.
            if (this.getTermFilho().equals(command)
                    && this.getTermNovoFilho() instanceof CircusCommand) {
                term.setCircusCommand((CircusCommand) this.getTermNovoFilho());
            }
        } else {
            /* Realiza a modificacao na ARVORE interna */
            term.setCircusCommand((CircusCommand) command.accept(this));
        }

        return result;
    }
}
