/*
 * Keeps the growing text of a program development in an AWT List with multiple selection, together
 * with the counters that place each new block. setarTelaTexto renders a term through Printer. It
 * can first add a Roman-numbered header or a collection marker, then appends the indented lines.
 * It shifts the printer's line relationships by the block's starting line before handing them to
 * GerenciadorExterno. textoPos, the count of placed lines, and identificador, the next label, are
 * shared across calls and reset by novaTela. Selection queries reduce the selected lines to their
 * first and last index, which the manager maps back to a program node.
 */
package garreRa.gui;

import garreRa.core.GerenciadorExterno;
import garreRa.core.NoPrograma;
import garreRa.core.Relacionamento;
import garreRa.core.print.Printer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.List;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import net.sourceforge.czt.base.ast.Term;

public class TelaDesenvolvimento extends JFrame {
  
private GerenciadorExterno gerInterface;
/**
 * Count of lines placed so far by setarTelaTexto; it is the offset added to the next block's
 * relationships.
 */
private int textoPos=0;
private java.util.List textoPosAntigo;
/**
 * Next label for an applied step; it starts at 1, so the first application is labelled (i).
 */
private int identificador=1;
private java.util.List relacoesTela;
/**
 * Five-space indent put before every printed program line.
 */
private static final String BRANCO = "     ";
private int linhaMax;

  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Each entry is one displayed line, and its index is the line number used by selections and
   * relationships.
   */
  List textoDes=new List();
  /**
   * Updated only as a side effect of retornarLinhaSelecionada.
   */
  private int numLinhasSelecionadas=0;
                          
  JPopupMenu jPopupMenu1 = new JPopupMenu();
  JMenu jMenuComent = new JMenu();
  JMenuItem jMenuInserir = new JMenuItem();
  JMenuItem jMenuVisualisar = new JMenuItem();
  JMenu jMenuLei = new JMenu();
  JMenuItem jMenuItemCod = new JMenuItem();
  JMenu jMenuDesc = new JMenu();
  JMenuItem jMenuItemTexto = new JMenuItem();
  JMenuItem jMenuIAplicar = new JMenuItem();
  JMenuItem jMenuOcultar = new JMenuItem();
  JMenuItem jMenuColetar = new JMenuItem();

