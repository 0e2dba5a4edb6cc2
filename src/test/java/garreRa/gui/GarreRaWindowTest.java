/*
 * GUI tests that start the whole program once, through GarreRa(gerenciador).inicializar, and drive
 * it through GerenciadorExterno. They open programs, choose actions and apply laws. They then read
 * back the development text, the current code window and the proof obligation list. A daemon
 * thread closes every dialog as it appears and records its message, so tests that expect a dialog
 * can compare messages. All tests share one manager and one set of windows.
 */
package garreRa.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import garreRa.core.GarreRa;
import garreRa.core.GarreRaCore;
import garreRa.core.GerenciadorExterno;
import garreRa.core.GerenciadorInterno;
import garreRa.core.NoPrograma;
import garreRa.core.Relacionamento;
import garreRa.parser.Argument;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import net.sourceforge.czt.circus.ast.ExtChoiceAction;
import net.sourceforge.czt.circus.ast.PrefixingAction;
import net.sourceforge.czt.circus.ast.SeqAction;

/** Runs the program's windows (under Xvfb in CI), started as GarreRa.main starts them. */
public class GarreRaWindowTest
{
	/**
	 * Created once in iniciar and used by every test, so state carries over from one test to the
	 * next.
	 */
	private static GerenciadorExterno gerenciador;
	/** Messages of the dialogs shown, which are closed as soon as they appear. */
	private static final List<String> mensagens = new ArrayList<String>();

	@BeforeClass
	public static void iniciar()
	{
		gerenciador = new GerenciadorExterno("pt", "BR");
		new GarreRa(gerenciador).inicializar();
		// Every 100 ms, each showing JDialog is taken to hold a JOptionPane as its first content
		// component. Its message is recorded and the dialog is disposed later on the event thread.
		Thread fechador = new Thread(() -> {
			while (true)
			{
				for (Window window : Window.getWindows())
					if (window instanceof JDialog && window.isShowing())
					{
						JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
						synchronized (mensagens)
						{
							// The lock is needed because the test thread clears and reads the same
							// list.
							mensagens.add(pane.getMessage().toString());
						}
						SwingUtilities.invokeLater(window::dispose);
					}
				try
				{
					Thread.sleep(100);
				}
				catch (InterruptedException e)
				{
					// Interruption is the only way out of the loop; otherwise the thread runs
					// until the JVM exits.
					return;
				}
			}
		});
		// As a daemon, this endless thread does not keep the JVM alive once the tests finish.
		fechador.setDaemon(true);
		fechador.start();
	}

	private static String resource(String name)
	{
		return new File("src/test/resources", name).getPath();
	}

	private static List<String> textoDesenvolvimento()
	{
		// Returns the development window's lines as a list, so a marker line can be found with
		// indexOf.
		return Arrays.asList(gerenciador.retornarTelaDesenvolvimento().retornarTextoDesenvolvimento());
	}

	@Test
	public void startShowsTheWindowsSizedFromTheScreen()
	{
		List<String> titles = new ArrayList<String>();
		for (Frame frame : Frame.getFrames())
			if (frame.isShowing())
			{
				titles.add(frame.getTitle());
				if (frame.getTitle().equals("Leis"))
					assertEquals(270 * gerenciador.getTamanhoHorizontal() / 800, frame.getWidth());
			}
		assertTrue(titles.toString(), titles.containsAll(Arrays.asList("GarreRa", "Leis",
				"Obrigações de Prova", "Código Atual")));
		assertTrue(gerenciador.getTamanhoHorizontal() > 0);
	}

