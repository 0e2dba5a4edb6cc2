package garreRa.core.print;

import garreRa.core.Pair;
import garreRa.core.Relacionamento;

import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.z.ast.Name;

/**
A classe <b> Print </b> fornece um ponto de acesso padrão aos
outros Printers consultados, informando qualquer requisição inválida.
*/
public abstract class Print
  implements TermVisitor
{
  protected Printer printer_;

  /**Este atributo, é utilizado, para padronizar o tamanho do recuo que deve
     ser atribuído a uma linha que está dentro de um bloco.*/
  protected static String BRANCO = "  ";
  
  /**
   * All Print visitors share one Printer, and the accessors below read and write its fields. State
   * such as the current id, the parent id and the schema flag is therefore common to every visitor
   * of that Printer.
   */
  public Print(Printer printer)
  {
    printer_ = printer;
  }


  /*Métodos de acesso e consulta aos Printers.*/
  protected Print actionPrint()
  {
    return printer_.actionPrint_;
  }
  protected Print communPrint()
  {
    return printer_.communPrint_;
  }
  protected Print commandPrint()
  {
    return printer_.commandPrint_;
  }
  protected Print exprPrint()
  {
    return printer_.exprPrint_;
  }
  protected Print predPrint()
  {
    return printer_.predPrint_;
  }  
  protected Print declPrint()
  {
    return printer_.declPrint_;
  }
  protected Print processPrint()
  {
    return printer_.processPrint_;
  } 
  protected Print programPrint()
  {
    return printer_.programPrint_;
  }
  protected Print paraPrint()
  {
    return printer_.paraPrint_;
  }  
  protected List relacionamentos()
  {
    return printer_.relacionamentos_;
  }  
  protected void addRelacionamento(Relacionamento rel)
  {
    relacionamentos().add(rel);
  }  
  
  protected boolean isSchema()
  {
    return printer_.isSchema_;
  }
  protected int currentId()
  {
    return printer_.currentId_;
  } 
  protected void setCurrentId(int id)
  {
    printer_.currentId_ = id;
  }
  protected int currentIdPai()
  {
    return printer_.currentIdPai_;
  }
  protected void setCurrentIdPai(int id)
  {
    printer_.currentIdPai_ = id;
  }
  protected void setIsSchema(boolean isSchema)
  {
    printer_.isSchema_ = isSchema;
  } 
  protected boolean isProofObligation()
  {
    return printer_.isProofObligations_;
  } 
  /**
   * Returns the program term paired with the first law name that has the same word, or null if
   * none matches. The pairs list is only set by setPairs, so calling this before setPairs throws a
   * NullPointerException.
   */
  protected Term getPair(Name nameVar)
  {
    Term result = null;
    List<Pair> pairs = printer_.pairs_;
    for (Pair pair : pairs)
    {
      Name name = pair.getLawTerm();
      if (name.getWord().equals(nameVar.getWord()))
      {
        result = pair.getProgTerm();
        break;
      }
    }
    return result;
  }
  /**
   * Fallback for term kinds without a specific method. It logs both class names to standard output
   * and returns null, so a caller casting the result gets null.
   */
  public Object visitTerm(Term term) 
  {
    System.out.println(this.getClass().getName() + " being asked to visit " + term.getClass().getName());
    return null;
  } 
}