  public TelaDesenvolvimento(GerenciadorExterno gerInterface) {
    try {
    	this.gerInterface=gerInterface;
	relacoesTela = new ArrayList();
	textoPosAntigo = new ArrayList();
    	linhaMax = 0;
		Integer textoPos = new Integer(0);
		textoPosAntigo.add(textoPos);
      // An exception from jbInit is printed rather than thrown, so the frame is still created,
      // possibly without its components.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
this.setLocation(0,76);
    this.getContentPane().setBackground(SystemColor.scrollbar);
    // Width and height scale from an 800x600 reference, so a 1024x768 screen gives a 678x394
    // window at (0,76).
    this.setSize(new Dimension((gerInterface.getTamanhoHorizontal()*530)/800,
				(gerInterface.getTamanhoVertical()*308)/600));
                 
    this.getContentPane().setLayout(borderLayout1);
    this.setTitle("Desenvolvimento");
    textoDes.addMouseListener(new MouseAdapter() {
    	
        public void mouseClicked(MouseEvent e) {
          textoDes_mouseClicked(e);
        }
      });
      // Multiple mode lets a range of lines be selected, which retornarLinhaSelecionada reduces to
      // its first and last index.
      textoDes.setMultipleMode(true);
      textoDes.addKeyListener(new KeyAdapter() {
        public void keyPressed(KeyEvent e) {
          
          textoDes_keyPressed(e);
      }
    });
    jMenuInserir.addActionListener(new ActionListener() {                                                                                                                             
      public void actionPerformed(ActionEvent e) {                                                                                             
        jMenuInserir_actionPerformed(e);                                                                                                       
      }                                                                              
    });                                                                                
    jMenuInserir.setText(this.retornarMensagem("COD0129"));                                
    jMenuInserir.setEnabled(true);                                                                                                                     
    jMenuVisualisar.setText(this.retornarMensagem("COD0285"));                                     
    jMenuVisualisar.addActionListener(new ActionListener() {                                                                                                                          
      public void actionPerformed(ActionEvent e) {                                                                                             
        jMenuVisualisar_actionPerformed(e);                                                                                                    
      }                                                                              
    });                                                                                
    jMenuVisualisar.setEnabled(false);                                                                                                                 
    textoDes.addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
          textoDes_mouseClicked(e);                         
        }

        public void mouseReleased(MouseEvent e) {
          textoDes_mouseReleased(e);
        }
      });
    jMenuComent.setText(this.retornarMensagem("COD0279"));                             
    jMenuComent.setEnabled(true);                                                      
    jMenuLei.setText(this.retornarMensagem("COD0286"));                                
    jMenuDesc.setText(this.retornarMensagem("COD0287"));                               
    jMenuIAplicar.setText(this.retornarMensagem("COD0288"));                               
    jMenuIAplicar.addActionListener(new ActionListener() {                                                                                                                           
      public void actionPerformed(ActionEvent e) {                                                                                             
        jMenuIAplicar_actionPerformed(e);                                                                                                      
      }                                                                              
    });                                                                                                                                  
    jMenuOcultar.setEnabled(false);                                                    
    jMenuOcultar.setText(this.retornarMensagem("COD0289"));                                
    jMenuOcultar.addActionListener(new ActionListener() {                                                                                                                           
      public void actionPerformed(ActionEvent e) {                                                                                             
        jMenuOcultar_actionPerformed(e);                                                                                                       
      }                                                                              
    });                                                                                
    jMenuColetar.setText(this.retornarMensagem("COD0290"));                                
    jMenuColetar.addActionListener(new ActionListener() {                                                                                                                           
      public void actionPerformed(ActionEvent e) {                                                                                             
        jMenuColetar_actionPerformed(e);                                                                                                       
      }                                                                              
    });                                                                                
    jPopupMenu1.add(jMenuIAplicar);                                                    
    jPopupMenu1.add(jMenuLei);                                                         
    jPopupMenu1.addSeparator();                                                        
    jPopupMenu1.add(jMenuComent);                                                      
    jPopupMenu1.add(jMenuColetar);                                                     
    jPopupMenu1.add(jMenuOcultar);                                                     
    jPopupMenu1.addSeparator();                                                        
    jMenuComent.add(jMenuInserir);                                                     
    jMenuComent.add(jMenuVisualisar);                                                  
    jMenuLei.add(jMenuDesc);                                                           
    jMenuLei.add(jMenuItemCod);                                                        
    jMenuLei.addSeparator();                                                               
    jMenuDesc.add(jMenuItemTexto);                                                     
    this.getContentPane().add(textoDes);
    jMenuDesc.addSeparator();
  }

  void jMenuColetar_actionPerformed(ActionEvent e) {               
                 
  }

  void jMenuIAplicar_actionPerformed(ActionEvent e) {
  }

  void jMenuInserir_actionPerformed(ActionEvent e) {
  	
  }

  void jMenuOcultar_actionPerformed(ActionEvent e) {
  }

  void jMenuVisualisar_actionPerformed(ActionEvent e) {
  }

  /**
   * Builds a lowercase Roman numeral by emitting the largest matching value and recursing on the
   * remainder with quant 1, so only the outermost call wraps the result in parentheses, and only
   * when quant is 0. For 14 with quant 0: 14 falls in [10,40), giving "x" plus natToRom(4,1) =
   * "iv", then "(xiv)". Values of 1000 or more reach the final branch and become that many i
   * characters; 0 or negatives give an empty string.
   */
  public String natToRom(int nat,int quant){       
    String rom="";                                 
    if(nat<1000&&nat>=900){                        
      rom="cm"+natToRom(nat%900,1);                
    }                                              
    else if(nat<900&&nat>=500){                    
      rom="d"+natToRom(nat%500,1);                 
    }                                              
    else if(nat<500&&nat>=400){                    
      rom="cd"+natToRom(nat%400,1);                
    }                                              
    else if(nat<400&&nat>=100){                    
      // From 100 to 399 a c is repeated once per hundred, so 350 gives "ccc" plus natToRom(50,1) =
      // "l", which is "cccl".
      for(int i=0;i<nat/100;i++){                  
        rom=rom+"c";                               
      }                                            
      rom=rom+natToRom(nat%100,1);
    }                                              
    else if(nat<100&&nat>=90){                     
      rom="xc"+natToRom(nat%90,1);                 
    }                                              
    else if(nat<90&&nat>=50){                      
      rom="l"+natToRom(nat%50,1);                  
    }                                              
    else if(nat<50&&nat>=40){                      
      rom="xl"+natToRom(nat%40,1);                 
    }                                              
    else if(nat<40&&nat>=10){                      
      for(int i=0;i<nat/10;i++){                   
        rom=rom+"x";                               
      }                                            
      rom=rom+natToRom(nat%10,1);                  
    }                                              
    else if(nat==9){                               
      rom="ix";                                    
    }                                              
    else if(nat<9&&nat>=5){                        
      rom="v"+natToRom(nat%5,1);                   
    }                                              
    else if(nat==4){                               
      rom="iv";                                    
    }                                              
    else{                                          
      for(int i=0;i<nat;i++){                      
        rom=rom+"i";                               
      } 
    }
    // Recursive calls always pass 1, so the parentheses appear once, around the whole numeral.
    if(quant==0) rom="("+rom+")";                  
    return rom;                                    
  }

  public void novaTela (GerenciadorExterno gerInterface){
  	textoPos=0;
  	identificador=1;
	linhaMax = 0;
	relacoesTela =  new ArrayList();
  	textoDes.removeAll();
  	this.gerInterface=gerInterface;
	/*Inicialização da variável numero de linhas selecionadas (numLinhasSelecionadas)*/
  	numLinhasSelecionadas = 0;
  }

  public int retornarIdentificador(){
  	// Returns the label the next applied step will receive, not the last one used.
  	return identificador;
  }

  /* retorna sempre -1 */
  public int retornarLinhaDes(int idPrograma) {
    int linha = -1;
    
    	
    return linha;
  }

  /**
   * Retorna a primeira e a última linha selecionadas
   */
  public int[] retornarLinhaSelecionada() throws ArrayIndexOutOfBoundsException{
    int[] result = new int[2];
    int[] linhas = textoDes.getSelectedIndexes();
	if (linhas.length>0) {
		result[0] = linhas[0];
		result[1] = linhas[linhas.length-1];
	}
    // Stored so that retornarNumLinhasSelecionadas reports the count from the latest call.
    numLinhasSelecionadas=linhas.length;
    return result;
  }
  
  public String retornarMensagem(String codigo) {
  
    return "";
  }
  

  public int retornarNumLinhasSelecionadas(){
    return numLinhasSelecionadas;
  }

  public void showError(String title,String str,int tipo){
  	// Shows a modal dialog with no parent frame, using tipo as the JOptionPane message type, then
  	// clears the manager's status text and returns focus through it.
  	JOptionPane.showMessageDialog(null,str,title,tipo);
  	gerInterface.setarStatus("");
    gerInterface.setarFocus();
  }

  /**
   * Retorna o programa correspondente às linhas selecionadas
   * @return o programa selecionado
   */
  public NoPrograma retornarProgSelecionado() {
    NoPrograma result = null;
    int[] linha = retornarLinhaSelecionada();
	if (linha.length>0) {
		int linhaI = linha[0];
		int linhaF = linha[1];
		// The manager turns the first and last selected line into the program node that covers
		// them.
		result = gerInterface.retornarProgramaSelecionado(linhaI,linhaF);
	}
	return result;
  }

   
  public String[] retornarTextoDesenvolvimento(){
	  return textoDes.getItems();
  }
   
  public List retTextoDes(){
	  // Returns the live list component, so changes made by callers show on screen and affect
	  // later selections.
	  return textoDes;
  }

  public void selecionarDesenvolvimento(int idPrograma,boolean obrigacao) {}

  public void setarIdTelaNovo(int idProgramaAplicado){
  }

  public void setarRelacionamentoTotal(){}

  public void setarTelaTexto(Term programa, String modo){
	// Printer starts from the manager's current program and parent ids; its relationships are
	// numbered from 0 within this block.
	Printer printer=new Printer(gerInterface.retornarIdProg(),gerInterface.retornarIdProgPai());
	String [] strProg=(String [])printer.visitTerm(programa);
	java.util.List<Relacionamento> relacionamentos = printer.getRelacionamentos();
	int tamTexto=strProg.length;
	// In aplicar mode the first selected line gets the new label appended after 25 spaces, and a
	// header "label [= " is added. With identificador 2, the line ends in "(ii)" and the header
	// reads "(ii) [= ". Both counters advance by one for that header.
	if (modo.equals("aplicar")) {
		String id = natToRom(identificador,0);
		int linhaId = this.retornarLinhaSelecionada()[0];
		String strId = textoDes.getItem(linhaId);
		// The item is removed and re-added at the same index, which replaces its text without
		// moving later lines or changing the line count.
		textoDes.remove(linhaId);
		String append = "                         "+id;
		textoDes.add(strId+append,linhaId);
		textoDes.add(id+" [= ");
		textoPos++;
		identificador++;
	}
	else if (modo.equals("coletar")) {
		// Collect mode adds a single marker line, which is counted in textoPos.
		textoDes.add(" ===> AÇÃO COLETADA <=== ");
		textoPos++;
	}
	int i;
	// All lines but the last are added here; i ends at tamTexto-1 and is reused below for the last
	// line.
	for(i=0;i<tamTexto-1;i++){       
		textoDes.add(BRANCO+strProg[i]);
	}
	int newTextoPos = textoPos;
	// A blank last line is neither added nor counted: for 4 lines ending in "", only 3 are added
	// and the position grows by 3. The printer must return at least one line.
	if(strProg[tamTexto-1].equals("")) {
		newTextoPos += tamTexto-1;
	}
	else {
		textoDes.add(BRANCO+strProg[i]);
		newTextoPos += tamTexto;
	}
	// Relationships are shifted by textoPos before it advances, so they start at this block's
	// first line; advancing first would push every range past its text.
	java.util.List<Relacionamento> newRels = atualizarRelacionamentos(relacionamentos);
	gerInterface.addRelacionamentos(newRels);
	textoPos = newTextoPos;
	// The id the printer finished on is passed back to the manager.
	gerInterface.setIdProg(printer.getCurrentId());
  }
  
  /**
   * Atualiza a linha inicial e final dos relacionamentos, com base na
   * posição do texto
   */
  private java.util.List<Relacionamento> atualizarRelacionamentos(java.util.List<Relacionamento> rels) {
  	java.util.List<Relacionamento> result = new ArrayList<Relacionamento>();
  	int adder = textoPos;
	for (Relacionamento rel : rels) {
		int newLinhaI = rel.getLinhaInicial()+adder;
		int newLinhaF = rel.getLinhaFinal()+adder;
		NoPrograma no = rel.getNoPrograma();
		Relacionamento newRel = new Relacionamento(newLinhaI,newLinhaF,no);
		result.add(newRel);
	}
	return result;
  }

  public void setarTextoDesenvolvimento(String[] textoDesenvolvimento){
  	 // Replaces every line with the given array, in order, while textoPos, identificador and the
  	 // stored relationships stay as they were.
  	 textoDes.removeAll();
  	 for(int i =0;i<textoDesenvolvimento.length;i++)
  	 		textoDes.add(textoDesenvolvimento[i],i);
  }

  public void textoDes_mouseClicked(MouseEvent e) {}

  public void textoDes_mouseReleased(MouseEvent e) {
  }
  
  public void tirarSelecao() {
  	// Deselects each currently selected index; Escape triggers this through textoDes_keyPressed.
  	int [] indexes=textoDes.getSelectedIndexes();
	for(int i=0;i<indexes.length;i++) {
		if(indexes[i]>=0){
			textoDes.deselect(indexes[i]);  
		}		
	}
	
  }

  void textoDes_keyPressed(KeyEvent e) {
   
    
    // Shift fills the gap between the first and last selected lines: with 2 and 6 selected, the
    // loop selects 2 to 5, and 6 stays selected.
    if(e.getKeyCode()==KeyEvent.VK_SHIFT){
       int [] indices=textoDes.getSelectedIndexes();
       if (indices.length>0) {
         for (int i=indices[0];i<indices[indices.length-1];i++){
           textoDes.select(i);
         }
       }

    }
   
   // Escape clears the whole selection.
   if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
   	tirarSelecao();
   
   }

  }

}
