package garreRa.core.update;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.Parent;
import net.sourceforge.czt.z.ast.Sect;
import net.sourceforge.czt.z.ast.Spec;
import net.sourceforge.czt.z.ast.ZSect;
import net.sourceforge.czt.z.visitor.ParentVisitor;
import net.sourceforge.czt.z.visitor.SectVisitor;
import net.sourceforge.czt.z.visitor.SpecVisitor;
import net.sourceforge.czt.z.visitor.ZSectVisitor;

/**
 * ProgramUpdate
 * Realiza atualizacoes no programa
 *
 */
public class ProgramUpdate extends Update implements SpecVisitor,
        ZSectVisitor, ParentVisitor, SectVisitor {

    /**
     * Construtor Padrao
     * @param updater
     */
    public ProgramUpdate(Updater updater) {
        super(updater);
    }

    /**
     * visitSpec(Spec spec)
     *
     * Este visitor chama o proximo visitor para cada uma das
     * secoes do programa, diminuindo assim seu escopo
     *
     * @see Update#visitTerm(Term)
     * @param spec
     * @return Object
     */
    @Override
    public Object visitSpec(Spec spec) {
        // The spec is changed in place and the same object is returned.
        Spec result = spec; /* Termo generico de resultado */
        List<Sect> sects = /* Secoes em spec */ spec.getSect();
        List<Sect> sectsCopy = new ArrayList<Sect>();

        /* Realiza a modificacao na ARVORE interna */
        for (Sect sect : sects) {
            // A ZSect goes to visitZSect. Any other kind of section falls to visitSect and is
            // returned unchanged.
            sectsCopy.add((Sect) sect.accept(this));
        }

        /* Remocao dos antigos */
        result.getSect().clear();
        /* Substituicao pelos novos */
        result.getSect().addAll(sectsCopy);

        return result;
    }

    /**
     * visitSect(Sect sect)
     * Caso terminal (sect)
     * @param sect
     * @return Object
     */
    @Override
    public Object visitSect(Sect sect) {
        return sect;
    }

    /**
     * visitZSect(ZSect zSect)
     * <p>
     * Este visitor chama o proximo visitor para cada uma das
     * PARAS (leading paragraphs) da Secao
     * </p>
     * @see Update#visitTerm(Term)
     *
     * @param zSect
     * @return Object
     */
    @Override
    public Object visitZSect(ZSect zSect) {
        ZSect result = zSect; /* Termo generico de resultado */
        List<Para> paras = /* Paragrafos de zSect */ zSect.getPara();
        List<Para> parasCopy = new ArrayList<Para>();

        for (Para para : paras) {
            // Paragraphs are searched through the paragraph updater, which sends processes and
            // actions on to their own updaters.
            parasCopy.add((Para) para.accept(this.paraUpdate()));
        }

        /* Remove os resultados antigos */
        result.getPara().clear();
        /* Substituicao pelos novos */
        result.getPara().addAll(parasCopy);

        return result;
    }

    /**
     * visitParent(Parent parent)
     * 
     * Alcancamos um vertice, ja que nao existe nada
     * abaixo de Parent
     * @param parent
     * @return Object
     */
    @Override
    public Object visitParent(Parent parent) {
        // Parent has no children to search, so it is returned unchanged.
        return parent;
    }
}
