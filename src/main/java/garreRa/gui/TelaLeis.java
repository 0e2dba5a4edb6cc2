/*
 * A floating window lists the laws that have been loaded and applies the selected one to the
 * program currently selected in the external manager. "Carregar Leis" passes each chosen file path
 * to gerInterface.abrirLei, and each law comes back through adicionarLei. adicionarLei keeps the
 * laws list and the visible list in step, so that the two share indexes. Applying a law checks
 * three things: that a program is selected, that the program is a CircusAction, and that the
 * selected law is an ActionLaw. It then asks for each law argument through a modal TelaParametro
 * and hands the program, the law and the collected arguments to gerInterface.aplicarLei.
 */
package garreRa.gui;

import garreRa.core.GerenciadorExterno;
import garreRa.core.NoPrograma;
import garreRa.parser.ActionLaw;
import garreRa.parser.Argument;
import garreRa.parser.Law;
import garreRa.util.CodigoParametro;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.GridLayout;
import java.awt.List;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.RefChannelSet;
import net.sourceforge.czt.circus.ast.RefNameSet;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ExprPred;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.RefExpr;

public class TelaLeis extends JFrame {
	private GerenciadorExterno gerInterface;
	/**
	 * Points at a new TelaParametro each time an argument is asked for, so it holds only the
	 * latest dialog.
	 */
	private Dialog telaParametro;
	private int codLeiSelecionada = -1; // armazena o codigo da lei que deve ser
										// executada
	private int numeroTelaParam = 0;
	/**
	 * Parallel to listLeis. adicionarLei appends to both, and retornarLeiSelecionada uses the
	 * list's selected index directly into this one, so the two must always be changed together.
	 */
	private java.util.List laws;

	Button btnAplicar = new Button();

	Button btnCarregarLeis = new Button();

	List listLeis = new List();

	Panel panel1 = new Panel();

	Button btnDetalhes = new Button();

	GridLayout gridLayout1 = new GridLayout();

	FileDialog openFileDialog = new FileDialog(this);

	JFileChooser fileChooser = new JFileChooser();

