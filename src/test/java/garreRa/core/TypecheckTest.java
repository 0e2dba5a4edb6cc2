/*
 * Runs GarreRaCore.typecheck on a parsed program that declares only channel c and whose main
 * action chooses between A and a prefix on a given channel. With c there are no errors; with d
 * there is exactly one, and its text names d.
 */
package garreRa.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/** The program typechecker, run as GarreRaCore.typecheck runs it on a parsed program. */
public class TypecheckTest
{
	/**
	 * Writes the program with the given channel in the second choice branch to a temporary file,
	 * parses it, and returns the typechecker's error list.
	 */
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
