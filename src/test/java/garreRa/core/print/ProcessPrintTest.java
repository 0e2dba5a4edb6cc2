/*
 * Tests Printer on a spec with one basic process P that has state S, action paragraphs A (Skip)
 * and B (A ; Stop), and main action A [] B. visitTerm returns the LaTeX lines as a String[] that
 * ends with an empty string. Each nesting level is indented two more spaces, and a binary action
 * is split into left operand, operator and right operand lines. The test also checks a
 * Relacionamento span that the printer records for a node.
 */
package garreRa.core.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import garreRa.core.Relacionamento;

import org.junit.Test;

import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.BasicProcess;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.CallType;
import net.sourceforge.czt.circus.ast.CircusFactory;
import net.sourceforge.czt.circus.ast.ExtChoiceAction;
import net.sourceforge.czt.circus.ast.ProcessPara;
import net.sourceforge.czt.circus.ast.SeqAction;
import net.sourceforge.czt.circus.impl.CircusFactoryImpl;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.Spec;
import net.sourceforge.czt.z.ast.ZSect;

public class ProcessPrintTest
{
	private final CircusFactory factory = new CircusFactoryImpl();

	private RefName ref(String word)
	{
		RefName name = factory.createRefName();
		name.setWord(word);
		return name;
	}

	private DeclName decl(String word)
	{
		DeclName name = factory.createDeclName();
		name.setWord(word);
		return name;
	}

	private CallAction call(String word)
	{
		CallAction call = factory.createCallAction();
		call.setRefName(ref(word));
		call.setCallType(CallType.Normal);
		return call;
	}

	@Test
	public void basicProcessLinesAndInnerActionSpan()
	{
		ActionPara a = factory.createActionPara(decl("A"), factory.createSkipAction());
		SeqAction seq = factory.createSeqAction();
		seq.setLeftAction(call("A"));
		seq.setRightAction(factory.createStopAction());
		ActionPara b = factory.createActionPara(decl("B"), seq);
		ExtChoiceAction main = factory.createExtChoiceAction();
		main.setLeftAction(call("A"));
		main.setRightAction(call("B"));
		BasicProcess process = factory.createBasicProcess();
		process.setStateSchema(ref("S"));
		process.getCircusActionPara().add(a);
		process.getCircusActionPara().add(b);
		process.setMainAction(main);
		ProcessPara para = factory.createProcessPara();
		para.setDeclName(decl("P"));
		para.setCircusProcess(process);
		ZSect sect = factory.createZSect();
		sect.getPara().add(para);
		Spec spec = factory.createSpec();
		spec.getSect().add(sect);

		Printer printer = new Printer();
		// For a Spec, visitTerm returns the printed lines as an Object, so the result is cast to
		// String[].
		String[] lines = (String[]) printer.visitTerm(spec);
		assertArrayEquals(new String[] {
				"\\begin{circus}",
				"  \\circprocess P \\defs ",
				"    \\circbegin",
				"      \\circstate S",
				"        A \\defs ",
				"          Skip",
				"        B \\defs ",
				"            A",
				"            ;",
				"            Stop",
				"      \\circspot",
				"        A",
				"        \\extchoice",
				"        B",
				"    \\circend",
				"\\end{circus}",
				"" }, lines);
		// The span is found by identity with B's sequence node. Lines count from zero: 0 is
		// \begin{circus}, 6 is B \defs, and 7, 8 and 9 are A, ; and Stop, so the span runs from 7
		// to 9.
		for (Relacionamento rel : printer.getRelacionamentos())
		{
			if (rel.getNoPrograma().getPrograma() == seq)
			{
				assertEquals(7, rel.getLinhaInicial());
				assertEquals(9, rel.getLinhaFinal());
				return;
			}
		}
		// Reaching this line means the printer recorded no span for that node.
		throw new AssertionError("no span for the action of B");
	}
}
