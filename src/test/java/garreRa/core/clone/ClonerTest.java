/*
 * Tests that Cloner.visitTerm deep-copies a Circus action. The copy must equal the original and
 * have the same number of reachable AST nodes, with no node shared by identity. After the copy's
 * right branch is changed, the original must no longer equal it. The helpers build c!x -> A [] b &
 * B with the Circus factory.
 */
package garreRa.core.clone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusFactory;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.ExtChoiceAction;
import net.sourceforge.czt.circus.ast.GuardedAction;
import net.sourceforge.czt.circus.ast.OutputField;
import net.sourceforge.czt.circus.ast.PrefixingAction;
import net.sourceforge.czt.circus.impl.CircusFactoryImpl;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.RefName;

public class ClonerTest
{
	private final CircusFactory factory = new CircusFactoryImpl();

	private RefName name(String word)
	{
		RefName name = factory.createRefName();
		name.setWord(word);
		return name;
	}

	private CallAction call(String word)
	{
		CallAction call = factory.createCallAction();
		call.setRefName(name(word));
		return call;
	}

	private RefExpr ref(String word)
	{
		RefExpr ref = factory.createRefExpr();
		ref.setRefName(name(word));
		return ref;
	}

	/** c!x -> A [] b & B */
	private CircusAction action()
	{
		OutputField field = factory.createOutputField();
		field.setExpression(ref("x"));
		Communication comm = factory.createCommunication();
		comm.setChanName(name("c"));
		comm.getChanFields().add(field);
		PrefixingAction prefix = factory.createPrefixingAction();
		prefix.setCommunication(comm);
		prefix.setCircusAction(call("A"));
		GuardedAction guard = factory.createGuardedAction();
		guard.setPred(factory.createExprPred(ref("b")));
		guard.setCircusAction(call("B"));
		ExtChoiceAction choice = factory.createExtChoiceAction();
		choice.setLeftAction(prefix);
		choice.setRightAction(guard);
		return choice;
	}

	/**
	 * Gathers every Term reachable from node by calling each no-argument getter of the interfaces
	 * its class implements. Lists are walked element by element and then stop at the Term check,
	 * since a List is not a Term. Strings, enums and other non-Term values end the walk.
	 */
	private static void collect(Object node, Set<Object> nodes) throws Exception
	{
		if (node instanceof List)
			for (Object element : (List<?>) node)
				collect(element, nodes);
		if (!(node instanceof Term))
			return;
		nodes.add(node);
		for (Class<?> type : node.getClass().getInterfaces())
			for (Method getter : type.getMethods())
				if (getter.getParameterCount() == 0 && getter.getName().startsWith("get"))
					collect(getter.invoke(node), nodes);
	}

	@Test
	public void copyEqualsOriginalAndSharesNoNode() throws Exception
	{
		CircusAction original = action();
		Object copy = new Cloner().visitTerm(original);
		assertEquals(original, copy);
		// Identity-based sets are needed because AST equals compares structure and would merge the
		// original's nodes with the copy's.
		Set<Object> originalNodes = Collections.newSetFromMap(new IdentityHashMap<>());
		Set<Object> copyNodes = Collections.newSetFromMap(new IdentityHashMap<>());
		collect(original, originalNodes);
		collect(copy, copyNodes);
		// Equal counts show the copy is as large as the original; an empty intersection shows that
		// no node object appears in both.
		assertEquals(originalNodes.size(), copyNodes.size());
		copyNodes.retainAll(originalNodes);
		assertEquals(Collections.emptySet(), copyNodes);
		assertNotEquals(original, call("A"));
		((ExtChoiceAction) copy).setRightAction(call("A"));
		// Replacing the copy's guarded branch must leave the original untouched, so the two now
		// differ.
		assertFalse(original.equals(copy));
	}
}
