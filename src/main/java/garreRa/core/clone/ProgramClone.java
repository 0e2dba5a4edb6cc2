/*
 * Copies a specification down to its sections. The Spec and each ZSect get new nodes from
 * factory(), paragraphs are handed to the paragraph cloner, and parents are rebuilt from their
 * words. Sections of any other kind are returned unchanged.
 */
package garreRa.core.clone;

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

public class ProgramClone extends Clone implements SpecVisitor,
												 ZSectVisitor,
												 ParentVisitor,
												 SectVisitor{
	public ProgramClone(Cloner cloner) {
		super(cloner);
	}

	@Override
	public Object visitSpec(Spec spec) {
		// Each section is dispatched through this visitor in order. The author, modified, source
		// and version values are copied by reference onto the new Spec.
		Spec result = factory().createSpec();
		List<Sect> sects = spec.getSect();
		List<Sect> sectsCopy = new ArrayList<Sect>();
		
		for (Sect sect : sects)
			sectsCopy.add((Sect) sect.accept(this));
				
		result.getSect().addAll(sectsCopy);
		result.setAuthor(spec.getAuthor());
		result.setModified(spec.getModified());
		result.setSource(spec.getSource());
		result.setVersion(spec.getVersion());
		
		return result;
	}

	@Override
	public Object visitSect(Sect sect) {
		// Reached for section types without a more specific visit method here; the same object is
		// returned, so the copy shares it with the original.
		return sect;
	}

	@Override
	public Object visitZSect(ZSect zSect) {
		// Paragraphs go to the paragraph cloner and parents back to this visitor; the section name
		// is reused as is.
		ZSect result = factory().createZSect();
		List<Para> paras = zSect.getPara();
		List<Para> parasCopy = new ArrayList<Para>();
		List<Parent> parents = zSect.getParent();
		List<Parent> parentsCopy = new ArrayList<Parent>();
		
		for (Para para : paras)
			parasCopy.add((Para) para.accept(paraClone()));
		for (Parent parent : parents)
			parentsCopy.add((Parent) parent.accept(this));
		
		result.setName(zSect.getName());
		result.getPara().addAll(parasCopy);
		result.getParent().addAll(parentsCopy);
		
		return result;
	}

	@Override
	public Object visitParent(Parent parent) {
		// A new Parent is built from the original's word alone.
		return factory().createParent(parent.getWord());
	}
}
