/*
 * Renders Circus commands as lines of LaTeX-style text, returned as a String array with one entry
 * per line. For each command it also records a NoPrograma node, built from the current parent id
 * and its own id, and a Relacionamento giving that node's line range. A simple command prints one
 * line and advances the id counter. A compound command takes the current id as its own and makes
 * that id the parent of its children. It then shifts entries in the shared relationship list by
 * the lines placed before them, and adds its own entry over all its lines.
 */
package garreRa.core.print;

import garreRa.core.NoPrograma;
import garreRa.core.Relacionamento;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.circus.ast.AssignmentCommand;
import net.sourceforge.czt.circus.ast.CircusCommand;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.IfGuardedCommand;
import net.sourceforge.czt.circus.ast.ParamCommand;
import net.sourceforge.czt.circus.ast.QualifiedDecl;
import net.sourceforge.czt.circus.ast.SpecStmtCommand;
import net.sourceforge.czt.circus.ast.VarDeclCommand;
import net.sourceforge.czt.circus.visitor.AssignmentCommandVisitor;
import net.sourceforge.czt.circus.visitor.CircusCommandVisitor;
import net.sourceforge.czt.circus.visitor.IfGuardedCommandVisitor;
import net.sourceforge.czt.circus.visitor.ParamCommandVisitor;
import net.sourceforge.czt.circus.visitor.SpecStmtCommandVisitor;
import net.sourceforge.czt.circus.visitor.VarDeclCommandVisitor;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.TruePred;
import net.sourceforge.czt.z.ast.VarDecl;

