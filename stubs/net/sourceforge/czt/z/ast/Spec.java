/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.z.ast;

import java.util.List;
import net.sourceforge.czt.base.ast.Term;

public interface Spec extends Term {
	List<Sect> getSect();
	String getAuthor();
	void setAuthor(String author);
	String getModified();
	void setModified(String modified);
	String getSource();
	void setSource(String source);
	String getVersion();
	void setVersion(String version);
}
