/*
 * Checks that Map.addId rejects a second declaration of the same operator with
 * OperatorDeclaredException and keeps the first value.
 */
package garreRa.parser.grammar.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class MapTest
{
	@Test
	public void secondDeclarationIsRefusedAndFirstKept() throws Exception
	{
		Map map = new Map();
		map.addId("\\cup", "IN");
		try
		{
			map.addId("\\cup", "PRE");
			fail("a repeated operator must be refused");
		}
		catch (OperatorDeclaredException e)
		{
			assertEquals("IN", map.getValue("\\cup"));
		}
	}
}