	@Test
	public void openingAProgramListsItsActionsAndCollectingOnePrintsIt() throws Exception
	{
		// invokeAndWait opens the program on the Swing event thread and returns only when that is
		// done.
		SwingUtilities.invokeAndWait(() -> gerenciador.novoPrograma(resource("program.tex")));
		TelaPrincipal principal = janela(TelaPrincipal.class);
		List<Object> acoes = new ArrayList<Object>();
		for (int i = 0; i < principal.actionsParag.getItemCount(); i++)
			acoes.add(principal.actionsParag.getItemAt(i));
		// The combo box starts with an empty entry, followed by program.tex's action names, with
		// MAIN last.
		assertEquals(Arrays.asList("", "Inc", "Choose", "Loop", "Par", "Inter", "Hid", "MAIN"), acoes);
		// Selecting Loop collects that action into the development text; the line two below the
		// marker must hold its definition.
		principal.actionsParag.setSelectedItem("Loop");
		List<String> texto = textoDesenvolvimento();
		int coletada = texto.indexOf(" ===> AÇÃO COLETADA <=== ");
		assertTrue(texto.toString(), coletada > 0 && texto.get(coletada + 2).contains("Loop \\defs"));
	}

	/**
	 * Opens the program, applies the law to the first action of the given type with the typed
	 * arguments, and gives the development text from the new step on.
	 */
	private static List<String> aplicar(String programa, Class<?> tipo, String lei, List argumentos)
			throws Exception
	{
		// A fresh program screen and the new file are set up in one event thread task, before any
		// span is read.
		SwingUtilities.invokeAndWait(() -> {
			gerenciador.novoProgramaTela();
			gerenciador.novoPrograma(resource(programa));
		});
		Relacionamento escolha = null;
		// Takes the first Relacionamento, in the manager's order, whose program node has the
		// requested type. If there is none, escolha stays null and the next line throws
		// NullPointerException.
		for (Relacionamento rel : gerenciador.getRelacionamentos())
			if (escolha == null && tipo.isInstance(rel.getNoPrograma().getPrograma()))
				escolha = rel;
		// The span's first and last lines are mapped back to the selected program node.
		NoPrograma no = gerenciador.retornarProgramaSelecionado(escolha.getLinhaInicial(), escolha.getLinhaFinal());
		SwingUtilities.invokeAndWait(() -> {
			try
			{
				// A Runnable cannot throw checked exceptions, so a failure is wrapped unchecked;
				// invokeAndWait then rethrows it inside an InvocationTargetException.
				gerenciador.aplicarLei(no, GarreRaCore.parseLaw(resource(lei)), argumentos);
			}
			catch (Exception e)
			{
				throw new IllegalStateException(e);
			}
		});
		List<String> texto = textoDesenvolvimento();
		// "(i) [= " opens the first development step, and the lines after it are that step's new
		// action.
		int passo = texto.indexOf("(i) [= ");
		assertTrue(texto.toString(), passo > 0);
		return texto.subList(passo + 1, texto.size());
	}

	/** The showing window of the given type. */
	private static <T extends Frame> T janela(Class<T> tipo)
	{
		for (Frame frame : Frame.getFrames())
			if (tipo.isInstance(frame) && frame.isShowing())
				return tipo.cast(frame);
		// Returns null when no window of that type is showing.
		return null;
	}

	/** The current code window's text from the first place where it holds inicio. */
	private static String codigoAtual(String inicio)
	{
		String codigo = janela(TelaCodigo.class).getTextoCodigo();
		// If inicio is absent, indexOf gives -1 and substring throws
		// StringIndexOutOfBoundsException.
		return codigo.substring(codigo.indexOf(inicio));
	}

	/** The selected lines of A \extchoice B get the law ExtChoiceComm. */
	@Test
	public void applyingALawToTheSelectedActionShowsTheNewStep() throws Exception
	{
		// The law turns A \extchoice B into B \extchoice A, printed over three lines.
		List<String> passo = aplicar("choice.tex", ExtChoiceAction.class, "extchoice.tex", new ArrayList());
		assertEquals(Arrays.asList("B", "\\extchoice", "A"), Arrays.asList(passo.get(0).trim(),
				passo.get(1).trim(), passo.get(2).trim()));
		String principal = codigoAtual("\\circspot");
		assertTrue(principal, principal.indexOf("B") < principal.indexOf("\\extchoice")
				&& principal.indexOf("\\extchoice") < principal.indexOf("A"));
	}

