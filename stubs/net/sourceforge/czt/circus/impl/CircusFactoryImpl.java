/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.impl;

import net.sourceforge.czt.base.impl.TermImpl;
import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.AlphabetisedParallelAction;
import net.sourceforge.czt.circus.ast.AlphabetisedParallelActionIte;
import net.sourceforge.czt.circus.ast.AlphabetisedParallelProcess;
import net.sourceforge.czt.circus.ast.AlphabetisedParallelProcessIte;
import net.sourceforge.czt.circus.ast.ApplChannelSet;
import net.sourceforge.czt.circus.ast.ApplNameSet;
import net.sourceforge.czt.circus.ast.AssignmentCommand;
import net.sourceforge.czt.circus.ast.BasicChannelSet;
import net.sourceforge.czt.circus.ast.BasicNameSet;
import net.sourceforge.czt.circus.ast.BasicProcess;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.CallProcess;
import net.sourceforge.czt.circus.ast.ChannelDecl;
import net.sourceforge.czt.circus.ast.ChannelPara;
import net.sourceforge.czt.circus.ast.ChannelSetPara;
import net.sourceforge.czt.circus.ast.ChaosAction;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusFactory;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.DotField;
import net.sourceforge.czt.circus.ast.ExtChoiceAction;
import net.sourceforge.czt.circus.ast.ExtChoiceActionIte;
import net.sourceforge.czt.circus.ast.ExtChoiceProcess;
import net.sourceforge.czt.circus.ast.ExtChoiceProcessIte;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.GuardedProcess;
import net.sourceforge.czt.circus.ast.HideAction;
import net.sourceforge.czt.circus.ast.HideProcess;
import net.sourceforge.czt.circus.ast.IfGuardedCommand;
import net.sourceforge.czt.circus.ast.IndexedProcess;
import net.sourceforge.czt.circus.ast.InputField;
import net.sourceforge.czt.circus.ast.IntChoiceAction;
import net.sourceforge.czt.circus.ast.IntChoiceActionIte;
import net.sourceforge.czt.circus.ast.IntChoiceProcess;
import net.sourceforge.czt.circus.ast.IntChoiceProcessIte;
import net.sourceforge.czt.circus.ast.InterleaveAction;
import net.sourceforge.czt.circus.ast.InterleaveActionIte;
import net.sourceforge.czt.circus.ast.InterleaveProcess;
import net.sourceforge.czt.circus.ast.InterleaveProcessIte;
import net.sourceforge.czt.circus.ast.MuAction;
import net.sourceforge.czt.circus.ast.MuProcess;
import net.sourceforge.czt.circus.ast.NameSetPara;
import net.sourceforge.czt.circus.ast.OutputField;
import net.sourceforge.czt.circus.ast.ParallelAction;
import net.sourceforge.czt.circus.ast.ParallelActionIte;
import net.sourceforge.czt.circus.ast.ParallelProcess;
import net.sourceforge.czt.circus.ast.ParallelProcessIte;
import net.sourceforge.czt.circus.ast.ParamAction;
import net.sourceforge.czt.circus.ast.ParamCommand;
import net.sourceforge.czt.circus.ast.ParamProcess;
import net.sourceforge.czt.circus.ast.PrefixingAction;
import net.sourceforge.czt.circus.ast.PrefixingProcess;
import net.sourceforge.czt.circus.ast.ProcessPara;
import net.sourceforge.czt.circus.ast.QualifiedDecl;
import net.sourceforge.czt.circus.ast.RefChannelSet;
import net.sourceforge.czt.circus.ast.RefNameSet;
import net.sourceforge.czt.circus.ast.RenameProcess;
import net.sourceforge.czt.circus.ast.SchExprAction;
import net.sourceforge.czt.circus.ast.SeqAction;
import net.sourceforge.czt.circus.ast.SeqActionIte;
import net.sourceforge.czt.circus.ast.SeqProcess;
import net.sourceforge.czt.circus.ast.SeqProcessIte;
import net.sourceforge.czt.circus.ast.SkipAction;
import net.sourceforge.czt.circus.ast.SpecStmtCommand;
import net.sourceforge.czt.circus.ast.StopAction;
import net.sourceforge.czt.circus.ast.SubstitutionAction;
import net.sourceforge.czt.circus.ast.VarDeclCommand;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.impl.ZFactoryImpl;

