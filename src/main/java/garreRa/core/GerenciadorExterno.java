/*
 * Sits between the Swing windows and the internal manager: user actions arrive here, are passed to
 * GerenciadorInterno, and the results are pushed back out to the development, code, laws,
 * obligations and main windows. Applying a law and starting a program follow the same path: get a
 * RespostaLei, show its resulting term, refresh the current code and the list of action names, and
 * show any type checker errors in a dialog. It also keeps the Relacionamento entries that tie line
 * ranges in the development view to program nodes, plus the clicked character and monitor size set
 * from outside. Text shown to the user is looked up in Internacional by message code.
 */
package garreRa.core;

import garreRa.parser.grammar.FailParserException;

import garreRa.excecao.UnificationException;
import garreRa.gui.TelaCodigo;
import garreRa.gui.TelaDesenvolvimento;
import garreRa.gui.TelaLeis;
import garreRa.gui.TelaObrigacao;
import garreRa.gui.TelaPrincipal;
import garreRa.parser.Argument;
import garreRa.parser.Law;
import garreRa.util.Internacional;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import net.sourceforge.czt.base.ast.Term;

public class GerenciadorExterno {

    /**
     * Line ranges of the development text tied to program nodes; grows through addRelacionamentos
     * and is replaced by an empty list when a new program starts.
     */
    private List<Relacionamento> relacionamentosTela;
    private GerenciadorInterno gerInterno;
    private TelaPrincipal telaPrincipal;
    private TelaDesenvolvimento telaDesenvolvimento;
    private TelaObrigacao telaObrigacao;
    private TelaLeis telaLeis;
    private TelaCodigo telaCodigoAtual;
    private Internacional internacional;
    /**
     * Screen size stored by setTamanhoMonitor; both values stay 0 until it is called.
     */
    private int tamHorizontal;
    private int tamVertical;
    /**
     * Last clicked character as set by setCaracterClicado; null until then.
     */
    private String caracterClicado;

    public GerenciadorExterno(String linguagem, String pais) {
        this.internacional = new Internacional(linguagem, pais);
        this.gerInterno = new GerenciadorInterno(this);
        telaPrincipal = new TelaPrincipal(this);
        telaDesenvolvimento = new TelaDesenvolvimento(this);
        telaObrigacao = new TelaObrigacao(this);
        telaLeis = new TelaLeis(this);
        telaCodigoAtual = new TelaCodigo(this);
        this.relacionamentosTela = new ArrayList();
    }

    public void abrirPrograma(String nomeArquivo)throws Exception {
    }
    
    public int retornarIdProg() {
        return gerInterno.retornarIdProg();
    }
    
    public void setIdProg(int id) {
        gerInterno.setIdProg(id);
    }
    
    public int retornarIdProgPai() {
        return gerInterno.retornarIdProgPai();
    }
    
    public void setIdProgPai(int id) {
        gerInterno.setIdProgPai(id);
    }
    
    public void aplicarLei(NoPrograma programa, Law leiSelecionada, List arguments) {
        try {
            // UnificationException is the only failure caught here; it is raised before any window
            // is updated, so the windows keep their previous content and an error dialog is shown.
            RespostaLei resposta = gerInterno.aplicarLei(programa, leiSelecionada, arguments);
            Term programaNovo = resposta.getProgResultante();
            telaDesenvolvimento.setarTelaTexto(programaNovo, "aplicar");
            // The code window shows the current program from the internal manager, while the
            // development window already shows the new term in "aplicar" mode.
            Term progAtual = gerInterno.retornarProgAtual();
            telaCodigoAtual.setarTela(progAtual);
            List nomes = gerInterno.listarNomesActionsPara();
            // A blank first entry is placed in front of the action names before they reach the
            // main window's list.
            nomes.add(0, "");
            telaPrincipal.listarNomesActionsPara(nomes);
            List obrigacoes = resposta.getObrigacoes();
            telaObrigacao.listarObrigacoes(obrigacoes);

            List errors = resposta.getErrors();
            // Type checker errors do not block the update: the new program is already shown when
            // the dialog appears.
            if (!errors.isEmpty()){
                showTypecheckerErrors(errors);
            }
            
        } catch (UnificationException e) {
            telaDesenvolvimento.showError(retornarMensagem("COD0467"), retornarMensagem("COD0468"), JOptionPane.ERROR_MESSAGE);
        }
    }
    
    public String getCaracterClicado(){
        return caracterClicado;
    }
    
    public Internacional getInternacional() {
        return internacional;
    }
    
    public int getTamanhoHorizontal(){
        return tamHorizontal;
    }
    
    public int getTamanhoVertical(){
        return tamVertical;
    }
    
