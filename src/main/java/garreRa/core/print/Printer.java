package garreRa.core.print;

import garreRa.core.Pair;
import garreRa.core.Relacionamento;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.Spec;

/**
Esta classe é uma espécie de ponto de entrada para todos os visitantes declarados.
Sua utilidade está em centralizar o caminho por onde um visitante irá caminhar
para atender à uma requisição. 
*/
public class Printer
{
  /**Todos os visitantes que devem ser utilizados, são iniciados e guardados
  dentro da instância do visitante Printer. Para garartir uniformidade, a busca
  por estes visitantes nos outros métodos deve ser feita através da interface 
  <b>Print</b>.*/
  protected Print actionPrint_ = new ActionPrint(this);
  protected Print communPrint_ = new CommunPrint(this);
  protected Print commandPrint_ = new CommandPrint(this);
  protected Print exprPrint_ = new ExprPrint(this);
  protected Print predPrint_ = new PredPrint(this);
  protected Print declPrint_ = new DeclPrint(this);
  protected Print processPrint_ = new ProcessPrint(this);  
  protected Print paraPrint_ = new ParaPrint(this);
  protected Print programPrint_ = new ProgramPrint(this);  
  
  /**Todos os relacionamentos em potencial para o programa. Além disso, todas as
  informações necessárias, para montar o texto após a aplicação de uma lei estão
  disponíveis aqui.*/
  protected List<Relacionamento> relacionamentos_ = new ArrayList<Relacionamento>();
  /**O id do DefNode que está sendo visitado.*/
  protected int currentId_;
  /**O id do DefNode que é o "pai" do DefNode que está sendo visitado.*/
  protected int currentIdPai_;
  /**A indicação de que o parágrafo em questão atende à definição de Schema.
     Esta definição, ainda pode ser discutida.*/
  protected boolean isSchema_ = false;
  
  /**
   * Law/program name pairs read by getPair. This stays null until setPairs is called.
   */
  protected List<Pair> pairs_;
  
  protected boolean isProofObligations_;
  
  /**Constrói uma instância do Printer que é dedidada para a processamento NORMAL!
     Note que é necessário ter fornecido os IDs do Nó e do seu pai.*/
  public Printer(int id, int idPai)
  {
    currentId_ = id;
    currentIdPai_ = idPai;
    isProofObligations_ = false;
  }  
  
  /**Constrói uma instância do Printer que é dedidada para a consulta das 
  obrigações de prova.*/
  public Printer()
  {
    // The ids start at 0, with parent -1. isProofObligations_ keeps its default false until
    // setPairs is called.
    currentId_ = 0;
    currentIdPai_ = -1;
  }
  
  /**Este método é utilizado por quem vai usar o Printer, para requisitar a 
  impressão do texto de um DefNode. Para isso, devemos fornecer uma instância
  do Term.*/
  public Object visitTerm(Term term)
  {
    String[] result = null;
    // Every branch clears the shared relationships first, so getRelacionamentos reflects only the
    // last printed term.
    if(term instanceof Pred)
    {
      relacionamentos_.clear();
      result = (String[])term.accept(predPrint_);
    }
    else if(term instanceof Para)
    {
      relacionamentos_.clear();
      result = (String[])term.accept(paraPrint_);
    }
    else if(term instanceof Spec)
    {
      relacionamentos_.clear();
      result = (String[])term.accept(programPrint_);
    }
    else
    {
      relacionamentos_.clear();
      // Any term that is not a Pred, Para or Spec goes to the action printer. Each cast assumes
      // the chosen printer returns a String array.
      result = (String[])term.accept(actionPrint_);
    }
    return result;
  }
  /**Esta função fornece acesso à lista de potenciais relacionamentos do Printer
     (pode estar vazia).*/
  public List<Relacionamento> getRelacionamentos()
  {
    // Returns the live list, not a copy, and the next visitTerm clears it.
    return relacionamentos_;
  }   
  /**Este método fornece acesso ao valor do campo ID de um su-par relacionamento,
    para o nó que está sendo visitado.
    */
  public int getCurrentId()
  {
    return currentId_;
  }
  /**Este método fornece acesso ao valor do campo idPai de um su-par relacionamento,
    para o nó que está sendo visitado.
    */
  public int getCurrentIdPai()
  {
    return currentIdPai_;
  } 
  public void setPairs(List<Pair> pairs)
  {
    pairs_ = pairs;
    // Supplying pairs switches this Printer into proof-obligation mode for all later prints.
    isProofObligations_ = true;
  }   
}
