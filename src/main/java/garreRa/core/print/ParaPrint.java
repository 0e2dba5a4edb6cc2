/*
 * Renders Z and Circus paragraph nodes of the CZT syntax tree as arrays of LaTeX lines, one array
 * element per output line, mostly wrapped in a circus or zed environment. Each visit method hands
 * declarations, expressions, predicates, processes and actions to the printers from declPrint(),
 * exprPrint(), predPrint(), processPrint() and actionPrint(), then splices their lines into its
 * own block. Process and action paragraphs also draw ids from the shared current-id and parent-id
 * counters, shift the line ranges of the relationships already recorded, and record a new
 * Relacionamento for their own block. visitAxPara sets the shared schema flag before visiting its
 * schema text so visitSchText can emit a schema box, and clears it afterwards.
 */
package garreRa.core.print;

import garreRa.core.NoPrograma;
import garreRa.core.Relacionamento;

import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.ChannelDecl;
import net.sourceforge.czt.circus.ast.ChannelPara;
import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.circus.ast.ChannelSetPara;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.NameSet;
import net.sourceforge.czt.circus.ast.NameSetPara;
import net.sourceforge.czt.circus.ast.ProcessPara;
import net.sourceforge.czt.circus.visitor.ActionParaVisitor;
import net.sourceforge.czt.circus.visitor.ChannelParaVisitor;
import net.sourceforge.czt.circus.visitor.ChannelSetParaVisitor;
import net.sourceforge.czt.circus.visitor.NameSetParaVisitor;
import net.sourceforge.czt.circus.visitor.ProcessParaVisitor;
import net.sourceforge.czt.z.ast.AxPara;
import net.sourceforge.czt.z.ast.Box;
import net.sourceforge.czt.z.ast.Branch;
import net.sourceforge.czt.z.ast.ConjPara;
import net.sourceforge.czt.z.ast.ConstDecl;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.FreePara;
import net.sourceforge.czt.z.ast.Freetype;
import net.sourceforge.czt.z.ast.GivenPara;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.SchText;
import net.sourceforge.czt.z.visitor.AxParaVisitor;
import net.sourceforge.czt.z.visitor.ConjParaVisitor;
import net.sourceforge.czt.z.visitor.FreeParaVisitor;
import net.sourceforge.czt.z.visitor.FreetypeVisitor;
import net.sourceforge.czt.z.visitor.GivenParaVisitor;
import net.sourceforge.czt.z.visitor.ParaVisitor;
import net.sourceforge.czt.z.visitor.SchTextVisitor;

/**
 * Implements one visitor interface per paragraph kind it lays out, with ParaVisitor as the
 * fallback; every visit returns a String[] rather than one string so multi-line bodies can be
 * indented and spliced line by line.
 */
