package garreRa.core.clone;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.ChannelPara;
import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.circus.ast.ChannelSetPara;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.CircusProcess;
import net.sourceforge.czt.circus.ast.NameSet;
import net.sourceforge.czt.circus.ast.NameSetPara;
import net.sourceforge.czt.circus.ast.ProcessPara;
import net.sourceforge.czt.circus.visitor.ActionParaVisitor;
import net.sourceforge.czt.circus.visitor.ChannelParaVisitor;
import net.sourceforge.czt.circus.visitor.ChannelSetParaVisitor;
import net.sourceforge.czt.circus.visitor.NameSetParaVisitor;
import net.sourceforge.czt.circus.visitor.ProcessParaVisitor;
import net.sourceforge.czt.z.ast.AxPara;
import net.sourceforge.czt.z.ast.Branch;
import net.sourceforge.czt.z.ast.ConjPara;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.FreePara;
import net.sourceforge.czt.z.ast.Freetype;
import net.sourceforge.czt.z.ast.GivenPara;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.SchText;
import net.sourceforge.czt.z.visitor.AxParaVisitor;
import net.sourceforge.czt.z.visitor.ConjParaVisitor;
import net.sourceforge.czt.z.visitor.FreeParaVisitor;
import net.sourceforge.czt.z.visitor.FreetypeVisitor;
import net.sourceforge.czt.z.visitor.GivenParaVisitor;
import net.sourceforge.czt.z.visitor.ParaVisitor;
import net.sourceforge.czt.z.visitor.SchTextVisitor;

/**
 * Deep-copies Z and Circus paragraphs by building a fresh node from factory() and filling it with
 * cloned children. Expressions, predicates, processes and actions are handed to the sibling
 * cloners that come from the shared Cloner.
 */
