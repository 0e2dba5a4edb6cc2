package garreRa.core.print;

import garreRa.core.Relacionamento;

import java.util.List;

/**
Esta classe é responsável guardar todas as informações que são repassadas de um visitante
para outro.
*/
public class PrintRetorno
{
  /**Armazena o texto do programa como um array de linhas.*/
  protected String[] strProg_;
  /**Todos os relacionamentos em potencial para o programa. Além disso, todas as
  informações necessárias, para montar o texto após a aplicação de uma lei estão
  disponíveis aqui.*/
  protected List<Relacionamento> relacionamentos_;
  
  /**
   * Keeps the given array and list references as passed, without copying, so the caller's later
   * changes are visible here.
   */
  public PrintRetorno (String[] str, List<Relacionamento> rels)
  {
    strProg_ = str;
    relacionamentos_ = rels;
  }
  protected List<Relacionamento> getRelacionamentos()
  {
    return relacionamentos_;
  }
  protected String[] getStrProg()
  {
    return strProg_;
  } 
}
