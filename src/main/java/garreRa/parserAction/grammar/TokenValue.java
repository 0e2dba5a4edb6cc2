/*
 * Value attached to each Symbol: its text, the line it starts on, and two spacing flags read by
 * the classifier. The text is mutable, which ClassifyTokens uses to strip a trailing '!' or '?'
 * and to glue Greek letters in place.
 */
package garreRa.parserAction.grammar;

public class TokenValue {
	public int lineBegin;
    public String text;
    private boolean space;
    private boolean hardSpace;
    
    TokenValue() {
    }
    
    /**
     * Both flags stay false with this constructor; the three-argument one leaves hardSpace false.
     */
    public TokenValue(String text, int lineBegin) {
        this.text = text;
        this.lineBegin = lineBegin;
    }
    
    public TokenValue(String text, int lineBegin, boolean space, boolean hardSpace) {
    	this(text, lineBegin, space);
        this.hardSpace = hardSpace;
    }

    public TokenValue(String text, int lineBegin, boolean space) {
        this.text = text;
    	this.lineBegin = lineBegin;
        this.space = space;
    }

    public String toString() {
        return this.text;
    }
    
    public int LineBegin() {
        return this.lineBegin;
    }
    
    public boolean hasSpace() {
        return this.space;
    }
    
    public void setText(String text) {
        this.text = text;
    }
    
	public boolean hasHardSpace() {
		return this.hardSpace;
	}
}