public class CommandPrint extends Print implements CircusCommandVisitor,
		AssignmentCommandVisitor, SpecStmtCommandVisitor,
		IfGuardedCommandVisitor, VarDeclCommandVisitor, ParamCommandVisitor {

	public CommandPrint(Printer printer) {
		super(printer);
	}

	@Override
	public Object visitCircusCommand(CircusCommand term) {
		// Dispatches again through accept so that the method for the command's concrete kind runs.
		return term.accept(this);
	}

	@Override
	public Object visitAssignmentCommand(AssignmentCommand term) {
		// Variables and expressions are each joined with semicolons: variables x, y and
		// expressions 1, 2 give x;y:=1;2.
		String result[] = new String[1];
		List<RefName> vars = term.getLeftVars();
		String strVars = "";
		int size = vars.size();
		int counter = 0;
		for (RefName name : vars) {
			strVars += name.getWord();
			if (counter < size - 1) {
				strVars += ";";
			}
			counter++;
		}
		List<Expr> exprs = term.getExprs();
		String strExprs = "";
		size = exprs.size();
		counter = 0;
		for (Expr expr : exprs) {
			strExprs += ((String[]) expr.accept(exprPrint()))[0];
			if (counter < size - 1) {
				strExprs += ";";
			}
			counter++;
		}

		result[0] = strVars + ":=" + strExprs;

		final int id = currentId();
		final int idPai = currentIdPai();
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, 0, noProg);
		addRelacionamento(rel);
		// There are no children, so only the id counter advances and the parent id stays as it
		// was.
		setCurrentId(id + 1);

		return result;
	}

	@Override
	public Object visitSpecStmtCommand(SpecStmtCommand term) {
		String result[] = new String[1];
		List<RefName> frameVars = term.getFrame();
		String strFrame = "";
		int size = frameVars.size();
		int counter = 0;
		for (RefName name : frameVars) {
			strFrame += name.getWord();
			if (counter < size - 1) {
				strFrame += ";";
			}
			counter++;
		}
		final String strPre = ((String[]) term.getPre().accept(predPrint()))[0];
		final String strPos = ((String[]) term.getPost().accept(predPrint()))[0];
		boolean ok = false;

		// With an empty frame, a true precondition prints only the postcondition in brackets;
		// otherwise a true postcondition prints only the precondition in braces. If both are true,
		// the precondition test wins.
		if ((size == 0)) {
			if (term.getPre() instanceof TruePred) {
				result[0] = "[" + strPos + "]";
				ok = true;
			} else if (term.getPost() instanceof TruePred) {
				result[0] = "\\{" + strPre + "\\}";
				ok = true;
			}
		}

		// Every other case prints the full form, for example x : [p,q] for frame x.
		if (!ok) {
			result[0] = strFrame + " : [" + strPre + "," + strPos + "]";
		}
		
		final int id = currentId();
		final int idPai = currentIdPai();
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, 0, noProg);
		addRelacionamento(rel);
		setCurrentId(id +1);

		return result;
	}

	@Override
	public Object visitIfGuardedCommand(IfGuardedCommand term) {
		String[] result = null;
		
		final int id = currentId();
		final int idPai = currentIdPai();
		
		setCurrentIdPai(id);
		setCurrentId(id+1);
		
		List<GuardedAction> gActs = term.getGuardedAction();
		int index = 0;
		int tam = 0;
				
		// This first pass prints each whole guarded action only to count its lines.
		for (GuardedAction act : gActs){			
			String[] strGAct = (String[]) act.accept(actionPrint());
			tam += strGAct.length;
			// Printing a branch can leave a different node as parent, so the parent is reset to
			// this if after each branch.
			setCurrentIdPai(id);
		}
		
		// One extra slot holds \circfi. The second pass must give each branch the same line count
		// as the first pass, or the array will not match.
		result = new String[tam + 1];
		List<Relacionamento> rels = new ArrayList<Relacionamento>();
		relacionamentos().clear();
		int adder = 1;
		for (GuardedAction act : gActs) {

			String[] strPred = (String[]) act.getPred().accept(predPrint());
			String[] strAct = (String[]) act.getCircusAction().accept(actionPrint());
			
			String [] strGAct = new String[strPred.length + strAct.length];
			int j = 0;
			for(int i = 0; i < strPred.length; i++){
				strGAct[j++] = strPred[i];
			}
			
			// The \circthen marker goes on the last predicate line, so the predicate must print at
			// least one line.
			j--;
			strGAct[j] = strGAct[j] + " \\circthen ";
			j++;
			
			for(int i = 0; i < strAct.length; i++){
				strGAct[j++] = BRANCO + strAct[i];
			}
			
			// Preenche o vetor principal  
			for(int i = 0; i < strGAct.length; i++){
				// The first line of the first branch opens with \circif and the first line of each
				// later branch with \circelse; continuation lines get eight spaces.
				if(i == 0){
					if(index == 0){
						result[index++] = "\\circif " + strGAct[i];
					} else {
						result[index++] = "\\circelse " + strGAct[i];
					}
				} else {
					result[index++] = "        " + strGAct[i];
				}				
			}
			
			List<Relacionamento> relsGAct = relacionamentos();
			
			// The first branch's entries shift by 1. Each later branch shifts by the line count of
			// all earlier branches plus one; for example, after branches of 3 and 2 lines it is 6.
			for(Relacionamento rel : relsGAct){
				rel.setLinhaInicial(rel.getLinhaInicial() + adder);
				rel.setLinhaFinal(rel.getLinhaFinal() + adder);
			}
			
			// Shifted entries are kept aside and the shared list is emptied, so the next branch's
			// entries are shifted on their own.
			rels.addAll(relacionamentos());
			relacionamentos().clear();
			
			adder = index + 1;
			
			setCurrentIdPai(id);
		}
		
		result[index] = "\\circfi";
		
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length-1, noProg);
		addRelacionamento(rel);
		
		relacionamentos().addAll(rels);

		return result;
	}

	@Override
	public Object visitVarDeclCommand(VarDeclCommand term) {
		String[] result = null;
		
		final int id = currentId();
		final int idPai = currentIdPai();
		
		setCurrentIdPai(id);
		setCurrentId(id+1);

		List<VarDecl> decls = term.getDeclarations();
		String strDecl = "";
		int size = decls.size();
		int counter = 0;
		for (VarDecl decl : decls) {
			strDecl += ((String[]) decl.accept(declPrint()))[0];
			if (counter < size - 1) {
				strDecl += ";";
			}
			counter++;
		}

		final String[] strAct = (String[]) term.getCircusAction().accept(actionPrint());

		// The result is the header line, the indented action lines and a closing parenthesis: a
		// 2-line action gives 4 lines and an entry over 0 to 3.
		result = new String[strAct.length + 2];

		result[0] = "(\\circvar " + strDecl + " @ ";

		int index = 1;
		for (int i = 0; i < strAct.length; i++) {
			result[index++] = BRANCO + strAct[i];
		}

		result[index] = ")";
		
		int adder = 1;
		List<Relacionamento> rels = relacionamentos();
		
		// Every entry in the shared list moves down one line to make room for the header,
		// including entries recorded before this command.
		for(Relacionamento rel : rels){
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}
				
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length-1, noProg);
		addRelacionamento(rel);

		return result;
	}

	@Override
	public Object visitParamCommand(ParamCommand term) {
		String[] result = null;
		
		final int id = currentId();
		final int idPai = currentIdPai();
		
		setCurrentIdPai(id);
		setCurrentId(id+1);

		List<QualifiedDecl> qualifiers = term.getQualifiedDecl();
		String strDecl = "";
		int size = qualifiers.size();
		int counter = 0;
		for (QualifiedDecl decl : qualifiers) {
			strDecl += ((String[]) decl.accept(declPrint()))[0];
			if (counter < size - 1) {
				strDecl += ";";
			}
			counter++;
		}

		final String[] strCommand = (String[]) term.getCircusCommand().accept(this);

		result = new String[strCommand.length + 2];

		// The header joins the qualified declarations with semicolons between an opening
		// parenthesis and @, without the \circvar keyword.
		result[0] = "(" + strDecl + " @ ";

		int index = 1;
		for (int i = 0; i < strCommand.length; i++) {
			result[index++] = BRANCO + strCommand[i];
		}

		result[index] = ")";
		
		int adder = 1;
		List<Relacionamento> rels = relacionamentos();
		
		// As in the variable block, the whole shared list moves down one line for the header.
		for(Relacionamento rel : rels){
			rel.setLinhaInicial(rel.getLinhaInicial() + adder);
			rel.setLinhaFinal(rel.getLinhaFinal() + adder);
		}
				
		NoPrograma noProg = new NoPrograma(term, idPai, id);
		Relacionamento rel = new Relacionamento(0, result.length-1, noProg);
		addRelacionamento(rel);

		return result;
	}

}