public class ParaClone 
  extends Clone
  implements ChannelParaVisitor , ChannelSetParaVisitor , ProcessParaVisitor , ActionParaVisitor ,
  NameSetParaVisitor , GivenParaVisitor , AxParaVisitor , FreeParaVisitor , FreetypeVisitor ,
  ConjParaVisitor ,SchTextVisitor, ParaVisitor
{

	// Constructor
  public ParaClone(Cloner cloner)
  {
    // The Cloner supplies the factory and the sibling cloners that this class delegates to.
    super(cloner);
  }

	// Visitor
	@Override
	public Object visitTerm(Term term)
	{
		// Reached only by a term type with no matching visitor interface here: the generic
		// handler of Clone takes it.
		return super.visitTerm(term);
	}
	
	// Para ::= ...
	@Override
	public Object visitChannelPara(ChannelPara term)
	{
		// Create a ChannelPara object
		ChannelPara result = factory().createChannelPara();
		// Clone the declaration attribute
		List<Decl> declsCopy = cloneDeclList(term.getChannelDecl());
		// Add the declarations to the result
		result.getChannelDecl().addAll(declsCopy);
		
		return result;
	}

	/**
	 * Channel set paragraphs copy the name and send the channel set to the expression cloner.
	 */
	@Override
	public Object visitChannelSetPara(ChannelSetPara term)
	{
		ChannelSetPara result = factory().createChannelSetPara();
		
		DeclName nameCopy = cloneDeclName(term.getDeclName());
		// The cast assumes the expression cloner gives back a node of the same kind as its input.
		ChannelSet csCopy = (ChannelSet)term.getChannelSet().accept(exprClone());
	
		result.setDeclName(nameCopy);
		result.setChannelSet(csCopy);
		
		return result;
	}

	/**
	 * Clones the name, the generic formals and the process body. The formals keep their order,
	 * since addAll appends in list order.
	 */
	@Override
	public Object visitProcessPara(ProcessPara term)
	{
		ProcessPara result = factory().createProcessPara();
		
		DeclName nameCopy = cloneDeclName(term.getDeclName());
		List<DeclName> genParamsCopy = cloneDeclNameList(term.getGenFormals());
		// The process body goes to the process cloner, not to this visitor, because processes have
		// their own grammar.
		CircusProcess procCopy = (CircusProcess)term.getCircusProcess().accept(processClone());
		
		result.setDeclName(nameCopy);
		result.setCircusProcess(procCopy);
		
		result.getGenFormals().addAll(genParamsCopy);
		
		return result;
	}

	/**
	 * Action paragraphs pair a name with an action that the action cloner copies.
	 */
	@Override
	public Object visitActionPara(ActionPara term)
	{
		ActionPara result = factory().createActionPara();
		
		DeclName nameCopy = cloneDeclName(term.getDeclName());
		CircusAction actionCopy = (CircusAction)term.getCircusAction().accept(actionClone());
		
		result.setCircusAction(actionCopy);
		result.setDeclName(nameCopy);
		
		return result;
	}

	/**
	 * The name set is copied through the expression cloner, the same way as a channel set.
	 */
	@Override
	public Object visitNameSetPara(NameSetPara term)
	{
		NameSetPara result = factory().createNameSetPara();
		
		DeclName nameCopy = cloneDeclName(term.getDeclName());
		NameSet nsCopy = (NameSet)term.getNameSet().accept(exprClone());
		
		result.setDeclName(nameCopy);
		result.setNameSet(nsCopy);
		
		return result;
	}

	/**
	 * Entry point for a generic Para. It dispatches again so the concrete paragraph handler runs.
	 */
	@Override
	public Object visitPara(Para para)
	{
		// Reached only by paragraph kinds with no more specific visit method here: they are
		// kept as they are.
		return para;
	}

	@Override
	public Object visitGivenPara(GivenPara givenPara)
	{
		// Create GivenPara object
		GivenPara result = factory().createGivenPara();
		// Clone the declaration attribute
		List<DeclName> declsCopy = cloneDeclNameList(givenPara.getDeclName());
		// Add declarations to the result
		result.getDeclName().addAll(declsCopy);
		
		return result;
	}

	/**
	 * The schema text is visited by this class, using visitSchText below, not by the expression
	 * cloner.
	 */
	@Override
	public Object visitAxPara(AxPara axPara)
	{
		// Create an AxPara object
		AxPara result = factory().createAxPara();
		// Clone the generic parameters
		List<DeclName> genParamsCopy = cloneDeclNameList(axPara.getDeclName());
		
		// The cast assumes this visitor's SchText handler runs and returns a SchText.
		SchText schCopy = (SchText)axPara.getSchText().accept(this);
		
		// Box is an enum-like layout flag, so it is shared, not cloned.
		result.setBox(axPara.getBox());
		result.setSchText(schCopy);

		// Add the generic parameters to the result
		result.getDeclName().addAll(genParamsCopy);		

		return result;
	}

	/**
	 * Each free type is cloned through visitFreetype, and the result keeps the source order. An
	 * empty list gives an empty FreePara.
	 */
	@Override
	public Object visitFreePara(FreePara freePara)
	{
		// Create a FreePara object
		FreePara result = factory().createFreePara(); 
		// Visit each Freetype in the list
		List<Freetype> freetypes = freePara.getFreetype();
		List<Freetype> ftCopy = new ArrayList<Freetype>();
		for(Freetype ft : freetypes) 
		{
			// ft.accept(this) sends the free type to visitFreetype.
			ftCopy.add((Freetype)ft.accept(this));
		}
		// Add the clones to the result
		result.getFreetype().addAll(ftCopy);

		return result;
	}

	/**
	 * Clones the free type's name and every branch, in order.
	 */
	@Override
	public Object visitFreetype(Freetype freetype)
	{
		// Create a Freetype object
		Freetype result = factory().createFreetype();
		// Clone the DeclName
		DeclName nameCopy = cloneDeclName(freetype.getDeclName());
		// Clone all the Branches		
		List<Branch> branches = freetype.getBranch();
		List<Branch> branchesCopy = new ArrayList<Branch>();		
		for(Branch branch : branches) 
		{
			// Branch is not visited through accept, so the local helper does the copying.
			branchesCopy.add(localVisitBranch(branch));
		}
		// Add each branchesCopy to the result
		result.getBranch().addAll(branchesCopy);
		// Set the DeclName
		result.setDeclName(nameCopy);
		
		return result;
	}
	
	/**
	 * Localy defined method to clone Branch objects.
	 * 
	 * @param branch The Branch object to be cloned
	 * @return Branch
	 */
	protected Branch localVisitBranch(Branch branch)
	{
		// Create a Branch object
		Branch result = factory().createBranch();
		// Clone the DeclName
		DeclName nameCopy = cloneDeclName(branch.getDeclName());
		// Clone the Expr
		if(branch.getExpr() != null) 
		{
			// A branch with no expression is a constant, so its copy keeps a null Expr. The null
			// check avoids calling accept on null.
			Expr exprCopy = (Expr)branch.getExpr().accept(exprClone());
			// Set the branch expr
			result.setExpr(exprCopy);
		}
		// Set the branch DeclName
		result.setDeclName(nameCopy);
		
		return result;
	}

	/**
	 * The conjecture predicate is cloned by the predicate cloner, together with its generic
	 * parameter names.
	 */
	@Override
	public Object visitConjPara(ConjPara conjPara)
	{
		// Create a ConjPara object
		ConjPara result = factory().createConjPara();
		// Clone the predicate
		Pred predCopy = (Pred)conjPara.getPred().accept(predClone());
		// Clone the DeclName(s)
		List<DeclName> genParamsCopy = cloneDeclNameList(conjPara.getDeclName());

		// Set the result attributes
		result.setPred(predCopy);
		// Add the DeclName(s) to the result
		result.getDeclName().addAll(genParamsCopy);		
		
		return result;
	}
	
	/**
	 * Clones the declarations, plus the predicate when there is one. A schema text without a
	 * predicate keeps a null predicate in the copy.
	 */
	@Override
	public Object visitSchText(SchText schText)
	{
		// Create a SchText object
		SchText result = factory().createSchText();
		// Clone the declaration list
		List<Decl> declsCopy = cloneDeclList(schText.getDecl());
		
		// The predicate is optional, so calling accept on null is avoided here.
		if (schText.getPred() != null)
		{
			Pred predCopy = (Pred)schText.getPred().accept(predClone());
			result.setPred(predCopy);
		}

		result.getDecl().addAll(declsCopy);		

		return result;
	}

}
