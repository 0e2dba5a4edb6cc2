package garreRa.core.print;

import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.ApplChannelSet;
import net.sourceforge.czt.circus.ast.ApplNameSet;
import net.sourceforge.czt.circus.ast.BasicChannelSet;
import net.sourceforge.czt.circus.ast.BasicNameSet;
import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.NameSet;
import net.sourceforge.czt.circus.ast.RefChannelSet;
import net.sourceforge.czt.circus.ast.RefNameSet;
import net.sourceforge.czt.circus.visitor.ApplChannelSetVisitor;
import net.sourceforge.czt.circus.visitor.ApplNameSetVisitor;
import net.sourceforge.czt.circus.visitor.BasicChannelSetVisitor;
import net.sourceforge.czt.circus.visitor.BasicNameSetVisitor;
import net.sourceforge.czt.circus.visitor.ChannelSetVisitor;
import net.sourceforge.czt.circus.visitor.NameSetVisitor;
import net.sourceforge.czt.circus.visitor.RefChannelSetVisitor;
import net.sourceforge.czt.circus.visitor.RefNameSetVisitor;
import net.sourceforge.czt.z.ast.AndExpr;
import net.sourceforge.czt.z.ast.ApplExpr;
import net.sourceforge.czt.z.ast.BindExpr;
import net.sourceforge.czt.z.ast.BindSelExpr;
import net.sourceforge.czt.z.ast.CompExpr;
import net.sourceforge.czt.z.ast.CondExpr;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.DecorExpr;
import net.sourceforge.czt.z.ast.Exists1Expr;
import net.sourceforge.czt.z.ast.ExistsExpr;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ForallExpr;
import net.sourceforge.czt.z.ast.HideExpr;
import net.sourceforge.czt.z.ast.IffExpr;
import net.sourceforge.czt.z.ast.ImpliesExpr;
import net.sourceforge.czt.z.ast.InStroke;
import net.sourceforge.czt.z.ast.LambdaExpr;
import net.sourceforge.czt.z.ast.LetExpr;
import net.sourceforge.czt.z.ast.MuExpr;
import net.sourceforge.czt.z.ast.NameExprPair;
import net.sourceforge.czt.z.ast.NegExpr;
import net.sourceforge.czt.z.ast.NextStroke;
import net.sourceforge.czt.z.ast.NumExpr;
import net.sourceforge.czt.z.ast.OrExpr;
import net.sourceforge.czt.z.ast.OutStroke;
import net.sourceforge.czt.z.ast.PipeExpr;
import net.sourceforge.czt.z.ast.PowerExpr;
import net.sourceforge.czt.z.ast.PreExpr;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.ProdExpr;
import net.sourceforge.czt.z.ast.ProjExpr;
import net.sourceforge.czt.z.ast.Qnt1Expr;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.RenameExpr;
import net.sourceforge.czt.z.ast.SchExpr;
import net.sourceforge.czt.z.ast.SchExpr2;
import net.sourceforge.czt.z.ast.SchText;
import net.sourceforge.czt.z.ast.SetCompExpr;
import net.sourceforge.czt.z.ast.SetExpr;
import net.sourceforge.czt.z.ast.Stroke;
import net.sourceforge.czt.z.ast.ThetaExpr;
import net.sourceforge.czt.z.ast.TupleExpr;
import net.sourceforge.czt.z.ast.TupleSelExpr;
import net.sourceforge.czt.z.util.ZString;
import net.sourceforge.czt.z.visitor.ApplExprVisitor;
import net.sourceforge.czt.z.visitor.BindExprVisitor;
import net.sourceforge.czt.z.visitor.BindSelExprVisitor;
import net.sourceforge.czt.z.visitor.CompExprVisitor;
import net.sourceforge.czt.z.visitor.CondExprVisitor;
import net.sourceforge.czt.z.visitor.DecorExprVisitor;
import net.sourceforge.czt.z.visitor.HideExprVisitor;
import net.sourceforge.czt.z.visitor.LambdaExprVisitor;
import net.sourceforge.czt.z.visitor.LetExprVisitor;
import net.sourceforge.czt.z.visitor.MuExprVisitor;
import net.sourceforge.czt.z.visitor.NegExprVisitor;
import net.sourceforge.czt.z.visitor.NumExprVisitor;
import net.sourceforge.czt.z.visitor.PipeExprVisitor;
import net.sourceforge.czt.z.visitor.PowerExprVisitor;
import net.sourceforge.czt.z.visitor.PreExprVisitor;
import net.sourceforge.czt.z.visitor.ProdExprVisitor;
import net.sourceforge.czt.z.visitor.ProjExprVisitor;
import net.sourceforge.czt.z.visitor.Qnt1ExprVisitor;
import net.sourceforge.czt.z.visitor.RefExprVisitor;
import net.sourceforge.czt.z.visitor.RenameExprVisitor;
import net.sourceforge.czt.z.visitor.SchExpr2Visitor;
import net.sourceforge.czt.z.visitor.SchExprVisitor;
import net.sourceforge.czt.z.visitor.SchTextVisitor;
import net.sourceforge.czt.z.visitor.SetCompExprVisitor;
import net.sourceforge.czt.z.visitor.SetExprVisitor;
import net.sourceforge.czt.z.visitor.ThetaExprVisitor;
import net.sourceforge.czt.z.visitor.TupleExprVisitor;
import net.sourceforge.czt.z.visitor.TupleSelExprVisitor;

/**
 * Implements the CZT visitor interface for each handled node kind, so a node's accept(this)
 * reaches the matching visit method below; every method returns Object, but callers cast it to
 * String[].
 */
