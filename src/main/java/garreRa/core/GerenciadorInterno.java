package garreRa.core;

import garreRa.parser.grammar.ClassifyTokens;
import garreRa.parser.grammar.FailParserException;
import garreRa.parser.grammar.parser;

import garreRa.core.build.Builder;
import garreRa.core.clone.Cloner;
import garreRa.core.find.Finder;
import garreRa.core.print.Printer;
import garreRa.core.unification.Unifier;
import garreRa.core.update.Updater;
import garreRa.excecao.UnificationException;
import garreRa.lawTypechecker.TypeChecker;
import garreRa.parser.ActionLaw;
import garreRa.parser.Argument;
import garreRa.parser.Law;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import java_cup.runtime.Symbol;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.CallAction;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.RefChannelSet;
import net.sourceforge.czt.circus.ast.RefNameSet;
import net.sourceforge.czt.circustools.ast.CircusToolsFactory;
import net.sourceforge.czt.circustools.impl.CircusToolsFactoryImpl;
import net.sourceforge.czt.session.Markup;
import net.sourceforge.czt.session.SectionManager;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ExprPred;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.Spec;
import net.sourceforge.czt.z.ast.VarDecl;
import net.sourceforge.czt.z.ast.ZFactory;
import net.sourceforge.czt.z.impl.ZFactoryImpl;

/**
 * Gerencia aplicações de leis, parser dos componentes das leis, obrigações de
 * prova e typechecker dos programas.
 */
public class GerenciadorInterno {
	/**
	 * Working state of the refinement: desenvolvimento keeps each program as first parsed, and
	 * programasAtuais holds every version produced since. The last element of programasAtuais is
	 * always the current program.
	 */
	private GerenciadorExterno gerInterface;
	private List desenvolvimento;
	private List programasAtuais;
	private int idProg;
	private int idProgPai;
	/**
	 * Filled by retornarActionsPara and read by coletarCodigoAcao, so it is empty until the
	 * actions are listed at least once.
	 */
	private List<ActionPara> actionsPara; 

	/**
	 * Construtor.
	 */
	public GerenciadorInterno() {
		// This constructor leaves gerInterface null. lawTypecheck with errors and aplicarLei call
		// gerInterface, so they throw NullPointerException on an instance built this way.
		programasAtuais = new ArrayList();
		desenvolvimento = new ArrayList();
		actionsPara = new ArrayList<ActionPara>();
		idProg = 0;
		// -1 marks "no parent"; coletarCodigoAcao resets to the same value.
		idProgPai = -1;
	}

	/**
	 * Construtor.
	 * 
	 * @param gerInt
	 *            gerenciador de interface responsável por exibir erros
	 */
	public GerenciadorInterno(GerenciadorExterno gerInt) {
		gerInterface = gerInt;
		programasAtuais = new ArrayList();
		desenvolvimento = new ArrayList();
		actionsPara = new ArrayList<ActionPara>();
		idProg = 0;
		idProgPai = -1;
	}

	/**
	 * Retorna o id para programa atual.
	 */
	public int retornarIdProg() {
		return idProg;
	}

	/**
	 * Atualiza o id para programa atual.
	 */
	public void setIdProg(int id) {
		idProg = id;
	}

	/**
	 * Retorna o id para programa pai.
	 */
	public int retornarIdProgPai() {
		return idProgPai;
	}

	/**
	 * Atualiza o id para programa pai.
	 */
	public void setIdProgPai(int id) {
		idProgPai = id;
	}

	/**
	 * Retorna as ações paragráficas do programa atual.
	 */
	public List<ActionPara> retornarActionsPara() {
		List<ActionPara> result = new ArrayList<ActionPara>();
		// Throws IndexOutOfBoundsException when no program has been loaded, because size() - 1 is
		// -1.
		Term progAtual = (Term) programasAtuais.get(programasAtuais.size() - 1);
		Finder finder = new Finder();
		result = (List<ActionPara>) finder.visitTerm(progAtual);
		// Refreshes the cache that coletarCodigoAcao searches, so the name list and the lookup
		// agree.
		actionsPara = result;
		return result;
	}
	
	/**
	 * Retorna os nomes das ações paragráficas do programa atual.
	 */
	public List<String> listarNomesActionsPara() {
		List<String> result = new ArrayList<String>();
		List<ActionPara> acts = retornarActionsPara();
		for (ActionPara act : acts) {
			result.add(act.getDeclName().getWord());
		}
		return result;
	}
	
