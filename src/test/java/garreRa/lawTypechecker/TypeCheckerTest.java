package garreRa.lawTypechecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import garreRa.core.GarreRaCore;
import garreRa.parser.ActionLaw;

import java.io.File;
import java.nio.file.Files;

import java.util.List;

import org.junit.Test;

import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.CallType;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.ExtChoiceAction;
import net.sourceforge.czt.circustools.ast.CircusToolsFactory;
import net.sourceforge.czt.circustools.impl.CircusToolsFactoryImpl;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.RefName;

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

	private List programErrors(String channel) throws Exception
	{
		File file = File.createTempFile("program", ".tex");
		file.deleteOnExit();
		Files.writeString(file.toPath(), "\\begin{circus}\n  \\circchannel c\n\\end{circus}\n"
				+ "\\begin{circus}\n  \\circprocess P \\defs \\circbegin\n"
				+ "    A \\defs c \\then Skip\n"
				+ "    \\circspot A \\extchoice " + channel + " \\then Skip\n"
				+ "  \\circend\n\\end{circus}\n");
		return GarreRaCore.typecheck(GarreRaCore.parseProg(file.getPath()));
	}

	@Test
	public void programCommunicatingOnAnUndeclaredChannelHasOneError() throws Exception
	{
		assertTrue(programErrors("c").isEmpty());
		List errors = programErrors("d");
		assertEquals(1, errors.size());
		assertTrue(errors.get(0).toString().contains("d"));
	}
}
