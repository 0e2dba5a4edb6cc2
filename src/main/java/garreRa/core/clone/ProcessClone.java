/*
 * Builds deep copies of Circus process syntax trees by visitor dispatch. Most visit methods create
 * a fresh node of the same kind through factory(). They copy child processes by sending them back
 * through this visitor, and hand every other part to a sibling cloner or an inherited helper from
 * the Clone base. Those parts are actions, paragraphs, channel sets, predicates, communications,
 * declarations and names. The visit methods for abstract node types pass the node back to its own
 * accept, so the concrete subtype's method builds the copy. Results come back as Object, and
 * callers cast them to the expected node type.
 */
package garreRa.core.clone;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.AlphabetisedParallelProcess;
import net.sourceforge.czt.circus.ast.AlphabetisedParallelProcessIdx;
import net.sourceforge.czt.circus.ast.AlphabetisedParallelProcessIte;
import net.sourceforge.czt.circus.ast.BasicProcess;
import net.sourceforge.czt.circus.ast.CallProcess;
import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.ExtChoiceProcess;
import net.sourceforge.czt.circus.ast.ExtChoiceProcessIdx;
import net.sourceforge.czt.circus.ast.ExtChoiceProcessIte;
import net.sourceforge.czt.circus.ast.GuardedProcess;
import net.sourceforge.czt.circus.ast.HideProcess;
import net.sourceforge.czt.circus.ast.IndexedProcess;
import net.sourceforge.czt.circus.ast.IntChoiceProcess;
import net.sourceforge.czt.circus.ast.IntChoiceProcessIdx;
import net.sourceforge.czt.circus.ast.IntChoiceProcessIte;
import net.sourceforge.czt.circus.ast.InterleaveProcess;
import net.sourceforge.czt.circus.ast.InterleaveProcessIdx;
import net.sourceforge.czt.circus.ast.InterleaveProcessIte;
import net.sourceforge.czt.circus.ast.MuProcess;
import net.sourceforge.czt.circus.ast.NameSetPara;
import net.sourceforge.czt.circus.ast.ParProcess;
import net.sourceforge.czt.circus.ast.ParProcessIdx;
import net.sourceforge.czt.circus.ast.ParProcessIte;
import net.sourceforge.czt.circus.ast.ParallelProcess;
import net.sourceforge.czt.circus.ast.ParallelProcessIdx;
import net.sourceforge.czt.circus.ast.ParallelProcessIte;
import net.sourceforge.czt.circus.ast.ParamProcess;
import net.sourceforge.czt.circus.ast.PrefixingProcess;
import net.sourceforge.czt.circus.ast.Process1;
import net.sourceforge.czt.circus.ast.Process2;
import net.sourceforge.czt.circus.ast.ProcessD;
import net.sourceforge.czt.circus.ast.ProcessIdx;
import net.sourceforge.czt.circus.ast.ProcessIte;
import net.sourceforge.czt.circus.ast.RenameProcess;
import net.sourceforge.czt.circus.ast.SeqProcess;
import net.sourceforge.czt.circus.ast.SeqProcessIdx;
import net.sourceforge.czt.circus.ast.SeqProcessIte;
import net.sourceforge.czt.circus.visitor.AlphabetisedParallelProcessIdxVisitor;
import net.sourceforge.czt.circus.visitor.AlphabetisedParallelProcessIteVisitor;
import net.sourceforge.czt.circus.visitor.AlphabetisedParallelProcessVisitor;
import net.sourceforge.czt.circus.visitor.BasicProcessVisitor;
import net.sourceforge.czt.circus.visitor.CallProcessVisitor;
import net.sourceforge.czt.circus.visitor.CircusProcessVisitor;
import net.sourceforge.czt.circus.visitor.ExtChoiceProcessIdxVisitor;
import net.sourceforge.czt.circus.visitor.ExtChoiceProcessIteVisitor;
import net.sourceforge.czt.circus.visitor.ExtChoiceProcessVisitor;
import net.sourceforge.czt.circus.visitor.GuardedProcessVisitor;
import net.sourceforge.czt.circus.visitor.HideProcessVisitor;
import net.sourceforge.czt.circus.visitor.IndexedProcessVisitor;
import net.sourceforge.czt.circus.visitor.IntChoiceProcessIdxVisitor;
import net.sourceforge.czt.circus.visitor.IntChoiceProcessIteVisitor;
import net.sourceforge.czt.circus.visitor.IntChoiceProcessVisitor;
import net.sourceforge.czt.circus.visitor.InterleaveProcessIdxVisitor;
import net.sourceforge.czt.circus.visitor.InterleaveProcessIteVisitor;
import net.sourceforge.czt.circus.visitor.InterleaveProcessVisitor;
import net.sourceforge.czt.circus.visitor.MuProcessVisitor;
import net.sourceforge.czt.circus.visitor.ParProcessIdxVisitor;
import net.sourceforge.czt.circus.visitor.ParProcessIteVisitor;
import net.sourceforge.czt.circus.visitor.ParProcessVisitor;
import net.sourceforge.czt.circus.visitor.ParallelProcessIdxVisitor;
import net.sourceforge.czt.circus.visitor.ParallelProcessIteVisitor;
import net.sourceforge.czt.circus.visitor.ParallelProcessVisitor;
import net.sourceforge.czt.circus.visitor.ParamProcessVisitor;
import net.sourceforge.czt.circus.visitor.PrefixingProcessVisitor;
import net.sourceforge.czt.circus.visitor.Process1Visitor;
import net.sourceforge.czt.circus.visitor.Process2Visitor;
import net.sourceforge.czt.circus.visitor.ProcessDVisitor;
import net.sourceforge.czt.circus.visitor.ProcessIdxVisitor;
import net.sourceforge.czt.circus.visitor.ProcessIteVisitor;
import net.sourceforge.czt.circus.visitor.RenameProcessVisitor;
import net.sourceforge.czt.circus.visitor.SeqProcessIdxVisitor;
import net.sourceforge.czt.circus.visitor.SeqProcessIteVisitor;
import net.sourceforge.czt.circus.visitor.SeqProcessVisitor;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.RefName;

