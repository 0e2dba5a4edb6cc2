package garreRa.lawTypechecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import garreRa.parser.ActionLaw;

import java.util.List;

import org.junit.Test;

import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.BasicProcess;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.CallType;
import net.sourceforge.czt.circus.ast.ChannelDecl;
import net.sourceforge.czt.circus.ast.ChannelPara;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.ExtChoiceAction;
import net.sourceforge.czt.circus.ast.PrefixingAction;
import net.sourceforge.czt.circus.ast.ProcessPara;
import net.sourceforge.czt.circustools.ast.CircusToolsFactory;
import net.sourceforge.czt.circustools.impl.CircusToolsFactoryImpl;
import net.sourceforge.czt.session.Markup;
import net.sourceforge.czt.session.SectionManager;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.Spec;
import net.sourceforge.czt.z.ast.ZSect;
import net.sourceforge.czt.z.impl.ZFactoryImpl;

public class TypeCheckerTest
{
	private final CircusToolsFactory factory = new CircusToolsFactoryImpl();

	private RefName ref(String word)
	{
		RefName name = factory.createRefName();
		name.setWord(word);
		return name;
	}

	private DeclName decl(String word)
	{
		return factory.createDeclName(word, null, null);
	}

	private CallAction call(String word)
	{
		CallAction call = factory.createCallAction();
		call.setRefName(ref(word));
		call.setCallType(CallType.Normal);
		return call;
	}

	private ExtChoiceAction choice(String left, String right)
	{
		ExtChoiceAction choice = factory.createExtChoiceAction();
		choice.setLeftAction(call(left));
		choice.setRightAction(call(right));
		return choice;
	}

	private List lawErrors(CircusAction after)
	{
		ActionLaw law = new ActionLaw(choice("A", "B"), after, null, null, null);
		TypeChecker typeChecker = new TypeChecker(law);
		typeChecker.visitTerm(after);
		return typeChecker.paraErrors();
	}

	@Test
	public void lawCallingAnActionNotInItsActionBeforeIsRefused()
	{
		assertTrue(lawErrors(choice("B", "A")).isEmpty());
		List errors = lawErrors(choice("B", "C"));
		assertEquals(1, errors.size());
		assertEquals("C n\u00e3o foi declarado na lei", errors.get(0).toString());
	}

	private PrefixingAction prefix(String channel)
	{
		Communication comm = factory.createCommunication();
		comm.setChanName(ref(channel));
		PrefixingAction prefix = factory.createPrefixingAction();
		prefix.setCommunication(comm);
		prefix.setCircusAction(factory.createSkipAction());
		return prefix;
	}

	/** channel c; process P with A = c -> Skip and main action A [] (ch -> Skip). */
	private List programErrors(String channel)
	{
		ChannelDecl chanDecl = factory.createChannelDecl();
		chanDecl.getDeclName().add(decl("c"));
		ChannelPara channels = factory.createChannelPara();
		channels.getChannelDecl().add(chanDecl);
		ExtChoiceAction main = factory.createExtChoiceAction();
		main.setLeftAction(call("A"));
		main.setRightAction(prefix(channel));
		BasicProcess process = factory.createBasicProcess();
		process.getCircusActionPara().add(factory.createActionPara(decl("A"), prefix("c")));
		process.setMainAction(main);
		ProcessPara para = factory.createProcessPara();
		para.setDeclName(decl("P"));
		para.setCircusProcess(process);
		ZSect sect = factory.createZSect();
		sect.getPara().add(channels);
		sect.getPara().add(para);
		Spec spec = factory.createSpec();
		spec.getSect().add(sect);
		net.sourceforge.czt.typecheck.circus.TypeChecker typeChecker = new net.sourceforge.czt.typecheck.circus.TypeChecker(
				new ZFactoryImpl(), factory, new SectionManager(), Markup.LATEX);
		typeChecker.visitTerm(spec);
		return typeChecker.errors();
	}

	@Test
	public void programCommunicatingOnAnUndeclaredChannelHasOneError()
	{
		assertTrue(programErrors("c").isEmpty());
		List errors = programErrors("d");
		assertEquals(1, errors.size());
		assertTrue(errors.get(0).toString().contains("d"));
	}
}