    /**
     * Recreates the main, development, obligations and laws windows, keeping the code window built
     * in the constructor, then shows them all; the main window is shown once more at the end,
     * after the others.
     */
    public void inicializar() {
        telaPrincipal = new TelaPrincipal(this);
        telaDesenvolvimento = new TelaDesenvolvimento(this);
        mostrarTelaPrincipal();
        telaObrigacao = new TelaObrigacao(this);
        telaLeis = new TelaLeis(this);
        mostrarTelaDesenvolvimento();
        mostrarTelaLeis();
        mostrarTelaObrigacao();
        mostrarTelaCodigoAtual();
        
        mostrarTelaPrincipal();
    }

    public void listarCodigosAtuais() {

    }

    public void maximizarTelas(){
        telaDesenvolvimento.show();
        telaLeis.show();
        telaObrigacao.show();
        telaCodigoAtual.show();
    }
    
     public void minimizarTelas(){
        telaDesenvolvimento.hide();
        telaLeis.hide();
        telaObrigacao.hide();
        telaCodigoAtual.hide();
    }   
    
    public void mostrarTelaAjuda() {

    }

    public void mostrarTelaCodigoAtual(){
        telaCodigoAtual.show();
    }

    public void mostrarTelaDesenvolvimento(){
        telaDesenvolvimento.show();
    }

    public void mostrarTelaDigitacao(int numTela) {
    }

    public void mostrarTelaExplicacao() {

    }

    public void mostrarTelaLeis(){
        telaLeis.show();
    }

    public void mostrarTelaNovaEspec() {
    }

    public void mostrarTelaObrigacao(){
        telaObrigacao.show();
    }

    public void mostrarTelaPrincipal(){
        telaPrincipal.show();
    }    
    
    public void mostrarTelaSobre() {

    }

    public String natToRom(int valor, int qtd) {
       return telaDesenvolvimento.natToRom(valor, qtd);
    }

    public void novoPrograma(String pathPrograma) {
        // Same flow as aplicarLei but with no catch; here the code window shows the returned term
        // itself, and the laws window's apply button is enabled once a program exists.
        RespostaLei resposta = gerInterno.novoPrograma(pathPrograma);
        Term programa = resposta.getProgResultante();
        telaDesenvolvimento.setarTelaTexto(programa, "novo");
        telaCodigoAtual.setarTela(programa);
        telaLeis.habilita_btnAplicar();
        List nomes = gerInterno.listarNomesActionsPara();
        nomes.add(0, "");
        telaPrincipal.listarNomesActionsPara(nomes);

        List errors = resposta.getErrors();
        if (!errors.isEmpty()){
            showTypecheckerErrors(errors);
        }
        
    }

    public void abrirLei(String pathLei){
        // A null law from the internal manager is not added to the laws window.
        Law lei = gerInterno.abrirLei(pathLei);
        if (lei != null){
            telaLeis.adicionarLei(lei);
        }
    }

    /**
     * Builds one message: a header line, then each error on its own "  -> " line wrapped by
     * quebrarString, shown as an information dialog.
     */
    public void exibirErrosLei(List errors) {
        String strErrors = retornarMensagem("COD0470");
        strErrors += "\n";
        for (Iterator iterator = errors.iterator(); iterator.hasNext();) {
            Object next = iterator.next();
            String strNext = quebrarString(next.toString());
            strErrors += "  -> " + strNext + "\n";
        }
        telaDesenvolvimento.showError(retornarMensagem("COD0465"), strErrors, JOptionPane.INFORMATION_MESSAGE);
    }

    public void addRelacionamentos(List<Relacionamento> rels) {
        // Entries are appended without checking for duplicates; retornarProgramaSelecionado takes
        // the first match and retornarNoPrograma the last.
        relacionamentosTela.addAll(rels);
    } 

    public List<Relacionamento> getRelacionamentos() {
        // The list itself is returned, so callers see and change the same entries this class uses.
        return relacionamentosTela;
    }
    
    public void coletarCodigoAcao(String nome) {
        Term action = gerInterno.coletarCodigoAcao(nome);
        telaDesenvolvimento.setarTelaTexto(action, "coletar");        
    }

    public NoPrograma retornarProgramaSelecionado(int linhaI, int linhaF) {
        NoPrograma result = null;
        List<Relacionamento> rels = getRelacionamentos();
        for (Iterator iterator = rels.iterator(); iterator.hasNext();) {
            Relacionamento rel = (Relacionamento) iterator.next();
            if (rel.getLinhaInicial() == linhaI && rel.getLinhaFinal() == linhaF) {
                result = rel.getNoPrograma();
                break;
            }
        }
        return result;
    }
    
    public NoPrograma retornarNoPrograma(int idPrograma) {
        NoPrograma result = null;
        List<Relacionamento> rels = getRelacionamentos();
        // Searching from the end means the most recently added relationship with this id wins;
        // null when none has it.
        for (int i=rels.size()-1; i>=0; i--) {
            Relacionamento rel = rels.get(i);
            if (rel.getNoPrograma().getId() == idPrograma) {
                result = rel.getNoPrograma();
                break;
            }
        }
        return result;
    }
    
