/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.typecheck.circus;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.circus.ast.ActionPara;
import net.sourceforge.czt.circus.ast.BasicProcess;
import net.sourceforge.czt.circus.ast.CallProcess;
import net.sourceforge.czt.circus.ast.ChannelPara;
import net.sourceforge.czt.circus.ast.ChannelSetPara;
import net.sourceforge.czt.circus.ast.ProcessPara;
import net.sourceforge.czt.circustools.ast.CircusToolsFactory;
import net.sourceforge.czt.session.Markup;
import net.sourceforge.czt.session.SectionInfo;
import net.sourceforge.czt.typecheck.circus.impl.ChannelInfo;
import net.sourceforge.czt.typecheck.z.util.TypeEnv;
import net.sourceforge.czt.typecheck.z.util.UnificationEnv;
import net.sourceforge.czt.circus.ast.ChannelDecl;
import net.sourceforge.czt.z.ast.DeclName;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.Sect;
import net.sourceforge.czt.z.ast.Spec;
import net.sourceforge.czt.z.ast.Type;
import net.sourceforge.czt.z.ast.VarDecl;
import net.sourceforge.czt.z.ast.ZFactory;
import net.sourceforge.czt.z.ast.ZSect;

/**
 * A plain Circus typechecker. For a specification it reports each communication on a channel
 * that no channel paragraph declares, each call of an action that is not in scope in its process
 * and each call of a process that no process paragraph declares; nothing else is checked.
 */
public class TypeChecker implements TermVisitor {
	protected ZFactory zFactory_;
	protected CircusToolsFactory circusFactory_;
	protected Checker predChecker_;
	protected Checker exprChecker_;
	protected Checker actionChecker_;
	protected Checker communicChecker_;
	protected Checker declChecker_;
	protected DeclName currentProcess_;
	protected DeclName currentAction_;
	protected UnificationEnv unificationEnv_;
	protected TypeEnv typeEnv_ = new TypeEnv();
	protected CircusTypeEnv localCircTypeEnv_ = new CircusTypeEnv();
	protected List<ChannelInfo> channels_ = new ArrayList<ChannelInfo>();
	protected List<DeclName> chansets_ = new ArrayList<DeclName>();
	protected List<Object> paraErrors_ = new ArrayList<Object>();
	protected Map<Term, Type> typeAnns_ = new IdentityHashMap<Term, Type>();
	private final List<String> processes_ = new ArrayList<String>();

	/**
	 * This stub ignores sectInfo and markup, so no parent section is looked up; CZT's typecheckers
	 * use the section information to fetch the sections a specification builds on.
	 */
	public TypeChecker(ZFactory zFactory, CircusToolsFactory circusFactory,
			SectionInfo sectInfo, Markup markup) {
		zFactory_ = zFactory;
		circusFactory_ = circusFactory;
		predChecker_ = new PredChecker(this);
		exprChecker_ = new ExprChecker(this);
		actionChecker_ = new ActionChecker(this);
		communicChecker_ = actionChecker_;
		declChecker_ = new DeclChecker(this);
		currentProcess_ = circusFactory.createDeclName("", null, null);
		currentAction_ = circusFactory.createDeclName("", null, null);
		unificationEnv_ = new UnificationEnv(zFactory);
	}

	/** The errors found, as readable messages. */
	public List<Object> errors() {
		// Errors here are TypeChecker.Error objects whose toString gives the message, unlike CZT,
		// which reports ErrorAnn annotations.
		return paraErrors_;
	}

	/**
	 * This stub checks only channel names, action calls and process calls; CZT's typechecker also
	 * infers and unifies the types of declarations, expressions and predicates.
	 */
	public Object visitTerm(Term term) {
		if (term instanceof Spec) {
			localCircTypeEnv_.enterScope();
			for (Sect sect : ((Spec) term).getSect()) {
				if (sect instanceof ZSect) {
					declare(((ZSect) sect).getPara());
				}
			}
			for (Sect sect : ((Spec) term).getSect()) {
				sect.accept(this);
			}
			localCircTypeEnv_.exitScope();
		} else if (term instanceof ProcessPara) {
			currentProcess_ = ((ProcessPara) term).getDeclName();
			((ProcessPara) term).getCircusProcess().accept(this);
		} else if (term instanceof BasicProcess) {
			BasicProcess process = (BasicProcess) term;
			localCircTypeEnv_.enterScope();
			for (ActionPara para : process.getCircusActionPara()) {
				localCircTypeEnv_.addAction(para.getDeclName());
			}
			for (ActionPara para : process.getOnTheFlyActionPara()) {
				localCircTypeEnv_.addAction(para.getDeclName());
			}
			actionChecker_.checkParts(term);
			localCircTypeEnv_.exitScope();
		} else if (term instanceof ActionPara) {
			currentAction_ = ((ActionPara) term).getDeclName();
			((ActionPara) term).getCircusAction().accept(actionChecker_);
		} else {
			if (term instanceof CallProcess
					&& !processes_.contains(((CallProcess) term).getRefName().getWord())) {
				paraErrors_.add(new Error(term, "Process "
						+ ((CallProcess) term).getRefName().getWord() + " is not declared"));
			}
			actionChecker_.checkParts(term);
		}
		return null;
	}

	/** Records the channels, channel sets, processes and global actions that the paragraphs declare. */
	private void declare(List<Para> paras) {
		for (Para para : paras) {
			if (para instanceof ChannelPara) {
				for (Object decl : ((ChannelPara) para).getChannelDecl()) {
					for (DeclName name : ((VarDecl) ((ChannelDecl) decl).getDecl()).getDeclName()) {
						channels_.add(new ChannelInfo(zFactory_.createNameTypePair(name, null)));
					}
				}
			} else if (para instanceof ChannelSetPara) {
				chansets_.add(((ChannelSetPara) para).getDeclName());
			} else if (para instanceof ProcessPara) {
				processes_.add(((ProcessPara) para).getDeclName().getWord());
			} else if (para instanceof ActionPara) {
				localCircTypeEnv_.addAction(((ActionPara) para).getDeclName());
			}
		}
	}

	/** An error found in a term. */
	public static class Error {
		private final Term term_;
		private final String message_;

		public Error(Term term, String message) {
			term_ = term;
			message_ = message;
		}

		public Term getTerm() {
			return term_;
		}

		public String toString() {
			return message_;
		}
	}
}
