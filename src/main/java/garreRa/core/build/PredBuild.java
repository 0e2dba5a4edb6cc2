/*
 * Rebuilds Z predicate trees in place as a visitor. Each visit method sends a node's child
 * predicates back through predBuild() and its expressions through exprBuild(), stores the returned
 * children with the node's setters, and returns the same node. Expression predicates get special
 * handling. A reference is swapped for its paired predicate when getPair finds one. Logical
 * expressions that CZT parsed as expressions are rebuilt as real predicates by expr2Pred and then
 * visited again. Callers must use the returned object, because for an ExprPred it can be a
 * different node from the one visited.
 */
package garreRa.core.build;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.z.ast.AndExpr;
import net.sourceforge.czt.z.ast.AndPred;
import net.sourceforge.czt.z.ast.Exists1Expr;
import net.sourceforge.czt.z.ast.ExistsExpr;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ExprPred;
import net.sourceforge.czt.z.ast.ForallExpr;
import net.sourceforge.czt.z.ast.IffExpr;
import net.sourceforge.czt.z.ast.IffPred;
import net.sourceforge.czt.z.ast.ImpliesExpr;
import net.sourceforge.czt.z.ast.ImpliesPred;
import net.sourceforge.czt.z.ast.MemPred;
import net.sourceforge.czt.z.ast.NegExpr;
import net.sourceforge.czt.z.ast.NegPred;
import net.sourceforge.czt.z.ast.Op;
import net.sourceforge.czt.z.ast.OrExpr;
import net.sourceforge.czt.z.ast.OrPred;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.Pred2;
import net.sourceforge.czt.z.ast.QntPred;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.SchExpr2;
import net.sourceforge.czt.z.ast.SchText;
import net.sourceforge.czt.z.visitor.AndPredVisitor;
import net.sourceforge.czt.z.visitor.ExprPredVisitor;
import net.sourceforge.czt.z.visitor.MemPredVisitor;
import net.sourceforge.czt.z.visitor.NegPredVisitor;
import net.sourceforge.czt.z.visitor.Pred2Visitor;
import net.sourceforge.czt.z.visitor.PredVisitor;
import net.sourceforge.czt.z.visitor.QntPredVisitor;

/**
 * Each handled predicate kind has its own visit method; visitPred catches any other Pred, so an
 * unhandled kind passes through unchanged instead of failing.
 */
