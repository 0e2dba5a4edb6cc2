package garreRa.lawTypechecker;

import garreRa.lawTypechecker.extract.Extracter;
import garreRa.lawTypechecker.util.ChannelType;
import garreRa.lawTypechecker.util.UnificationEnv;
import garreRa.parser.ActionLaw;
import garreRa.parser.Argument;
import garreRa.parser.Law;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circustools.ast.ActionType;
import net.sourceforge.czt.circustools.ast.ChanSetType;
import net.sourceforge.czt.circustools.ast.CircusToolsFactory;
import net.sourceforge.czt.circustools.ast.NameSetType;
import net.sourceforge.czt.circustools.impl.CircusToolsFactoryImpl;
import net.sourceforge.czt.session.Markup;
import net.sourceforge.czt.session.SectionInfo;
import net.sourceforge.czt.session.SectionManager;
import net.sourceforge.czt.typecheck.circus.impl.ChannelInfo;
import net.sourceforge.czt.z.ast.NameTypePair;
import net.sourceforge.czt.z.ast.Type;
import net.sourceforge.czt.z.ast.ZFactory;
import net.sourceforge.czt.z.impl.ZFactoryImpl;

public class TypeChecker extends
		net.sourceforge.czt.typecheck.circus.TypeChecker {

	private Law law_;
	private List<NameTypePair> metaVars_ = new ArrayList<NameTypePair>();

	/**
	 * Constructs a type checker.
	 */
	public TypeChecker(Law law) {
		// This constructor sets law_ and then collects metavariables; the four-argument
		// constructor does neither, so there are no metavariables there.
		this(new ZFactoryImpl(), new CircusToolsFactoryImpl(),
				new SectionManager(), Markup.LATEX);
		this.law_ = law;
		this.extractMetaVariables();
	}

	public TypeChecker(ZFactory zFactory, CircusToolsFactory circusFactory,
			SectionInfo sectInfo, Markup markup) {
		super(zFactory, circusFactory, sectInfo, markup);
		// These replace the parent's checkers with the law-aware ones; they must be made after
		// super() because each takes this type checker.
		predChecker_ = new PredChecker(this);
		exprChecker_ = new ExprChecker(this);
		actionChecker_ = new ActionChecker(this);
		communicChecker_ = new CommunicationChecker(this);
		// An empty process and action name stand for the current context, since a law is checked
		// outside any declared process.
		currentProcess_ = circusFactory_.createDeclName("", null, null);
		currentAction_ = circusFactory_.createDeclName("", null, null);
		unificationEnv_ = new UnificationEnv(zFactory);
	}

	/**
	 * Search for metavariables of the law. Metavariables are those whose scope
	 * is not the action under analysis. The variables in the law description
	 * have this role.
	 * 
	 * The method collects metavariables of the action expression and the action
	 * arguments.
	 * 
	 */
	private void extractMetaVariables() {
		// Only action laws give metavariables; any other law has none.
		if (law_ instanceof ActionLaw) {
			ActionLaw actLaw = (ActionLaw) law_;
			CircusAction actBefore = actLaw.getActionBefore();

			Extracter extracter = new Extracter();
			List<NameTypePair> mvs = (List<NameTypePair>) extracter
					.visitTerm(actBefore);
			List<Argument> args = actLaw.getArgsList();
			for (Argument a : args) {
				List<NameTypePair> resArgs = (List<NameTypePair>) extracter
						.visitTerm(a.getTerm());
				mvs.addAll(resArgs);
			}
			List<NameTypePair> metaVars = new ArrayList<NameTypePair>();
			// Duplicates are removed with equals while keeping the first order, so a metavariable
			// seen in both the action and an argument is added to the scope once.
			for (NameTypePair pair : mvs) {
				if (!metaVars.contains(pair))
					metaVars.add(pair);
			}
			metaVars_ = metaVars;
		}

	}

	/**
	 * The main method, this method visits the given term if it is a
	 * CircusAction.
	 */
	public Object visitTerm(Term term) {
		Object result = null;
		if (term instanceof CircusAction) {
			// Scopes are filled before the check and emptied after it, so the metavariables are
			// visible only while this action is checked.
			preencherEscopos();
			result = term.accept(actionChecker_);
			// This is not reached if the action check throws, which would leave the scopes open
			// and the channels and chansets still filled.
			esvaziarEscopos();
		}
		return result;
	}

	/**
	 * When have Action type, we populate the local circusTypeEnv with the
	 * action. When we have Channel type, we populate the channel's metavariable
	 * in channels_.
	 */
	@SuppressWarnings("unchecked")
	private void preencherEscopos() {
		// Each metavariable goes into the general type environment, and it is also recorded by
		// kind so that channel, chanset, action and nameset lookups can find it.
		typeEnv_.enterScope();
		typeEnv_.add(metaVars_);
		localCircTypeEnv_.enterScope();
		for (NameTypePair pair : metaVars_) {
			Type typePair = pair.getType();
			if (typePair  instanceof ActionType){
				localCircTypeEnv_.addAction(pair.getName());
			} else if (typePair  instanceof NameSetType) {
				localCircTypeEnv_.addNameSet(pair.getName());
			} else if (typePair instanceof ChannelType) {
				ChannelInfo chanI = new ChannelInfo(pair);
				channels_.add(chanI);
			}else if (typePair instanceof  ChanSetType) {
				chansets_.add(pair.getName());
			}
		}
	}

	private void esvaziarEscopos() {
		typeEnv_.exitScope();
		localCircTypeEnv_.exitScope();
		// Channels and chansets are cleared outright rather than scoped, so this drops every entry
		// in them, not only those added from the metavariables.
		channels_.clear();
		chansets_.clear();
	}

	public List paraErrors() {
		return paraErrors_;
	}

}
