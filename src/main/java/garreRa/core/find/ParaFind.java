/*
 * Handles the paragraph level of a search. A process paragraph is passed to the process-level
 * visitor and that visitor's list is returned; any other paragraph yields an empty list.
 */
package garreRa.core.find;

import java.util.ArrayList;

import net.sourceforge.czt.circus.ast.ProcessPara;
import net.sourceforge.czt.circus.visitor.ProcessParaVisitor;
import net.sourceforge.czt.z.ast.Para;
import net.sourceforge.czt.z.visitor.ParaVisitor;

public class ParaFind extends Find implements ProcessParaVisitor, ParaVisitor{
	
	public ParaFind(Finder finder)
	{
		super(finder);
	}

	@Override
	public Object visitPara(Para term) {
		return new ArrayList();
	}

	@Override
	public Object visitProcessPara(ProcessPara term) {
		return term.getCircusProcess().accept(processFind());
	}

}