	/**
	 * Retorna ação paragráfica escolhida pela pessoa desenvolvedora.
	 */
	public ActionPara coletarCodigoAcao(String nome) {
		ActionPara result = null;
		// Choosing an action clears the parent id, whether or not the name is found.
		idProgPai = -1;
		// Searches the list cached by the last retornarActionsPara call rather than the current
		// program. With duplicate names the first match wins; no match returns null.
		List<ActionPara> actions = actionsPara;
		for(ActionPara act :actions) {
			String nomeAct = act.getDeclName().getWord();
			if (nomeAct.equals(nome)) {
				result = act;
				break;
			}
		}
		return result;
	}

	/**
	 * Método responsável por carregar um novo programa a partir da seleção de
	 * um arquivo de entrada pela pessoa desenvolvedora.
	 * 
	 * @param pathPrograma
	 *            path do arquivo a carregado
	 * @return resposta com o programa carregado e os erros do typechecker
	 */
	public RespostaLei novoPrograma(String pathPrograma) {
		RespostaLei resposta = null;
		Term result = null;
		try {
			// The order matters. Type errors do not stop loading and are returned in the response.
			// The parsed term goes to desenvolvimento and a clone to programasAtuais, so later
			// updates of the current program never reach the stored original.
			result = parserProg(pathPrograma);
			List errors = typecheck(result);
			desenvolvimento.add(result);
			Cloner cloner = new Cloner();
			programasAtuais.add((Term) cloner.visitTerm(result));
			// id 0 and null obligations mark a freshly loaded program rather than a law
			// application.
			resposta = new RespostaLei(result, null, 0, errors);
		} catch (Exception e) {
			System.out.println(" - Exception: " + e.getMessage() + "\n");
			e.printStackTrace(System.err);
		}
		return resposta;
	}

	/**
	 * Método responsável por carregar uma lei.
	 * 
	 * @param pathLaw
	 *            caminho do arquivo da lei
	 * @return objeto::Law
	 */
	public Law abrirLei(String pathLaw) {
		Law result = null;
		try {
			System.out.println("Parsing: " + pathLaw);
			result = parserLaw(pathLaw);
			// A law that fails its own typecheck is returned as null, the same as a parse failure.
			boolean res = lawTypecheck(result);
			if (!res) {
				result = null;
			} else {
				System.out.println("Parser OK!");
			}
		} catch (Exception e) {
			System.out.println(" - Exception: " + e.getMessage() + "\n");
			e.printStackTrace(System.err);
		}
		return result;
	}

	/**
	 * Faz o typecheck da lei.
	 * 
	 * @param law
	 *            objeto::Law
	 */
	public boolean lawTypecheck(Law law) {
		boolean result = true;
		TypeChecker lawTypechecker = new TypeChecker(law);
		// Only action laws are checked, and only their action after. Any other kind of law is
		// accepted as is.
		if (law instanceof ActionLaw) {
			CircusAction actAfter = ((ActionLaw) law).getActionAfter();
			lawTypechecker.visitTerm(actAfter);
			List errors = lawTypechecker.paraErrors();
			if (!errors.isEmpty()) {
				gerInterface.exibirErrosLei(errors);
				result = false;
			}
		}
		return result;
	}

	/**
	 * Método responsável pelo typecheck do programa carregado. É utilizada uma
	 * implementação de uma classe existente no toolkit CZT.
	 * 
	 * @param term
	 *            termo a ser verificado.
	 * @return lista de erros do typechecker
	 */
	public List typecheck(Term term) {
		// A new section manager is created per call, so no section state carries over between
		// typechecks.
		SectionManager manager = new SectionManager();
		Markup markup = Markup.LATEX;
		ZFactory zFactory = new ZFactoryImpl();
		CircusToolsFactory circusFactory = new CircusToolsFactoryImpl();
		net.sourceforge.czt.typecheck.circus.TypeChecker typeChecker = new net.sourceforge.czt.typecheck.circus.TypeChecker(
				zFactory, circusFactory, manager, markup);
		typeChecker.visitTerm(term);
		return typeChecker.errors();
	}

