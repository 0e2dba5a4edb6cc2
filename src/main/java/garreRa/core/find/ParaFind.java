package garreRa.core.find;

import java.util.ArrayList;
import java.util.List;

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
		List result = new ArrayList();
		return result;
	}

	@Override
	public Object visitProcessPara(ProcessPara term) {
		List result = new ArrayList();
		// The empty list created above is replaced by the process visitor's result.
		result = (List) term.getCircusProcess().accept(processFind());
		return result;
	}

}
