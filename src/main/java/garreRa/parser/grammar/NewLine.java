/*
 * Base set of token codes for the line-break tables. Membership is an Integer.equals scan over a
 * Vector.
 */
package garreRa.parser.grammar;

import java.util.Vector;

//#ifdef JML
//@ nullable_by_default
//#endif
public class NewLine {

    private Vector mapData = new Vector();

    public void addElement(Integer idToken) {
        mapData.addElement(idToken);
    }

    public boolean contains(Integer idToken) {
        return mapData.contains(idToken);
    }
}