	/**
	 * Método responsável pelo parser do programa carregado.
	 * 
	 * @param path
	 *            caminho do arquivo a ser parseado
	 * @return objeto::Spec
	 */
	public Spec parserProg(String path) throws FailParserException {
		// recebe o arquivo para leitura
		FileInputStream instream = null; // will read from a file
		// Any failure while opening, lexing, parsing or casting the tree to Spec is rethrown as
		// FailParserException with a fixed message, and the original cause is dropped.
		parser parser_obj = new parser(path);
		// chama a analise lexica e sintatica
		Spec prog = null;
		Symbol parse_tree = null;
		try {
			instream = new FileInputStream(path);
			ClassifyTokens yl = new ClassifyTokens(instream);
			parser_obj.assignLex(yl);
			// The lexer is told the source file path after it is attached to the parser.
			yl.getLexer().sourceFilename = path;
			parse_tree = parser_obj.parse();
			prog = (Spec) parse_tree.value;
			return prog;
		} catch (Exception e) {
			throw new FailParserException("Erro no parser da especificação");
		} finally {
			fecharArquivo(instream);
		}
	}
	
	/** Closes a file opened for parsing, if it was opened. */
	private static void fecharArquivo(FileInputStream instream) {
		try {
			if (instream != null) instream.close();
		} catch (IOException e) {
		}
	}

	/**
	 * Parses a file holding a single Circus action with the action grammar, failing like
	 * parserProg.
	 */
	private CircusAction parserAct(String path) throws FailParserException {
		// recebe o arquivo para leitura
		FileInputStream instream = null; // will read from a file
		garreRa.parserAction.grammar.parser parser_obj = new garreRa.parserAction.grammar.parser(path);
		// chama a analise lexica e sintatica
		CircusAction act = null;
		Symbol parse_tree = null;
		try {
			instream = new FileInputStream(path);
			garreRa.parserAction.grammar.ClassifyTokens yl = new garreRa.parserAction.grammar.ClassifyTokens(
					instream);
			parser_obj.assignLex(yl);
			yl.getLexer().sourceFilename = path;
			parse_tree = parser_obj.parse();
			act = (CircusAction) parse_tree.value;
			return act;
		} catch (Exception e) {
			throw new FailParserException("Erro no parser da ação");
		} finally {
			fecharArquivo(instream);
		}
	}
	
	/**
	 * Método responsável pelo parser da lei.
	 * 
	 * @param path
	 *            caminho do arquivo a ser parseado
	 * @return objeto::Law
	 */
	public Law parserLaw(String path) throws FailParserException {
		// recebe o arquivo para leitura
		FileInputStream instream = null; // will read from a file
		parser parser_obj = new parser(path);
		Law law = null;
		Symbol parse_tree = null;
		try {
			// open file for reading
			instream = new FileInputStream(path);
			ClassifyTokens yl = new ClassifyTokens(instream);
			parser_obj.assignLex(yl);
			yl.getLexer().sourceFilename = path;
			parse_tree = parser_obj.parse();
			law = (Law) parse_tree.value;
			return law;
		} catch (Exception e) {
			throw new FailParserException("Erro no parser da Lei");
		} finally {
			fecharArquivo(instream);
		}
	}

	/**
	 * Faz o parser dos predicados passados como argumentos na interface
	 * gráfica.
	 * 
	 * @param texto
	 *            string com o predicado a ser verificado
	 * @return objeto::Argument
	 */
	public Argument parserPredicate(String texto) throws FailParserException {
		garreRa.parserArg.grammar.parser parser_obj = new garreRa.parserArg.grammar.parser();
		Symbol parse_tree = null;
		Argument result = null;
		// The argument grammar only reads law-shaped input, so the user text is wrapped in an
		// ActionLaw block whose keyword picks the kind of argument to parse.
		String strPred = "\\begin{ActionLaw} \\predicate ";
		strPred = strPred + texto + " \\end{ActionLaw}";
		try {
			StringReader instream = new StringReader(strPred);
			garreRa.parserArg.grammar.ClassifyTokens yl = new garreRa.parserArg.grammar.ClassifyTokens(
					instream);
			parser_obj.assignLex(yl);
			parse_tree = parser_obj.parse();
			result = (Argument) parse_tree.value;
			return result;
		} catch (Exception e) {
			throw new FailParserException("Erro no parser do predicado");
		}
	}

