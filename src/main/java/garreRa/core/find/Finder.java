/*
 * Owns one visitor per level, each built with this Finder so that they can reach one another;
 * visitTerm hands the given term to the program-level visitor.
 */
package garreRa.core.find;

import net.sourceforge.czt.base.ast.Term;

public class Finder{
	
	protected Find processFind_;
	protected Find paraFind_;
	protected Find programFind_;
	
	public Finder()
	{
		processFind_ = new ProcessFind(this);
		paraFind_ = new ParaFind(this);
		programFind_ = new ProgramFind(this);
	}
	
	public Object visitTerm(Term term){
		// Every search starts at the program level.
		return term.accept(programFind_);
	}

}
