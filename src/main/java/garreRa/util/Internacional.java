package garreRa.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Messages of the program in the chosen language and country. The messages are in Portuguese
 * (pt BR); a language and country with no bundle of their own fall back to them.
 */
public class Internacional {
	private ResourceBundle mensagens;

	public Internacional(String linguagem, String pais) {
		// getBundle throws MissingResourceException when no bundle of this base name exists at
		// all.
		mensagens = ResourceBundle.getBundle("garreRa.util.Mensagens", new Locale(linguagem, pais));
	}

	/**
	 * Retorna a mensagem do código; um código sem mensagem é retornado como está.
	 */
	public String retornarMensagem(String codigo) {
		try {
			return mensagens.getString(codigo);
		} catch (MissingResourceException e) {
			// A code with no message comes back as itself, so an untranslated code shows up in the
			// text instead of failing.
			return codigo;
		}
	}
}
