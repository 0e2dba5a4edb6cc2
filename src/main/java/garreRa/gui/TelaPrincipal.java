package garreRa.gui;

import garreRa.core.GerenciadorExterno;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

/**
 * Janela principal: abre um programa ou começa um novo, mostra e oculta as outras janelas, lista
 * as ações do programa (escolher uma mostra o seu código no desenvolvimento) e mostra o status.
 */
public class TelaPrincipal extends JFrame {
	private GerenciadorExterno gerInterface;
	JComboBox actionsParag = new JComboBox();
	/**
	 * The label starts with a space so that it is never empty and keeps its place in the layout.
	 */
	JLabel status = new JLabel(" ");

	public TelaPrincipal(GerenciadorExterno gerInterface) {
		try {
			this.gerInterface = gerInterface;
			// As outras janelas tomam o seu tamanho do tamanho da tela, que é passado antes de
			// elas serem criadas.
			Dimension tela = Toolkit.getDefaultToolkit().getScreenSize();
			gerInterface.setTamanhoMonitor(tela.width, tela.height);
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setTitle("GarreRa");
		this.setLocation(0, 0);
		// The width comes from the screen width passed above. The height is fixed at 74 pixels,
		// enough for the menu bar and one row.
		this.setSize(new Dimension(gerInterface.getTamanhoHorizontal(), 74));
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		JMenuBar menuBar = new JMenuBar();
		JMenu jMenuArquivo = new JMenu("Arquivo");
		JMenuItem jMenuNovo = new JMenuItem("Novo Programa");
		jMenuNovo.addActionListener(e -> gerInterface.novoProgramaTela());
		JMenuItem jMenuAbrir = new JMenuItem("Abrir Programa...");
		jMenuAbrir.addActionListener(e -> abrirPrograma());
		JMenuItem jMenuSair = new JMenuItem("Sair");
		jMenuSair.addActionListener(e -> System.exit(0));
		jMenuArquivo.add(jMenuNovo);
		jMenuArquivo.add(jMenuAbrir);
		jMenuArquivo.addSeparator();
		jMenuArquivo.add(jMenuSair);
		JMenu jMenuJanelas = new JMenu("Janelas");
		JMenuItem jMenuMostrar = new JMenuItem("Mostrar Janelas");
		jMenuMostrar.addActionListener(e -> gerInterface.maximizarTelas());
		JMenuItem jMenuOcultar = new JMenuItem(retornarMensagem("COD0289") + " Janelas");
		jMenuOcultar.addActionListener(e -> gerInterface.minimizarTelas());
		jMenuJanelas.add(jMenuMostrar);
		jMenuJanelas.add(jMenuOcultar);
		menuBar.add(jMenuArquivo);
		menuBar.add(jMenuJanelas);
		this.setJMenuBar(menuBar);

		JPanel painel = new JPanel(new BorderLayout());
		actionsParag.addActionListener(new TelaPrincipal_actionsParag_actionAdapter(this));
		painel.add(new JLabel(" Ações: "), BorderLayout.WEST);
		painel.add(actionsParag, BorderLayout.CENTER);
		painel.add(status, BorderLayout.EAST);
		this.getContentPane().add(painel, BorderLayout.CENTER);
	}

	/** Abre um programa escolhido num arquivo .tex. */
	private void abrirPrograma() {
		JFileChooser fileChooser = new JFileChooser(new File("."));
		fileChooser.setDialogTitle("Abrir Programa");
		if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			// The status is cleared once loading returns.
			gerInterface.setarStatus("Carregando Programa...");
			gerInterface.novoPrograma(fileChooser.getSelectedFile().getPath());
			gerInterface.setarStatus("");
		}
	}

	/** Lista os nomes das ações do programa; o primeiro, vazio, não escolhe nenhuma. */
	public void listarNomesActionsPara(List nomes) {
		// Clearing the list, and adding the first item to an empty list, fires action events in
		// Swing. The handler below ignores both of them.
		actionsParag.removeAllItems();
		for (Object nome : nomes) {
			actionsParag.addItem(nome);
		}
	}

	void actionsParag_actionPerformed(ActionEvent e) {
		Object nome = actionsParag.getSelectedItem();
		// The selection is null while the list is cleared, and an empty name is selected when the
		// first item is added. Neither loads any code.
		if (nome != null && !nome.toString().equals("")) {
			gerInterface.coletarCodigoAcao(nome.toString());
		}
	}

	public void setarStatus(String texto) {
		// The trailing space keeps the label non-empty even when the text is empty.
		status.setText(texto + " ");
	}

	public String retornarMensagem(String codigo) {
		return gerInterface.retornarMensagem(codigo);
	}
}