public class PredBuild 
	extends Build
	implements QntPredVisitor, Pred2Visitor, AndPredVisitor, MemPredVisitor,
	NegPredVisitor, ExprPredVisitor, PredVisitor
{

	/**
	 * Construtor
	 */
	public PredBuild(Builder builder)
	{
		// predBuild(), exprBuild(), factory() and getPair, used below, are not declared here and
		// are reached through the Build superclass this builder is passed to.
		super(builder);
	}
        
    @Override
    public Object visitPred(Pred pred)
    {
        // Fallback for unhandled kinds: the node is returned as is, and its children are not
        // visited.
        return pred;
    }
        
    @Override
    public Object visitQntPred(QntPred qntPred) 
    {
    	QntPred result = qntPred;
    	
    	// The body is rebuilt before the schema text, and each result is stored back so that a
    	// replaced child takes effect in the tree.
    	Pred pred = (Pred) qntPred.getPred().accept(predBuild());
        qntPred.setPred(pred);
        
        SchText schT = (SchText) qntPred.getSchText().accept(exprBuild());
        qntPred.setSchText(schT);
    	
        return result;
    }
        
    @Override
    public Object visitPred2(Pred2 pred2) 
    {
    	Pred2 result = pred2;
    	
    	// Both sides are rebuilt and stored back the same way, so this one method serves every
    	// Pred2 subtype, such as implication, equivalence and disjunction.
    	Pred predL = (Pred) pred2.getLeftPred().accept(predBuild());
        pred2.setLeftPred(predL);
        Pred predR = (Pred) pred2.getRightPred().accept(predBuild());
        pred2.setRightPred(predR);
        
        return result;
    }
    
    @Override
    public Object visitAndPred(AndPred andPred)
    {
    	// AndPred is a Pred2, so conjunctions reuse the left/right rebuild above.
    	return visitPred2(andPred);
    }
    
    @Override
    public Object visitMemPred(MemPred memPred) 
    {
    	MemPred result = memPred;
    	
        // Both sides of a membership are expressions, so they go through exprBuild rather than
        // predBuild.
        Expr exprL = (Expr) memPred.getLeftExpr().accept(exprBuild());
        memPred.setLeftExpr(exprL);
        Expr exprR = (Expr) memPred.getRightExpr().accept(exprBuild());
        memPred.setRightExpr(exprR);
        
        return result;
    }
    
    @Override
    public Object visitNegPred(NegPred negPred) 
    {
    	NegPred result = negPred;
    	
    	// The negated predicate is rebuilt and put back in place.
    	Pred pred = (Pred) negPred.getPred().accept(predBuild());
        negPred.setPred(pred);
        
        return result;
    }
    
    /**
     * 
     * @param exprPred
     * @return 
     */
    @Override
    public Object visitExprPred(ExprPred exprPred)
    {
        // The default result is the node that was visited; only the RefExpr branch and the logical
        // branch can return a different node.
        Object result = exprPred;
        
        /**
         * Sometimes, CZT lifts predicates to expressions;
         * such expressions are turned back into predicates
         */
        Expr expr = exprPred.getExpr();
        
        if (expr instanceof RefExpr)
        {
        	RefExpr refExpr = (RefExpr) expr;
        	RefName refName = refExpr.getRefName();
        	
        	/**
        	 * Look up the term paired with the RefName
        	 */ 
        	Term term = getPair(refName);
        	// If there is no pair, or the paired term is not a predicate, the original ExprPred is
        	// returned and its reference is left unvisited.
        	if (term != null && term instanceof Pred)
        		result = term;
        }
        else if (expr instanceof ImpliesExpr || expr instanceof IffExpr
        		|| expr instanceof OrExpr || expr instanceof AndExpr
        		|| expr instanceof NegExpr || expr instanceof ForallExpr
        		|| expr instanceof ExistsExpr || expr instanceof Exists1Expr)
        {
        	// For example, AndExpr(RefExpr p, NegExpr(RefExpr q)) becomes AndPred(ExprPred(p),
        	// NegPred(ExprPred(q))).
        	Pred pred = expr2Pred(expr);
        	
        	// Visiting the converted predicate with this builder rebuilds its parts. The leaves
        	// that expr2Pred wrapped in new ExprPreds come back into this method and take the
        	// RefExpr branch or the else branch. The original exprPred is left unchanged.
        	result = pred.accept(this);
        }
        else
        {
	        // Any other expression is rebuilt, and the same ExprPred is kept with its new
	        // expression.
	        expr = (Expr) expr.accept(exprBuild());
	        exprPred.setExpr(expr);
        }
    	
        return result;
    }
    
    private Pred expr2Pred(Expr expr)
    {
    	// Works recursively: each logical operator maps to its predicate counterpart built from
    	// converted operands, so nested operators such as a negation inside an implication are
    	// converted all the way down.
    	Pred result = null;
    	
    	if (expr instanceof ImpliesExpr)
    	{
    		Pred predL, predR;
    		ImpliesExpr impliesExpr = (ImpliesExpr) expr;
    		
    		predL = expr2Pred(impliesExpr.getLeftExpr());
    		predR = expr2Pred(impliesExpr.getRightExpr());
    		
    		result = factory().createImpliesPred(predL, predR);
    	}
    	else if (expr instanceof IffExpr)
    	{
    		Pred predL, predR;
    		IffExpr iffExpr = (IffExpr) expr;
    		
    		predL = expr2Pred(iffExpr.getLeftExpr());
    		predR = expr2Pred(iffExpr.getRightExpr());
    		
    		result = factory().createIffPred(predL, predR);
    	}
    	else if (expr instanceof OrExpr)
    	{
    		Pred predL, predR;
    		OrExpr orExpr = (OrExpr) expr;
    		
    		predL = expr2Pred(orExpr.getLeftExpr());
    		predR = expr2Pred(orExpr.getRightExpr());
    		
    		result = factory().createOrPred(predL, predR);
    	}
    	else if (expr instanceof AndExpr)
    	{
    		Pred predL, predR;
    		AndExpr andExpr = (AndExpr) expr;
    		
    		predL = expr2Pred(andExpr.getLeftExpr());
    		predR = expr2Pred(andExpr.getRightExpr());
    		
    		// Op.And selects the plain conjunction form among the operators an AndPred can carry.
    		result = factory().createAndPred(predL, predR, Op.And);
    	}
    	else if (expr instanceof NegExpr)
    	{
    		Pred pred;
    		NegExpr negExpr = (NegExpr) expr;
    		
    		pred = expr2Pred(negExpr.getExpr());
    		
    		result = factory().createNegPred(pred);
    	}
    	else if (expr instanceof ForallExpr)
    	{
    		Pred pred;
    		ForallExpr forallExpr = (ForallExpr) expr;
    		
    		pred = expr2Pred(forallExpr.getExpr());
    		
    		// Quantifiers reuse the expression's own SchText object; only the body is converted.
    		result = factory().createForallPred(forallExpr.getSchText(), pred);
    	}
    	else if (expr instanceof ExistsExpr)
    	{
    		Pred pred;
    		ExistsExpr existsExpr = (ExistsExpr) expr;
    		
    		pred = expr2Pred(existsExpr.getExpr());
    		
    		result = factory().createExistsPred(existsExpr.getSchText(), pred);
    	}
    	else if (expr instanceof Exists1Expr)
    	{
    		Pred pred;
    		Exists1Expr exists1Expr = (Exists1Expr) expr;
    		
    		pred = expr2Pred(exists1Expr.getExpr());
    		
    		result = factory().createExists1Pred(exists1Expr.getSchText(), pred);
    	}
    	else
    	{
    		// Base case: a non-logical expression is wrapped in a fresh ExprPred, so every
    		// recursive call yields a Pred.
    		result = factory().createExprPred(expr);
    	}
    	
    	return result;
    }
    
    private Pred schExpr2Pred(SchExpr2 term)
    {
    	Pred result = null;
    	
    	if (term instanceof IffExpr)
    	{
    		IffPred pred = factory().createIffPred();
    		
    		result = pred;
    	}
    	else if (term instanceof ImpliesExpr)
    	{
    		ImpliesExpr expr = (ImpliesExpr) term;
    		
    		ImpliesPred pred = factory().createImpliesPred();
    		
    		/**
    		 * Implies Pred Left
    		 */
    		Expr exprL = expr.getLeftExpr();
    		
    		if (exprL instanceof RefExpr)
    		{
    			RefExpr refExpr = (RefExpr) exprL;
    			
    			RefName refName = refExpr.getRefName();
    			
    			getPair(refName);
    			
    			if (refName != null && refName instanceof Pred)
    				pred.setLeftPred((Pred) refName);
    		}
    	}
    	else if (term instanceof OrExpr)
    	{
    		OrExpr expr = (OrExpr) term;
    		
    		OrPred pred = factory().createOrPred();
    		
    		/**
    		 * Or Pred Left
    		 */
    		Expr exprL = expr.getLeftExpr();
    		
    		if (exprL instanceof RefExpr)
    		{
    			RefExpr refExpr = (RefExpr) exprL;
    			
    			RefName refName = refExpr.getRefName();
    			
    			getPair(refName);
    			
    			if (refName != null && refName instanceof Pred)
    				pred.setLeftPred((Pred) refName);
    		}
    	}
    	else if (term instanceof AndExpr)
    	{
    		AndExpr expr = (AndExpr) term;
    		
    		AndPred pred = factory().createAndPred();
    		
    		/**
    		 * And Pred Left
    		 */
    		Expr exprL = expr.getLeftExpr();
    		
    		if (exprL instanceof RefExpr)
    		{
    			RefExpr refExpr = (RefExpr) exprL;
    			
    			RefName refName = refExpr.getRefName();
    			
    			getPair(refName);
    			
    			if (refName != null && refName instanceof Pred)
    				pred.setLeftPred((Pred) refName);
    		}
    	}
    	else if (term instanceof NegExpr)
    	{
    		NegExpr expr = (NegExpr) term;
    		
    		NegPred pred = factory().createNegPred();
    		
    		Expr exprNeg = expr.getExpr();
    		
    		if (exprNeg instanceof RefExpr)
    		{
    			RefExpr exprRef = (RefExpr) exprNeg;
    			
    			RefName refName = exprRef.getRefName();
    			
    			getPair(refName);
    			
    			if (refName != null && refName instanceof Pred)
    				pred.setPred((Pred) refName);
    		}
    	}
    	
    	return result;
    }
}
