/* Stand-in for the CZT library (net.sourceforge.czt), written from this project's calls. */
package net.sourceforge.czt.circustools.impl;

import net.sourceforge.czt.base.impl.TermImpl;
import net.sourceforge.czt.circus.impl.CircusFactoryImpl;
import net.sourceforge.czt.circustools.ast.CircusToolsFactory;

public class CircusToolsFactoryImpl extends CircusFactoryImpl implements CircusToolsFactory {

}
