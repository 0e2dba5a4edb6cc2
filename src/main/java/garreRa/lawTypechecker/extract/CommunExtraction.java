/*
 * Turns a channel communication into NameTypePair entries: the channel name typed ChannelType,
 * then the pairs of each field in order. Input fields add their variable typed ExprType plus the
 * names in their restriction predicate. Dot and output fields add only the names in their
 * expression, through expression extraction.
 */
package garreRa.lawTypechecker.extract;

import garreRa.lawTypechecker.util.ChannelType;
import garreRa.lawTypechecker.util.ExprType;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.DotField;
import net.sourceforge.czt.circus.ast.Field;
import net.sourceforge.czt.circus.ast.InputField;
import net.sourceforge.czt.circus.ast.OutputField;
import net.sourceforge.czt.circus.visitor.CommunicationVisitor;
import net.sourceforge.czt.circus.visitor.DotFieldVisitor;
import net.sourceforge.czt.circus.visitor.FieldVisitor;
import net.sourceforge.czt.circus.visitor.InputFieldVisitor;
import net.sourceforge.czt.circus.visitor.OutputFieldVisitor;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.NameTypePair;
import net.sourceforge.czt.z.ast.RefName;

/**
 * this class extracts name type pairs from communications
 */
public class CommunExtraction extends Extraction
    implements
      CommunicationVisitor,
      FieldVisitor,
      DotFieldVisitor,
      InputFieldVisitor,
      OutputFieldVisitor

{

  public CommunExtraction(Extracter extracter)
  {
    super(extracter);
  }

  public Object visitCommunication(Communication term)
  {
    List result = new ArrayList();
    // the channel name gets a ChannelType
    RefName refName = term.getChanName();
    // The channel always comes first; for c.e?x the list is [c : ChannelType], then the pairs of
    // e, then [x : ExprType] and its restriction's pairs.
    DeclName name = this.factory().createDeclName(refName.getWord(), null, null);
    ChannelType type = new ChannelType();
    NameTypePair pair = this.factory().createNameTypePair(name, type);
    result.add(pair);

    // return the channelFields
    List<Field> cParamsLaw = term.getChanFields();
    for (Field cParam : cParamsLaw) {
      // Each field goes back into this visitor, so accept picks the dot, input or output handler.
      List res = (List) cParam.accept(this);
      result.addAll(res);
    }

    return result;
  }

  public Object visitField(Field term)
  {
    return term.accept(this);
  }

  /**
   * A dot field declares nothing; only the names inside its expression are collected.
   */
  public Object visitDotField(DotField term)
  {
    // return the pairs of the field expression
    return term.getExpression().accept(this.exprExtraction());
  }

  public Object visitInputField(InputField term)
  {
    List result = new ArrayList();
    // return the name type pair of the input value
    // Type of value is always an ExprType
    RefName refName = term.getVariable();
    DeclName name = this.factory().createDeclName(refName.getWord(), null, null);
    ExprType type = new ExprType();
    NameTypePair pair = this.factory().createNameTypePair(name, type);
    result.add(pair);

    // The restriction predicate's pairs follow the input variable's pair.
    List res = (List) term.getRestriction().accept(this.predExtraction());
    result.addAll(res);
    return result;
  }

  /**
   * Output fields, like dot fields, add only the pairs of their expression.
   */
  public Object visitOutputField(OutputField term)
  {
    // return the pairs of the field expression
    return term.getExpression().accept(this.exprExtraction());
  }

}
