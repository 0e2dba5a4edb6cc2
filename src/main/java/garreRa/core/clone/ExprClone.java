/*
 * Builds deep copies of Z and Circus syntax trees covering expressions, schema texts, channel sets
 * and name sets, one visit method per node kind. Each method asks factory() for a fresh node of
 * the same kind, copies the children, then fills the new node with those copies. Child expressions
 * are copied by calling accept(this), so the recursion stays in this class. Predicates go to
 * predClone(), and names and lists go to copy helpers inherited from Clone. Plain attributes such
 * as mixfix flags, numeric values, tuple selectors and strokes are set on the new node straight
 * from the source.
 */
package garreRa.core.clone;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.circus.ast.ApplChannelSet;
import net.sourceforge.czt.circus.ast.ApplNameSet;
import net.sourceforge.czt.circus.ast.BasicChannelSet;
import net.sourceforge.czt.circus.ast.BasicNameSet;
import net.sourceforge.czt.circus.ast.ChannelSet;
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
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.DecorExpr;
import net.sourceforge.czt.z.ast.Exists1Expr;
import net.sourceforge.czt.z.ast.ExistsExpr;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ForallExpr;
import net.sourceforge.czt.z.ast.HideExpr;
import net.sourceforge.czt.z.ast.IffExpr;
import net.sourceforge.czt.z.ast.ImpliesExpr;
import net.sourceforge.czt.z.ast.LambdaExpr;
import net.sourceforge.czt.z.ast.LetExpr;
import net.sourceforge.czt.z.ast.MuExpr;
import net.sourceforge.czt.z.ast.NameExprPair;
import net.sourceforge.czt.z.ast.NegExpr;
import net.sourceforge.czt.z.ast.NumExpr;
import net.sourceforge.czt.z.ast.OrExpr;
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
import net.sourceforge.czt.z.ast.ThetaExpr;
import net.sourceforge.czt.z.ast.TupleExpr;
import net.sourceforge.czt.z.ast.TupleSelExpr;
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
 * Each visitor interface listed here marks a node kind this class copies; factory(), predClone()
 * and the cloneExprList, cloneDeclList, cloneRefName, cloneRefNameList and cloneDeclName helpers
 * are inherited rather than declared here.
 */
