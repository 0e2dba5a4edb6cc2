/*
 * Turns a parsed specification into an array of text lines, plus the relationships tied to line
 * ranges in that text. visitSpec walks the sections, and visitZSect prints each paragraph with the
 * shared paragraph printer and joins the results into one array. It shifts each relationship's
 * line numbers so they index the joined text. Relationships pass between printers through the list
 * held by the Printer, which visitZSect refills at the end.
 */
package garreRa.core.print;

import garreRa.core.Relacionamento;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.Parent;
import net.sourceforge.czt.z.ast.Sect;
import net.sourceforge.czt.z.ast.Spec;
import net.sourceforge.czt.z.ast.ZSect;
import net.sourceforge.czt.z.visitor.ParentVisitor;
import net.sourceforge.czt.z.visitor.SectVisitor;
import net.sourceforge.czt.z.visitor.SpecVisitor;
import net.sourceforge.czt.z.visitor.ZSectVisitor;

/**
Esta classe é utilizada para criar um texto a partir de um programa.
*/
public class ProgramPrint extends Print
  implements SpecVisitor,
             ZSectVisitor,
             ParentVisitor,             
             SectVisitor
{   
  public ProgramPrint(Printer printer)
  {
    super(printer);
  }
  
  @Override
  public Object visitSpec(Spec spec)
  {
    String[] result = null;
    List<Sect> sects = spec.getSect();
    for(Sect sect : sects)
    {
      // Each section overwrites result, so only the last section's lines are returned; a spec with
      // no sections yields null.
      result = (String[])sect.accept(this);
    }
    return result;
  }
  
  @Override
  public Object visitSect(Sect sect)
  {
    return null;
  }  
  
  @Override
  public Object visitZSect(ZSect zSect)
  {
    String[] result = new String[0];
    int adder = 0;
    List<Relacionamento> relsTotal = new ArrayList<Relacionamento>();
    
    List<Para> paras = zSect.getPara();
    for(Para para : paras)
    {
      // The shared list is emptied, so after the paragraph prints it holds only that paragraph's
      // relationships.
      relacionamentos().clear();
      
      String[] strPara = (String[])para.accept(paraPrint());
      
      // The extra slot holds a blank line after each paragraph; e.g. with 4 lines so far and a
      // 3-line paragraph the new array has 8 entries, with the blank at index 7.
      String[] strParaTemp = new String[result.length + strPara.length + 1];
      int index = 0;
      for(int i = 0; i < result.length; i++)
      {
        strParaTemp[index++] = result[i]; 
      } 
      for(int i = 0; i < strPara.length; i++)
      {
        strParaTemp[index++] = strPara[i];         
      }
      strParaTemp[index] = "";
      result = strParaTemp;
      
      // Desloca as linhas dos relacionamentos do parágrafo para a posição no texto total
      List<Relacionamento> relsAtuais = relacionamentos();
      for(Relacionamento rel : relsAtuais)
      {
        rel.setLinhaInicial(rel.getLinhaInicial() + adder);
        rel.setLinhaFinal(rel.getLinhaFinal() + adder);
      }
      relsTotal.addAll(relsAtuais);
      adder = result.length;      
    }
    // relsTotal refers to the same relationship objects, so clearing the shared list before
    // refilling it keeps every shifted relationship.
    relacionamentos().clear();
    relacionamentos().addAll(relsTotal);
    return result;
  }    

  @Override
  public Object visitParent(Parent parent)
  {
    return null;
  } 
}
