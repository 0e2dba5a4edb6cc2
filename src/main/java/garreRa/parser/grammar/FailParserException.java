package garreRa.parser.grammar;

//#ifdef JML
//@ nullable_by_default
//#endif
public class FailParserException extends Exception {

    /**
     * Checked exception carrying only a message, so callers must declare or catch it.
     */
    public FailParserException(String message) {
        super(message);
    }
}
