package garreRa.parser.grammar;

/**
 * Objeto que representa um token encontrado no parsing.
 */
public class TokenValue
{
	/** O texto correspondente ao token. */
	public String text; 
	
	/** A linha em que este token começa. */
	public int lineBegin;
	
	/** Indica se existe espaço após o token. */
	private boolean space;
	
	/** Indica se o espaço existente após o token é tipográfico ou não. */
	private boolean hardSpace;

	/**
	 * Construtor vazio.
	 */
	TokenValue()
	{}

	/**
	 * Objeto que representa um token encontrado no parsing.
	 * @param text O texto correspondente ao token.
	 * @param lineBegin A linha em que o token começa.
	 */
	public TokenValue(String text, int lineBegin)
	{
		// This constructor leaves space and hardSpace at false, so the token reads as having no
		// space after it.
		this.text = text;
		this.lineBegin = lineBegin;
	}

	/**
	 * Objeto que representa um token encontrado no parsing.
	 * @param text O texto correspondente ao token.
	 * @param lineBegin A linha em que o token começa.
	 * @param space Indica se existe espaço após o token.
	 * @param hardSpace Indica se existe espaço_tipográfico (separador) após o token.
	 */
	public TokenValue(String text, int lineBegin, boolean space, boolean hardSpace)
	{
		// hardSpace is set after the three-argument constructor has run, so a hard space is
		// recorded even when space is false; the two flags are independent.
		this(text, lineBegin, space);
		this.hardSpace = hardSpace;
	}
	
	/**
	 * Objeto que representa um token encontrado no parsing.
	 * @param text O texto correspondente ao token.
	 * @param lineBegin A linha em que o token começa.
	 * @param space Indica se existe espaço após o token.
	 */
	public TokenValue(String text, int lineBegin, boolean space)
	{
		this.text = text;
		this.lineBegin = lineBegin;
		this.space = space;
	}

	/**
	 * 
	 * @return O texto correspondente ao token.
	 */
	@Override
	public String toString()
	{
		// Returns the field as is, so it is null when the token was built with the empty
		// constructor or given null text.
		return text;
	}
	
	/**
	 * 
	 * @return A linha em que o token está.
	 */
	public int LineBegin()
	{
		// Same value as the public lineBegin field; a write to that field shows up here.
		return lineBegin;
	}
	

	/**
	 * Verifica se existe espaço após o token.
	 * @return Verdadeiro, se existir, falso senão.
	 */
	public boolean hasSpace()
	{
		return space;
	}

	/**
	 * Altera o texto do token.
	 * @param text O novo texto.
	 */
	public void setText(String text)
	{
		// Only text can change after construction; the line and space flags stay fixed.
		this.text = text;
	}

	/**
	 * Verifica se o espaço existente após o token é tipográfico ou não.
	 * @return Verdadeiro, se for espaço tipográfico, falso senão.
	 */
	public boolean hasHardSpace()
	{
		return hardSpace;
	}
}