    public void novoProgramaTela() {
        // Starting a new program drops all relationships and, further down, replaces the internal
        // manager, so the previous program's state is no longer used from here.
        relacionamentosTela = new ArrayList<>();
        // Existing windows are reset in place with novaTela; a window is only created when its
        // field is null.
        if (telaDesenvolvimento != null){
            telaDesenvolvimento.novaTela(this);
        } else {
            telaDesenvolvimento = new TelaDesenvolvimento(this);
        }
        if (telaObrigacao != null){
            telaObrigacao.novaTela(this);
        } else {
            telaObrigacao = new TelaObrigacao(this);
        }
        if (telaLeis != null){
            telaLeis.novaTela(this);
        } else {
            telaLeis = new TelaLeis(this);
        }
        if (telaCodigoAtual != null){
            telaCodigoAtual.novaTela(this);
        } else {
            telaCodigoAtual = new TelaCodigo(this);
        }
        gerInterno = new GerenciadorInterno(this);
        
        mostrarTelaDesenvolvimento();
        mostrarTelaCodigoAtual();
        mostrarTelaLeis();
        mostrarTelaObrigacao();
        mostrarTelaPrincipal();
    }
    
    public Argument parserPredicate(String predicate) throws FailParserException{
        return gerInterno.parserPredicate(predicate);
    }

    public Argument parserExpression(String expression) throws FailParserException {
        return gerInterno.parserExpression(expression);
    }

    public Argument parserAction(String action) throws FailParserException {
        return gerInterno.parserAction(action);
    }

    public Argument parserNameSet(String ns) throws FailParserException {
        return gerInterno.parserNameSet(ns);
    }

    public Argument parserChannelSet(String cs) throws FailParserException {
        return gerInterno.parserChannelSet(cs);
    }

    public Argument parserCommunication(String communication) throws FailParserException {
        return gerInterno.parserCommunication(communication);
    }


    /**
     * Same layout as exibirErrosLei, but with the type checker header.
     */
    public void showTypecheckerErrors(List errors) {
        String strErrors = retornarMensagem("COD0466");
        strErrors += "\n";
        for (Iterator iterator = errors.iterator(); iterator.hasNext();) {
            Object next = iterator.next();
            String strNext = quebrarString(next.toString());            
            strErrors += "  -> " + strNext + "\n";
        }
        telaDesenvolvimento.showError(retornarMensagem("COD0465"), strErrors, JOptionPane.INFORMATION_MESSAGE);        
    }

    // quebra textos longos em linhas de 100 caracteres, com recuo nas continuacoes
    private String quebrarString(String str){
        String strTmp = str;
        // A 250-character string becomes its first 100 characters, a newline, seven spaces and the
        // next 100, then another newline, seven spaces and the last 50.
        if (str.length() > 100){
            strTmp = str.substring(0, 100);
            strTmp += "\n";
            strTmp += "       " + quebrarString(str.substring(100));
        }
        return strTmp;
    }

    public int retornarIdentificador() {
        return telaDesenvolvimento.retornarIdentificador();
    }    

    public int retornarLinhaDes(int idPrograma) {
        return telaDesenvolvimento.retornarLinhaDes(idPrograma);
    }

    public String retornarMensagem(String codigo) {
        return internacional.retornarMensagem(codigo);
    }
    
    public List unifyArgs(List argsLaw, List argsProg) {
       return   gerInterno.unifyArgs(argsLaw, argsProg);
    }    

    public int retornarNumLinhasSelecionadas() {
        return telaDesenvolvimento.retornarNumLinhasSelecionadas();
    }

    public NoPrograma retornarProgSelecionado() {
        return telaDesenvolvimento.retornarProgSelecionado();
    }

    public TelaDesenvolvimento retornarTelaDesenvolvimento() {
        return telaDesenvolvimento;
    }

    public TelaLeis retornarTelaLeis() {
        return telaLeis;
    }

    public void selecionarDesenvolvimento(int idPrograma) {
        telaDesenvolvimento.selecionarDesenvolvimento(idPrograma, false);
    }

    public void selecionarDesenvolvimentoObrigacao(int idPrograma) {
        telaDesenvolvimento.selecionarDesenvolvimento(idPrograma, true);
    }    

    /**
     * Shows every window in turn, with the main window last.
     */
    public void setarFocus() {
        mostrarTelaObrigacao();
        mostrarTelaLeis();
        mostrarTelaDesenvolvimento();
        mostrarTelaCodigoAtual();
        mostrarTelaPrincipal();
    }

    public void setarStatus(String status) {
        telaPrincipal.setarStatus(status);
    }    
    
    public void setCaracterClicado(String carac){
        this.caracterClicado = carac;
    }
    
    public void setTamanhoMonitor(int x, int y) {
        tamHorizontal = x;
        tamVertical = y;
    }
    
    public void tirarSelecaoTDesenvolvimento() {
        telaDesenvolvimento.tirarSelecao();
    }

}
