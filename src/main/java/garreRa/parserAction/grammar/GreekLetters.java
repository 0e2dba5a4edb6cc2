/*
 * Fixed table of forty LaTeX Greek-letter command names, each with its leading backslash; contains
 * answers by exact, case-sensitive string equality, so "\\theta" and "\\Theta" are separate
 * entries and "alpha" without the backslash is not found.
 */
package garreRa.parserAction.grammar;

import java.util.Vector;

public class GreekLetters{
    /**
     * Raw Vector, searched linearly with equals on every lookup.
     */
    private Vector lista = new Vector();
    
    public GreekLetters(){
        
        this.lista.add("\\alpha");
        this.lista.add("\\vartheta");
        this.lista.add("\\delta");
        this.lista.add("\\mu");
        this.lista.add("\\eta");
        this.lista.add("\\pi");
        this.lista.add("\\rho");
        this.lista.add("\\varphi");
        this.lista.add("\\varsigma");
        this.lista.add("\\Psi");
        this.lista.add("\\Theta");
        this.lista.add("\\Pi");
        this.lista.add("\\Omega");
        this.lista.add("\\theta");
        this.lista.add("\\gamma");
        this.lista.add("\\kappa");
        this.lista.add("\\zeta");
        this.lista.add("\\xi");
        this.lista.add("\\varpi");
        this.lista.add("\\phi");
        this.lista.add("\\sigma");
        this.lista.add("\\psi");
        this.lista.add("\\Delta");
        this.lista.add("\\Xi");
        this.lista.add("\\Phi");
        this.lista.add("\\Gamma");
        this.lista.add("\\beta");
        this.lista.add("\\iota");
        this.lista.add("\\epsilon");
        this.lista.add("\\nu");
        this.lista.add("\\tau");
        this.lista.add("\\omega");
        this.lista.add("\\varrho");
        this.lista.add("\\chi");
        this.lista.add("\\varepsilon");
        this.lista.add("\\upsilon");
        this.lista.add("\\Sigma");
        this.lista.add("\\Upsilon");
        this.lista.add("\\Lambda");
        this.lista.add("\\lambda");
        
        
    }
    
    /**
     * ClassifyTokens uses this to spot IDENT tokens that start, or continue, a run of glued Greek
     * letters.
     */
    public boolean contains(String string){
        return this.lista.contains(string);
    }

}