	/** Steps are numbered in lowercase Roman numerals. */
	@Test
	public void stepNumbersPastAHundredKeepTheirTensAndUnits()
	{
		TelaDesenvolvimento desenvolvimento = gerenciador.retornarTelaDesenvolvimento();
		// 150 is c plus l, giving (cl); 654 is dc plus l plus iv, giving (dcliv).
		assertEquals("(cl)", desenvolvimento.natToRom(150, 0));
		assertEquals("(dcliv)", desenvolvimento.natToRom(654, 0));
	}

	/** The law's output field d!v matches c!x, and the typed expression takes its place. */
	@Test
	public void lawWithAnOutputFieldReplacesItsExpression() throws Exception
	{
		Argument expressao = new GerenciadorInterno().parserExpression("y + 1");
		String passo = String.join(" ", aplicar("output.tex", PrefixingAction.class, "outexpr.tex",
				Arrays.asList(expressao)));
		// Spaces are removed, so the check does not depend on how the printer spaces y + 1.
		assertTrue(passo, passo.replace(" ", "").startsWith("c!y+1\\then"));
		// The proof obligations window's first component is an AWT List, and an obligation x = y +
		// 1 must be among its items.
		java.awt.List obrigacoes = (java.awt.List) janela(TelaObrigacao.class).getContentPane().getComponent(0);
		assertTrue(Arrays.toString(obrigacoes.getItems()),
				String.join(" ", obrigacoes.getItems()).replace(" ", "").contains("x=y+1"));
	}

	/** A law applied to a part of the main action. */
	@Test
	public void lawAppliesInsideTheMainAction() throws Exception
	{
		String passo = String.join(" ", aplicar("nested.tex", SeqAction.class, "seqcomm.tex", new ArrayList()));
		// Whitespace runs are collapsed to one space; the two prefixes of the sequence must come
		// out swapped.
		assertTrue(passo, passo.replaceAll("\\s+", " ").startsWith(" b \\then Skip ; a \\then Skip"));
		String principal = codigoAtual("\\circspot");
		// In the current code, the main action now has b's prefix before a's.
		assertTrue(principal, principal.indexOf("b \\then") < principal.indexOf("a \\then"));
	}

	/** A law applied in a process that also holds a \circmu action paragraph. */
	@Test
	public void lawAppliesBesideARecursiveAction() throws Exception
	{
		String passo = String.join(" ", aplicar("mu.tex", SeqAction.class, "seqcomm.tex", new ArrayList()));
		assertTrue(passo, passo.replaceAll("\\s+", " ").startsWith(" b \\then Skip ; a \\then Skip"));
		// The swap must also show in the Seq paragraph of a process that holds a \circmu
		// paragraph.
		String seq = codigoAtual("Seq \\defs");
		assertTrue(seq, seq.indexOf("b \\then") < seq.indexOf("a \\then"));
	}

	@Test
	public void applyingWithNoLinesSelectedShowsItsMessage() throws Exception
	{
		synchronized (mensagens)
		{
			mensagens.clear();
		}
		// With no lines selected, the laws window's aplicarLei must show exactly one dialog,
		// carrying the text of message COD0061.
		gerenciador.retornarTelaDesenvolvimento().tirarSelecao();
		gerenciador.retornarTelaLeis().aplicarLei();
		assertEquals(Arrays.asList(gerenciador.retornarMensagem("COD0061")), mensagens);
	}

	@Test
	public void lawCallingAnUndeclaredActionIsRefused() throws Exception
	{
		synchronized (mensagens)
		{
			mensagens.clear();
		}
		// abrirLei returns the law it read, or null when the law is refused.
		GerenciadorInterno interno = new GerenciadorInterno(gerenciador);
		assertNotNull(interno.abrirLei(resource("extchoice.tex")));
		assertTrue(mensagens.isEmpty());
		// undeclared.tex refers to an action C that it does not declare, so abrirLei returns null,
		// and the single dialog's message names C.
		assertNull(interno.abrirLei(resource("undeclared.tex")));
		assertEquals(1, mensagens.size());
		assertTrue(mensagens.get(0), mensagens.get(0).contains("C não foi declarado na lei"));
	}
}