/**
 * Each create method returns a term of the named Circus AST interface by handing that interface's
 * class to TermImpl.create, so every term kind is built by that one call. The two-argument
 * createActionPara alone also passes its arguments, pairing the declared name with the key
 * "DeclName" and the action with the key "CircusAction".
 */
public class CircusFactoryImpl extends ZFactoryImpl implements CircusFactory {
	public ActionPara createActionPara() {
		return TermImpl.create(ActionPara.class);
	}

	public ActionPara createActionPara(DeclName declName, CircusAction circusAction) {
		return TermImpl.create(ActionPara.class, "DeclName", declName, "CircusAction", circusAction);
	}

	public AlphabetisedParallelAction createAlphabetisedParallelAction() {
		return TermImpl.create(AlphabetisedParallelAction.class);
	}

	public AlphabetisedParallelActionIte createAlphabetisedParallelActionIte() {
		return TermImpl.create(AlphabetisedParallelActionIte.class);
	}

	public AlphabetisedParallelProcess createAlphabetisedParallelProcess() {
		return TermImpl.create(AlphabetisedParallelProcess.class);
	}

	public AlphabetisedParallelProcessIte createAlphabetisedParallelProcessIte() {
		return TermImpl.create(AlphabetisedParallelProcessIte.class);
	}

	public ApplChannelSet createApplChannelSet() {
		return TermImpl.create(ApplChannelSet.class);
	}

	public ApplNameSet createApplNameSet() {
		return TermImpl.create(ApplNameSet.class);
	}

	public AssignmentCommand createAssignmentCommand() {
		return TermImpl.create(AssignmentCommand.class);
	}

	public BasicChannelSet createBasicChannelSet() {
		return TermImpl.create(BasicChannelSet.class);
	}

	public BasicNameSet createBasicNameSet() {
		return TermImpl.create(BasicNameSet.class);
	}

	public BasicProcess createBasicProcess() {
		return TermImpl.create(BasicProcess.class);
	}

	public CallAction createCallAction() {
		return TermImpl.create(CallAction.class);
	}

	public CallProcess createCallProcess() {
		return TermImpl.create(CallProcess.class);
	}

	public ChannelDecl createChannelDecl() {
		return TermImpl.create(ChannelDecl.class);
	}

	public ChannelPara createChannelPara() {
		return TermImpl.create(ChannelPara.class);
	}

	public ChannelSetPara createChannelSetPara() {
		return TermImpl.create(ChannelSetPara.class);
	}

	public ChaosAction createChaosAction() {
		return TermImpl.create(ChaosAction.class);
	}

	public Communication createCommunication() {
		return TermImpl.create(Communication.class);
	}

	public DotField createDotField() {
		return TermImpl.create(DotField.class);
	}

	public ExtChoiceAction createExtChoiceAction() {
		return TermImpl.create(ExtChoiceAction.class);
	}

	public ExtChoiceActionIte createExtChoiceActionIte() {
		return TermImpl.create(ExtChoiceActionIte.class);
	}

	public ExtChoiceProcess createExtChoiceProcess() {
		return TermImpl.create(ExtChoiceProcess.class);
	}

	public ExtChoiceProcessIte createExtChoiceProcessIte() {
		return TermImpl.create(ExtChoiceProcessIte.class);
	}

	public GuardedAction createGuardedAction() {
		return TermImpl.create(GuardedAction.class);
	}

	public GuardedProcess createGuardedProcess() {
		return TermImpl.create(GuardedProcess.class);
	}

	public HideAction createHideAction() {
		return TermImpl.create(HideAction.class);
	}

	public HideProcess createHideProcess() {
		return TermImpl.create(HideProcess.class);
	}

	public IfGuardedCommand createIfGuardedCommand() {
		return TermImpl.create(IfGuardedCommand.class);
	}

	public IndexedProcess createIndexedProcess() {
		return TermImpl.create(IndexedProcess.class);
	}

