/*
 * Carries a token's text and starting line, plus two flags, space and hardSpace, that callers read
 * through hasSpace and hasHardSpace.
 */
package garreRa.parserArg.grammar;

public class TokenValue {
    public String text;
	public int lineBegin;
	private boolean space;
    private boolean hardSpace;
    
	/**
	 * Leaves text null, so toString returns null until setText is called.
	 */
	TokenValue (){
		super();
	}


    /**
     * Chains to the three-argument constructor first; the two-argument form leaves both flags
     * false.
     */
    public TokenValue (String text, int lineBegin, boolean space, boolean hardSpace){
        this (text, lineBegin, space);
        this.hardSpace = hardSpace;
    }


    
	public TokenValue (String text, int lineBegin, boolean space){
		this.text = text;
		this.lineBegin = lineBegin;
		this.space = space;
	}



	public TokenValue (String text, int lineBegin){
		this.text = text;
		this.lineBegin = lineBegin;
	}
	

	public String toString (){
		return text;
	}
    
	
	public int LineBegin (){
		return lineBegin;
	}
	
	public boolean hasSpace (){
		return space;
	}
    
    
	public void setText (String text){
		this.text = text;
	}

    
    public boolean hasHardSpace (){
        return hardSpace;
    }


}
