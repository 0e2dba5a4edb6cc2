/*
 * A modal dialog asks the user to type one law argument of a given kind and parses it into an
 * Argument. mostrarTelaParametro stores the kind code, sets the label from a message code and the
 * argument name, and shows the dialog, which blocks. OK picks the matching gerInterface parser by
 * that code, stores the result, and hides the dialog so the caller can read getArgumento. Cancel
 * hides the dialog without storing anything and re-enables Apply in TelaLeis. The "D" button opens
 * the manager's typing screen, and escrever appends text to the input area.
 */
package garreRa.gui;

import garreRa.parser.grammar.FailParserException;

import garreRa.core.GerenciadorExterno;
import garreRa.parser.Argument;
import garreRa.util.CodigoParametro;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class TelaParametro extends Dialog {

	private GerenciadorExterno gerInterface;

	private TelaLeis telaLeis;

	private int parametro;

	private Argument argumento;

	private String codigo;

	private String texto;

	/**
	 * Set to 0 by both constructors and by Cancel, and read through retornarFlagModal.
	 */
	private int flagModal;

	Panel panel1 = new Panel();

	Button btnOK = new Button();

	Button btnCancel = new Button();

	TextArea tfEspec = new TextArea();

	Label labelEntrada = new Label();

	Button btnDigitacao = new Button();

	Panel panel2 = new Panel();

	BorderLayout borderLayout1 = new BorderLayout();

	BorderLayout borderLayout2 = new BorderLayout();

	Panel panel3 = new Panel();

	GridLayout gridLayout1 = new GridLayout();

	Panel panel4 = new Panel();

	BorderLayout borderLayout3 = new BorderLayout();

	Panel panel5 = new Panel();

	Panel panel6 = new Panel();

	Panel panel7 = new Panel();

	Panel panel8 = new Panel();

	/**
	 * codigo stays null until mostrarTelaParametro sets it, and btnOK_actionPerformed calls
	 * codigo.equals, so it must be set before OK is pressed.
	 */
	public TelaParametro(TelaLeis telaLeis, GerenciadorExterno gerInterface) {
		super(telaLeis);
		try {
			this.telaLeis = telaLeis;
			this.gerInterface = gerInterface;
			this.flagModal = 0;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public TelaParametro(TelaLeis telaLeis, GerenciadorExterno gerInterface,
			String cod, String str) {
		super(telaLeis);
		try {
			this.telaLeis = telaLeis;
			this.gerInterface = gerInterface;
			this.codigo = cod;
			this.texto = str;
			this.flagModal = 0;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Argument getArgumento() {
		return argumento;
	}

	/**
	 * argumento is left as it is, which is null for the fresh dialog TelaLeis creates, so the
	 * caller drops this argument.
	 */
	public void btnCancel_actionPerformed(ActionEvent e) {
		this.setarFlagModal(0);
		this.hide();
		telaLeis.habilita_btnAplicar();
	}

	void btnDigitacao_actionPerformed(ActionEvent e) {
		this.gerInterface.mostrarTelaDigitacao(1);
	}

	/**
	 * The kind is chosen with equals, one branch per CodigoParametro constant. A code that matches
	 * no branch leaves arg null.
	 */
	public void btnOK_actionPerformed(ActionEvent e) {
		String strParametro = tfEspec.getText();
		Argument arg = null;
		try {
			if (codigo.equals(CodigoParametro.predicate))
				arg = gerInterface.parserPredicate(strParametro);
			else if (codigo.equals(CodigoParametro.expression))
				arg = gerInterface.parserExpression(strParametro);
			else if (codigo.equals(CodigoParametro.action))
				arg = gerInterface.parserAction(strParametro);
			else if (codigo.equals(CodigoParametro.nameset))
				arg = gerInterface.parserNameSet(strParametro);
			else if (codigo.equals(CodigoParametro.chanset))
				arg = gerInterface.parserChannelSet(strParametro);
			else if (codigo.equals(CodigoParametro.communication))
				arg = gerInterface.parserCommunication(strParametro);
		} catch (FailParserException ex) {
			// After a parse failure, the error text is shown and arg stays null. The dialog still
			// closes below, so the caller receives null.
			JOptionPane.showMessageDialog(null, ex.getMessage(), "Erro",
					JOptionPane.ERROR_MESSAGE);
			gerInterface.setarStatus("");
			gerInterface.setarFocus();
		}

		// The assignment runs after the try, so a failed parse overwrites any earlier argument
		// with null.
		argumento = arg;
		// Hiding the modal dialog ends the blocking show() call and returns control to the caller.
		this.hide();
		this.gerInterface.setarFocus();
	}

	/**
	 * Appends carac to the end of the current input text.
	 */
	public void escrever(String carac) {
		tfEspec.setText(tfEspec.getText() + carac);
	}

	private void jbInit() throws Exception {
		this.setLocation(240, 220);
		this.setSize(new Dimension(320, 160));
		this.setTitle("Parametro");
		tfEspec.setText("");
		// Being modal makes show() block until hide. TelaLeis depends on this to read getArgumento
		// immediately after showing the dialog.
		this.setModal(true);

		btnOK.setForeground(Color.green);
		btnOK.setFont(new Font("Dialog", Font.BOLD, 12));
		btnOK.setLabel(retornarMensagem("COD0072"));
		btnOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnOK_actionPerformed(e);
			}
		});
		// Opens the manager's typing screen, passing 1.
		btnDigitacao.setFont(new Font("Dialog", Font.BOLD, 12));
		btnDigitacao.setLabel("D");
		btnDigitacao.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnDigitacao_actionPerformed(e);
			}
		});
		btnCancel.setForeground(Color.red);
		btnCancel.setFont(new Font("Dialog", Font.BOLD, 12));
		btnCancel.setLabel(retornarMensagem("COD0078"));
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnCancel_actionPerformed(e);

			}
		});

		labelEntrada.setText("   Entre com tal parametro:");
		panel1.setLayout(borderLayout1);
		panel2.setLayout(borderLayout2);
		panel3.setLayout(gridLayout1);
		panel4.setLayout(borderLayout3);
		this.add(panel1, BorderLayout.CENTER);
		panel1.add(panel2, BorderLayout.CENTER);
		panel2.add(tfEspec, BorderLayout.CENTER);
		panel2.add(panel5, BorderLayout.WEST);
		panel2.add(panel6, BorderLayout.SOUTH);
		panel2.add(panel7, BorderLayout.EAST);
		panel2.add(panel8, BorderLayout.NORTH);
		panel1.add(panel3, BorderLayout.SOUTH);
		panel3.add(btnOK, null);
		panel3.add(btnCancel, null);
		panel1.add(panel4, BorderLayout.NORTH);
		panel4.add(labelEntrada, BorderLayout.CENTER);
		panel4.add(btnDigitacao, BorderLayout.EAST);
	}

	/**
	 * Stores codigo for the OK handler, then chooses the one show method for that kind.
	 */
	public void mostrarTelaParametro(String codigo, String str) {
		this.codigo = codigo;
		// Compares by reference with ==, so it matches only the CodigoParametro constants passed
		// from TelaLeis. An equal string built at runtime shows no dialog at all.
		if (codigo == CodigoParametro.predicate)
			mostrarTelaPredicate(str);
		else if (codigo == CodigoParametro.expression)
			mostrarTelaExpression(str);
		else if (codigo == CodigoParametro.action)
			mostrarTelaAction(str);
		else if (codigo == CodigoParametro.nameset)
			mostrarTelaNameSet(str);
		else if (codigo == CodigoParametro.chanset)
			mostrarTelaChannelSet(str);
		else if (codigo == CodigoParametro.communication)
			mostrarTelaCommunication(str);
	}

	private void mostrarTelaPredicate(String str) {
		// Each kind has its own message code, with the name appended in parentheses: for name p
		// the label ends in "(p)". All six kinds share the title COD0109.
		String msg = retornarMensagem("COD0110") + "(" + str + ")";
		this.setarLabel(msg);
		this.setTitle(retornarMensagem("COD0109"));
		this.show();

	}

	private void mostrarTelaExpression(String str) {
		String msg = retornarMensagem("COD0460") + "(" + str + ")";
		this.setarLabel(msg);
		this.setTitle(retornarMensagem("COD0109"));
		this.show();
	}

	private void mostrarTelaAction(String str) {
		String msg = retornarMensagem("COD0461") + "(" + str + ")";
		this.setarLabel(msg);
		this.setTitle(retornarMensagem("COD0109"));
		this.show();
	}

	private void mostrarTelaNameSet(String str) {
		String msg = retornarMensagem("COD0462") + "(" + str + ")";
		this.setarLabel(msg);
		this.setTitle(retornarMensagem("COD0109"));
		this.show();
	}

	private void mostrarTelaChannelSet(String str) {
		String msg = retornarMensagem("COD0463") + "(" + str + ")";
		this.setarLabel(msg);
		this.setTitle(retornarMensagem("COD0109"));
		this.show();
	}

	private void mostrarTelaCommunication(String str) {
		String msg = retornarMensagem("COD0469") + "(" + str + ")";
		this.setarLabel(msg);
		this.setTitle(retornarMensagem("COD0109"));
		this.show();
	}

	public int retornarFlagModal() {
		return flagModal;
	}

	public String retornarMensagem(String codigo) {
		return this.gerInterface.retornarMensagem(codigo);
	}

	public void setarFlagModal(int flagModal) {
		this.flagModal = flagModal;
	}

	public void setarLabel(String label) {
		labelEntrada.setText(label);
	}

	/**
	 * Builds a manager for "pt"/"BR" and opens the predicate dialog with an empty name on its own.
	 */
	public static void main(String args[]) {
		GerenciadorExterno ger = new GerenciadorExterno("pt", "BR");
		TelaLeis telaLei = new TelaLeis(ger);
		TelaParametro tela = new TelaParametro(telaLei, ger, CodigoParametro.predicate, "");
		tela.mostrarTelaPredicate("");

	}
}