	public InputField createInputField() {
		return TermImpl.create(InputField.class);
	}

	public IntChoiceAction createIntChoiceAction() {
		return TermImpl.create(IntChoiceAction.class);
	}

	public IntChoiceActionIte createIntChoiceActionIte() {
		return TermImpl.create(IntChoiceActionIte.class);
	}

	public IntChoiceProcess createIntChoiceProcess() {
		return TermImpl.create(IntChoiceProcess.class);
	}

	public IntChoiceProcessIte createIntChoiceProcessIte() {
		return TermImpl.create(IntChoiceProcessIte.class);
	}

	public InterleaveAction createInterleaveAction() {
		return TermImpl.create(InterleaveAction.class);
	}

	public InterleaveActionIte createInterleaveActionIte() {
		return TermImpl.create(InterleaveActionIte.class);
	}

	public InterleaveProcess createInterleaveProcess() {
		return TermImpl.create(InterleaveProcess.class);
	}

	public InterleaveProcessIte createInterleaveProcessIte() {
		return TermImpl.create(InterleaveProcessIte.class);
	}

	public MuAction createMuAction() {
		return TermImpl.create(MuAction.class);
	}

	public MuProcess createMuProcess() {
		return TermImpl.create(MuProcess.class);
	}

	public NameSetPara createNameSetPara() {
		return TermImpl.create(NameSetPara.class);
	}

	public OutputField createOutputField() {
		return TermImpl.create(OutputField.class);
	}

	public ParallelAction createParallelAction() {
		return TermImpl.create(ParallelAction.class);
	}

	public ParallelActionIte createParallelActionIte() {
		return TermImpl.create(ParallelActionIte.class);
	}

	public ParallelProcess createParallelProcess() {
		return TermImpl.create(ParallelProcess.class);
	}

	public ParallelProcessIte createParallelProcessIte() {
		return TermImpl.create(ParallelProcessIte.class);
	}

	public ParamAction createParamAction() {
		return TermImpl.create(ParamAction.class);
	}

	public ParamCommand createParamCommand() {
		return TermImpl.create(ParamCommand.class);
	}

	public ParamProcess createParamProcess() {
		return TermImpl.create(ParamProcess.class);
	}

	public PrefixingAction createPrefixingAction() {
		return TermImpl.create(PrefixingAction.class);
	}

	public PrefixingProcess createPrefixingProcess() {
		return TermImpl.create(PrefixingProcess.class);
	}

	public ProcessPara createProcessPara() {
		return TermImpl.create(ProcessPara.class);
	}

	public QualifiedDecl createQualifiedDecl() {
		return TermImpl.create(QualifiedDecl.class);
	}

	public RefChannelSet createRefChannelSet() {
		return TermImpl.create(RefChannelSet.class);
	}

	public RefNameSet createRefNameSet() {
		return TermImpl.create(RefNameSet.class);
	}

	public RenameProcess createRenameProcess() {
		return TermImpl.create(RenameProcess.class);
	}

	public SchExprAction createSchExprAction() {
		return TermImpl.create(SchExprAction.class);
	}

	public SeqAction createSeqAction() {
		return TermImpl.create(SeqAction.class);
	}

	public SeqActionIte createSeqActionIte() {
		return TermImpl.create(SeqActionIte.class);
	}

	public SeqProcess createSeqProcess() {
		return TermImpl.create(SeqProcess.class);
	}

	public SeqProcessIte createSeqProcessIte() {
		return TermImpl.create(SeqProcessIte.class);
	}

	public SkipAction createSkipAction() {
		return TermImpl.create(SkipAction.class);
	}

	public SpecStmtCommand createSpecStmtCommand() {
		return TermImpl.create(SpecStmtCommand.class);
	}

	public StopAction createStopAction() {
		return TermImpl.create(StopAction.class);
	}

	public SubstitutionAction createSubstitutionAction() {
		return TermImpl.create(SubstitutionAction.class);
	}

	public VarDeclCommand createVarDeclCommand() {
		return TermImpl.create(VarDeclCommand.class);
	}
}