public class ParaPrint extends Print implements ChannelParaVisitor,
		ChannelSetParaVisitor, ProcessParaVisitor, ActionParaVisitor,
		NameSetParaVisitor, GivenParaVisitor, AxParaVisitor,
		FreeParaVisitor, FreetypeVisitor, ConjParaVisitor, SchTextVisitor,
		ParaVisitor {

	public ParaPrint(Printer printer_) {
		super(printer_);
	}

	/**
	 * Goes back through accept so the node reaches its most specific visit method in this class.
	 */
	public Object visitTerm(Term term) {
		return term.accept(this);
	}

	// Canal
	public Object visitChannelPara(ChannelPara term) {
		String[] result = new String[3];
		List<ChannelDecl> chanDecls = term.getChannelDecl();
		String strDecls = "";
		int size = chanDecls.size();
		int counter = 0;
		// Joins the first line of each channel declaration with "; ", so declarations a and b : T
		// print as a; b : T on one \circchannel line; an empty list leaves only the keyword.
		for (ChannelDecl chanDecl : chanDecls) {
			strDecls = strDecls + ((String[]) chanDecl.accept(declPrint()))[0];
			if (counter < size - 1) {
				strDecls = strDecls + "; ";
			}
			counter++;
		}

		result[0] = "\\begin{circus}";
		result[1] = BRANCO + "\\circchannel " + strDecls;
		result[2] = "\\end{circus}";

		return result;
	}

	// ConjuntoCanal
	public Object visitChannelSetPara(ChannelSetPara term) {
		String[] result = new String[3];
		DeclName name = term.getDeclName();
		ChannelSet chanSet = term.getChannelSet();
		String strName = name.getWord();
		// Only the first line of the channel-set expression is used, so the definition fits the
		// single middle line.
		String strChanSet = ((String[]) chanSet.accept(exprPrint()))[0];

		result[0] = "\\begin{circus}";
		result[1] = BRANCO + "\\circchanset " + strName + " == " + strChanSet;
		result[2] = "\\end{circus}";

		return result;
	}

	// Processo
	public Object visitProcessPara(ProcessPara term) {
		String[] result = null;

		// Takes the current id for this paragraph's node and makes it the parent id while the body
		// is printed, with id + 1 as the next id to hand out; the previous parent id becomes this
		// node's parent.
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentIdPai(id);
		setCurrentId(id + 1);

		DeclName nameProc = term.getDeclName();
		List<DeclName> genParams = term.getGenFormals();
		CircusProcess circProc = term.getCircusProcess();

		String strName = nameProc.getWord();
		String[] strProc = (String[]) circProc.accept(processPrint());

		String strGenParams = "";
		int size = genParams.size();
		int counter = 0;

		// Builds "[X,Y]" from the generic formals: the first name opens the bracket and the last
		// closes it, so one formal gives "[X]" and none gives an empty string.
		for (DeclName decl : genParams) {
			if (counter == 0) {
				strGenParams = "[";
			}
			strGenParams = strGenParams + decl.getWord();
			if (counter < size - 1) {
				strGenParams = strGenParams + ",";
			} else if (counter == size - 1) {
				strGenParams = strGenParams + "]";
			}
			counter++;
		}

		int index = 2;
		// Three extra slots hold \begin, the header line and \end; a 3-line body gives 6 lines,
		// with the body at indices 2 to 4, each indented twice.
		result = new String[strProc.length + 3];

		result[0] = "\\begin{circus}";
		result[1] = BRANCO + "\\circprocess " + strName + strGenParams
				+ " \\defs ";

		for (int i = 0; i < strProc.length; i++) {
			result[index++] = BRANCO + BRANCO + strProc[i];
		}

		result[index] = "\\end{circus}";

		// Conteudo da Avore: Colocando um adder para
		// todos os relacionamentos, como estes relacionamentos
		// já estam dentro da avore, entao vamos colocar como
		// final e inicial dele a linha deste programa circus.
		// Em seguida Criar um novo relacionamento para ParaProgram
		// apontando para esta avore.

		int adder = 1 + 1;

		List<Relacionamento> rels = this.relacionamentos();

		// Every recorded range moves down by two because the body starts at index 2, after the
		// \begin and header lines; without the shift the ranges would point two lines too high.
		for (Relacionamento rel : rels) {
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}

		NoPrograma noProg = new NoPrograma(term, idPai, id);
		// The new range runs from the header line (1) to the last body line (result.length - 2),
		// leaving out \begin and \end; for a 3-line body that is 1 to 4.
		Relacionamento rel = new Relacionamento(1, result.length - 2, noProg);
		this.addRelacionamento(rel);

		return result;
	}

	public Object visitActionPara(ActionPara term) {
		String[] result = null;

		// Same id handling as visitProcessPara: this node takes the current id and becomes the
		// parent while the action body is printed.
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentIdPai(id);
		setCurrentId(id + 1);

		DeclName actionName = term.getDeclName();
		CircusAction action = term.getCircusAction();

		String strName = actionName.getWord();
		String[] strAct = (String[]) action.accept(actionPrint());

		// Three extra slots for \begin, the "name \defs" line and \end; the action lines start at
		// index 2.
		result = new String[strAct.length + 3];
		int index = 2;

		result[0] = "\\begin{circus}";
		result[1] = BRANCO + strName + " \\defs ";

		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + BRANCO + strAct[i];
		}

		result[index] = "\\end{circus}";

		// Conteudo da Arvore: Colocando um adder para
		// todos os relacionamentos, como estes relacionamentos
		// já estam dentro da arvore, entao vamos colocar como
		// final e inicial dele a linha deste programa circus.
		// Em seguida Criar um novo relacionamento para ParaProgram
		// apontando para esta arvore.
		int adder = 1 + 1;

		List<Relacionamento> rels = this.relacionamentos();

		// Shifted by two for the same reason as in visitProcessPara: the action body begins two
		// lines into this block.
		for (Relacionamento rel : rels) {
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}

		NoPrograma noProg = new NoPrograma(term, idPai, id);
		// Covers the "name \defs" line through the last action line, e.g. 1 to 3 for a 2-line
		// action.
		Relacionamento rel = new Relacionamento(1, result.length - 2, noProg);
		this.addRelacionamento(rel);

		return result;
	}

	public Object visitNameSetPara(NameSetPara term) {
		String[] result = new String[3];

		DeclName name = term.getDeclName();
		NameSet ns = term.getNameSet();
		String strName = name.getWord();
		// As for channel sets, only the first line of the name-set expression is kept, and no
		// keyword precedes the name.
		String strNS = ((String[]) ns.accept(exprPrint()))[0];

		result[0] = "\\begin{circus}";
		result[1] = BRANCO + strName + " == " + strNS;
		result[2] = "\\end{circus}";

		return result;
	}

	public Object visitPara(Para para) {
		// Paragraph kinds with no more specific visit method here print no lines.
		return new String[0];
	}

	public Object visitGivenPara(GivenPara givenPara) {
		String[] result = new String[3];
		List<DeclName> declNames = givenPara.getDeclName();
		int counter = 0;
		int size = declNames.size();
		String strDecl = "";

		// Comma-separated given set names inside one pair of brackets, e.g. [A,B]; an empty list
		// prints [].
		for (DeclName declName : declNames) {
			strDecl = strDecl + declName.getWord();
			if (counter < size - 1) {
				strDecl = strDecl + ",";
			}
			counter++;
		}

		result[0] = "\\begin{zed}";
		result[1] = BRANCO + "[" + strDecl + "]";
		result[2] = "\\end{zed}";

		return result;
	}

	public Object visitAxPara(AxPara axPara) {
		String[] result = null;
		Box box = axPara.getBox();
		List<DeclName> genParams = axPara.getDeclName();
		SchText sch = axPara.getSchText();
		String strInicial = "";
		String strFinal = "";
		String strGP = "";

		// Must happen before the schema text is visited, because visitSchText reads this flag to
		// print a constant declaration as a schema box.
		if (box.equals(Box.SchBox)) {
			setIsSchema(true);
		}

		// Visited with this printer, so visitSchText below handles it and sees the schema flag.
		String[] strSch = (String[]) sch.accept(this);

		if (box.equals(Box.AxBox)) {
			// Without generic parameters the block is axdef; with them it is gendef followed by
			// the bracketed list, e.g. \begin{gendef}[X].
			if (genParams == null || genParams.size() == 0) {
				strInicial = "\\begin{axdef}";
				strFinal = "\\end{axdef}";
			} else {
				int size = genParams.size();
				int counter = 0;

				for (DeclName name : genParams) {
					if (counter == 0) {
						strGP = "[";
					}
					strGP = strGP + name.getWord();
					if (counter < size - 1) {
						strGP = strGP + ",";
					} else if (counter == size - 1) {
						strGP = strGP + "]";
					}
					counter++;
				}
				strInicial = "\\begin{gendef}" + strGP;
				strFinal = "\\end{gendef}";
			}

			// Two extra slots for the opening and closing lines; each schema-text line is indented
			// once.
			result = new String[strSch.length + 2];

			result[0] = strInicial;
			int index = 1;

			for (int i = 0; i < strSch.length; i++) {
				result[index++] = BRANCO + strSch[i];
			}

			result[index] = strFinal;
		}

		else if (box.equals(Box.SchBox)) {
			// For a schema box visitSchText already returns a complete schema environment, so its
			// lines are used without further wrapping.
			result = strSch;

		} else {
			// Any other box kind keeps only the first schema-text line, inside a zed block.
			result = new String[3];

			result[0] = "\\begin{zed}";
			result[1] = BRANCO + strSch[0];
			result[2] = "\\end{zed}";
		}

		// Cleared after every box kind so later schema texts are not printed as schema boxes.
		setIsSchema(false);

		return result;
	}

	public Object visitFreePara(FreePara freePara) {
		String[] result = new String[3];
		List<Freetype> freetypes = freePara.getFreetype();
		String strFT = "";
		int size = freetypes.size();
		int counter = 0;

		// Free types in one paragraph are joined with " & " on a single line, using the single
		// line visitFreetype returns for each.
		for (Freetype freetype : freetypes) {
			strFT = strFT + ((String[]) freetype.accept(this))[0];
			if (counter < size - 1) {
				strFT = strFT + " & ";
			}
			counter++;
		}

		result[0] = "\\begin{zed}";
		result[1] = BRANCO + strFT;
		result[2] = "\\end{zed}";

		return result;
	}

	public Object visitFreetype(Freetype freetype) {
		String[] result = new String[1];
		DeclName declName = freetype.getDeclName();
		List<Branch> branches = freetype.getBranch();
		String strName = declName.getWord();
		String strBranch = "";
		int size = branches.size();
		int counter = 0;
		// Branches are joined with " | ", e.g. T ::= a | b \ldat N \rdat.
		for (Branch branch : branches) {
			strBranch = strBranch + localVisitBranch(branch);
			if (counter < size - 1) {
				strBranch = strBranch + " | ";
			}
			counter++;
		}

		result[0] = strName + " ::= " + strBranch;
		return result;
	}

	protected String localVisitBranch(Branch branch) {
		String result = "";
		DeclName declName = branch.getDeclName();
		Expr expr = branch.getExpr();
		String strName = declName.getWord();
		String strExpr = "";

		// A branch without an expression prints as its bare name; otherwise the first line of its
		// expression goes between \ldat and \rdat.
		if (expr != null) {
			strExpr = " \\ldat "
					+ ((String[]) expr.accept(exprPrint()))[0] + " \\rdat";
		}

		result = strName + strExpr;

		return result;
	}

	public Object visitConjPara(ConjPara conjPara) {
		String[] result = new String[3];
		Pred pred = conjPara.getPred();
		List<DeclName> genParams = conjPara.getDeclName();
		// Only the first predicate line is kept, since the conjecture is written on one line.
		String strPred = ((String[]) pred.accept(predPrint()))[0];
		String strGP = "";

		// Generic parameters become a bracketed prefix such as [X,Y] before \vdash; with none the
		// line begins with " \vdash".
		if (genParams != null && genParams.size() != 0) {
			int size = genParams.size();
			int counter = 0;

			for (DeclName name : genParams) {
				if (counter == 0) {
					strGP = "[";
				}
				strGP = strGP + name.getWord();
				if (counter < size - 1) {
					strGP = strGP + ",";
				} else if (counter == size - 1) {
					strGP = strGP + "]";
				}
				counter++;
			}
		}

		result[0] = "\\begin{zed}";
		result[1] = BRANCO + strGP + " \\vdash " + strPred;
		result[2] = "\\end{zed}";

		return result;
	}

	public Object visitSchText(SchText schText) {
		String[] result = null;
		List<Decl> decls = schText.getDecl();
		Pred pred = schText.getPred();
		String[] strPred = null;
		// A schema text may have no predicate; then the result holds only declaration lines and no
		// \where.
		if (pred != null) {
			strPred = ((String[]) pred.accept(predPrint()));
		}

		if (strPred != null) {
			// One slot per declaration, one for \where and one per predicate line; e.g. 2
			// declarations and a 1-line predicate give 4 lines.
			result = new String[decls.size() + strPred.length + 1];
		} else {
			result = new String[decls.size()];
		}

		int index = 0;

		for (Decl decl : decls) {
			// In schema mode a constant declaration replaces the whole result with a schema box
			// named after the declared name, holding the expression lines indented once.
			if (decl instanceof ConstDecl && isSchema()) {
				ConstDecl cDecl = (ConstDecl) decl;
				DeclName declName = cDecl.getDeclName();
				Expr expr = cDecl.getExpr();
				String[] strExpr = (String[]) expr.accept(exprPrint());

				result = new String[strExpr.length + 2];

				result[0] = "\\begin{schema}{" + declName.getWord() + "}";

				int idx = 1;
				for (int i = 0; i < strExpr.length; i++) {
					result[idx++] = BRANCO + strExpr[i];
				}
				result[idx] = "\\end{schema}";
			} else {
				// Any other declaration contributes only its first printed line.
				result[index++] = ((String[]) decl.accept(declPrint()))[0];
			}
		}

		if (strPred != null) {
			result[index++] = "\\where";
			for (int i = 0; i < strPred.length; i++) {
				result[index++] = strPred[i];
			}
		}

		return result;
	}
}