public class ExprPrint extends Print
                                    implements SchTextVisitor, RefExprVisitor,
                                    PowerExprVisitor, ProdExprVisitor,
                                    SetExprVisitor, SetCompExprVisitor, NumExprVisitor,
                                    SchExprVisitor, TupleExprVisitor, TupleSelExprVisitor,
                                    Qnt1ExprVisitor, LambdaExprVisitor, MuExprVisitor,
                                    LetExprVisitor, SchExpr2Visitor, NegExprVisitor,
                                    CondExprVisitor, CompExprVisitor, PipeExprVisitor,
                                    HideExprVisitor, ProjExprVisitor, PreExprVisitor,
                                    ApplExprVisitor, ThetaExprVisitor, DecorExprVisitor,
                                    RenameExprVisitor, BindSelExprVisitor, BindExprVisitor,
                                    ChannelSetVisitor, NameSetVisitor,
                                    ApplChannelSetVisitor, RefChannelSetVisitor, BasicChannelSetVisitor,
                                    ApplNameSetVisitor, RefNameSetVisitor, BasicNameSetVisitor {

    /**
     * All printing state and mode flags live in Print, which this constructor initialises from the
     * shared printer.
     */
    public ExprPrint(Printer printer) {
		super(printer);
	}

	/**
	 * Prints a declaration list with its constraint in one of two layouts, chosen by isSchema(): a
	 * multi-line schema box body or a one-line bracketed text.
	 */
	public Object visitSchText(SchText schText) {
    	String[] result = null;
    	List<Decl> decls = schText.getDecl();
    	int size = decls.size();
    	int counter = 0;
    	String[] strDecl = null;
    	// The predicate is printed first because both layouts need its lines; it must yield at
    	// least one line, as both branches read strPred[0] or size the result from it.
    	String[] strPred = (String[]) schText.getPred().accept(predPrint());
    	// Schema layout: one line per declaration, then a \where line, then every predicate line.
    	// For example, 2 declarations and a 1-line predicate give 2+1+1 = 4 lines.
    	if (isSchema()) {
    		strDecl = new String[decls.size()];
	    	for (Decl decl : decls) {
	    		// Only the first line of each printed declaration is kept.
	    		String[] newDecl = (String[]) decl.accept(declPrint());
	    		strDecl[counter++] = newDecl[0];
	    	}
	    	result = new String[strDecl.length+strPred.length+1];
	    	int index = 0;
	    	for (int i = 0; i < strDecl.length; i++) {
	    		// BRANCO marks the indentation of declaration lines; treatString later turns every
	    		// occurrence into a single space.
	    		result[index++] = BRANCO+strDecl[i];
			}
	    	result[index++] = "\\where";
	    	for (int i = 0; i < strPred.length; i++) {
	    		result[index++] = strPred[i];
			}	
    	}
    	else {
    		// Inline layout: declarations joined by ";" with no trailing separator, so x:A and y:B
    		// become "x:A;y:B".
    		String str = "";
	    	for (Decl decl : decls) {
	    		String[] newDecl = (String[]) decl.accept(declPrint());
	    		str += newDecl[0];
	    		if (counter < size-1)
	    			str += ";";
	    		counter++;
	    	}
	    	strDecl = new String[1];
	    	strDecl[0] = str;
	    	result = new String[strPred.length];
	    	// Only the first predicate line goes inside the brackets, as in "[x:A;y:B | p]"; later
	    	// predicate lines follow unchanged, so the result has as many lines as the predicate.
	    	result[0] = "["+strDecl[0]+" | "+strPred[0] + "]";
	    	int index = 1;
	    	for (int i = 1; i < strPred.length; i++) {
	    		result[index++] = strPred[i];
			}
    	}
       return result;
    }

    /**
     * Prints a name reference on exactly one line: the word plus at most one decoration, then any
     * mapping of toolkit names to LaTeX commands.
     */
    public Object visitRefExpr(RefExpr refExpr) {
       String[] result = new String[1];
       String str = refExpr.getRefName().getWord();
       // Only the first stroke is printed: ? for input, ! for output and ' for next state; any
       // other stroke kind adds nothing.
       if (refExpr.getRefName().getStroke()!=null &&
       		!refExpr.getRefName().getStroke().isEmpty()) {
    	   Stroke stroke = refExpr.getRefName().getStroke().get(0);
	       if (stroke instanceof InStroke) {
				str += "?";
			}
			else
				if (stroke instanceof OutStroke) {
					str += "!";
				}
				else
					if (stroke instanceof NextStroke) {
						str += "'";
					}
       }
        // These comparisons run on the word after decoration has been added, so a decorated name
        // such as one ending in ' matches no entry and is printed as it stands.
        if (str.equals(ZString.NAT))
			str = "\\nat";
		else
			if (str.equals("#"+ZString.ARG_TOK))
				str = "\\#";
			else
				if (str.equals(ZString.FINSET+ZString.ARG_TOK)) {
					// Unary generic operators such as finset, seq and iseq take their actual
					// parameter from getExpr().get(0) and print it after the command, so seq
					// applied to N gives "\seq N".
					List<Expr> exprs = refExpr.getExpr();
					String strExpr = ((String[])exprs.get(0).accept(this))[0];
					str = "\\finset";
					str += " " + strExpr;
				}
				else {
					if (str.equals(ZString.MINUS+ZString.ARG_TOK))
						str = "\\negate";
					else
						if (str.equals("seq"+ZString.ARG_TOK)) {
							List<Expr> exprs = refExpr.getExpr();
							String strExpr = ((String[])exprs.get(0).accept(this))[0];
							str = "\\seq";
							str += " " + strExpr;
						}
						else
							if (str.equals("iseq"+ZString.ARG_TOK)) {
								List<Expr> exprs = refExpr.getExpr();
								String strExpr = ((String[])exprs.get(0).accept(this))[0];
								str = "\\iseq";
								str += " " + strExpr;
							}
							else
								if (str.equals("succ"+ZString.ARG_TOK))
									str = "\\succ";
								else
									if (str.equals(ZString.ARG_TOK+ZString.FUN+ZString.ARG_TOK)) {
										// Binary generic arrows read two actual parameters and
										// place the command between them; for example A and B
										// under the total-function name give "A \fun B". The same
										// holds for \pfun, \pinj, \inj, \psurj, \surj, \bij, \ffun
										// and \finj.
										List<Expr> exprs = refExpr.getExpr();
										String strExprL = ((String[])exprs.get(0).accept(this))[0];
										String strExprR = ((String[])exprs.get(1).accept(this))[0];
										str = strExprL + " \\fun " + strExprR;
									}
									else
										if (str.equals(ZString.ARG_TOK+ZString.PFUN+ZString.ARG_TOK)) {
											List<Expr> exprs = refExpr.getExpr();
											String strExprL = ((String[])exprs.get(0).accept(this))[0];
											String strExprR = ((String[])exprs.get(1).accept(this))[0];
											str = strExprL + " \\pfun " + strExprR;
										}
										else
											if (str.equals(ZString.ARG_TOK+ZString.PINJ+ZString.ARG_TOK)) {
												List<Expr> exprs = refExpr.getExpr();
												String strExprL = ((String[])exprs.get(0).accept(this))[0];
												String strExprR = ((String[])exprs.get(1).accept(this))[0];
												str = strExprL + " \\pinj " + strExprR;
											}
											else
												if (str.equals(ZString.ARG_TOK+ZString.INJ+ZString.ARG_TOK)) {
													List<Expr> exprs = refExpr.getExpr();
													String strExprL = ((String[])exprs.get(0).accept(this))[0];
													String strExprR = ((String[])exprs.get(1).accept(this))[0];
													str = strExprL + " \\inj " + strExprR;
												}
												else
													if (str.equals(ZString.ARG_TOK+ZString.PSURJ+ZString.ARG_TOK)) {
														List<Expr> exprs = refExpr.getExpr();
														String strExprL = ((String[])exprs.get(0).accept(this))[0];
														String strExprR = ((String[])exprs.get(1).accept(this))[0];
														str = strExprL + " \\psurj " + strExprR;
													}
													else
														if (str.equals(ZString.ARG_TOK+ZString.SURJ+ZString.ARG_TOK)) {
															List<Expr> exprs = refExpr.getExpr();
															String strExprL = ((String[])exprs.get(0).accept(this))[0];
															String strExprR = ((String[])exprs.get(1).accept(this))[0];
															str = strExprL + " \\surj " + strExprR;
														}
														else
															if (str.equals(ZString.ARG_TOK+ZString.BIJ+ZString.ARG_TOK)) {
																List<Expr> exprs = refExpr.getExpr();
																String strExprL = ((String[])exprs.get(0).accept(this))[0];
																String strExprR = ((String[])exprs.get(1).accept(this))[0];
																str = strExprL + " \\bij " + strExprR;
															}
															else
																if (str.equals(ZString.ARG_TOK+ZString.FFUN+ZString.ARG_TOK)) {
																	List<Expr> exprs = refExpr.getExpr();
																	String strExprL = ((String[])exprs.get(0).accept(this))[0];
																	String strExprR = ((String[])exprs.get(1).accept(this))[0];
																	str = strExprL + " \\ffun " + strExprR;
																}
																else
																	if (str.equals(ZString.ARG_TOK+ZString.FINJ+ZString.ARG_TOK)) {
																		List<Expr> exprs = refExpr.getExpr();
																		String strExprL = ((String[])exprs.get(0).accept(this))[0];
																		String strExprR = ((String[])exprs.get(1).accept(this))[0];
																		str = strExprL + " \\finj " + strExprR;
																	}
				}
        // Any word that matches no entry, including plain user names, passes through with only its
        // decoration added.
        result[0] = str;
        return result;
    }

    /**
     * Prefixes \power to the first line of the operand and keeps its remaining lines in place, so
     * the line count is unchanged.
     */
    public Object visitPowerExpr(PowerExpr powerExpr) {
       String[] result = null;
       String[] expr = (String[]) powerExpr.getExpr().accept(this);
       result = new String[expr.length];
       result[0] = "\\power "+expr[0];
       int index = 1;
       for (int i = 1; i < expr.length; i++) {
    	   result[index++] = expr[i];
       }
        return result;
    }

    /**
     * Joins the first lines of the factors with \cross into one line; A, B and C give "A \cross B
     * \cross C", and a single factor gets no operator.
     */
    public Object visitProdExpr(ProdExpr prodExpr) {
       String[] result = new String[1];
       String str = "";
       List<Expr> exprsLaw = prodExpr.getExpr();
		int size = exprsLaw.size();
		int counter = 0;
		for (Expr expr : exprsLaw) {
			String[] res = (String[]) expr.accept(this);
			str += res[0];
			if (counter < size-1)
				str += " \\cross ";
			counter++;
		}
		result[0] = str;
        return result;
    }

    /**
     * Writes a set display with " , " between the first lines of the elements, so 1 and 2 give
     * "\{1 , 2\}" and an empty list gives "\{\}"; visitApplChannelSet relies on these brace
     * tokens.
     */
    public Object visitSetExpr(SetExpr setExpr) {
       String[] result = new String[1];
       String str = "\\{";
       List<Expr> exprsLaw = setExpr.getExpr();
		int size = exprsLaw.size();
		int counter = 0;
		for (Expr expr : exprsLaw) {
			String[] res = (String[]) expr.accept(this);
			str += res[0];
			if (counter < size-1)
				str += " , ";
			counter++;
		}
		result[0] = str + "\\}";
        return result;
    }

    /**
     * The literal's value is printed through its toString, on one line.
     */
    public Object visitNumExpr(NumExpr numExpr) {
       String[] result = new String[1];
       result[0] = numExpr.getValue().toString();
        return result;
    }

    /**
     * The schema text decides the shape, so the output is a box body or a bracketed line depending
     * on isSchema().
     */
    public Object visitSchExpr(SchExpr schExpr) {
       return (String[]) schExpr.getSchText().accept(this);
    }

    public Object visitSetCompExpr(SetCompExpr setCompExpr) {
       String[] result = new String[1];
		String str = "\\{";
		str += ((String[]) setCompExpr.getSchText().accept(this))[0];
		str += " @ ";
		str += ((String[]) setCompExpr.getExpr().accept(this))[0] + "\\}";
		result[0] = str;
		return result;
    }

    /**
     * Prints a tuple as "(a, b)" from the first line of each component.
     */
    public Object visitTupleExpr(TupleExpr tupleExpr) {
       String[] result = new String[1];
       String str = "(";
       List<Expr> exprsLaw = tupleExpr.getExpr();
		int size = exprsLaw.size();
		int counter = 0;
		for (Expr expr : exprsLaw) {
			String[] res = (String[]) expr.accept(this);
			str += res[0];
			if (counter < size-1)
				str += ", ";
			counter++;
		}
		result[0] = str + ")";
        return result;
    }

    /**
     * Only the tuple operand is printed; the selection index is not added to the output.
     */
    public Object visitTupleSelExpr(TupleSelExpr tupleSelExpr) {
       String[] result = (String[]) tupleSelExpr.getExpr().accept(this);
        return result;
    }

    /**
     * Picks the quantifier keyword by subclass; a Qnt1Expr of any other subclass gets an empty
     * keyword.
     */
    public Object visitQnt1Expr(Qnt1Expr qnt1Expr) {
       String[] result = null;
        String str = "";
       String[] strSchText = null;
       String[] strExpr = null;
       if (qnt1Expr instanceof ForallExpr)
			str = "\\forall ";
		else
			if (qnt1Expr instanceof ExistsExpr)
				str = "\\exists ";
			else
				if (qnt1Expr instanceof Exists1Expr)
					str = "\\exists_1 ";
		strSchText = (String[]) qnt1Expr.getSchText().accept(this);
		strExpr = (String[]) qnt1Expr.getExpr().accept(this);
       // One line is merged where the body meets the schema text, hence the -1 in the length.
       result = new String[strExpr.length+strSchText.length-1];
       // " @ " always follows the first schema-text line, even when the schema text continues over
       // more lines.
       result[0] = str+strSchText[0]+" @ ";
       int index = 1;
       for (int i = 1; i < strSchText.length; i++) {
    	   result[index++] = strSchText[i];
       }
       // Steps index back to the last schema-text line and appends the body's first line there.
       // With a 3-line schema text and a 1-line body, the body lands on result[2] and the length
       // is 3.
       result[--index] += strExpr[0];
       index++;
       for (int i = 1; i < strExpr.length; i++) {
    	   result[index++] = strExpr[i];
       }
        return result;
    }

    /**
     * Lays out lambda the same way as the quantifiers: "\lambda " plus the schema text and " @ ",
     * with the body's first line appended to the last schema-text line.
     */
    public Object visitLambdaExpr(LambdaExpr lambdaExpr) {
       String[] result = null;
       String[] strExpr = null;
       String[] strSchText = null;
       strExpr = (String[]) lambdaExpr.getExpr().accept(this);
       strSchText = (String[]) lambdaExpr.getSchText().accept(this);
       result = new String[strExpr.length+strSchText.length-1];
       result[0] = "\\lambda "+strSchText[0]+" @ ";
       int index = 1;
       for (int i = 1; i < strSchText.length; i++) {
    	   result[index++] = strSchText[i];
       }
       result[--index] += strExpr[0];
       index++;
       for (int i = 1; i < strExpr.length; i++) {
    	   result[index++] = strExpr[i];
       }
        return result;
    }

    /**
     * Lays out mu the same way as the quantifiers: "\mu " plus the schema text and " @ ", with the
     * body joined onto the last schema-text line.
     */
    public Object visitMuExpr(MuExpr muExpr) {
       String[] result = null;
       String[] strExpr = null;
       String[] strSchText = null;
       strExpr = (String[]) muExpr.getExpr().accept(this);
       strSchText = (String[]) muExpr.getSchText().accept(this);
       result = new String[strExpr.length+strSchText.length-1];
       result[0] = "\\mu "+strSchText[0]+" @ ";
       int index = 1;
       for (int i = 1; i < strSchText.length; i++) {
    	   result[index++] = strSchText[i];
       }
       result[--index] += strExpr[0];
       index++;
       for (int i = 1; i < strExpr.length; i++) {
    	   result[index++] = strExpr[i];
       }
        return result;
    }

    /**
     * Lays out the let form the same way as the quantifiers: "\LET " plus the schema text and " @
     * ", with the body joined onto the last schema-text line.
     */
    public Object visitLetExpr(LetExpr letExpr) {
       String[] result = null;
       String[] strExpr = null;
       String[] strSchText = null;
       strExpr = (String[]) letExpr.getExpr().accept(this);
       strSchText = (String[]) letExpr.getSchText().accept(this);
       result = new String[strExpr.length+strSchText.length-1];
       result[0] = "\\LET "+strSchText[0]+" @ ";
       int index = 1;
       for (int i = 1; i < strSchText.length; i++) {
    	   result[index++] = strSchText[i];
       }
       result[--index] += strExpr[0];
       index++;
       for (int i = 1; i < strExpr.length; i++) {
    	   result[index++] = strExpr[i];
       }
        return result;
    }

    /**
     * Prints a binary schema connective by joining the left and right line arrays around the
     * operator.
     */
    public Object visitSchExpr2(SchExpr2 schExpr2) {
       String[] result = null;
       String str = "";
       String[] strL = (String[]) schExpr2.getLeftExpr().accept(this);
       String[] strR = (String[]) schExpr2.getRightExpr().accept(this);
       result = new String[strL.length+strR.length-1];
       int index = 0;
       for (int i = 0; i < strL.length; i++) {
    	   result[index++] = strL[i];
       }
       // Moves back to the last left line, so the operator and the right side's first line
       // continue it rather than starting a new line.
       index--;
       if (schExpr2 instanceof IffExpr)
			str += " \\iff ";
		else
			if (schExpr2 instanceof ImpliesExpr)
				str += " \\implies ";
			else
				if (schExpr2 instanceof OrExpr)
					str += " \\lor ";
				else
					if (schExpr2 instanceof AndExpr)
						str += " \\land ";
		// An unlisted SchExpr2 subclass leaves str empty here, so the two operands would be
		// concatenated with no operator between them.
		str += strR[0];
		result[index] += str;
		index++;
		for (int i = 1; i < strR.length; i++) {
			result[index++] = strR[i];
		}
       return result;
    }

    /**
     * Prefixes \lnot to the first operand line and keeps the remaining lines as they are.
     */
    public Object visitNegExpr(NegExpr negExpr) {
       String[] result = null;
       String[] strExpr = null;
       strExpr = (String[]) negExpr.getExpr().accept(this);
       result = new String[strExpr.length];
       result[0] = "\\lnot "+strExpr[0];
       int index = 1;
       for (int i = 1; i < strExpr.length; i++) {
			result[index++] = strExpr[i];
		}
        return result;
    }

    /**
     * The condition is a predicate, so it goes through predPrint(); both branches are expressions
     * printed by this visitor.
     */
    public Object visitCondExpr(CondExpr condExpr) {
       String[] result = null;
       String[] strIf = (String[]) condExpr.getPred().accept(predPrint());
       String[] strThen = (String[]) condExpr.getLeftExpr().accept(this);
       String[] strElse = (String[]) condExpr.getRightExpr().accept(this);
       // Two joins happen (before \THEN and before \ELSE), so two lines are saved; when all three
       // parts are single lines the result is one line, "\IF p \THEN a \ELSE b".
       result = new String[strIf.length+strThen.length+strElse.length-2];
        result[0] = "\\IF "+strIf[0];
        int index = 1;
        for (int i = 1; i < strIf.length; i++) {
 			result[index++] = strIf[i];
 		}
       // --index selects the last line written so far; the following index++ restores the next
       // free slot before the copy loop.
       result[--index] += " \\THEN "+strThen[0];
       index++;
       for (int i = 1; i < strThen.length; i++) {
		result[index++] = strThen[i];
	}
       result[--index] += " \\ELSE "+strElse[0];
       index++;
       for (int i = 1; i < strElse.length; i++) {
		result[index++] = strElse[i];
	}
        return result;
    }

    /**
     * Schema composition: the right operand's first line is appended to the left's last line after
     * " ; ".
     */
    public Object visitCompExpr(CompExpr compExpr) {
       String[] result = null;
       int index = 0;
       String[] strL = (String[]) compExpr.getLeftExpr().accept(this);
       String[] strR = (String[]) compExpr.getRightExpr().accept(this);
       result = new String[strL.length+strR.length-1];
        for (int i = 0; i < strL.length; i++) {
 			result[index++] = strL[i];
 		}
       result[--index] += " ; "+strR[0];
       index++;
       for (int i = 1; i < strR.length; i++) {
			result[index++] = strR[i];
		}
        return result;
    }

    /**
     * Schema piping joins the operands with " \pipe " using the same last-line/first-line merge.
     */
    public Object visitPipeExpr(PipeExpr pipeExpr) {
       String[] result = null;
       int index = 0;
       String[] strL = (String[]) pipeExpr.getLeftExpr().accept(this);
       String[] strR = (String[]) pipeExpr.getRightExpr().accept(this);
       result = new String[strL.length+strR.length-1];
        for (int i = 0; i < strL.length; i++) {
 			result[index++] = strL[i];
 		}
       result[--index] += " \\pipe "+strR[0];
       index++;
       for (int i = 1; i < strR.length; i++) {
			result[index++] = strR[i];
		}
        return result;
    }

    /**
     * Keeps every line of the hidden expression and appends the hidden-name list to its last line.
     */
    public Object visitHideExpr(HideExpr hideExpr) {
       String[] result = null;
       String[] strExpr = (String[]) hideExpr.getExpr().accept(this);
       result = new String[strExpr.length];
       int index = 0;
       for (int i = 0; i < strExpr.length; i++) {
			result[index++] = strExpr[i];
		}
       result[--index] += " \\hide (";
       List<RefName> namesLaw = hideExpr.getName();
		int size = namesLaw.size();
		int counter = 0;
		String str = "";
		// Hidden names are printed by word only, without strokes; a, b give " \hide (a, b)" and an
		// empty list gives " \hide ()".
		for (RefName name : namesLaw) {
			str += name.getWord();
			if (counter < size-1)
				str += ", ";
			counter++;
		}
		result[index] += str+")";
        return result;
    }

    /**
     * Schema projection joins the operands with " \project " using the usual merge of the left's
     * last line and the right's first line.
     */
    public Object visitProjExpr(ProjExpr projExpr) {
       String[] result = null;
       int index = 0;
       String[] strL = (String[]) projExpr.getLeftExpr().accept(this);
       String[] strR = (String[]) projExpr.getRightExpr().accept(this);
       result = new String[strL.length+strR.length-1];
        for (int i = 0; i < strL.length; i++) {
 			result[index++] = strL[i];
 		}
       result[--index] += " \\project "+strR[0];
       index++;
       for (int i = 1; i < strR.length; i++) {
			result[index++] = strR[i];
		}
        return result;
    }

    /**
     * Prints a precondition as "\pre(...)"; in proof-obligation mode a referenced name may first
     * be replaced by the term that getPair finds for it.
     */
    public Object visitPreExpr(PreExpr preExpr) {
       String[] result = null;
       boolean entry = true;
       // Only a RefExpr operand is looked up; the found term is flattened to one string by visit,
       // so this path always yields one line.
       if (isProofObligation() && preExpr.getExpr() instanceof RefExpr) {
    	   RefExpr refExpr = (RefExpr) preExpr.getExpr();
    	   Term res = getPair(refExpr.getRefName());
    	   if (res != null) {
	    	   String strSch = visit(res);
	    	   result = new String[1];
	    	   result[0] = "\\pre("+strSch+")";
	    	   entry = false;
    	   }
       }
       // entry is still true when the mode is off, the operand is not a reference or getPair
       // returned null; then the operand is printed normally and only its first line is wrapped.
       if (entry) {
	       String[] strExpr = (String[]) preExpr.getExpr().accept(this);
	       result = new String[strExpr.length];
	       result[0] = "\\pre("+strExpr[0]+")";
	       int index = 1;
	       for (int i = 1; i < strExpr.length; i++) {
				result[index++] = strExpr[i];
			}
       }
       return result;
    }

    /**
     * Prints an application, either as an infix operator between two operands or as juxtaposition
     * "f x". In proof-obligation mode some named functions have their argument replaced by a
     * resolved term.
     */
    public Object visitApplExpr(ApplExpr applExpr) {
       String[] result = null;
       Expr exprL = applExpr.getLeftExpr();
       Expr exprR = applExpr.getRightExpr();
       // Both sides are printed through exprPrint() rather than this, and may be overwritten
       // below.
       String[] strExprL = (String[]) exprL.accept(exprPrint());
       String[] strExprR = (String[]) exprR.accept(exprPrint());
       String mixfix = "";
       // For mixfix applications the left side must be a RefExpr, because its name is cast and
       // compared against the toolkit operator words to choose the LaTeX infix symbol.
       if (applExpr.getMixfix()) { // muitas tratativas tem que ser realizadas aqui
    	   RefName refName = ((RefExpr)exprL).getRefName();
    	    if (refName.getWord().equals(ZString.ARG_TOK+ZString.CUP+ZString.ARG_TOK)) {
				mixfix = " \\cup ";
			}
			else
				if (refName.getWord().equals(ZString.ARG_TOK+ZString.CAP+ZString.ARG_TOK)) {
					mixfix = " \\cap ";
				}
				else
					if (refName.getWord().equals(ZString.ARG_TOK+ZString.SETMINUS+ZString.ARG_TOK)) {
						mixfix = " \\setminus ";
					}
					else
						if (refName.getWord().equals(ZString.ARG_TOK+ZString.SYMDIFF+ZString.ARG_TOK)) {
							mixfix = " \\symdiff ";
						}
						else
							if (refName.getWord().equals(ZString.ARG_TOK+ZString.PLUS+ZString.ARG_TOK)) {
								mixfix = " + ";
							}
							else
								if (refName.getWord().equals(ZString.ARG_TOK+ZString.MAPSTO+ZString.ARG_TOK)) {
									mixfix = " \\mapsto ";
								}
								else
									if (refName.getWord().equals(ZString.ARG_TOK+ZString.REL+ZString.ARG_TOK)) {
										mixfix = " \\rel ";
									}
									else
										if (refName.getWord().equals(ZString.ARG_TOK+ZString.COMP+ZString.ARG_TOK)) {
											mixfix = " \\comp ";
										}
										else
											if (refName.getWord().equals(ZString.ARG_TOK+ZString.CIRC+ZString.ARG_TOK)) {
												mixfix = " \\circ ";
											}
											else
												if (refName.getWord().equals(ZString.ARG_TOK+ZString.DRES+ZString.ARG_TOK)) {
													mixfix = " \\dres ";
												}
												else
													if (refName.getWord().equals(ZString.ARG_TOK+ZString.RRES+ZString.ARG_TOK)) {
														mixfix = " \\rres ";
													}
													else
														if (refName.getWord().equals(ZString.ARG_TOK+ZString.NDRES+ZString.ARG_TOK)) {
															mixfix = " \\ndres ";
														}
														else
															if (refName.getWord().equals(ZString.ARG_TOK+ZString.NRRES+ZString.ARG_TOK)) {
																mixfix = " \\nrres ";
															}
															else
																if (refName.getWord().equals(ZString.ARG_TOK+ZString.OPLUS+ZString.ARG_TOK)) {
																	mixfix = " \\oplus ";
																}
																else
																	if (refName.getWord().equals(ZString.ARG_TOK+ZString.MINUS+ZString.ARG_TOK)) {
																		mixfix = " - ";
																	}
																	else
																		if (refName.getWord().equals(ZString.ARG_TOK+ZString.MULT+ZString.ARG_TOK)) {
																			mixfix = " \\times ";
																		}
																		else
																			if (refName.getWord().equals(ZString.ARG_TOK+"mod"+ZString.ARG_TOK)) {
																				mixfix = " \\mod ";
																			}
																			else
																				if (refName.getWord().equals(ZString.ARG_TOK+"div"+ZString.ARG_TOK)) {
																					mixfix = " \\div ";
																				}
																				else
																					if (refName.getWord().equals(ZString.ARG_TOK+".."+ZString.ARG_TOK)) {
																						mixfix = " \\upto ";
																					}
																					else
																						if (refName.getWord().equals(ZString.ARG_TOK+ZString.CAT+ZString.ARG_TOK)) {
																							mixfix = " \\cat ";
																						}
																						else
																							if (refName.getWord().equals(ZString.ARG_TOK+ZString.EXTRACT+ZString.ARG_TOK)) {
																								mixfix = " \\extract ";
																							}
																							else
																								if (refName.getWord().equals(ZString.ARG_TOK+ZString.NOTMEM+ZString.ARG_TOK)) {
																									mixfix = " \\notin ";
																								}
    	    // For infix use, the operands are the first two tuple components, so union applied to
    	    // (a, b) prints as "a \cup b"; a recognised word with a tuple argument that matches no
    	    // entry leaves mixfix empty and the operands run together.
    	    if (exprR instanceof TupleExpr) {
    	    	TupleExpr tuple = (TupleExpr) exprR;
    	    	List<Expr> exprs = tuple.getExpr();
    	    	strExprL = (String[]) exprs.get(0).accept(exprPrint());
    	    	strExprR = (String[]) exprs.get(1).accept(exprPrint());
    	    }
    	    else
    	    	mixfix = " ";
       }
       else {
    	   // Ordinary application separates function and argument with one space, as in "f x".
    	   mixfix = " ";
    	   if (isProofObligation()) { // as funções de varsAction podem ser pairRefNames ou mesmo pairs
    		   if (exprL instanceof RefExpr) { // isRefName ou ofNameSet
    	   	   		String strL = ((RefExpr) exprL).getRefName().getWord();
    	   	   		// For these function names the argument must be a RefExpr; it is swapped for
    	   	   		// the resolved term flattened to one line. A null lookup makes visit return
    	   	   		// "", leaving an empty argument.
    	   	   		if (strL.equals("FV") || strL.equals("DFV") || strL.equals("UDFV") ||
    	   	   				strL.equals("wrtV") || strL.equals("usedV") || strL.equals("usedC") || 
    	   	   				strL.equals("initials")) {
    	   	   			Term term = getPair(((RefExpr) exprR).getRefName());
    	 	    		strExprR = new String[1];
    	 	    		strExprR[0] = visit(term);
    	   	   		}
    	   	   		else // especificamente para essa função de channelTranslation que transforma \alpha em ExternalChoice de comunicação 
    	   	   			if (strL.equals("\\alpha")) {
    	   	   			// For \alpha the argument is shown as a channel name only when the
    	   	   			// resolved term is a Communication; any other result leaves the printed
    	   	   			// argument unchanged.
    	   	   			Term term = getPair(((RefExpr) exprR).getRefName());
	 	    		    if (term instanceof Communication) {
	 	    		    	strExprR = new String[1];
	 	    		    	strExprR[0] = ((Communication) term).getChanName().getWord();
	 	    		    }
    	   	   		}
    		   }
    	   }
       }
       // The final join merges the left's last line with the separator and the right's first line,
       // so the length is left+right-1.
       result = new String[strExprL.length+strExprR.length-1];
       int index = 0;
       for (int i = 0; i < strExprL.length; i++) {
	    	   result[index++] = strExprL[i];
       	}
       result[--index] += mixfix+strExprR[0];
       index++;
       for (int i = 1; i < strExprR.length; i++) {
	    	   result[index++] = strExprR[i];
       	}
       return result;
    }

    /**
     * Prefixes \theta to the first line of the schema expression.
     */
    public Object visitThetaExpr(ThetaExpr thetaExpr) {
       String[] result = null;
       String[] strExpr = (String[]) thetaExpr.getExpr().accept(this);
       result = new String[strExpr.length];
       result[0] = "\\theta " + strExpr[0];
       int index = 1;
       for (int i = 1; i < strExpr.length; i++) {
			result[index++] = strExpr[i];
		}
        return result;
    }

    /**
     * Copies the expression's lines and adds the stroke mark to the end of the last line; a stroke
     * other than input, output or next adds nothing.
     */
    public Object visitDecorExpr(DecorExpr decorExpr) {
       String[] result = null;
       String[] strExpr = (String[]) decorExpr.getExpr().accept(this);
       result = new String[strExpr.length];
       int index = 0;
       for (int i = 0; i < strExpr.length; i++) {
			result[index++] = strExpr[i];
		}
       Stroke stroke = decorExpr.getStroke();
       String str = "";
       if (stroke instanceof InStroke)
			str += "?";
		else
			if (stroke instanceof OutStroke)
				str += "!";
			else
				if (stroke instanceof NextStroke)
					str += "'";
       result[--index] += str;
        return result;
    }

    /**
     * Only the expression being renamed is printed; the renaming pairs do not appear in the
     * output.
     */
    public Object visitRenameExpr(RenameExpr renameExpr) {
      String[] result = (String[]) renameExpr.getExpr().accept(this);
        return result;
    }

    public Object visitBindSelExpr(BindSelExpr bindSelExpr) {
       String[] result = new String[1];
       String str = "";
       // Printed in Z's "expr.name" order.
       str += ((String[]) bindSelExpr.getExpr().accept(this))[0];
       str += "."+bindSelExpr.getName().getWord();
       result[0] = str;
        return result;
    }

    /**
     * Prints a binding display, so x to 1 and y to 2 give "\lblot x == 1, y == 2 \rblot"; names
     * appear by word only and each value contributes its first line.
     */
    public Object visitBindExpr(BindExpr bindExpr) {
       String[] result = new String[1];
       String str = "\\lblot ";
       List<NameExprPair> pairs = bindExpr.getNameExprPair();
 		int size = pairs.size();
 		int counter = 0;
 		String strPair = "";
 		for (NameExprPair pair: pairs) {
 			strPair += pair.getName().getWord()+" == ";
 			strPair += ((String[]) pair.getExpr().accept(this))[0];
 			if (counter < size-1)
 				strPair += ", ";
 			counter++;
 		}
 		str += strPair+" \\rblot";
 		result[0] = str;
        return result;
    }

    /**
     * Re-dispatches through accept so the concrete channel-set subtype's visit method produces the
     * lines.
     */
    public Object visitChannelSet(ChannelSet term) {
    	return term.accept(this);
	}

	/**
	 * Re-dispatches through accept so the concrete name-set subtype's visit method produces the
	 * lines.
	 */
	public Object visitNameSet(NameSet term) {
		return term.accept(this);
	}

	/**
	 * Prints the set expression and rewrites its braces into channel-set brackets.
	 */
	public Object visitApplChannelSet(ApplChannelSet term) {
		String[] result = new String[1];
		String str = "";
		str += ((String[]) term.getExpr().accept(this))[0];
		// Both patterns match a literal brace, and in the replacement the backslash only escapes
		// the next letter. The existing backslash before the brace is kept, so "\{a , b\}" becomes
		// "\lchanset a , b\rchanset".
		str = str.replaceAll("\\{", "\\lchanset ");
		str = str.replaceAll("\\}", "\\rchanset");
		result[0] = str;
		return result;
	}

	/**
	 * A channel-set reference prints as the bare name word, without strokes.
	 */
	public Object visitRefChannelSet(RefChannelSet term) {
		String[] result = new String[1];
		result[0] = term.getRefName().getWord();
		return result;
	}

	/**
	 * Lists channel names by word between \lchanset and \rchanset; c, d give "\lchanset c, d
	 * \rchanset".
	 */
	public Object visitBasicChannelSet(BasicChannelSet term) {
		String[] result = new String[1];
		String str = "\\lchanset ";
		List<RefName> names = term.getRefName();
		int size = names.size();
		int counter = 0;
		for (RefName name : names) {
			str += name.getWord();
			if (counter < size-1)
				str += ", ";
			counter++;
		}
		str += " \\rchanset";
		result[0] = str;
		return result;
	}

	/**
	 * Prints only the first line of the underlying expression.
	 */
	public Object visitApplNameSet(ApplNameSet term) {
		String[] result = new String[1];
		String str = "";
		str += ((String[]) term.getExpr().accept(this))[0];
		result[0] = str;
		return result;
	}

	public Object visitRefNameSet(RefNameSet term) {
		String[] result = new String[1];
		result[0] = term.getRefName().getWord();
		return result;
	}

	/**
	 * Lists the names by word inside spaced braces; an empty list gives "\{  \}".
	 */
	public Object visitBasicNameSet(BasicNameSet term) {
		String[] result = new String[1];
		String str = "\\{ ";
		List<RefName> names = term.getRefName();
		int size = names.size();
		int counter = 0;
		for (RefName name : names) {
			str += name.getWord();
			if (counter < size-1)
				str += ", ";
			counter++;
		}
		str += " \\}";
		result[0] = str;
		return result;
	}

    /**
     * Sends a resolved term to the printer for its kind and flattens the lines into one string; a
     * term of any other kind, or null, yields "".
     */
    private String visit(Term term) {
		String result = "";
		if (term instanceof CircusAction) {
			result = treatString(((String[])((CircusAction) term).accept(actionPrint())));
		}
		else
			if (term instanceof Expr) {
				result = treatString(((String[])((Expr) term).accept(exprPrint())));
			}
			else
				if (term instanceof Pred) {
					result = treatString(((String[])((Pred) term).accept(predPrint())));
				}
				else
					if (term instanceof Communication) {
						result = treatString(((String[])((Communication) term).accept(communPrint())));
					}
		return result;
	}

	/**
	 * Concatenates all lines with no separator between them, so lines {"a", "b"} give "ab".
	 */
	private String treatString(String[] strs) {
		String result = "";
		for (int i = 0; i < strs.length; i++) {
			result += strs[i];
		}
		// BRANCO is used as a regular expression here, and every match becomes one space, undoing
		// the indentation that visitSchText adds.
		result = result.replaceAll(BRANCO," ");
		return result;
	}
}
