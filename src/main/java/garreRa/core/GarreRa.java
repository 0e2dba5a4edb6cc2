/*
 * Starts the application: builds the external manager for a language and country, applies the
 * Windows look and feel, then asks the manager to open its windows.
 */
package garreRa.core;

public class GarreRa {

    public GerenciadorExterno gerInterface;

    public GarreRa(GerenciadorExterno gerInterface) {
        this.gerInterface = gerInterface;
        try {
            // If the look and feel cannot be set, the stack trace is printed and startup goes on
            // with the default one.
            javax.swing.UIManager.setLookAndFeel(new com.sun.java.swing.plaf.windows.WindowsLookAndFeel());
        } catch (Exception e) {
             e.printStackTrace();
        }
    }
    
    public void inicializar() {
        gerInterface.inicializar();
    }

    public static void main(String[] args) {
        // Exactly two arguments are read as language then country and followed by a two-second
        // pause; any other count uses "pt" and "BR" with no pause.
        if (args.length == 2) {
            String linguagem = args[0];
            String pais = args[1];
            GerenciadorExterno gerInterface = new GerenciadorExterno(linguagem, pais);
            GarreRa refine = new GarreRa(gerInterface);
            try {
                Thread.sleep(2000); 
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            refine.inicializar();
        } else {
            GerenciadorExterno gerInterface = new GerenciadorExterno("pt", "BR");
            GarreRa refine = new GarreRa(gerInterface);
            refine.inicializar();
        }
    }
}
