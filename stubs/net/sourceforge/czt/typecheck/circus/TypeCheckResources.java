/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.typecheck.circus;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** The messages of the typecheckers, read from the property files that are added. */
public class TypeCheckResources {
	private static final Properties MESSAGES = new Properties();

	/** Adds the messages of a property file on the class path (UTF-8). */
	protected static void addFile(String resource) {
		try (InputStream in = TypeCheckResources.class.getResourceAsStream(resource)) {
			MESSAGES.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException | NullPointerException e) {
			throw new IllegalStateException("cannot read " + resource, e);
		}
	}

	/** The message of the key, or the key itself when no file gives it. */
	public String getMessage(String key) {
		return MESSAGES.getProperty(key, key);
	}
}
