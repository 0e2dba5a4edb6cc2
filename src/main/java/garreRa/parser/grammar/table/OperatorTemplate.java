package garreRa.parser.grammar.table;

/**
 * Template of an Operator. Stores: The text representing the
 * Operator, the classification (Relation, Function, etc ...),
 * precedence and associativity.
 *
 */
public class OperatorTemplate
{
	/** The text representing the
	 * Operator (like N, Z, etc ...)
	 */
    private String text;
    
	/** The classification (Relation, Function, etc ...). */
    private String classification;
    
    /** The precedence of the Operator. */
    private int precedence;
    
    /** The associativity of the Operator. */
    private String associativity;

    /**
	 * Template of an Operator.
	 * @param text The text representing the Operator (like N, Z, etc ...).
	 * @param classific The classification (Relation, Function, etc ...).
	 * @param pre The precedence of the Operator.
	 * @param assoc The associativity of the Operator.
	 */
    public OperatorTemplate(String text,String classific,int pre,String assoc)
    {
        // No checks are made; null text, classification or associativity is stored as given.
        this.text =text;
        this.classification=classific;
        this.precedence = pre;
        this.associativity = assoc;
    }

    /**
	 * Template of an Operator.
	 */
    public OperatorTemplate(){};
        
    /**
     * Adjusts the text of the Operator (like N, Z, etc ...).
     * @param text The text representing the Operator (like N, Z, etc ...).
     */
    public void setText(String text)
    {
    	this.text=text;
    }
    
    
    public void setClassification(String classific)
    {
    	this.classification =classific;
    }
    
    /**
     * Accepts any int, including negative, with no range check.
     */
    public void setPrecedence(int pre)
    {
    	this.precedence = pre;
    }
    
    /**
     * Free text; no value is checked against a list of associativities.
     */
    public void setAssociativity(String assoc)
    {
    	this.associativity = assoc;
    }
    
    public String getText()
    {
        return this.text;
    }
    public String getClassification()
    {
        return this.classification;
    }
    public int getPrecedence()
    {
        return this.precedence;
    }
    public String getAssociativity()
    {
        return this.associativity;
    }
}