public class ExprClone extends Clone
		implements SchTextVisitor, RefExprVisitor, PowerExprVisitor, ProdExprVisitor, SetExprVisitor, SetCompExprVisitor,
		NumExprVisitor, SchExprVisitor, TupleExprVisitor, TupleSelExprVisitor, Qnt1ExprVisitor, LambdaExprVisitor, MuExprVisitor, LetExprVisitor,
		SchExpr2Visitor, NegExprVisitor, CondExprVisitor, CompExprVisitor, PipeExprVisitor, HideExprVisitor, ProjExprVisitor, PreExprVisitor,
		ApplExprVisitor, ThetaExprVisitor, DecorExprVisitor, RenameExprVisitor, BindSelExprVisitor, BindExprVisitor, ChannelSetVisitor, NameSetVisitor,
		 ApplChannelSetVisitor, RefChannelSetVisitor, BasicChannelSetVisitor, ApplNameSetVisitor,
		RefNameSetVisitor, BasicNameSetVisitor
		{

	/**
	 * The cloner is stored by the Clone superclass, not by this class.
	 */
	public ExprClone(Cloner cloner) {
		super(cloner);
	}

	/**
	 * Copies the declaration part and the optional predicate separately; the declarations are
	 * appended to the new node's own list instead of being shared with the source.
	 */
	public Object visitSchText(SchText schText) {
		SchText result = factory().createSchText();
		List<Decl> declsCopy = cloneDeclList(schText.getDecl());
		// A schema text with declarations only has no predicate to copy.
		Pred predCopy = schText.getPred() == null ? null : (Pred) schText.getPred().accept(predClone());
		result.setPred(predCopy);
		result.getDecl().addAll(declsCopy);
		return result;
	}

	/**
	 * A reference keeps its actual generic arguments, for example a reference applied to two
	 * arguments gets both copied, in the order cloneExprList returns them.
	 */
	public Object visitRefExpr(RefExpr refExpr) {
		RefExpr result = factory().createRefExpr();
		List<Expr> exprsCopy = cloneExprList(refExpr.getExpr());
		RefName nameCopy = cloneRefName(refExpr.getRefName());
		// The mixfix flag is a plain value, so it is set directly rather than copied through the
		// visitor.
		result.setMixfix(refExpr.getMixfix());
		result.setRefName(nameCopy);
		result.getExpr().addAll(exprsCopy);
		return result;
	}

	public Object visitPowerExpr(PowerExpr powerExpr) {
		PowerExpr result = factory().createPowerExpr();
		// accept(this) dispatches on the child's concrete kind, so a nested expression of any
		// depth, such as a power set of a product, is copied node by node.
		Expr exprCopy = (Expr) powerExpr.getExpr().accept(this);
		result.setExpr(exprCopy);
		return result;
	}

	/**
	 * Every factor of the product is copied, and the copies are appended in list order.
	 */
	public Object visitProdExpr(ProdExpr prodExpr) {
		ProdExpr result = factory().createProdExpr();
		List<Expr> exprsCopy = cloneExprList(prodExpr.getExpr());
		result.getExpr().addAll(exprsCopy);
		return result;
	}

	public Object visitSetExpr(SetExpr setExpr) {
		SetExpr result = factory().createSetExpr();
		List<Expr> exprsCopy = cloneExprList(setExpr.getExpr());
		result.getExpr().addAll(exprsCopy);
		return result;
	}

	/**
	 * A number literal is a leaf, so only its value is carried across and no recursion happens.
	 */
	public Object visitNumExpr(NumExpr numExpr) {
		NumExpr result = factory().createNumExpr();
		result.setValue(numExpr.getValue());
		return result;
	}

	public Object visitSchExpr(SchExpr schExpr) {
		SchExpr result = factory().createSchExpr();
		// The schema text goes back through this class's own visitSchText, because ExprClone
		// implements SchTextVisitor.
		SchText schCopy = (SchText) schExpr.getSchText().accept(this);
		result.setSchText(schCopy);
		return result;
	}

	public Object visitSetCompExpr(SetCompExpr setCompExpr) {
		SetCompExpr result = factory().createSetCompExpr();
		SchText schCopy = (SchText) setCompExpr.getSchText().accept(this);
		// The schema text is copied before the expression, and the result holds the two copies.
		Expr exprCopy = (Expr) setCompExpr.getExpr().accept(this);
		result.setExpr(exprCopy);
		result.setSchText(schCopy);
		return result;
	}

	public Object visitTupleExpr(TupleExpr tupleExpr) {
		TupleExpr result = factory().createTupleExpr();
		List<Expr> exprsCopy = cloneExprList(tupleExpr.getExpr());
		result.getExpr().addAll(exprsCopy);
		return result;
	}

	/**
	 * The selector index is a plain value and is set unchanged on the copy.
	 */
	public Object visitTupleSelExpr(TupleSelExpr tupleSelExpr) {
		TupleSelExpr result = factory().createTupleSelExpr();
		Expr exprCopy = (Expr) tupleSelExpr.getExpr().accept(this);
		result.setExpr(exprCopy);
		result.setSelect(tupleSelExpr.getSelect());
		return result;
	}

	/**
	 * Copies both children first, then picks the factory method with instanceof, because Qnt1Expr
	 * covers several concrete quantifiers. For example, a ForallExpr with schema text x : N and
	 * body E becomes a new ForallExpr holding copies of both.
	 */
	public Object visitQnt1Expr(Qnt1Expr qnt1Expr) {
		Object o=null;
		SchText schCopy = (SchText) qnt1Expr.getSchText().accept(this);
		Expr exprCopy = (Expr) qnt1Expr.getExpr().accept(this);
		// create a new node of the same concrete quantifier type
		if(qnt1Expr instanceof ExistsExpr) {
			o=factory().createExistsExpr();
		}else if(qnt1Expr instanceof Exists1Expr){
			o=factory().createExists1Expr();
		}else if(qnt1Expr instanceof ForallExpr) {
			o=factory().createForallExpr();
		}
		((Qnt1Expr)o).setExpr(exprCopy);
		((Qnt1Expr)o).setSchText(schCopy);
		return o;
	}

	/**
	 * Lambda, mu and let expressions share the same shape, a schema text plus a body expression,
	 * and each part is copied through this visitor.
	 */
	public Object visitLambdaExpr(LambdaExpr lambdaExpr) {
		LambdaExpr result = factory().createLambdaExpr();
		SchText schCopy = (SchText) lambdaExpr.getSchText().accept(this);
		Expr exprCopy = (Expr) lambdaExpr.getExpr().accept(this);
		result.setExpr(exprCopy);
		result.setSchText(schCopy);
		return result;
	}

	public Object visitMuExpr(MuExpr muExpr) {
		MuExpr result = factory().createMuExpr();
		SchText schCopy = (SchText) muExpr.getSchText().accept(this);
		Expr exprCopy = (Expr) muExpr.getExpr().accept(this);
		result.setExpr(exprCopy);
		result.setSchText(schCopy);
		return result;
	}

	public Object visitLetExpr(LetExpr letExpr) {
		LetExpr result = factory().createLetExpr();
		SchText schCopy = (SchText) letExpr.getSchText().accept(this);
		Expr exprCopy = (Expr) letExpr.getExpr().accept(this);
		result.setExpr(exprCopy);
		result.setSchText(schCopy);
		return result;
	}

	/**
	 * Mirrors visitQnt1Expr for binary schema operators: both operands are copied, then the
	 * concrete kind is rebuilt. For example, an AndExpr S and T yields a new AndExpr whose left is
	 * a copy of S and whose right is a copy of T.
	 */
	public Object visitSchExpr2(SchExpr2 schExpr2) {
		Object o=null;
		Expr exprLCopy = (Expr) schExpr2.getLeftExpr().accept(this);
		Expr exprRCopy = (Expr) schExpr2.getRightExpr().accept(this);
		// create a new node of the same concrete binary schema operator
		if(schExpr2 instanceof AndExpr) {
			o=factory().createAndExpr();
		}else if(schExpr2 instanceof OrExpr) {
			o=factory().createOrExpr();
		}else if(schExpr2 instanceof IffExpr) {
			o=factory().createIffExpr();
		}else if(schExpr2 instanceof ImpliesExpr){
			o=factory().createImpliesExpr();
		}
		((SchExpr2)o).setLeftExpr(exprLCopy);
		((SchExpr2)o).setRightExpr(exprRCopy);
		return o;

	}

	/**
	 * Negation has a single operand, copied recursively.
	 */
	public Object visitNegExpr(NegExpr negExpr) {
		NegExpr result = factory().createNegExpr();
		Expr exprCopy = (Expr) negExpr.getExpr().accept(this);
		result.setExpr(exprCopy);
		return result;
	}

	/**
	 * The condition is a predicate, not an expression, so it goes to predClone() while both
	 * branches go through this visitor.
	 */
	public Object visitCondExpr(CondExpr condExpr) {
		CondExpr result = factory().createCondExpr();
		Expr exprLCopy = (Expr) condExpr.getLeftExpr().accept(this);
		Expr exprRCopy = (Expr) condExpr.getRightExpr().accept(this);
		Pred predCopy = (Pred) condExpr.getPred().accept(predClone());
		result.setLeftExpr(exprLCopy);
		result.setRightExpr(exprRCopy);
		result.setPred(predCopy);
		return result;
	}

	/**
	 * Composition, piping and projection are all copied the same way: left operand, then right
	 * operand, each through this visitor.
	 */
	public Object visitCompExpr(CompExpr compExpr) {
		CompExpr result = factory().createCompExpr();
		Expr exprLCopy = (Expr) compExpr.getLeftExpr().accept(this);
		Expr exprRCopy = (Expr) compExpr.getRightExpr().accept(this);
		result.setLeftExpr(exprLCopy);
		result.setRightExpr(exprRCopy);
		return result;
	}

	public Object visitPipeExpr(PipeExpr pipeExpr) {
		PipeExpr result = factory().createPipeExpr();
		Expr exprLCopy = (Expr) pipeExpr.getLeftExpr().accept(this);
		Expr exprRCopy = (Expr) pipeExpr.getRightExpr().accept(this);
		result.setLeftExpr(exprLCopy);
		result.setRightExpr(exprRCopy);
		return result;
	}

	/**
	 * The hidden component names are copied with cloneRefNameList alongside the copied schema
	 * expression.
	 */
	public Object visitHideExpr(HideExpr hideExpr) {
		HideExpr result = factory().createHideExpr();
		Expr exprCopy = (Expr) hideExpr.getExpr().accept(this);
		List<RefName> namesCopy = cloneRefNameList(hideExpr.getName());
		result.setExpr(exprCopy);
		result.getName().addAll(namesCopy);
		return result;
	}

	public Object visitProjExpr(ProjExpr projExpr) {
		ProjExpr result=factory().createProjExpr();
		Expr exprLCopy = (Expr) projExpr.getLeftExpr().accept(this);
		Expr exprRCopy = (Expr) projExpr.getRightExpr().accept(this);
		result.setLeftExpr(exprLCopy);
		result.setRightExpr(exprRCopy);	
		return result;
	}

	/**
	 * Precondition and theta expressions wrap one expression, which is copied recursively.
	 */
	public Object visitPreExpr(PreExpr preExpr) {
		PreExpr result=factory().createPreExpr();
		Expr exprCopy = (Expr) preExpr.getExpr().accept(this);
		result.setExpr(exprCopy);
		return result;
	}

	/**
	 * Both operands are copied recursively, and the mixfix flag is set on the copy unchanged.
	 */
	public Object visitApplExpr(ApplExpr applExpr) {
		ApplExpr result=factory().createApplExpr();
		Expr exprLCopy = (Expr) applExpr.getLeftExpr().accept(this);
		Expr exprRCopy = (Expr) applExpr.getRightExpr().accept(this);
		result.setLeftExpr(exprLCopy);
		result.setRightExpr(exprRCopy);
		result.setMixfix(applExpr.getMixfix());
		return result;
	}

	public Object visitThetaExpr(ThetaExpr thetaExpr) {
		ThetaExpr result=factory().createThetaExpr();
		Expr exprCopy = (Expr) thetaExpr.getExpr().accept(this);
		result.setExpr(exprCopy);
		return result;
	}

	/**
	 * The stroke is read from the source and set directly, while the decorated expression is
	 * copied through the visitor.
	 */
	public Object visitDecorExpr(DecorExpr decorExpr) {
		DecorExpr result=factory().createDecorExpr();
		Expr exprCopy = (Expr) decorExpr.getExpr().accept(this);
		result.setExpr(exprCopy);
		result.setStroke(decorExpr.getStroke());
		return result;
	}

	/**
	 * The renamed expression is copied through this visitor.
	 */
	public Object visitRenameExpr(RenameExpr renameExpr) {
		RenameExpr result=factory().createRenameExpr();
		Expr exprCopy = (Expr) renameExpr.getExpr().accept(this);
		result.setExpr(exprCopy);
		return result;
	}

	/**
	 * The selected component name goes through cloneRefName and the binding expression through
	 * this visitor.
	 */
	public Object visitBindSelExpr(BindSelExpr bindSelExpr) {
		BindSelExpr result=factory().createBindSelExpr();
		RefName nameCopy=cloneRefName(bindSelExpr.getName());
		Expr exprCopy = (Expr) bindSelExpr.getExpr().accept(this);
		result.setExpr(exprCopy);
		result.setName(nameCopy);
		return result;
	}

	/**
	 * Rebuilds every name and expression pair: the expression is copied with this visitor, the
	 * declared name with cloneDeclName, and a new pair is made from both. For example, a binding
	 * with entries for x and y yields two new pairs in the order the loop reads them. An empty
	 * binding yields a BindExpr with no pairs added.
	 */
	public Object visitBindExpr(BindExpr bindExpr) {
		BindExpr result=factory().createBindExpr();
		List<NameExprPair> names =bindExpr.getNameExprPair();
		// The copies are collected in a separate list and appended to the result only after the
		// loop.
		List<NameExprPair> namesCopy=new ArrayList<NameExprPair>();
		for (NameExprPair pair : names) {
			Expr exprCopy= (Expr) pair.getExpr().accept(this);
			DeclName nameCopy=cloneDeclName(pair.getName());
			NameExprPair nePairCopy=factory().createNameExprPair(nameCopy,exprCopy);
			namesCopy.add(nePairCopy);
		}
		result.getNameExprPair().addAll(namesCopy);
		return result;
	}


	// dispatches to the visitor method of the concrete channel set type
	public Object visitChannelSet(ChannelSet term) {
		return term.accept(this);
	}

	// dispatches to the visitor method of the concrete name set type
	public Object visitNameSet(NameSet term) {
		return term.accept(this);
	}

	/**
	 * An application channel set wraps one expression, which is copied recursively.
	 */
	public Object visitApplChannelSet(ApplChannelSet term) {
		ApplChannelSet result=factory().createApplChannelSet();
		Expr exprCopy=(Expr) term.getExpr().accept(this);
		result.setExpr(exprCopy);
		return result;
	}

	/**
	 * A referenced channel set carries only a name, so cloneRefName is enough.
	 */
	public Object visitRefChannelSet(RefChannelSet term) {
		RefChannelSet result=factory().createRefChannelSet();
		RefName nameCopy=cloneRefName(term.getRefName());
		result.setRefName(nameCopy);
		return result;
	}

	/**
	 * A basic channel set lists channel names explicitly, and each is copied with
	 * cloneRefNameList.
	 */
	public Object visitBasicChannelSet(BasicChannelSet term) {
		BasicChannelSet result=factory().createBasicChannelSet();
		List<RefName>namesCopy= cloneRefNameList(term.getRefName());
		result.getRefName().addAll(namesCopy);
		return result;
	}

	/**
	 * Name sets mirror channel sets: expression form, reference form and explicit list form,
	 * copied the same ways as the three methods above.
	 */
	public Object visitApplNameSet(ApplNameSet term) {
		ApplNameSet result=factory().createApplNameSet();
		Expr exprCopy=(Expr) term.getExpr().accept(this);
		result.setExpr(exprCopy);
		return result;
	}

	public Object visitRefNameSet(RefNameSet term) {
		RefNameSet result=factory().createRefNameSet();
		RefName nameCopy=cloneRefName(term.getRefName());
		result.setRefName(nameCopy);
		return result;
	}

	/**
	 * The listed names are copied and appended to the new set in the order cloneRefNameList
	 * returns them.
	 */
	public Object visitBasicNameSet(BasicNameSet term) {
		BasicNameSet result=factory().createBasicNameSet();
		List<RefName>namesCopy= cloneRefNameList(term.getRefName());
		result.getRefName().addAll(namesCopy);
		return result;
	}


}
