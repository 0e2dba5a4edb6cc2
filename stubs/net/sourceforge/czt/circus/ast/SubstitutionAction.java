/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circus.ast;

import java.util.List;
import net.sourceforge.czt.z.ast.RefName;

public interface SubstitutionAction extends Action1 {
	List<RefName> getNewNames();
	List<RefName> getOldNames();
}
