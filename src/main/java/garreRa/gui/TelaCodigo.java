/*
 * Shows a program term as plain text in a window whose size and position are scaled from the
 * screen dimensions that GerenciadorExterno reports. setarTela clears the text area and then
 * renders the term through Printer, one output line per text line. novaTela and limparTexto only
 * clear the text, and fecharTCodigo hides and releases the window. The manager must be set before
 * jbInit runs, because the sizing and the title both read from it.
 */
package garreRa.gui;

import garreRa.core.GerenciadorExterno;
import garreRa.core.print.Printer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.TextArea;

import javax.swing.JFrame;

import net.sourceforge.czt.base.ast.Term;

public class TelaCodigo extends JFrame {

	/**
	 * Interface responsável por uma tela de código
	 */
	private GerenciadorExterno gerInterface;
	TextArea TACodigo=new TextArea();

	public TelaCodigo(GerenciadorExterno gerInterface) {
		try {
			this.gerInterface=gerInterface;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void fecharTCodigo() {
		hide();
		dispose();
	}

	public String getTextoCodigo() {
		return TACodigo.getText();
	}

	private void jbInit() throws Exception {
		this.getContentPane().setBackground(SystemColor.scrollbar);
		// Sizes scale from an 800x600 reference; the 270/800 width complements the development
		// window's 530/800, so a 1024-pixel screen gives a width of 345.
		this.setSize(new Dimension((gerInterface.getTamanhoHorizontal()*270)/800,
				(gerInterface.getTamanhoVertical()*194)/600));
		// x uses the development window's width formula, so this window sits beside it; y is that
		// window's height formula plus 74.
		this.setLocation((gerInterface.getTamanhoHorizontal()*530)/800, (gerInterface.getTamanhoVertical()*308)/600+74);
		this.setTitle(this.retornarMensagem("COD0083"));
		this.getContentPane().setLayout(new BorderLayout());
		TACodigo.setBackground(Color.white);
		TACodigo.setBounds(new Rectangle(-3, 0, 334, 218));
		this.getContentPane().add(TACodigo,BorderLayout.CENTER);
	}
	
	public void limparTexto() {
		TACodigo.setText("");
	}

	public void novaTela (GerenciadorExterno gerInterface){
		TACodigo.setText("");
		this.gerInterface=gerInterface;
	}
	

	public String retornarMensagem(String codigo) {
		return gerInterface.retornarMensagem(codigo);
	}
	
	
	public void setarTela (Term programa){
				limparTexto();
				setarTelaTexto(programa);
	}
	
	
	/* método que monta o texto a ser mostrado na tela*/
	private void setarTelaTexto(Term programa) {
		// The ids 0 and -1 are fixed here, whereas the development window passes the manager's
		// current ids.
		Printer printer=new Printer(0,-1);
		String [] strProg=(String [])printer.visitTerm(programa);
		String strShow="";
		int tamTexto=strProg.length;
		for(int i=0;i<tamTexto;i++){						
			// Every line, including the last, is followed by a newline, so ["a","b"] becomes
			// "a\nb\n".
			strShow=strShow+strProg[i]+"\n";
		}
		TACodigo.setText(strShow);
	}


}
