/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.impl;

import java.util.List;
import net.sourceforge.czt.base.impl.TermImpl;
import net.sourceforge.czt.z.ast.AndExpr;
import net.sourceforge.czt.z.ast.AndPred;
import net.sourceforge.czt.z.ast.ApplExpr;
import net.sourceforge.czt.z.ast.AxPara;
import net.sourceforge.czt.z.ast.BindExpr;
import net.sourceforge.czt.z.ast.BindSelExpr;
import net.sourceforge.czt.z.ast.Branch;
import net.sourceforge.czt.z.ast.CompExpr;
import net.sourceforge.czt.z.ast.CondExpr;
import net.sourceforge.czt.z.ast.ConjPara;
import net.sourceforge.czt.z.ast.ConstDecl;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.DecorExpr;
import net.sourceforge.czt.z.ast.Exists1Expr;
import net.sourceforge.czt.z.ast.Exists1Pred;
import net.sourceforge.czt.z.ast.ExistsExpr;
import net.sourceforge.czt.z.ast.ExistsPred;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.ExprPred;
import net.sourceforge.czt.z.ast.FalsePred;
import net.sourceforge.czt.z.ast.ForallExpr;
import net.sourceforge.czt.z.ast.ForallPred;
import net.sourceforge.czt.z.ast.FreePara;
import net.sourceforge.czt.z.ast.Freetype;
import net.sourceforge.czt.z.ast.GivenPara;
import net.sourceforge.czt.z.ast.HideExpr;
import net.sourceforge.czt.z.ast.IffExpr;
import net.sourceforge.czt.z.ast.IffPred;
import net.sourceforge.czt.z.ast.ImpliesExpr;
import net.sourceforge.czt.z.ast.ImpliesPred;
import net.sourceforge.czt.z.ast.InclDecl;
import net.sourceforge.czt.z.ast.LambdaExpr;
import net.sourceforge.czt.z.ast.LetExpr;
import net.sourceforge.czt.z.ast.MemPred;
import net.sourceforge.czt.z.ast.MuExpr;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.NameExprPair;
import net.sourceforge.czt.z.ast.NameTypePair;
import net.sourceforge.czt.z.ast.NegExpr;
import net.sourceforge.czt.z.ast.NegPred;
import net.sourceforge.czt.z.ast.NextStroke;
import net.sourceforge.czt.z.ast.NumExpr;
import net.sourceforge.czt.z.ast.Op;
import net.sourceforge.czt.z.ast.OrExpr;
import net.sourceforge.czt.z.ast.OrPred;
import net.sourceforge.czt.z.ast.Parent;
import net.sourceforge.czt.z.ast.PipeExpr;
import net.sourceforge.czt.z.ast.PowerExpr;
import net.sourceforge.czt.z.ast.PreExpr;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.ProdExpr;
import net.sourceforge.czt.z.ast.ProjExpr;
import net.sourceforge.czt.z.ast.RefExpr;
import net.sourceforge.czt.z.ast.RefName;
import net.sourceforge.czt.z.ast.RenameExpr;
import net.sourceforge.czt.z.ast.SchExpr;
import net.sourceforge.czt.z.ast.SchText;
import net.sourceforge.czt.z.ast.SetCompExpr;
import net.sourceforge.czt.z.ast.SetExpr;
import net.sourceforge.czt.z.ast.Spec;
import net.sourceforge.czt.z.ast.Stroke;
import net.sourceforge.czt.z.ast.ThetaExpr;
import net.sourceforge.czt.z.ast.TruePred;
import net.sourceforge.czt.z.ast.TupleExpr;
import net.sourceforge.czt.z.ast.TupleSelExpr;
import net.sourceforge.czt.z.ast.Type;
import net.sourceforge.czt.z.ast.VarDecl;
import net.sourceforge.czt.z.ast.ZFactory;
import net.sourceforge.czt.z.ast.ZSect;

public class ZFactoryImpl implements ZFactory {
	public AndExpr createAndExpr() {
		return TermImpl.create(AndExpr.class);
	}