	/**
	 * gerInterface must be assigned before jbInit, because jbInit reads the screen size and the
	 * message texts from it. If an exception is thrown, the stack trace is printed and the window
	 * may be left partly built.
	 */
	public TelaLeis(GerenciadorExterno gerInterface) {
		try {
			laws = new ArrayList();
			this.gerInterface = gerInterface;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The checks run in order: selected program, then CircusAction, then selected ActionLaw. Each
	 * failure shows the error for its message code, clears the status and returns focus. Only the
	 * success path calls aplicarLei on the manager.
	 */
	public void aplicarLei() {
		NoPrograma noPrograma = this.gerInterface.retornarProgSelecionado();
		if (noPrograma != null) {
			Term programa = noPrograma.getPrograma();
			if (programa instanceof CircusAction) {
				java.util.List argsProg = new ArrayList();
				Law leiSelecionada = this.retornarLeiSelecionada();
				if (leiSelecionada != null
						&& leiSelecionada instanceof ActionLaw) {
					java.util.List argsLaw = ((ActionLaw) leiSelecionada)
							.getArgsList();
					// A law with no arguments or a null argument list skips the prompts and sends
					// an empty list. The list that is sent can be shorter than argsLaw, because
					// cancelled or unparsable entries are dropped.
					if (argsLaw != null && !argsLaw.isEmpty())
						argsProg = mostrarTelasParametros(argsLaw);
					this.gerInterface.aplicarLei(noPrograma, leiSelecionada,
							argsProg);
				} else {
					JOptionPane.showMessageDialog(null,
							retornarMensagem("COD0063"), "Erro",
							JOptionPane.ERROR_MESSAGE);
					this.gerInterface.setarStatus("");
					this.gerInterface.setarFocus();
				}
			} else {
				JOptionPane.showMessageDialog(null,
						retornarMensagem("COD0464"), "Erro",
						JOptionPane.ERROR_MESSAGE);
				this.gerInterface.setarStatus("");
				this.gerInterface.setarFocus();
			}
		} else {
			JOptionPane.showMessageDialog(null, retornarMensagem("COD0061"),
					"Erro", JOptionPane.ERROR_MESSAGE);
			this.gerInterface.setarStatus("");
			this.gerInterface.setarFocus();
		}
	}

	public void btnAplicar_actionPerformed(ActionEvent e) {
		// The status set here is cleared by aplicarLei only on its error paths.
		gerInterface.setarStatus(retornarMensagem("COD0040"));
		this.aplicarLei();
	}

	/**
	 * Loads every file chosen in a multi-selection dialog. If the dialog is cancelled, nothing is
	 * loaded, even with files highlighted. The status bar is cleared in all cases by the finally
	 * block.
	 */
	public void btnCarregarLeis_actionPerformed(ActionEvent e) {
		gerInterface.setarStatus("Carregando Leis...");

		try {
			File currentDir = new File(".");
			// A fresh chooser rooted at the working directory replaces the one configured in
			// jbInit on every click.
			fileChooser = new JFileChooser(currentDir);
			fileChooser.setMultiSelectionEnabled(true);
			fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
			fileChooser.setDialogTitle("Abrir Leis");

			if (fileChooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
				return;

			File files[] = fileChooser.getSelectedFiles();
			// Files are loaded in the order the chooser returns them. An exception from any file
			// skips the remaining ones and shows the COD0262 error.
			for (File file : files) {
				String fileName = file.getPath();
				System.out.println("==> " + fileName);
				gerInterface.abrirLei(fileName);
			}
		} catch (Exception exc) {
			JOptionPane.showMessageDialog(null, retornarMensagem("COD0262"),
					"Erro", JOptionPane.ERROR_MESSAGE);
		} finally {
			gerInterface.setarStatus("");
		}

	}

	public void btnAplicar_keyPressed(KeyEvent e) {

	}

	/**
	 * Disables and enables the Apply and details buttons as a pair, here and in
	 * habilita_btnAplicar.
	 */
	public void desabilita_btnAplicar() {
		btnAplicar.setEnabled(false);
		btnDetalhes.setEnabled(false);
	}

	public void fecharTLeis() {
		this.hide();
		this.dispose();
	}

	public int getNumJanelaParam() {
		return numeroTelaParam;
	}

	public void habilita_btnAplicar() {
		btnAplicar.setEnabled(true);
		btnDetalhes.setEnabled(true);
	}

	/**
	 * Duplicates are not checked, so loading the same law twice gives two list rows and two
	 * entries in laws.
	 */
	public void adicionarLei(Law lei) {
		laws.add(lei);
		listLeis.add(lei.getName());
	}

	private void jbInit() throws Exception {
		// The position and size scale from an 800x600 reference using integer division. For a
		// width of 1024, x = 1024*530/800 = 678 and width = 270*1024/800 = 345.
		this.setLocation(
				(this.gerInterface.getTamanhoHorizontal() * 530) / 800, 76);
		this.getContentPane().setBackground(SystemColor.scrollbar);
		this.setSize(new Dimension(270 * this.gerInterface
				.getTamanhoHorizontal() / 800,
				308 * this.gerInterface.getTamanhoVertical() / 600));
		this.getContentPane().setLayout(new BorderLayout());
		this.setTitle(retornarMensagem("COD0021"));
		btnCarregarLeis.setForeground(new Color(0, 0, 193));
		btnCarregarLeis.setLabel("Carregar Leis");
		btnCarregarLeis.setEnabled(true);
		btnCarregarLeis.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnCarregarLeis_actionPerformed(e);
			}
		});
		btnAplicar.setForeground(new Color(0, 0, 193));
		btnAplicar.setLabel(retornarMensagem("COD0022"));
		// Apply starts disabled and is enabled by habilita_btnAplicar, either from a list mouse
		// release or from cancelling a parameter dialog.
		btnAplicar.setEnabled(false);
		btnAplicar.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				btnAplicar_keyPressed(e);
			}
		});
		listLeis.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				listLeis_keyReleased(e);
			}
		});
		listLeis.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				listLeis_mouseReleased(e);
			}
		});
		btnAplicar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnAplicar_actionPerformed(e);
			}
		});
		openFileDialog.setMode(FileDialog.LOAD);
		openFileDialog.setTitle("Abrir Leis");
		fileChooser.setMultiSelectionEnabled(true);
		fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
		fileChooser.setDialogTitle("Abrir Leis");
		btnDetalhes.setForeground(Color.red);
		btnDetalhes.setLabel(retornarMensagem("COD0274"));
		btnDetalhes.setEnabled(false);
		panel1.setLayout(gridLayout1);
		// The list fills the centre, and panel1 holds the load and Apply buttons side by side
		// along the bottom.
		this.getContentPane().add(listLeis, BorderLayout.CENTER);
		this.getContentPane().add(panel1, BorderLayout.SOUTH);
		panel1.add(btnCarregarLeis);
		panel1.add(btnAplicar);
	}

	/**
	 * A keyboard change of selection enables only the details button, not Apply.
	 */
	public void listLeis_keyReleased(KeyEvent e) {
		this.setarTitulo();
		btnDetalhes.setEnabled(true);
	}

	/**
	 * Apply is enabled only when the development screen's text area has at least one selected
	 * index. Otherwise the button keeps its current state.
	 */
	public void listLeis_mouseReleased(MouseEvent e) {
		this.setarTitulo();
		btnDetalhes.setEnabled(true);
		if (this.gerInterface
				.retornarTelaDesenvolvimento()
				.retTextoDes()
				.getSelectedIndexes().length > 0)
			this.habilita_btnAplicar();
	}

	public int mostrarTelaParametro(int codigo) {
		return 0;

	}

	// para obter os objetos que representem os parâmetros
	public java.util.List mostrarTelasParametros(java.util.List argsLaw) {
		// The term's AST type picks the parameter kind code and the name shown to the user. One
		// modal dialog opens per argument, in list order. Only non-null results are added, and a
		// Decl argument adds nothing.
		java.util.List result = new ArrayList();
		for (Iterator iter = argsLaw.iterator(); iter.hasNext();) {
			Argument arg = (Argument) iter.next();
			Term termArg = arg.getTerm();
			if (termArg instanceof Expr) {
				String expr = ((RefExpr) termArg).getRefName().getWord();
				Argument resExpr = mostrarTelaParametro(CodigoParametro.expression, expr);
				if (resExpr != null)
					result.add(resExpr);
			} else if (termArg instanceof Pred) {
				String pred = ((RefExpr) ((ExprPred) termArg).getExpr())
						.getRefName().getWord();
				Argument resPred = mostrarTelaParametro(CodigoParametro.predicate, pred);
				if (resPred != null)
					result.add(resPred);
			} else if (termArg instanceof CircusAction) {
				String act = ((CallAction) termArg).getRefName().getWord();
				Argument resAct = mostrarTelaParametro(CodigoParametro.action, act);
				if (resAct != null)
					result.add(resAct);
			} else if (termArg instanceof RefNameSet) {
				String ns = ((RefNameSet) termArg).getRefName().getWord();
				Argument resNS = mostrarTelaParametro(CodigoParametro.nameset, ns);
				if (resNS != null)
					result.add(resNS);
			} else if (termArg instanceof RefChannelSet) {
				String cs = ((RefChannelSet) termArg).getRefName().getWord();
				Argument resCS = mostrarTelaParametro(CodigoParametro.chanset, cs);
				if (resCS != null)
					result.add(resCS);
			} else if (termArg instanceof Communication) {
				String name = ((Communication) termArg).getChanName().getWord();
				Argument resCommun = mostrarTelaParametro(CodigoParametro.communication, name);
				if (resCommun != null)
					result.add(resCommun);
			} else if (termArg instanceof Decl) {
				// para lei ainda não foi definido suporte...
			}
		}
		return result;
	}

	/**
	 * A new dialog is built for each call, so its argument starts as null. Because the dialog is
	 * modal, the show call blocks until OK or Cancel hides it. The method then returns the parsed
	 * Argument, or null after a cancel or a failed parse.
	 */
	public Argument mostrarTelaParametro(String cod, String str) {
		Argument result = null;
		telaParametro = new TelaParametro(this, gerInterface);
		((TelaParametro) telaParametro).mostrarTelaParametro(cod, str);
		result = ((TelaParametro) telaParametro).getArgumento();
		return result;
	}

	/**
	 * Only the selection code is reset; the loaded laws and the list rows are kept.
	 */
	public void novaTela(GerenciadorExterno gerInterface) {
		codLeiSelecionada = -1;
	}

	public List retListLeis() {
		return listLeis;
	}

	/**
	 * Returns null and prints the COD0065 message when no row is selected (index -1). Otherwise it
	 * returns the law at the same index in laws.
	 */
	public Law retornarLeiSelecionada() {
		Law result = null;
		int indexLei = listLeis.getSelectedIndex();
		if (indexLei == -1) {
			System.out.println(retornarMensagem("COD0065"));
		} else {
			result = (Law) this.laws.get(indexLei);

		}
		return result;
	}

	/**
	 * Message texts come from the external manager by code, so the labels follow its language.
	 */
	public String retornarMensagem(String codigo) {
		return this.gerInterface.retornarMensagem(codigo);
	}

	public void setarTitulo() {

	}

}
