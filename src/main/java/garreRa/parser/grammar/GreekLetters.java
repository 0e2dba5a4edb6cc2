/*
 * Fixed list of LaTeX Greek-letter commands used by ClassifyTokens. An IDENT whose text exactly
 * matches an entry is passed to completeGreekLetter, which glues following tokens onto it while
 * they carry no hard space.
 */
package garreRa.parser.grammar;

import java.util.Vector;

public class GreekLetters {

    private Vector lista = new Vector();

    /**
     * The list works only as a membership set, so the order of entries has no effect on contains.
     */
    public GreekLetters() {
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

    /**
     * Vector.contains compares with String.equals, so the match is exact and case-sensitive: \\Psi
     * and \\psi are separate entries, and a null argument returns false.
     */
    public boolean contains(String string) {
        return lista.contains(string);
    }
}
