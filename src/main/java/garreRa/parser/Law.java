package garreRa.parser;

/**
 * 
 * Representa a abstração de uma lei.
 *
 */
public abstract class Law {
	
	/*Nome da lei*/
	String name_;

	/**
	 * construtor
	 */
	public Law() {
		
	}
	
	
	/**
	 * construtor com parâmetro
	 * @param name
	 */
	public Law(String name) {
		// The no-argument constructor leaves the name null until setName is called.
		name_ = name;
	}
	
	/**
	 * seta o nome da lei
	 * @param name
	 */
	public void setName(String name) {
		name_ = name;
	}
	
	/**
	 * retorna o nome da lei
	 * @return
	 */
	public String getName() {
		return name_;
	}
}
