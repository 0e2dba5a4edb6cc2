/*
 * Mutable record of one operator's text, classification, precedence and associativity, filled by
 * the full constructor or field by field. Nothing is validated: after the no-argument constructor
 * both strings are null and precedence is 0 until the setters run.
 */
package garreRa.parserAction.grammar.table;

public class OperatorTemplate {
    private String text;
    private String classification;
    private int precedence;
    private String associativity;

    public OperatorTemplate(){

    }

    public OperatorTemplate(String text, String classific, int pre, String assoc){
        this.text=text;
        this.classification=classific;
        this.precedence=pre;
        this.associativity=assoc;
    }

    public void setText(String text){
        this.text= text;
    }

    public void setClassification(String classific){
        this.classification=classific;
    }

    public void setPrecedence(int pre){
        this.precedence=pre;
    }

    public void setAssociativity(String assoc){
        this.associativity= assoc;
    }

    public String getText(){
        return this.text;
    }

    public String getClassification(){
        return this.classification;
    }

    public int getPrecedence(){
        return this.precedence;
    }

    public String getAssociativity(){
        return this.associativity;
    }
}
