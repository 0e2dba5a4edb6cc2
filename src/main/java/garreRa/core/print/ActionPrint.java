/*
 * Renders Circus action terms as arrays of text lines in LaTeX markup, and records a program node
 * for each term printed along with the range of lines it occupies. Each visit method returns a
 * String[] whose lines run from 0. Composite terms visit their children first, then join the
 * children's lines with headers or operator lines, prefixing nested lines with BRANCO. They share
 * three pieces of state inherited from Print: currentId, which counts upward so every node gets
 * the next number in preorder, currentIdPai, the parent id given to new nodes, and the
 * relacionamentos() list of Relacionamento entries. When a parent puts lines above a child's
 * lines, it shifts every entry in that list by the number of lines it added, so each line range
 * stays correct relative to the parent's own array.
 */
package garreRa.core.print;

import garreRa.core.NoPrograma;
import garreRa.core.Relacionamento;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.circus.ast.Action1;
import net.sourceforge.czt.circus.ast.Action2;
import net.sourceforge.czt.circus.ast.ActionD;
import net.sourceforge.czt.circus.ast.ActionIte;
import net.sourceforge.czt.circus.ast.AlphabetisedParallelAction;
import net.sourceforge.czt.circus.ast.AlphabetisedParallelActionIte;
import net.sourceforge.czt.circus.ast.BasicAction;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.CallType;
import net.sourceforge.czt.circus.ast.ChaosAction;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusCommand;
import net.sourceforge.czt.circus.ast.ExtChoiceAction;
import net.sourceforge.czt.circus.ast.ExtChoiceActionIte;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.HideAction;
import net.sourceforge.czt.circus.ast.IntChoiceAction;
import net.sourceforge.czt.circus.ast.IntChoiceActionIte;
import net.sourceforge.czt.circus.ast.InterleaveAction;
import net.sourceforge.czt.circus.ast.InterleaveActionIte;
import net.sourceforge.czt.circus.ast.MuAction;
import net.sourceforge.czt.circus.ast.ParAction;
import net.sourceforge.czt.circus.ast.ParActionIte;
import net.sourceforge.czt.circus.ast.ParallelAction;
import net.sourceforge.czt.circus.ast.ParallelActionIte;
import net.sourceforge.czt.circus.ast.ParamAction;
import net.sourceforge.czt.circus.ast.PrefixingAction;
import net.sourceforge.czt.circus.ast.SchExprAction;
import net.sourceforge.czt.circus.ast.SeqAction;
import net.sourceforge.czt.circus.ast.SeqActionIte;
import net.sourceforge.czt.circus.ast.SkipAction;
import net.sourceforge.czt.circus.ast.StopAction;
import net.sourceforge.czt.circus.ast.SubstitutionAction;
import net.sourceforge.czt.circus.visitor.Action1Visitor;
import net.sourceforge.czt.circus.visitor.Action2Visitor;
import net.sourceforge.czt.circus.visitor.ActionDVisitor;
import net.sourceforge.czt.circus.visitor.ActionIteVisitor;
import net.sourceforge.czt.circus.visitor.AlphabetisedParallelActionIteVisitor;
import net.sourceforge.czt.circus.visitor.AlphabetisedParallelActionVisitor;
import net.sourceforge.czt.circus.visitor.BasicActionVisitor;
import net.sourceforge.czt.circus.visitor.CallActionVisitor;
import net.sourceforge.czt.circus.visitor.ChaosActionVisitor;
import net.sourceforge.czt.circus.visitor.CircusActionVisitor;
import net.sourceforge.czt.circus.visitor.CircusCommandVisitor;
import net.sourceforge.czt.circus.visitor.ExtChoiceActionIteVisitor;
import net.sourceforge.czt.circus.visitor.ExtChoiceActionVisitor;
import net.sourceforge.czt.circus.visitor.GuardedActionVisitor;
import net.sourceforge.czt.circus.visitor.HideActionVisitor;
import net.sourceforge.czt.circus.visitor.IntChoiceActionIteVisitor;
import net.sourceforge.czt.circus.visitor.IntChoiceActionVisitor;
import net.sourceforge.czt.circus.visitor.InterleaveActionIteVisitor;
import net.sourceforge.czt.circus.visitor.InterleaveActionVisitor;
import net.sourceforge.czt.circus.visitor.MuActionVisitor;
import net.sourceforge.czt.circus.visitor.ParActionIteVisitor;
import net.sourceforge.czt.circus.visitor.ParActionVisitor;
import net.sourceforge.czt.circus.visitor.ParallelActionIteVisitor;
import net.sourceforge.czt.circus.visitor.ParallelActionVisitor;
import net.sourceforge.czt.circus.visitor.ParamActionVisitor;
import net.sourceforge.czt.circus.visitor.PrefixingActionVisitor;
import net.sourceforge.czt.circus.visitor.SchExprActionVisitor;
import net.sourceforge.czt.circus.visitor.SeqActionIteVisitor;
import net.sourceforge.czt.circus.visitor.SeqActionVisitor;
import net.sourceforge.czt.circus.visitor.SkipActionVisitor;
import net.sourceforge.czt.circus.visitor.StopActionVisitor;
import net.sourceforge.czt.circus.visitor.SubstitutionActionVisitor;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.VarDecl;

