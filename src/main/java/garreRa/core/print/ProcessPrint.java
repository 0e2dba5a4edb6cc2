package garreRa.core.print;

import garreRa.core.NoPrograma;
import garreRa.core.Relacionamento;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.AlphabetisedParallelProcess;
import net.sourceforge.czt.circus.ast.BasicProcess;
import net.sourceforge.czt.circus.ast.CallProcess;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.ExtChoiceProcess;
import net.sourceforge.czt.circus.ast.HideProcess;
import net.sourceforge.czt.circus.ast.IntChoiceProcess;
import net.sourceforge.czt.circus.ast.InterleaveProcess;
import net.sourceforge.czt.circus.ast.NameSetPara;
import net.sourceforge.czt.circus.ast.ParallelProcess;
import net.sourceforge.czt.circus.ast.Process1;
import net.sourceforge.czt.circus.ast.Process2;
import net.sourceforge.czt.circus.ast.SeqProcess;
import net.sourceforge.czt.circus.visitor.BasicProcessVisitor;
import net.sourceforge.czt.circus.visitor.CallProcessVisitor;
import net.sourceforge.czt.circus.visitor.Process1Visitor;
import net.sourceforge.czt.circus.visitor.Process2Visitor;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.Para;

/**
 * Turns processes into LaTeX lines. As in ActionPrint, each node takes an id, becomes the parent
 * of the nodes printed inside it and records the span of its lines through a Relacionamento; the
 * spans of the parts are shifted to the lines where the parts land.
 */
