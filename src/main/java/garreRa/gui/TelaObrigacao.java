/*
 * A window shows proof obligation texts as rows of an AWT list placed below the laws window.
 * listarObrigacoes appends rows starting at the position kept in linhaTela. novaTela clears the
 * rows and the undone table and switches to another manager.
 */
package garreRa.gui;

import garreRa.core.GerenciadorExterno;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.List;
import java.util.Hashtable;

import javax.swing.JFrame;

public class TelaObrigacao extends JFrame {
	private List TAObrigacao = new List();
	/**
	 * Index at which the next obligation row is inserted. setarTextoTela advances it.
	 */
	private int linhaTela = 0;
	private GerenciadorExterno gerInterface;

	private Hashtable obrigacoesDesfeitas = new Hashtable();

	public TelaObrigacao(GerenciadorExterno gerInterface) {
		try {
			this.gerInterface = gerInterface;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pads the line label to at least 8 characters. For 12 this gives "(12)" plus four spaces.
	 */
	public String colocarEspacos(int linha) {
		String retorno = "(" + linha + ")";
		int i = 0;
		int espacos = 8 - retorno.length();
		while (i < espacos) {
			retorno += " ";
			i++;
		}
		return retorno;
	}

	public void fecharTObrigacao() {
		this.hide();
		this.dispose();
	}

	private void jbInit() throws Exception {
		// Sits just under the laws window: for a height of 768, y = 768*308/600+74 = 468. The
		// width of 530*h/800 matches the x at which TelaLeis starts.
		this.setLocation(0, this.gerInterface.getTamanhoVertical() * 308 / 600
				+ 74);
		this.setSize(new Dimension(530 * this.gerInterface
				.getTamanhoHorizontal() / 800,
				194 * this.gerInterface.getTamanhoVertical() / 600));

		this.setTitle(this.retornarMensagem("COD0084"));
		this.getContentPane().setLayout(new BorderLayout());

		TAObrigacao.setBackground(Color.white);
		TAObrigacao.setForeground(Color.black);

		TAObrigacao.setMultipleMode(false);

		this.getContentPane().add(TAObrigacao, BorderLayout.CENTER);
	}

	public void novaTela(GerenciadorExterno gerInterface) {
		TAObrigacao.removeAll();

		obrigacoesDesfeitas = new Hashtable();
		this.gerInterface = gerInterface;
	}

	public String retornarMensagem(String codigo) {
		return this.gerInterface.retornarMensagem(codigo);
	}

	public void listarObrigacoes(java.util.List<String> obrigs) {
		this.setarTextoTela(obrigs);
	}

	/**
	 * Rows keep their input order: with linhaTela at 3 and two strings, they go to rows 3 and 4,
	 * and linhaTela becomes 5.
	 */
	public void setarTextoTela(java.util.List<String> textoObrigacao) {
		int index = linhaTela;
		for (int i = 0; i < textoObrigacao.size(); i++) {
			TAObrigacao.add(textoObrigacao.get(i), index++);
		}

		linhaTela = index;
	}

	/**
	 * Deselects only when a row is selected (index >= 0), and in that case also clears the
	 * selection in the development screen.
	 */
	public void tirarSelecao() {
		int index = TAObrigacao.getSelectedIndex();
		if (index >= 0) {
			TAObrigacao.deselect(index);
			gerInterface.tirarSelecaoTDesenvolvimento();
		}
	}
}
