/*
 * Fixed list of forty LaTeX Greek-letter command names, used by ClassifyTokens to decide whether
 * an IDENT is a Greek letter that may join its neighbours. contains() is an exact, case-sensitive
 * match through Vector.contains, which scans the list in order. So '\Theta' and '\theta' are
 * separate entries, and a name with extra text such as '\alpha_{i}' does not match.
 */
package garreRa.parserArg.grammar;

import java.util.Vector;

public class GreekLetters {
    private Vector lista;

    public GreekLetters(){
        lista = new Vector();
        lista.add("\\alpha");
        lista.add("\\vartheta");
        lista.add("\\delta");
        lista.add("\\mu");
        lista.add("\\eta");
        lista.add("\\pi");
        lista.add("\\rho");
        lista.add("\\varphi");
        lista.add("\\varsigma");
        lista.add("\\Psi");
        lista.add("\\Theta");
        lista.add("\\Pi");
        lista.add("\\Omega");
        lista.add("\\theta");
        lista.add("\\gamma");
        lista.add("\\kappa");
        lista.add("\\zeta");
        lista.add("\\xi");
        lista.add("\\varpi");
        lista.add("\\phi");
        lista.add("\\sigma");
        lista.add("\\psi");
        lista.add("\\Delta");
        lista.add("\\Xi");
        lista.add("\\Phi");
        lista.add("\\Gamma");
        lista.add("\\beta");
        lista.add("\\iota");
        lista.add("\\epsilon");
        lista.add("\\nu");
        lista.add("\\tau");
        lista.add("\\omega");
        lista.add("\\varrho");
        lista.add("\\chi");
        lista.add("\\varepsilon");
        lista.add("\\upsilon");
        lista.add("\\Sigma");
        lista.add("\\Upsilon");
        lista.add("\\Lambda");
        lista.add("\\lambda");
    }

    public boolean contains(String string){
        return lista.contains(string);
    }
}