	/**
	 * Faz o parser das expressões passadas como argumentos na interface
	 * gráfica.
	 * 
	 * @param texto
	 *            string com a expressão a ser verificada
	 * @return objeto::Argument
	 */
	public Argument parserExpression(String texto) throws FailParserException {
		garreRa.parserArg.grammar.parser parser_obj = new garreRa.parserArg.grammar.parser();
		Symbol parse_tree = null;
		Argument result = null;
		String strPred = "\\begin{ActionLaw} \\expression ";
		// For texto "x + 1" the parser reads "\begin{ActionLaw} \expression x + 1
		// \end{ActionLaw}".
		strPred = strPred + texto + " \\end{ActionLaw}";
		try {
			StringReader instream = new StringReader(strPred);
			garreRa.parserArg.grammar.ClassifyTokens yl = new garreRa.parserArg.grammar.ClassifyTokens(
					instream);
			parser_obj.assignLex(yl);
			parse_tree = parser_obj.parse();
			result = (Argument) parse_tree.value;
			return result;
		} catch (Exception e) {
			throw new FailParserException("Erro no parser da expressão");
		}
	}

	/**
	 * Faz o parser das ações passadas como argumentos na interface gráfica.
	 * 
	 * @param texto
	 *            string com a ação a ser verificada
	 * @return objeto::Argument
	 */
	public Argument parserAction(String texto) throws FailParserException {
		garreRa.parserArg.grammar.parser parser_obj = new garreRa.parserArg.grammar.parser();
		Symbol parse_tree = null;
		Argument result = null;
		String strAct = "\\begin{ActionLaw} \\action ";
		strAct = strAct + texto + " \\end{ActionLaw}";
		try {
			StringReader instream = new StringReader(strAct);
			garreRa.parserArg.grammar.ClassifyTokens yl = new garreRa.parserArg.grammar.ClassifyTokens(
					instream);
			parser_obj.assignLex(yl);
			parse_tree = parser_obj.parse();
			result = (Argument) parse_tree.value;
			return result;
		} catch (Exception e) {
			throw new FailParserException("Erro no parser da ação");
		}
	}

	/**
	 * Faz o parser da nameset passados como argumentos na interface gráfica.
	 * 
	 * @param texto
	 *            string com o nameset a ser verificado
	 * @return objeto::Argument
	 */
	public Argument parserNameSet(String texto) throws FailParserException {
		garreRa.parserArg.grammar.parser parser_obj = new garreRa.parserArg.grammar.parser();
		Symbol parse_tree = null;
		Argument result = null;
		// Same wrapping as the other argument parsers, with the nameset keyword.
		String strNS = "\\begin{ActionLaw} \\nameset ";
		strNS = strNS + texto + " \\end{ActionLaw}";
		try {
			StringReader instream = new StringReader(strNS);
			garreRa.parserArg.grammar.ClassifyTokens yl = new garreRa.parserArg.grammar.ClassifyTokens(
					instream);
			parser_obj.assignLex(yl);
			parse_tree = parser_obj.parse();
			result = (Argument) parse_tree.value;
			return result;
		} catch (Exception e) {
			throw new FailParserException("Erro no parser no nameset");
		}
	}

	/**
	 * Faz o parser da channelset passado como argumentos na interface gráfica.
	 * 
	 * @param texto
	 *            string com o channelset a ser verificado
	 * @return objeto::Argument
	 */
	public Argument parserChannelSet(String texto) throws FailParserException {
		garreRa.parserArg.grammar.parser parser_obj = new garreRa.parserArg.grammar.parser();
		Symbol parse_tree = null;
		Argument result = null;
		// Same wrapping as the other argument parsers, with the channelset keyword.
		String strCS = "\\begin{ActionLaw} \\channelset ";
		strCS = strCS + texto + " \\end{ActionLaw}";
		try {
			StringReader instream = new StringReader(strCS);
			garreRa.parserArg.grammar.ClassifyTokens yl = new garreRa.parserArg.grammar.ClassifyTokens(
					instream);
			parser_obj.assignLex(yl);
			parse_tree = parser_obj.parse();
			result = (Argument) parse_tree.value;
			return result;
		} catch (Exception e) {
			throw new FailParserException("Erro no parser do channelset");
		}
	}