/**
 * One visitor interface per process node type lets each node's accept call reach the matching
 * visit method below. The interfaces for the abstract types (CircusProcess, Process1, Process2,
 * ProcessD, ProcessIte, ProcessIdx) are also implemented, so a visit made through a supertype
 * still lands in this class.
 */
public class ProcessClone extends Clone
	implements CircusProcessVisitor,
			   Process1Visitor,
			   Process2Visitor,
			   CallProcessVisitor,
			   BasicProcessVisitor,
			   ProcessDVisitor,
			   ProcessIteVisitor,
			   ProcessIdxVisitor,
			   IndexedProcessVisitor,
			   ParamProcessVisitor,
			   ParProcessIteVisitor,
			   ExtChoiceProcessIteVisitor,
			   IntChoiceProcessIteVisitor,
			   SeqProcessIteVisitor,
			   AlphabetisedParallelProcessIteVisitor,
			   InterleaveProcessIteVisitor,
			   ParallelProcessIteVisitor,
			   IntChoiceProcessIdxVisitor,
			   ExtChoiceProcessIdxVisitor,
			   AlphabetisedParallelProcessIdxVisitor,
			   ParProcessIdxVisitor,
			   SeqProcessIdxVisitor,
			   ParallelProcessIdxVisitor,
			   InterleaveProcessIdxVisitor,
			   MuProcessVisitor,
			   PrefixingProcessVisitor,
			   GuardedProcessVisitor,
			   HideProcessVisitor,
			   RenameProcessVisitor,
			   ExtChoiceProcessVisitor,
			   IntChoiceProcessVisitor,
			   ParProcessVisitor,
			   SeqProcessVisitor,
			   InterleaveProcessVisitor,
			   ParallelProcessVisitor,
			   AlphabetisedParallelProcessVisitor{
	/**
	 * The Cloner goes to the Clone base, which supplies factory() and the other cloner accessors
	 * used throughout this class.
	 */
	public ProcessClone(Cloner cloner) {
		super(cloner);
	}

	@Override
	public Object visitCircusProcess(CircusProcess term) {
		// Hands the node back to its own accept so the concrete subtype's visit method, such as
		// visitSeqProcess, produces the copy.
		return term.accept(this);
	}

	@Override
	public Object visitProcess1(Process1 term) {
		// Returns the copy of the wrapped process directly, so the Process1 wrapper itself does
		// not appear in the result; the caller gets a node of the inner process's type.
		return term.getCircusProcess().accept(this);
	}

	@Override
	public Object visitProcess2(Process2 term) {
		// Re-dispatches through accept so the concrete binary process type builds its own copy.
		return term.accept(this);
	}
	
	@Override
	public Object visitIndexedProcess(IndexedProcess term) {
		// Copies the declarations, then the body process recursively through this visitor, and
		// attaches both to a fresh node. The declarations go in through getDecl().addAll because
		// the node's list is filled in place, not set.
		IndexedProcess result = factory().createIndexedProcess();
		
		List<Decl>    decsCopy = cloneDeclList(term.getDecl());
		CircusProcess procCopy = (CircusProcess) term.getCircusProcess().accept(this);
		
		result.setCircusProcess(procCopy);
		result.getDecl().addAll(decsCopy);
		
		return result;
	}

	@Override
	public Object visitParamProcess(ParamProcess term) {
		// Same shape as visitIndexedProcess; an empty declaration list on the original yields an
		// empty list on the copy.
		ParamProcess result = factory().createParamProcess();
		
		List<Decl>    decsCopy = cloneDeclList(term.getDecl());
		CircusProcess procCopy = (CircusProcess) term.getCircusProcess().accept(this);
		
		result.setCircusProcess(procCopy);
		result.getDecl().addAll(decsCopy);
		
		return result;
	}
	
	@Override
	public Object visitBasicProcess(BasicProcess term) {
		BasicProcess result = factory().createBasicProcess();
		RefName state = term.getStateSchema();
		List<ActionPara> actions = term.getCircusActionPara();
		List<NameSetPara> namesets = term.getCircusNameSetPara();
		List<Para> zParas = term.getZPara();
		CircusAction main = term.getMainAction();
		List<ActionPara> onTheFlyActions = term.getOnTheFlyActionPara();
		
		// The state schema is optional; when it is null the copy simply has no state name, and
		// cloneRefName is never called with null.
		if (state != null) {
			RefName stateCopy = cloneRefName(state);
			result.setStateSchema(stateCopy);
		}
		
		// Cloning the main action and the paragraph lists of the process
		CircusAction mainCopy = (CircusAction) main.accept(actionClone());
		
		// Each paragraph list is copied element by element through the paragraph cloner, keeping
		// order: three action paragraphs A, B, C become three new paragraphs in the order A, B, C,
		// and an empty list stays empty.
		List<ActionPara> actionsCopy = new ArrayList<ActionPara>();
		for (ActionPara act : actions)
			actionsCopy.add((ActionPara) act.accept(paraClone()));
		List<NameSetPara> namesetsCopy = new ArrayList<NameSetPara>();
		for (NameSetPara ns : namesets)
			namesetsCopy.add((NameSetPara) ns.accept(paraClone()));
		List<Para> zParasCopy = new ArrayList<Para>();
		for (Para para : zParas)
			zParasCopy.add((Para) para.accept(paraClone()));
		List<ActionPara> onTheFlyActionsCopy = new ArrayList<ActionPara>();
		for (ActionPara act : onTheFlyActions)
			onTheFlyActionsCopy.add((ActionPara) act.accept(paraClone()));
		
		// Parts are attached only once every copy exists; the four list properties are filled
		// through their live getters rather than setters.
		result.setMainAction(mainCopy);
		result.getCircusActionPara().addAll(actionsCopy);
		result.getCircusNameSetPara().addAll(namesetsCopy);
		result.getOnTheFlyActionPara().addAll(onTheFlyActionsCopy);
		result.getZPara().addAll(zParasCopy);
		
		return result;
	}

	@Override
	public Object visitCallProcess(CallProcess term) {
		CallProcess result = factory().createCallProcess();
		// The process name and both the Expr and GenExpr lists are copied through the inherited
		// helpers. The call type is copied as is.
		RefName nameCopy = cloneRefName(term.getRefName());
		List<Expr> exprsCopy = cloneExprList(term.getExpr());
		List<Expr> genExprsCopy = cloneExprList(term.getGenExpr());
		
		result.setCallType(term.getCallType());
		result.setRefName(nameCopy);
		result.getExpr().addAll(exprsCopy);
		result.getGenExpr().addAll(genExprsCopy);
		return result;
	}

	@Override
	public Object visitProcessD(ProcessD term) {
		// Like visitCircusProcess, this passes the node to its own accept so the concrete
		// subtype's method does the work.
		return term.accept(this);
	}

	@Override
	public Object visitProcessIte(ProcessIte term) {
		// Re-dispatches to the concrete iterated process type.
		return term.accept(this);
	}

	@Override
	public Object visitProcessIdx(ProcessIdx term) {
		// Re-dispatches to the concrete indexed process type.
		return term.accept(this);
	}

	@Override
	public Object visitParProcessIte(ParProcessIte term) {
		ParProcessIte result = null;
		
		return result;
	}

	@Override
	public Object visitExtChoiceProcessIte(ExtChoiceProcessIte term) {
		// Iterated forms share one pattern: copy the declaration list, recurse into the body with
		// this visitor, then attach both to a new node of the same kind.
		ExtChoiceProcessIte result = factory().createExtChoiceProcessIte();

		List<Decl>    declsCopy = cloneDeclList(term.getDecl());
		CircusProcess procCopy = (CircusProcess) term.getCircusProcess().accept(this);
		
		result.setCircusProcess(procCopy);
		result.getDecl().addAll(declsCopy);
		
		return result;
	}

	@Override
	public Object visitIntChoiceProcessIte(IntChoiceProcessIte term) {
		// Same pattern as visitExtChoiceProcessIte.
		IntChoiceProcessIte result = factory().createIntChoiceProcessIte();
		
		List<Decl>    declsCopy = cloneDeclList(term.getDecl());
		CircusProcess procCopy = (CircusProcess) term.getCircusProcess().accept(this);
		
		result.setCircusProcess(procCopy);
		result.getDecl().addAll(declsCopy);
		
		return result;
	}

	@Override
	public Object visitSeqProcessIte(SeqProcessIte term) {
		// Same pattern as visitExtChoiceProcessIte.
		SeqProcessIte result = factory().createSeqProcessIte();
		
		List<Decl>    declsCopy = cloneDeclList(term.getDecl());
		CircusProcess procCopy = (CircusProcess) term.getCircusProcess().accept(this);
		
		result.setCircusProcess(procCopy);
		result.getDecl().addAll(declsCopy);
		
		return result;
	}

	@Override
	public Object visitAlphabetisedParallelProcessIte(AlphabetisedParallelProcessIte term) {
		AlphabetisedParallelProcessIte result = factory().createAlphabetisedParallelProcessIte();
		
		List<Decl>    declsCopy = cloneDeclList(term.getDecl());
		CircusProcess procCopy = (CircusProcess) term.getCircusProcess().accept(this);
		// The channel set is copied with the expression cloner, not this visitor. The declarations
		// and body follow the common iterated pattern.
		ChannelSet    csCopy   = (ChannelSet)    term.getChannelSet().accept(exprClone());
		
		result.setCircusProcess(procCopy);
		result.getDecl().addAll(declsCopy);
		result.setChannelSet(csCopy);
		
		return result;
	}

	@Override
	public Object visitInterleaveProcessIte(InterleaveProcessIte term) {
		// Same pattern as visitExtChoiceProcessIte.
		InterleaveProcessIte result = factory().createInterleaveProcessIte();
		
		List<Decl>    declsCopy = cloneDeclList(term.getDecl());
		CircusProcess procCopy = (CircusProcess) term.getCircusProcess().accept(this);
		
		result.setCircusProcess(procCopy);
		result.getDecl().addAll(declsCopy);
		
		return result;
	}

	@Override
	public Object visitParallelProcessIte(ParallelProcessIte term) {
		ParallelProcessIte result = factory().createParallelProcessIte();
		
		List<Decl>    declsCopy = cloneDeclList(term.getDecl());
		CircusProcess procCopy = (CircusProcess) term.getCircusProcess().accept(this);
		// Like visitAlphabetisedParallelProcessIte: declarations, body, and one channel set copied
		// through the expression cloner.
		ChannelSet    csCopy   = (ChannelSet)    term.getChannelSet().accept(exprClone());
		
		result.setCircusProcess(procCopy);
		result.getDecl().addAll(declsCopy);
		result.setChannelSet(csCopy);
		
		return result;
	}

	@Override
	public Object visitIntChoiceProcessIdx(IntChoiceProcessIdx term) {
		IntChoiceProcessIdx result = null;
		
		return result;
	}

	@Override
	public Object visitExtChoiceProcessIdx(ExtChoiceProcessIdx term) {
		ExtChoiceProcessIdx result = null;
		
		return result;
	}

	@Override
	public Object visitAlphabetisedParallelProcessIdx(AlphabetisedParallelProcessIdx term) {
		AlphabetisedParallelProcessIdx result = null;
		
		return result;
	}

	@Override
	public Object visitParProcessIdx(ParProcessIdx term) {
		ParProcessIdx result = null;
		
		return result;
	}

	@Override
	public Object visitSeqProcessIdx(SeqProcessIdx term) {
		SeqProcessIdx result = null;
		
		return result;
	}

	@Override
	public Object visitParallelProcessIdx(ParallelProcessIdx term) {
		ParallelProcessIdx result = null;
		
		return result;
	}

	@Override
	public Object visitInterleaveProcessIdx(InterleaveProcessIdx term) {
		InterleaveProcessIdx result = null;
		
		return result;
	}

	@Override
	public Object visitMuProcess(MuProcess term) {
		// Copies the body recursively and the declared name through cloneDeclName, then sets both
		// on a new node.
		MuProcess result = factory().createMuProcess();
		
		CircusProcess procCopy = (CircusProcess) term.getCircusProcess().accept(this);
		DeclName 	  nameCopy = cloneDeclName(term.getDeclName());
		
		result.setCircusProcess(procCopy);
		result.setDeclName(nameCopy);
		
		return result;
	}

	@Override
	public Object visitPrefixingProcess(PrefixingProcess term) {
		PrefixingProcess result = factory().createPrefixingProcess();
	
		// The communication goes to the communication cloner and the continuation process back to
		// this visitor, so a mixed tree is copied by whichever visitor handles each kind of node.
		Communication commCopy = (Communication) term.getCommunication().accept(communClone());
		CircusProcess procCopy = (CircusProcess) term.getCircusProcess().accept(this);
		
		result.setCircusProcess(procCopy);
		result.setCommunication(commCopy);
		
		return result;
	}

	@Override
	public Object visitGuardedProcess(GuardedProcess term) {
		GuardedProcess result = factory().createGuardedProcess();
		
		// The guard predicate is copied by the predicate cloner, and the guarded process by this
		// visitor.
		Pred predCopy = (Pred) term.getPred().accept(predClone());
		CircusProcess procCopy = (CircusProcess) term.getCircusProcess().accept(this);

		result.setCircusProcess(procCopy);
		result.setPred(predCopy);
		
		return result;
	}

	@Override
	public Object visitHideProcess(HideProcess term) {
		HideProcess result = factory().createHideProcess();
		
		// The hidden channel set is copied by the expression cloner before the body is copied
		// recursively.
		ChannelSet csCopy = (ChannelSet) term.getChannelSet().accept(exprClone());
		CircusProcess procCopy = (CircusProcess) term.getCircusProcess().accept(this);
		
		result.setCircusProcess(procCopy);
		result.setChannelSet(csCopy);
		
		return result;
	}

	@Override
	public Object visitRenameProcess(RenameProcess term) {
		RenameProcess result = factory().createRenameProcess();

		CircusProcess procCopy = (CircusProcess) term.getCircusProcess().accept(this);
		// Both name lists are copied with their order kept, so positions stay aligned between the
		// new-name and old-name lists on the copy.
		List<RefName> newNamesCopy = cloneRefNameList(term.getNewNames());
		List<RefName> oldNamesCopy = cloneRefNameList(term.getOldNames());
		
		result.setCircusProcess(procCopy);
		result.getNewNames().addAll(newNamesCopy);
		result.getOldNames().addAll(oldNamesCopy);
		
		return result;
	}

	@Override
	public Object visitExtChoiceProcess(ExtChoiceProcess term) {
		// Binary operators copy the left then the right operand through this visitor and set them
		// on a fresh node of the same operator.
		ExtChoiceProcess result = factory().createExtChoiceProcess();
		
		CircusProcess procLCopy = (CircusProcess) term.getLeftProc().accept(this);
		CircusProcess procRCopy = (CircusProcess) term.getRightProc().accept(this);
		
		result.setLeftProc(procLCopy);
		result.setRightProc(procRCopy);
		
		return result;
	}

	@Override
	public Object visitIntChoiceProcess(IntChoiceProcess term) {
		// Same binary pattern as visitExtChoiceProcess.
		IntChoiceProcess result = factory().createIntChoiceProcess();
		
		CircusProcess procLCopy = (CircusProcess) term.getLeftProc().accept(this);
		CircusProcess procRCopy = (CircusProcess) term.getRightProc().accept(this);
		
		result.setLeftProc(procLCopy);
		result.setRightProc(procRCopy);
		
		return result;
	}

	@Override
	public Object visitParProcess(ParProcess term) {
		ParProcess result = null;
		
		return result;
	}

	@Override
	public Object visitSeqProcess(SeqProcess term) {
		// Same binary pattern as visitExtChoiceProcess.
		SeqProcess result = factory().createSeqProcess();
		
		CircusProcess procLCopy = (CircusProcess) term.getLeftProc().accept(this);
		CircusProcess procRCopy = (CircusProcess) term.getRightProc().accept(this);
		
		result.setLeftProc(procLCopy);
		result.setRightProc(procRCopy);
		
		return result;
	}

	@Override
	public Object visitInterleaveProcess(InterleaveProcess term) {
		// Same binary pattern as visitExtChoiceProcess.
		InterleaveProcess result = factory().createInterleaveProcess();

		CircusProcess procLCopy = (CircusProcess) term.getLeftProc().accept(this);
		CircusProcess procRCopy = (CircusProcess) term.getRightProc().accept(this);
		
		result.setLeftProc(procLCopy);
		result.setRightProc(procRCopy);
		
		return result;
	}

	@Override
	public Object visitParallelProcess(ParallelProcess term) {
		ParallelProcess result = factory().createParallelProcess();
		
		CircusProcess procLCopy = (CircusProcess) term.getLeftProc().accept(this);
		CircusProcess procRCopy = (CircusProcess) term.getRightProc().accept(this);
		// The binary pattern plus one channel set, copied with the expression cloner.
		ChannelSet    csCopy    = (ChannelSet)    term.getChannelSet().accept(exprClone());
		
		result.setLeftProc(procLCopy);
		result.setRightProc(procRCopy);
		result.setChannelSet(csCopy);
		
		return result;
	}

	@Override
	public Object visitAlphabetisedParallelProcess(AlphabetisedParallelProcess term) {
		AlphabetisedParallelProcess result = factory().createAlphabetisedParallelProcess();
		
		CircusProcess procLCopy = (CircusProcess) term.getLeftProc().accept(this);
		CircusProcess procRCopy = (CircusProcess) term.getRightProc().accept(this);
		// Each side carries its own alphabet; both are copied with the expression cloner and set
		// back on the matching side.
		ChannelSet    csLCopy   = (ChannelSet)    term.getLeftAlpha().accept(exprClone());
		ChannelSet    csRCopy   = (ChannelSet)	  term.getRightAlpha().accept(exprClone());
		
		result.setLeftProc(procLCopy);
		result.setRightProc(procRCopy);
		result.setLeftAlpha(csLCopy);
		result.setRightAlpha(csRCopy);
		
		return result;
	}
}
