package garreRa.lawTypechecker;

/**
 * Essa classe é usada somente para garantir que os recursos dessa extensão
 * sejam carregados com sucesso.
 */
public class TypeCheckResources extends
		net.sourceforge.czt.typecheck.circus.TypeCheckResources {

	/**
	 * The resource name of the error messages.
	 */
	protected static final String MESSAGES = "/garreRa/lawTypechecker/ErrorMessage_pt.properties";
	static {
		// The static block registers the message file when the class is loaded, so the class must
		// be loaded before any of these messages are looked up.
		addFile(MESSAGES);
	}

}