	/**
	 * Faz o parser da comunicação passada como argumento na interface gráfica.
	 * 
	 * @param texto
	 *            string com a comunicação a ser verificada
	 * @return objeto::Argument
	 */
	public Argument parserCommunication(String texto) throws FailParserException {
		garreRa.parserArg.grammar.parser parser_obj = new garreRa.parserArg.grammar.parser();
		Symbol parse_tree = null;
		Argument result = null;
		// Same wrapping as the other argument parsers, with the communication keyword.
		String strCommun = "\\begin{ActionLaw} \\communication ";
		strCommun = strCommun + texto + " \\end{ActionLaw}";
		try {
			StringReader instream = new StringReader(strCommun);
			garreRa.parserArg.grammar.ClassifyTokens yl = new garreRa.parserArg.grammar.ClassifyTokens(
					instream);
			parser_obj.assignLex(yl);
			parse_tree = parser_obj.parse();
			result = (Argument) parse_tree.value;
			return result;
		} catch (Exception e) {
			throw new FailParserException("Erro no parser da coomunicação");
		}
	}

	/**
	 * Aplica a lei no programa selecionado.
	 * 
	 * @param noPrograma
	 *            programa selecionado pela pessoa desenvolvedora
	 * @param leiSelecionada
	 *            Law selecionada
	 * @param arguments
	 *            lista de argumentos inseridos pela pessoa desenvolvedora
	 * @return resposta com o programa resultante e as obrigações de prova
	 */			
	public RespostaLei aplicarLei(NoPrograma noPrograma, Law leiSelecionada, List arguments)
			throws UnificationException {
		RespostaLei result = null;
		Term programa = noPrograma.getPrograma();
		// Returns null when the selected node is not an action. The same happens, with no message,
		// when the law is not an ActionLaw.
		if (programa instanceof CircusAction) {
			if (leiSelecionada instanceof ActionLaw) {
				/* - Unificação - */
				List argsLaw = ((ActionLaw) leiSelecionada).getArgsList();
				CircusAction actionBefore = ((ActionLaw) leiSelecionada).getActionBefore();
				Unifier unifier = new Unifier(actionBefore, (CircusAction) programa);
				// Matches the law's action before against the selected program, producing the
				// substitution pairs used by every later step.
				List resultUni = (List) unifier.visitTerm(actionBefore);
				if (unifier.error()) {
					throw new UnificationException("Erro na unificação da lei de refinamento de ação");
				}
				// Pairs from the user arguments are appended after the structural ones, so both
				// feed the builder and the printer.
				List resUni = unifyArgs(argsLaw, arguments);
				resultUni.addAll(resUni);
				/* - Reconstrução -*/
				CircusAction actionAfter = ((ActionLaw) leiSelecionada).getActionAfter();
				Cloner cloner = new Cloner();
				// The builder is given a clone, so whatever it changes is not the law's own action
				// after, which stays reusable for later applications.
				CircusAction actionAfterCopy = (CircusAction) cloner.visitTerm(actionAfter);
				Builder builder = new Builder(actionAfterCopy, resultUni);
				CircusAction actionFinal = (CircusAction) builder.visitTerm(actionAfterCopy);
				/* - Obrigações de Prova -*/
				cloner = new Cloner();
				List<Pred> providedList = ((ActionLaw) leiSelecionada).getProvidedList();
				List<String> proofObligations = new ArrayList<String>();
				Printer printer = new Printer();
				printer.setPairs(resultUni);
				for (Pred providedPred : providedList) {
					Pred predCopy = (Pred) cloner.visitTerm(providedPred);
					Pred predPO = (Pred) builder.visitTerm(predCopy);	
					// The printer returns an array and only its first string is kept. An empty
					// provided list gives an empty obligation list.
					String proofObligation = ((String[])printer.visitTerm(predPO))[0];
					proofObligations.add(proofObligation);
				}
				/* - Atualização do Progama Atual -*/
				int idPai = noPrograma.getIdPai();
				idProgPai = idPai;
				// The parent node must exist in the interface, or the update below throws
				// NullPointerException.
				NoPrograma progPai = gerInterface.retornarNoPrograma(idPai);
				Term progAtual = (Term) programasAtuais.get(programasAtuais.size() - 1);
				cloner = new Cloner();
				// Updates a clone of the current program, so the previous version stays in
				// programasAtuais and the new one is appended as the latest.
				Term progAtualCopy = (Term) cloner.visitTerm(progAtual);
				Updater updater = new Updater(progPai.getPrograma(), programa, actionFinal);
				Term progAtualAtualizado = (Term) updater.visitTerm(progAtualCopy);
				/*- Typecheck -*/
				List errors = new ArrayList();
				// The resulting program is typechecked only when the law takes arguments;
				// otherwise the error list stays empty.
				if (!argsLaw.isEmpty()) {
					errors = typecheck(progAtualAtualizado);
				}
				/* - Atualização do Progam Pai -*/
				Term paiModif = updater.getTermPai();
				// The parent node shown by the interface is replaced with its updated term.
				progPai.setPrograma(paiModif);
				programasAtuais.add(progAtualAtualizado);
				result = new RespostaLei(actionFinal, proofObligations, noPrograma.getId(),
						errors);
			}
		} else {
			System.out.println("O programa selecionado para aplicação da lei não é uma ação");
		}
		return result;
	}