/**
 * Visitor over every Circus action type handled here; expressions, predicates, declarations,
 * communications and commands go to the companion printers from Print (exprPrint, predPrint,
 * declPrint, communPrint, commandPrint), which return String[] in the same way.
 */
public class ActionPrint extends Print implements CircusActionVisitor,
		Action1Visitor, Action2Visitor, SchExprActionVisitor,
		BasicActionVisitor, CallActionVisitor, ChaosActionVisitor,
		SkipActionVisitor, StopActionVisitor, ActionDVisitor, MuActionVisitor,
		PrefixingActionVisitor, SubstitutionActionVisitor, GuardedActionVisitor,
		HideActionVisitor, ActionIteVisitor, ParamActionVisitor,
		ParActionIteVisitor, ExtChoiceActionIteVisitor,
		IntChoiceActionIteVisitor, SeqActionIteVisitor,
		AlphabetisedParallelActionIteVisitor, InterleaveActionIteVisitor,
		ParallelActionIteVisitor, ExtChoiceActionVisitor,
		IntChoiceActionVisitor, SeqActionVisitor, ParActionVisitor,
		InterleaveActionVisitor, ParallelActionVisitor,
		AlphabetisedParallelActionVisitor, CircusCommandVisitor {
	
	public ActionPrint(Printer printer) {
		super(printer);
	}

	/**
	 * Abstract entry point: the term's accept sends control to the visit method for its concrete
	 * type, which records the node and returns the lines.
	 */
	@Override
	public Object visitCircusAction(CircusAction term) {
		return term.accept(this);
	}

	/**
	 * Records no node of its own; the wrapped action's lines and relationship entries pass through
	 * unchanged.
	 */
	@Override
	public Object visitAction1(Action1 term) {
		return term.getCircusAction().accept(this);
	}

	/**
	 * Also re-dispatches on the concrete binary type, such as sequence, choice or parallel, each
	 * of which is handled below.
	 */
	@Override
	public Object visitAction2(Action2 term) {
		return term.accept(this);
	}

	/**
	 * Leaf node that prints a single line: the called name, plus the arguments in parentheses when
	 * the call type is Param, e.g. name A with arguments x and y gives "A(x,y)".
	 */
	@Override
	public Object visitCallAction(CallAction term) {
		String[] result = new String[1];
		result[0] = term.getRefName().getWord();
		List<Expr> exprs = term.getExpr();
		String strExprs = "";
		int size = exprs.size();
		int counter = 0;
		// Only the first line of each printed argument is used, and the arguments are joined with
		// commas but not after the last one (counter < size - 1).
		for (Expr expr : exprs) {
			strExprs += ((String[]) expr.accept(exprPrint()))[0];
			if (counter < size - 1) {
				strExprs += ",";
			}
			counter++;
		}
		if (term.getCallType().equals(CallType.Param)) {
			result[0] += "(" + strExprs + ")";
		}
		int id = currentId();
		int idPai = currentIdPai();
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, 0, noProg);
		addRelacionamento(rel);
		setCurrentId(id + 1);
		return result;
	}

	/**
	 * Uses the schema expression's printed lines as they are and records one node covering all of
	 * them.
	 */
	@Override
	public Object visitSchExprAction(SchExprAction term) {
		String result[] = (String[]) term.getExpr().accept(exprPrint());
		int id = currentId();
		int idPai = currentIdPai();
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length - 1, noProg);
		addRelacionamento(rel);
		setCurrentId(id + 1);
		return result;
	}

	@Override
	public Object visitBasicAction(BasicAction term) {
		return term.accept(this);
	}

	@Override
	public Object visitChaosAction(ChaosAction term) {
		String[] result = new String[1];
		result[0] = "Chaos";
		int id = currentId();
		int idPai = currentIdPai();
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, 0, noProg);
		addRelacionamento(rel);
		setCurrentId(id + 1);
		return result;
	}

	@Override
	public Object visitSkipAction(SkipAction term) {
		String[] result = new String[1];
		result[0] = "Skip";
		int id = currentId();
		int idPai = currentIdPai();
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, 0, noProg);
		addRelacionamento(rel);
		setCurrentId(id + 1);
		return result;
	}

	@Override
	public Object visitStopAction(StopAction term) {
		String[] result = new String[1];
		result[0] = "Stop";
		int id = currentId();
		int idPai = currentIdPai();
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, 0, noProg);
		addRelacionamento(rel);
		setCurrentId(id + 1);
		return result;
	}

	@Override
	public Object visitActionD(ActionD term) {
		return term.accept(this);
	}

	/**
	 * Recursion operator: a header line "\circmu N @ " followed by the body's lines, each prefixed
	 * with BRANCO.
	 */
	@Override
	public Object visitMuAction(MuAction term) {
		String[] result = null;
		int id = currentId();
		int idPai = currentIdPai();
		// This node becomes the parent of everything visited in the body, and it reserves its own
		// id before the body takes id + 1 onward, so ids follow preorder.
		setCurrentIdPai(id);
		setCurrentId(id + 1);
		// currentIdPai is not set back after the child returns, so binary actions reset it
		// themselves before visiting their right operand.
		String[] strAct = (String[]) term.getCircusAction().accept(this);
		result = new String[strAct.length + 1];
		result[0] = "\\circmu " + term.getDeclName().getWord() + " @ ";
		int index = 1;
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}
		// The body's lines moved down by one, the header line, so every entry now in the list is
		// shifted by 1. This assumes the list holds only entries from the body at this point.
		List<Relacionamento> rels = this.relacionamentos();
		int adder = 1;
		for (Relacionamento rel : rels) {
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}
		// The node for this term itself spans the whole result, header included, and is appended
		// after its descendants' entries.
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length - 1, noProg);
		addRelacionamento(rel);
		return result;
	}

	/**
	 * Prints the communication lines, adds " \then " to the last of them, then adds the action's
	 * lines prefixed with BRANCO. For a one-line communication and a two-line action the result
	 * has 3 lines.
	 */
	@Override
	public Object visitPrefixingAction(PrefixingAction term) {
		String[] result = null;
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentIdPai(id);
		setCurrentId(id + 1);
		// The communication is printed before the action, so any ids it uses come before the
		// action's ids.
		String[] strComm = (String[]) term.getCommunication().accept(
				communPrint());
		String[] strAct = (String[]) term.getCircusAction().accept(this);
		result = new String[strComm.length + strAct.length];
		int index = 0;
		for (int i = 0; i < strComm.length; i++) {
			result[index++] = strComm[i];
		}
		// index has moved past the last communication line, so it steps back one to append the
		// arrow to that line, then moves forward again to the first free slot.
		index--;
		result[index] += " \\then ";
		index++;
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}
		// The action's lines now start after all the communication lines, so the shift equals
		// strComm.length, not 1.
		int adder = strComm.length;
		List<Relacionamento> rels = this.relacionamentos();
		for (Relacionamento rel : rels) {
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length - 1, noProg);
		addRelacionamento(rel);
		return result;
	}

	/**
	 * Wraps the action in parentheses on its own lines and adds one final line "[old:=new]" built
	 * from the two name lists, each joined with commas.
	 */
	@Override
	public Object visitSubstitutionAction(SubstitutionAction term) {
		String[] result = null;
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentIdPai(id);
		setCurrentId(id + 1);
		int index = 1;
		// Action line i stays at result index i (only text is added at the front or end), so the
		// child's relationship entries need no shift here.
		String[] strAct = (String[]) term.getCircusAction().accept(this);
		result = new String[strAct.length + 1];
		// The opening parenthesis goes on the first action line rather than a new line. For a
		// one-line action "a" with x renamed to y, the result is {"(a)", "[x:=y]"}.
		result[0] = "(" + strAct[0];
		for (int i = 1; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}
		// After the loop index equals strAct.length, so stepping back reaches the last action
		// line, which takes the closing parenthesis; the index then moves up again to the extra
		// last slot.
		index--;
		result[index] += ")";
		List<RefName> oldNames = term.getOldNames();
		String strOld = "";
		int size = oldNames.size();
		int counter = 0;
		for (RefName name : oldNames) {
			strOld += name.getWord();
			if (counter < size - 1)
				strOld += ",";
			counter++;
		}
		List<RefName> newNames = term.getNewNames();
		String strNew = "";
		size = newNames.size();
		counter = 0;
		for (RefName name : newNames) {
			strNew += name.getWord();
			if (counter < size - 1)
				strNew += ",";
			counter++;
		}
		index++;
		result[index] = "[" + strOld + ":=" + strNew + "]";
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length - 1, noProg);
		addRelacionamento(rel);
		return result;
	}

	/**
	 * Predicate lines come first, the last one ending in " \guard ", then the action's lines
	 * prefixed with BRANCO; the child entries shift by the number of predicate lines.
	 */
	@Override
	public Object visitGuardedAction(GuardedAction term) {
		String[] result = null;
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentIdPai(id);
		setCurrentId(id + 1);
		int index = 0;
		String[] strPred = (String[]) term.getPred().accept(predPrint());
		String[] strAct = (String[]) term.getCircusAction().accept(this);
		result = new String[strPred.length + strAct.length];
		for (int i = 0; i < strPred.length; i++) {
			result[index++] = strPred[i];
		}
		index--;
		result[index] += " \\guard ";
		index++;
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}
		int adder = strPred.length;
		List<Relacionamento> rels = this.relacionamentos();
		for (Relacionamento rel : rels) {
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length - 1, noProg);
		addRelacionamento(rel);
		return result;
	}

	/**
	 * Action lines keep their positions, the first one starting with "(", and the channel-set
	 * lines follow. The first channel-set line becomes ") \hide ..." on a new line, so the result
	 * has strAct.length + strCS.length lines and the child entries need no shift.
	 */
	@Override
	public Object visitHideAction(HideAction term) {
		String[] result = null;
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentIdPai(id);
		setCurrentId(id + 1);
		int index = 1;
		String[] strAct = (String[]) term.getCircusAction().accept(this);
		String[] strCS = (String[]) term.getChannelSet().accept(exprPrint());
		result = new String[strAct.length + strCS.length];
		result[0] = "(" + strAct[0];
		for (int i = 1; i < strAct.length; i++) {
			// Unlike most composites here, the action's later lines are copied without the BRANCO
			// prefix.
			result[index++] = strAct[i];
		}
		result[index] = ") " + "\\hide " + strCS[0];
		index++;
		for (int i = 1; i < strCS.length; i++) {
			result[index++] = strCS[i];
		}
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length - 1, noProg);
		addRelacionamento(rel);
		return result;
	}

	@Override
	public Object visitActionIte(ActionIte term) {
		return term.accept(this);
	}

	/**
	 * Parameterised action: the header "(decls @ ", the body lines prefixed with BRANCO, and a
	 * closing ")" line, so the result has two more lines than the body.
	 */
	@Override
	public Object visitParamAction(ParamAction term) {
		String[] result = null;
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentIdPai(id);
		setCurrentId(id + 1);
		List<VarDecl> decsLaw = term.getDecl();
		String strDec = "";
		int size = decsLaw.size();
		int counter = 0;
		for (VarDecl vDec : decsLaw) {
			// Only the first line of each printed declaration is used, and declarations are joined
			// with ";".
			strDec += ((String[]) vDec.accept(declPrint()))[0];
			if (counter < size - 1) {
				strDec += ";";
			}
			counter++;
		}
		String[] strAct = (String[]) term.getCircusAction().accept(this);
		result = new String[strAct.length + 2];
		result[0] = "(" + strDec + " @ ";
		int index = 1;
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}
		// index has reached strAct.length + 1, the last slot, so the closing parenthesis gets a
		// line of its own; only the header sits above the body, so the shift is 1.
		result[index] = ")";
		int adder = 1;
		List<Relacionamento> rels = this.relacionamentos();
		for (Relacionamento rel : rels) {
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length - 1, noProg);
		addRelacionamento(rel);
		return result;
	}

	/**
	 * Returns one fixed line without recording a node or advancing currentId, so this term adds no
	 * entry to the list.
	 */
	@Override
	public Object visitParActionIte(ParActionIte term) {
		String result[] = new String[1];
		result[0] = "TERMO NAO EXISTE";
		return result;
	}

	/**
	 * Iterated external choice: one header line "\Extchoice decls @ " followed by the body's lines
	 * prefixed with BRANCO. The body's entries shift by 1 for the header, and this node spans
	 * header and body.
	 */
	@Override
	public Object visitExtChoiceActionIte(ExtChoiceActionIte term) {
		String[] result = null;
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentIdPai(id);
		setCurrentId(id + 1);
		List<Decl> decls = term.getDecl();
		String strDecls = "";
		int size = decls.size();
		int counter = 0;
		for (Decl decl : decls) {
			strDecls += ((String[]) decl.accept(declPrint()))[0];
			if (counter < size - 1) {
				strDecls += ";";
			}
			counter++;
		}
		String[] strAct = (String[]) term.getCircusAction().accept(this);
		result = new String[strAct.length + 1];
		result[0] = "\\Extchoice " + strDecls + " @ ";
		int index = 1;
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}
		int adder = 1;
		List<Relacionamento> rels = this.relacionamentos();
		for (Relacionamento rel : rels) {
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length - 1, noProg);
		addRelacionamento(rel);
		return result;
	}

	/**
	 * Same layout as the iterated external choice, with "\Intchoice" as the header operator.
	 */
	@Override
	public Object visitIntChoiceActionIte(IntChoiceActionIte term) {
		String[] result = null;
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentIdPai(id);
		setCurrentId(id + 1);
		List<Decl> decls = term.getDecl();
		String strDecls = "";
		int size = decls.size();
		int counter = 0;
		for (Decl decl : decls) {
			strDecls += ((String[]) decl.accept(declPrint()))[0];
			if (counter < size - 1) {
				strDecls += ";";
			}
			counter++;
		}
		String[] strAct = (String[]) term.getCircusAction().accept(this);
		result = new String[strAct.length + 1];
		result[0] = "\\Intchoice " + strDecls + " @ ";
		int index = 1;
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}
		int adder = 1;
		List<Relacionamento> rels = this.relacionamentos();
		for (Relacionamento rel : rels) {
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length - 1, noProg);
		addRelacionamento(rel);
		return result;
	}

	/**
	 * Same layout as the iterated external choice, with "\Semi" as the header operator.
	 */
	@Override
	public Object visitSeqActionIte(SeqActionIte term) {
		String[] result = null;
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentIdPai(id);
		setCurrentId(id + 1);
		List<Decl> decls = term.getDecl();
		String strDecls = "";
		int size = decls.size();
		int counter = 0;
		for (Decl decl : decls) {
			strDecls += ((String[]) decl.accept(declPrint()))[0];
			if (counter < size - 1) {
				strDecls += ";";
			}
			counter++;
		}
		String[] strAct = (String[]) term.getCircusAction().accept(this);
		result = new String[strAct.length + 1];
		result[0] = "\\Semi " + strDecls + " @ ";
		int index = 1;
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}
		int adder = 1;
		List<Relacionamento> rels = this.relacionamentos();
		for (Relacionamento rel : rels) {
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length - 1, noProg);
		addRelacionamento(rel);
		return result;
	}

	/**
	 * Iterated alphabetised parallel: the header adds "\lpar NS | CS \rpar" after the
	 * declarations. Only the first printed line of each set is used.
	 */
	@Override
	public Object visitAlphabetisedParallelActionIte(
			AlphabetisedParallelActionIte term) {
		String[] result = null;
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentIdPai(id);
		setCurrentId(id + 1);
		List<Decl> decls = term.getDecl();
		String strDecls = "";
		int size = decls.size();
		int counter = 0;
		for (Decl decl : decls) {
			strDecls += ((String[]) decl.accept(declPrint()))[0];
			if (counter < size - 1) {
				strDecls += ";";
			}
			counter++;
		}
		String[] strAct = (String[]) term.getCircusAction().accept(this);
		result = new String[strAct.length + 1];
		String strNS = ((String[]) term.getNameSet().accept(exprPrint()))[0];
		String strCS = ((String[]) term.getChannelSet().accept(exprPrint()))[0];
		result[0] = "\\Parallel " + strDecls + " @ " + "\\lpar " + strNS
				+ " | " + strCS + " \\rpar";
		int index = 1;
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}
		int adder = 1;
		List<Relacionamento> rels = this.relacionamentos();
		for (Relacionamento rel : rels) {
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length - 1, noProg);
		addRelacionamento(rel);
		return result;
	}

	/**
	 * Iterated interleave: the header adds "\linter NS \rinter" after the declarations, with the
	 * body below it shifted by 1.
	 */
	@Override
	public Object visitInterleaveActionIte(InterleaveActionIte term) {
		String[] result = null;
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentIdPai(id);
		setCurrentId(id + 1);
		List<Decl> decls = term.getDecl();
		String strDecls = "";
		int size = decls.size();
		int counter = 0;
		for (Decl decl : decls) {
			strDecls += ((String[]) decl.accept(declPrint()))[0];
			if (counter < size - 1) {
				strDecls += ";";
			}
			counter++;
		}
		String[] strAct = (String[]) term.getCircusAction().accept(this);
		String strNS = ((String[]) term.getNameSet().accept(exprPrint()))[0];
		result = new String[strAct.length + 1];
		result[0] = "\\Interleave " + strDecls + " @ " + "\\linter " + strNS
				+ " \\rinter";
		int index = 1;
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}
		int adder = 1;
		List<Relacionamento> rels = this.relacionamentos();
		for (Relacionamento rel : rels) {
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length - 1, noProg);
		addRelacionamento(rel);
		return result;
	}

	/**
	 * Iterated parallel: the header puts the channel set before the declarations and the name set
	 * after " @ ".
	 */
	@Override
	public Object visitParallelActionIte(ParallelActionIte term) {
		String[] result = null;
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentIdPai(id);
		setCurrentId(id + 1);
		List<Decl> decls = term.getDecl();
		String strDecls = "";
		int size = decls.size();
		int counter = 0;
		for (Decl decl : decls) {
			strDecls += ((String[]) decl.accept(declPrint()))[0];
			if (counter < size - 1) {
				strDecls += ";";
			}
			counter++;
		}
		String[] strAct = (String[]) term.getCircusAction().accept(this);
		String strCS = ((String[]) term.getChannelSet().accept(exprPrint()))[0];
		String strNS = ((String[]) term.getNameSet().accept(exprPrint()))[0];
		result = new String[strAct.length + 1];
		result[0] = "\\lpar " + strCS + " \\rpar " + strDecls + " @ "
				+ "\\lpar " + strNS + " \\rpar";
		int index = 1;
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}
		int adder = 1;
		List<Relacionamento> rels = this.relacionamentos();
		for (Relacionamento rel : rels) {
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length - 1, noProg);
		addRelacionamento(rel);
		return result;
	}

	/**
	 * Binary action layout: the left lines, one operator line, then the right lines, all prefixed
	 * with BRANCO. The two operands' relationship entries are kept apart so that only the right
	 * ones get shifted.
	 */
	@Override
	public Object visitExtChoiceAction(ExtChoiceAction term) {
		String[] result = null;
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentIdPai(id);
		setCurrentId(id + 1);
		int index = 0;
		// The left operand is printed first, so it takes the lower ids; ids are not reset between
		// operands.
		String[] strActL = (String[]) term.getLeftAction().accept(this);
		// The left entries are copied aside and the shared list is cleared, so after the right
		// visit the list holds only entries from the right operand.
		List<Relacionamento> relsL = new ArrayList<Relacionamento>();
		relsL.addAll(this.relacionamentos());
		this.relacionamentos().clear();
		// Nested unary actions leave currentIdPai set to their own id, so it is reset here to make
		// this node the right operand's parent as well.
		setCurrentIdPai(id);
		String[] strActR = (String[]) term.getRightAction().accept(this);
		result = new String[strActL.length + strActR.length + 1];
		for (int i = 0; i < strActL.length; i++) {
			result[index++] = BRANCO + strActL[i];
		}
		result[index] = BRANCO + "\\extchoice";
		index++;
		for (int i = 0; i < strActR.length; i++) {
			result[index++] = BRANCO + strActR[i];
		}
		// The right lines start after the left lines and the operator line. With 2 left lines and
		// 3 right lines the result has 6 lines, the right entries shift by 3, and this node spans
		// 0 to 5.
		int adder = strActL.length + 1;
		List<Relacionamento> relsR = this.relacionamentos();
		for (Relacionamento rel : relsR) {
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length - 1, noProg);
		addRelacionamento(rel);
		this.relacionamentos().addAll(relsL);
		return result;
	}

	/**
	 * Same binary layout and entry handling as external choice, with "\intchoice" as the operator
	 * line.
	 */
	@Override
	public Object visitIntChoiceAction(IntChoiceAction term) {
		String[] result = null;
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentIdPai(id);
		setCurrentId(id + 1);
		int index = 0;
		String[] strActL = (String[]) term.getLeftAction().accept(this);
		List<Relacionamento> relsL = new ArrayList<Relacionamento>();
		relsL.addAll(this.relacionamentos());
		this.relacionamentos().clear();
		setCurrentIdPai(id);
		String[] strActR = (String[]) term.getRightAction().accept(this);
		result = new String[strActL.length + strActR.length + 1];
		for (int i = 0; i < strActL.length; i++) {
			result[index++] = BRANCO + strActL[i];
		}
		result[index] = BRANCO + "\\intchoice";
		index++;
		for (int i = 0; i < strActR.length; i++) {
			result[index++] = BRANCO + strActR[i];
		}
		int adder = strActL.length + 1;
		List<Relacionamento> relsR = this.relacionamentos();
		for (Relacionamento rel : relsR) {
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length - 1, noProg);
		addRelacionamento(rel);
		this.relacionamentos().addAll(relsL);
		return result;
	}

	/**
	 * Same binary layout, with ";" as the operator line between the two operands.
	 */
	@Override
	public Object visitSeqAction(SeqAction term) {
		String[] result = null;
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentIdPai(id);
		setCurrentId(id + 1);
		int index = 0;
		String[] strActL = (String[]) term.getLeftAction().accept(this);
		List<Relacionamento> relsL = new ArrayList<Relacionamento>();
		relsL.addAll(this.relacionamentos());
		this.relacionamentos().clear();
		setCurrentIdPai(id);
		String[] strActR = (String[]) term.getRightAction().accept(this);
		result = new String[strActL.length + strActR.length + 1];
		for (int i = 0; i < strActL.length; i++) {
			result[index++] = BRANCO + strActL[i];
		}
		result[index] = BRANCO + ";";
		index++;
		for (int i = 0; i < strActR.length; i++) {
			result[index++] = BRANCO + strActR[i];
		}
		int adder = strActL.length + 1;
		List<Relacionamento> relsR = this.relacionamentos();
		for (Relacionamento rel : relsR) {
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length - 1, noProg);
		addRelacionamento(rel);
		this.relacionamentos().addAll(relsL);
		return result;
	}

	/**
	 * Like the iterated form, returns one fixed line without recording a node or using an id.
	 */
	@Override
	public Object visitParAction(ParAction term) {
		String[] result = new String[1];
		result[0] = "TERMO NAO EXISTE";
		return result;
	}

	/**
	 * Binary layout with the operator line "\linter NSL | NSR \rinter". The name sets are printed
	 * after both operands, and only the first line of each is used.
	 */
	@Override
	public Object visitInterleaveAction(InterleaveAction term) {
		String[] result = null;
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentIdPai(id);
		setCurrentId(id + 1);
		int index = 0;
		String[] strActL = (String[]) term.getLeftAction().accept(this);
		List<Relacionamento> relsL = new ArrayList<Relacionamento>();
		relsL.addAll(this.relacionamentos());
		this.relacionamentos().clear();
		setCurrentIdPai(id);
		String[] strActR = (String[]) term.getRightAction().accept(this);
		String strNSL = ((String[]) term.getLeftNameSet().accept(exprPrint()))[0];
		String strNSR = ((String[]) term.getRightNameSet().accept(exprPrint()))[0];
		result = new String[strActL.length + strActR.length + 1];
		for (int i = 0; i < strActL.length; i++) {
			result[index++] = BRANCO + strActL[i];
		}
		// The operator line is written with a post-increment, so index is already on the first
		// right line when the copy loop starts.
		result[index++] = BRANCO + "\\linter " + strNSL + " | " + strNSR
				+ " \\rinter";
		for (int i = 0; i < strActR.length; i++) {
			result[index++] = BRANCO + strActR[i];
		}
		int adder = strActL.length + 1;
		List<Relacionamento> relsR = this.relacionamentos();
		for (Relacionamento rel : relsR) {
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length - 1, noProg);
		addRelacionamento(rel);
		this.relacionamentos().addAll(relsL);
		return result;
	}

	/**
	 * Binary layout with the operator line "\lpar NSL | CS | NSR \rpar", using the first printed
	 * line of each set.
	 */
	@Override
	public Object visitParallelAction(ParallelAction term) {
		String[] result = null;
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentIdPai(id);
		setCurrentId(id + 1);
		int index = 0;
		String[] strActL = (String[]) term.getLeftAction().accept(this);
		List<Relacionamento> relsL = new ArrayList<Relacionamento>();
		relsL.addAll(this.relacionamentos());
		this.relacionamentos().clear();
		setCurrentIdPai(id);
		String[] strActR = (String[]) term.getRightAction().accept(this);
		String strNSL = ((String[]) term.getLeftNameSet().accept(exprPrint()))[0];
		String strNSR = ((String[]) term.getRightNameSet().accept(exprPrint()))[0];
		String strCS = ((String[]) term.getChannelSet().accept(exprPrint()))[0];
		result = new String[strActL.length + strActR.length + 1];
		for (int i = 0; i < strActL.length; i++) {
			result[index++] = BRANCO + strActL[i];
		}
		result[index++] = BRANCO + "\\lpar " + strNSL + " | " + strCS + " | "
				+ strNSR + " \\rpar";
		for (int i = 0; i < strActR.length; i++) {
			result[index++] = BRANCO + strActR[i];
		}
		int adder = strActL.length + 1;
		List<Relacionamento> relsR = this.relacionamentos();
		for (Relacionamento rel : relsR) {
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length - 1, noProg);
		addRelacionamento(rel);
		this.relacionamentos().addAll(relsL);
		return result;
	}

	/**
	 * Binary layout whose operator line holds four parts in order: left name set, left alphabet,
	 * right alphabet, right name set.
	 */
	@Override
	public Object visitAlphabetisedParallelAction(
			AlphabetisedParallelAction term) {
		String[] result = null;
		int id = currentId();
		int idPai = currentIdPai();
		setCurrentIdPai(id);
		setCurrentId(id + 1);
		int index = 0;
		String[] strActL = (String[]) term.getLeftAction().accept(this);
		List<Relacionamento> relsL = new ArrayList<Relacionamento>();
		relsL.addAll(this.relacionamentos());
		this.relacionamentos().clear();
		setCurrentIdPai(id);
		String[] strActR = (String[]) term.getRightAction().accept(this);
		String strNSL = ((String[]) term.getLeftNameSet().accept(exprPrint()))[0];
		String strNSR = ((String[]) term.getRightNameSet().accept(exprPrint()))[0];
		String strCSL = ((String[]) term.getLeftAlpha().accept(exprPrint()))[0];
		String strCSR = ((String[]) term.getRightAlpha().accept(exprPrint()))[0];
		result = new String[strActL.length + strActR.length + 1];
		for (int i = 0; i < strActL.length; i++) {
			result[index++] = BRANCO + strActL[i];
		}
		result[index++] = BRANCO + "\\lpar " + strNSL + " | " + strCSL + " | "
				+ strCSR + " | " + strNSR + " \\rpar";
		for (int i = 0; i < strActR.length; i++) {
			result[index++] = BRANCO + strActR[i];
		}
		int adder = strActL.length + 1;
		List<Relacionamento> relsR = this.relacionamentos();
		for (Relacionamento rel : relsR) {
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length - 1, noProg);
		addRelacionamento(rel);
		this.relacionamentos().addAll(relsL);
		return result;
	}

	/**
	 * Commands go to the command printer, and this method records no node of its own for them.
	 */
	@Override
	public Object visitCircusCommand(CircusCommand term) {
		return term.accept(commandPrint());
	}

}
