/*
 * Walks a specification down to its paragraphs and returns them as one list. Each section's result
 * is appended in specification order. Each paragraph of a Z section goes to the paragraph-level
 * visitor, so the list holds the action paragraphs in source order. Parents and sections that are
 * not Z sections yield empty lists.
 */
package garreRa.core.find;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.ast.Parent;
import net.sourceforge.czt.z.ast.Sect;
import net.sourceforge.czt.z.ast.Spec;
import net.sourceforge.czt.z.ast.ZSect;
import net.sourceforge.czt.z.visitor.ParentVisitor;
import net.sourceforge.czt.z.visitor.SectVisitor;
import net.sourceforge.czt.z.visitor.SpecVisitor;
import net.sourceforge.czt.z.visitor.ZSectVisitor;

public class ProgramFind extends Find implements SpecVisitor, ZSectVisitor, ParentVisitor, SectVisitor {

	public ProgramFind(Finder finder) {
		super(finder);
	}

	@Override
	public Object visitSpec(Spec term) {
		
		List result = new ArrayList();
		final List<Sect> sects = term.getSect();
		
		for(Sect section : sects){
			// Each section accepts this visitor and its list is concatenated onto the result.
			result.addAll((List)section.accept(this));			
		}
		
		return result;
	}

	@Override
	public Object visitZSect(ZSect term) {
		List result = new ArrayList();
		List<Para> paras = term.getPara();
		
		for(Para para : paras){
			result.addAll((List)para.accept(paraFind()));
		}
		
		return result;
	}

	@Override
	public Object visitParent(Parent term) {
		return new ArrayList();
	}

	@Override
	public Object visitSect(Sect term) {
		return new ArrayList();
	}

}