	/**
	 * Unifica os argumentos da lei com os parâmetros formais do programa selecionado pela pessoa desenvolvedora.
	 * @param argsLaw
	 *            argumentos da lei
	 * @param argsProg
	 *            argumentos informados para o programa
	 * @return lista de pares unificados
	 */
	public List unifyArgs(List argsLaw, List argsProg) {
		List result = new ArrayList();
		// Lists of different lengths produce no pairs and raise no error; the caller gets an empty
		// list.
		if (argsLaw.size() == argsProg.size()) {
			int index = 0;
			// Arguments are paired by position: the law argument at index i binds to the user
			// argument at index i.
			for (Argument argL : (List<Argument>) argsLaw) {
				Term arg = argL.getTerm();
				if (arg instanceof CallAction) {
					RefName name = ((CallAction) arg).getRefName();
					Pair pair = new Pair(name, ((Argument) argsProg.get(index)).getTerm());
					result.add(pair);
				} else if (arg instanceof Communication) {
					RefName name = ((Communication) arg).getChanName();
					// The user argument must be a Communication, or ClassCastException is thrown;
					// only the channel names are paired.
					Communication commun = (Communication) ((Argument) argsProg.get(index)).getTerm();
					Pair pair = new Pair(name, commun.getChanName());
					result.add(pair);
				} else if (arg instanceof ExprPred) {
					Expr expr = ((ExprPred) arg).getExpr();
					// A predicate argument must wrap a reference expression, otherwise
					// ClassCastException is thrown.
					RefName name = ((RefExpr) expr).getRefName();
					Pair pair = new Pair(name, ((Argument) argsProg.get(index)).getTerm());
					result.add(pair);
				} else if (arg instanceof RefNameSet) {
					RefName name = ((RefNameSet) arg).getRefName();
					Pair pair = new Pair(name, ((Argument) argsProg.get(index)).getTerm());
					result.add(pair);
				} else if (arg instanceof RefChannelSet) {
					RefName name = ((RefChannelSet) arg).getRefName();
					Pair pair = new Pair(name, ((Argument) argsProg.get(index)).getTerm());
					result.add(pair);
				} else if (arg instanceof RefExpr) {
					RefName name = ((RefExpr) arg).getRefName();
					Pair pair = new Pair(name, ((Argument) argsProg.get(index)).getTerm());
					result.add(pair);
				} else if (arg instanceof VarDecl) {
					List<DeclName> names = ((VarDecl) arg).getDeclName();
					VarDecl declProg = (VarDecl) ((Argument) argsProg.get(index)).getTerm();
					// Declared names are paired one to one only when both declarations have the
					// same count. The type is still paired when it is a reference. For a law x, y
					// : T and an argument a, b : N the pairs are (x, a), (y, b), (T, N).
					if (names.size() == declProg.getDeclName().size()) {
						int i = 0;
						for (DeclName name : names) {
							Pair pair = new Pair(name, declProg.getDeclName().get(i));
							result.add(pair);
							i++;
						}
					}
					Expr expr = ((VarDecl) arg).getExpr();
					if (expr instanceof RefExpr) {
						Pair pair = new Pair(((RefExpr) expr).getRefName(), declProg.getExpr());
						result.add(pair);
					}
				}
				// Advanced for every argument, including kinds with no branch above, so later
				// positions stay aligned.
				index++;
			}
		}
		return result;
	}

	/**
	 * Método para retornar o programa atual.
	 * 
	 * @return o programa atualmente carregado no programa
	 */
	public Term retornarProgAtual() {
		// Throws IndexOutOfBoundsException when no program has been loaded.
		return (Term) programasAtuais.get(programasAtuais.size() - 1);
	}
}