public class ProcessPrint extends Print implements Process1Visitor,
		Process2Visitor, BasicProcessVisitor, CallProcessVisitor {

	public ProcessPrint(Printer printer) {
		super(printer);
	}

	/**
	 * A basic process: its state, Z paragraphs, name sets and action paragraphs between
	 * \circbegin and \circend, and its main action after \circspot. The action paragraphs are
	 * printed by the paragraph printer without their own circus environment.
	 */
	@Override
	public Object visitBasicProcess(BasicProcess term) {
		// The id is taken and the counter advanced before any part is printed, so the parts get
		// higher ids. idPai is read now because adicionarParte overwrites the current parent with
		// this id.
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentId(id + 1);
		List<Relacionamento> rels = new ArrayList<Relacionamento>();
		List<String> linhas = new ArrayList<String>();
		linhas.add("\\circbegin");
		if (term.getStateSchema() != null) {
			linhas.add(BRANCO + "\\circstate " + term.getStateSchema().getWord());
		}
		for (Para para : term.getZPara()) {
			// Z paragraphs keep all their lines (cut 0). Name set and action paragraphs lose their
			// first and last lines (cut 1).
			adicionarParte(para, paraPrint(), id, 0, linhas, rels);
		}
		for (NameSetPara para : term.getCircusNameSetPara()) {
			adicionarParte(para, paraPrint(), id, 1, linhas, rels);
		}
		for (ActionPara para : term.getCircusActionPara()) {
			adicionarParte(para, paraPrint(), id, 1, linhas, rels);
		}
		for (ActionPara para : term.getOnTheFlyActionPara()) {
			adicionarParte(para, paraPrint(), id, 1, linhas, rels);
		}
		linhas.add(BRANCO + "\\circspot");
		// The main action keeps all its lines.
		adicionarParte(term.getMainAction(), actionPrint(), id, 0, linhas, rels);
		linhas.add("\\circend");
		return concluir(term, idPai, id, linhas, rels);
	}

	/**
	 * A call of a named process, with its arguments in parentheses when it has any.
	 */
	@Override
	public Object visitCallProcess(CallProcess term) {
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentId(id + 1);
		String str = term.getRefName().getWord();
		List<Expr> exprs = term.getExpr();
		if (!exprs.isEmpty()) {
			String strExprs = "";
			for (int i = 0; i < exprs.size(); i++) {
				strExprs += (i > 0 ? "," : "") + ((String[]) exprs.get(i).accept(exprPrint()))[0];
			}
			str += "(" + strExprs + ")";
		}
		List<String> linhas = new ArrayList<String>();
		linhas.add(str);
		return concluir(term, idPai, id, linhas, new ArrayList<Relacionamento>());
	}

	/**
	 * Unary processes: hiding prints the process in parentheses followed by \hide and the channel
	 * set; any other prints the inner process.
	 */
	@Override
	public Object visitProcess1(Process1 term) {
		if (!(term instanceof HideProcess)) {
			// A unary process other than hiding takes no id and records no span of its own. The
			// inner process stands for it.
			return term.getCircusProcess().accept(this);
		}
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentId(id + 1);
		List<Relacionamento> rels = new ArrayList<Relacionamento>();
		List<String> linhas = new ArrayList<String>();
		linhas.add("(");
		adicionarParte(term.getCircusProcess(), this, id, 0, linhas, rels);
		String strCS = ((String[]) ((HideProcess) term).getChannelSet().accept(exprPrint()))[0];
		linhas.add(") \\hide " + strCS);
		return concluir(term, idPai, id, linhas, rels);
	}

	/**
	 * Binary processes print the left lines, one operator line, then the right lines, as the
	 * binary actions do.
	 */
	@Override
	public Object visitProcess2(Process2 term) {
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentId(id + 1);
		List<Relacionamento> rels = new ArrayList<Relacionamento>();
		List<String> linhas = new ArrayList<String>();
		adicionarParte(term.getLeftProc(), this, id, 1, linhas, rels);
		linhas.add(BRANCO + operador(term));
		adicionarParte(term.getRightProc(), this, id, 1, linhas, rels);
		return concluir(term, idPai, id, linhas, rels);
	}

	private String operador(Process2 term) {
		if (term instanceof SeqProcess) {
			return "\\circseq";
		} else if (term instanceof ExtChoiceProcess) {
			return "\\extchoice";
		} else if (term instanceof IntChoiceProcess) {
			return "\\intchoice";
		} else if (term instanceof InterleaveProcess) {
			return "\\interleave";
		} else if (term instanceof ParallelProcess) {
			return "\\lpar " + ((String[]) ((ParallelProcess) term).getChannelSet().accept(exprPrint()))[0]
					+ " \\rpar";
		} else if (term instanceof AlphabetisedParallelProcess) {
			AlphabetisedParallelProcess par = (AlphabetisedParallelProcess) term;
			return "\\lpar " + ((String[]) par.getLeftAlpha().accept(exprPrint()))[0] + " | "
					+ ((String[]) par.getRightAlpha().accept(exprPrint()))[0] + " \\rpar";
		}
		// This text is printed for a binary process kind not listed above.
		return "TERMO NAO EXISTE";
	}

	/**
	 * Prints a part as a child of the node with the given id and appends its lines, indented,
	 * to linhas. A paragraph loses its first and last lines (the environment that the paragraph
	 * printer puts around it). The spans that the part records are moved to the lines where
	 * the part lands and kept in rels.
	 */
	private void adicionarParte(Term parte, Print printer, int id, int corte,
			List<String> linhas, List<Relacionamento> rels) {
		// The shared span list is cleared so that, once the part is printed, it holds only the
		// spans the part left there.
		relacionamentos().clear();
		setCurrentIdPai(id);
		String[] str = (String[]) parte.accept(printer);
		int adder = linhas.size() - corte;
		// With cut 1, a part of two lines or fewer adds no lines, but its spans are still shifted.
		for (int i = corte; i < str.length - corte; i++) {
			linhas.add(BRANCO + str[i]);
		}
		// These spans include the part's own span, which covers its lines from 0 to length - 1.
		List<Relacionamento> relsParte = this.relacionamentos();
		for (Relacionamento rel : relsParte) {
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}
		rels.addAll(relsParte);
	}

	/**
	 * Puts back the spans of the parts, records the span of this node over all of its lines and
	 * returns the lines.
	 */
	private String[] concluir(CircusProcess term, int idPai, int id, List<String> linhas,
			List<Relacionamento> rels) {
		String[] result = linhas.toArray(new String[linhas.size()]);
		// The shared list ends up holding the spans of all parts, still relative to this node's
		// lines. The parent shifts them when it places this node.
		relacionamentos().clear();
		relacionamentos().addAll(rels);
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		// The node's own span covers every one of its lines. For 5 lines it runs from 0 to 4.
		addRelacionamento(new Relacionamento(0, result.length - 1, noProg));
		return result;
	}
}