	public AndPred createAndPred() {
		return TermImpl.create(AndPred.class);
	}

	public AndPred createAndPred(Pred leftPred, Pred rightPred, Op op) {
		return TermImpl.create(AndPred.class, "LeftPred", leftPred, "RightPred", rightPred, "Op", op);
	}

	public ApplExpr createApplExpr() {
		return TermImpl.create(ApplExpr.class);
	}

	public AxPara createAxPara() {
		return TermImpl.create(AxPara.class);
	}

	public BindExpr createBindExpr() {
		return TermImpl.create(BindExpr.class);
	}

	public BindSelExpr createBindSelExpr() {
		return TermImpl.create(BindSelExpr.class);
	}

	public Branch createBranch() {
		return TermImpl.create(Branch.class);
	}

	public CompExpr createCompExpr() {
		return TermImpl.create(CompExpr.class);
	}

	public CondExpr createCondExpr() {
		return TermImpl.create(CondExpr.class);
	}

	public ConjPara createConjPara() {
		return TermImpl.create(ConjPara.class);
	}

	public ConstDecl createConstDecl() {
		return TermImpl.create(ConstDecl.class);
	}

	public DeclName createDeclName() {
		return TermImpl.create(DeclName.class);
	}

	public DeclName createDeclName(RefName refName) {
		DeclName result = TermImpl.create(DeclName.class, "Word", refName.getWord());
		result.getStroke().addAll(refName.getStroke());
		return result;
	}

	public DeclName createDeclName(String word, List<Stroke> stroke, String id) {
		return TermImpl.create(DeclName.class, "Word", word, "Stroke", stroke, "Id", id);
	}

	public DecorExpr createDecorExpr() {
		return TermImpl.create(DecorExpr.class);
	}

	public Exists1Expr createExists1Expr() {
		return TermImpl.create(Exists1Expr.class);
	}

	public Exists1Pred createExists1Pred() {
		return TermImpl.create(Exists1Pred.class);
	}

	public Exists1Pred createExists1Pred(SchText schText, Pred pred) {
		return TermImpl.create(Exists1Pred.class, "SchText", schText, "Pred", pred);
	}

	public ExistsExpr createExistsExpr() {
		return TermImpl.create(ExistsExpr.class);
	}

	public ExistsPred createExistsPred() {
		return TermImpl.create(ExistsPred.class);
	}

	public ExistsPred createExistsPred(SchText schText, Pred pred) {
		return TermImpl.create(ExistsPred.class, "SchText", schText, "Pred", pred);
	}

	public ExprPred createExprPred() {
		return TermImpl.create(ExprPred.class);
	}

	public ExprPred createExprPred(Expr expr) {
		return TermImpl.create(ExprPred.class, "Expr", expr);
	}

	public FalsePred createFalsePred() {
		return TermImpl.create(FalsePred.class);
	}

	public ForallExpr createForallExpr() {
		return TermImpl.create(ForallExpr.class);
	}

	public ForallPred createForallPred() {
		return TermImpl.create(ForallPred.class);
	}

	public ForallPred createForallPred(SchText schText, Pred pred) {
		return TermImpl.create(ForallPred.class, "SchText", schText, "Pred", pred);
	}

	public FreePara createFreePara() {
		return TermImpl.create(FreePara.class);
	}

	public Freetype createFreetype() {
		return TermImpl.create(Freetype.class);
	}

	public GivenPara createGivenPara() {
		return TermImpl.create(GivenPara.class);
	}

	public HideExpr createHideExpr() {
		return TermImpl.create(HideExpr.class);
	}

	public IffExpr createIffExpr() {
		return TermImpl.create(IffExpr.class);
	}

	public IffPred createIffPred() {
		return TermImpl.create(IffPred.class);
	}

	public IffPred createIffPred(Pred leftPred, Pred rightPred) {
		return TermImpl.create(IffPred.class, "LeftPred", leftPred, "RightPred", rightPred);
	}

