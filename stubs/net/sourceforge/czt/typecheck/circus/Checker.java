/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.typecheck.circus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.czt.base.ast.Term;
import net.sourceforge.czt.base.visitor.TermVisitor;
import net.sourceforge.czt.base.visitor.Visitor;
import net.sourceforge.czt.circus.ast.ChannelSet;
import net.sourceforge.czt.circus.ast.CircusAction;
import net.sourceforge.czt.circus.ast.Communication;
import net.sourceforge.czt.circus.ast.Field;
import net.sourceforge.czt.circus.ast.NameSet;
import net.sourceforge.czt.circustools.ast.CircusToolsFactory;
import net.sourceforge.czt.typecheck.circus.impl.ChannelInfo;
import net.sourceforge.czt.typecheck.z.util.TypeEnv;
import net.sourceforge.czt.typecheck.z.util.UResult;
import net.sourceforge.czt.z.ast.Decl;
import net.sourceforge.czt.z.ast.Expr;
import net.sourceforge.czt.z.ast.Name;
import net.sourceforge.czt.z.ast.Pred;
import net.sourceforge.czt.z.ast.SchText;
import net.sourceforge.czt.z.ast.Type;
import net.sourceforge.czt.z.ast.Type2;

/**
 * Base of the checkers: the environments and error list of the typechecker that it belongs to,
 * and the visiting of a term's parts, each by the checker of its kind.
 */
public abstract class Checker implements TermVisitor {
	protected TypeChecker typeChecker_;

	public Checker(TypeChecker typeChecker) {
		typeChecker_ = typeChecker;
	}

	public Object visitTerm(Term term) {
		checkParts(term);
		return null;
	}

	/** Checks each part of the term with the checker of its kind. */
	protected void checkParts(Term term) {
		for (Term part : parts(term)) {
			part.accept(checkerFor(part));
		}
	}

	protected TypeEnv typeEnv() {
		return typeChecker_.typeEnv_;
	}

	protected CircusTypeEnv localCircTypeEnv() {
		return typeChecker_.localCircTypeEnv_;
	}

	protected CircusToolsFactory factory() {
		return typeChecker_.circusFactory_;
	}

	protected Checker exprChecker() {
		return typeChecker_.exprChecker_;
	}

	protected Checker predChecker() {
		return typeChecker_.predChecker_;
	}

	protected Checker actionChecker() {
		return typeChecker_.actionChecker_;
	}

	protected void error(Term term, String message) {
		typeChecker_.paraErrors_.add(new TypeChecker.Error(term, message));
	}

	/** Drops the errors found in the term itself. */
	protected void removeError(Term term) {
		typeChecker_.paraErrors_.removeIf(e -> e instanceof TypeChecker.Error
				&& ((TypeChecker.Error) e).getTerm() == term);
	}

	protected void addTypeAnn(Term term, Type type) {
		typeChecker_.typeAnns_.put(term, type);
	}

	protected UResult unify(Type2 type1, Type2 type2) {
		return typeChecker_.unificationEnv_.unify(type1, type2);
	}

	protected boolean isChannel(Name name) {
		for (ChannelInfo info : typeChecker_.channels_) {
			if (info.getChannelName().getWord().equals(name.getWord())) {
				return true;
			}
		}
		return false;
	}

	protected boolean isChannelSet(Name name) {
		for (Name chanset : typeChecker_.chansets_) {
			if (chanset.getWord().equals(name.getWord())) {
				return true;
			}
		}
		return false;
	}

	/** The checker for a part: actions, communications, predicates, expressions, declarations. */
	protected Visitor checkerFor(Term part) {
		if (part instanceof CircusAction) {
			return typeChecker_.actionChecker_;
		} else if (part instanceof Communication || part instanceof Field) {
			return typeChecker_.communicChecker_;
		} else if (part instanceof Pred) {
			return typeChecker_.predChecker_;
		} else if (part instanceof Expr || part instanceof SchText
				|| part instanceof ChannelSet || part instanceof NameSet) {
			return typeChecker_.exprChecker_;
		} else if (part instanceof Decl) {
			return typeChecker_.declChecker_;
		}
		return typeChecker_;
	}

	/** The parts of a term that are terms (names and types aside), in the order of its getters. */
	protected static List<Term> parts(Term term) {
		List<Term> result = new ArrayList<Term>();
		for (Class<?> type : term.getClass().getInterfaces()) {
			for (Method getter : type.getMethods()) {
				if (getter.getParameterCount() > 0 || !getter.getName().startsWith("get")) {
					continue;
				}
				try {
					Object value = getter.invoke(term);
					List<?> values = value instanceof List ? (List<?>) value : Collections.singletonList(value);
					for (Object part : values) {
						if (part instanceof Term && !(part instanceof Name) && !(part instanceof Type)) {
							result.add((Term) part);
						}
					}
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return result;
	}
}