	public ImpliesExpr createImpliesExpr() {
		return TermImpl.create(ImpliesExpr.class);
	}

	public ImpliesPred createImpliesPred() {
		return TermImpl.create(ImpliesPred.class);
	}

	public ImpliesPred createImpliesPred(Pred leftPred, Pred rightPred) {
		return TermImpl.create(ImpliesPred.class, "LeftPred", leftPred, "RightPred", rightPred);
	}

	public InclDecl createInclDecl() {
		return TermImpl.create(InclDecl.class);
	}

	public LambdaExpr createLambdaExpr() {
		return TermImpl.create(LambdaExpr.class);
	}

	public LetExpr createLetExpr() {
		return TermImpl.create(LetExpr.class);
	}

	public MemPred createMemPred() {
		return TermImpl.create(MemPred.class);
	}

	public MuExpr createMuExpr() {
		return TermImpl.create(MuExpr.class);
	}

	public NameExprPair createNameExprPair(DeclName name, Expr expr) {
		return TermImpl.create(NameExprPair.class, "Name", name, "Expr", expr);
	}

	public NameTypePair createNameTypePair(DeclName name, Type type) {
		return TermImpl.create(NameTypePair.class, "Name", name, "Type", type);
	}

	public NegExpr createNegExpr() {
		return TermImpl.create(NegExpr.class);
	}

	public NegPred createNegPred() {
		return TermImpl.create(NegPred.class);
	}

	public NegPred createNegPred(Pred pred) {
		return TermImpl.create(NegPred.class, "Pred", pred);
	}

	public NextStroke createNextStroke() {
		return TermImpl.create(NextStroke.class);
	}

	public NumExpr createNumExpr() {
		return TermImpl.create(NumExpr.class);
	}

	public OrExpr createOrExpr() {
		return TermImpl.create(OrExpr.class);
	}

	public OrPred createOrPred() {
		return TermImpl.create(OrPred.class);
	}

	public OrPred createOrPred(Pred leftPred, Pred rightPred) {
		return TermImpl.create(OrPred.class, "LeftPred", leftPred, "RightPred", rightPred);
	}

	public Parent createParent(String word) {
		return TermImpl.create(Parent.class, "Word", word);
	}

	public PipeExpr createPipeExpr() {
		return TermImpl.create(PipeExpr.class);
	}

	public PowerExpr createPowerExpr() {
		return TermImpl.create(PowerExpr.class);
	}

	public PreExpr createPreExpr() {
		return TermImpl.create(PreExpr.class);
	}

	public ProdExpr createProdExpr() {
		return TermImpl.create(ProdExpr.class);
	}

	public ProjExpr createProjExpr() {
		return TermImpl.create(ProjExpr.class);
	}

	public RefExpr createRefExpr() {
		return TermImpl.create(RefExpr.class);
	}

	public RefName createRefName() {
		return TermImpl.create(RefName.class);
	}

	public RenameExpr createRenameExpr() {
		return TermImpl.create(RenameExpr.class);
	}

	public SchExpr createSchExpr() {
		return TermImpl.create(SchExpr.class);
	}

	public SchText createSchText() {
		return TermImpl.create(SchText.class);
	}

	public SetCompExpr createSetCompExpr() {
		return TermImpl.create(SetCompExpr.class);
	}

	public SetExpr createSetExpr() {
		return TermImpl.create(SetExpr.class);
	}

	public Spec createSpec() {
		return TermImpl.create(Spec.class);
	}

	public ThetaExpr createThetaExpr() {
		return TermImpl.create(ThetaExpr.class);
	}

	public TruePred createTruePred() {
		return TermImpl.create(TruePred.class);
	}

	public TupleExpr createTupleExpr() {
		return TermImpl.create(TupleExpr.class);
	}

	public TupleSelExpr createTupleSelExpr() {
		return TermImpl.create(TupleSelExpr.class);
	}

	public VarDecl createVarDecl() {
		return TermImpl.create(VarDecl.class);
	}

	public ZSect createZSect() {
		return TermImpl.create(ZSect.class);
	}
}
