package garreRa.parser;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.czt.circus.ast.CircusAction;

/**
 * 
 * Usada para a transformação de ações.
 * 
 */
public class ActionLaw extends Law {

	/*Elementos da lei*/
	private CircusAction actionBefore_;
	private CircusAction actionAfter_;
	private List restrictionList_;
	private List providedList_;
	private List argsList_;
	
	/**
	 * construtor
	 * @param actionBefore
	 * @param actionAfter
	 * @param restList
	 * @param provList
	 * @param argsList
	 */
	public ActionLaw(CircusAction actionBefore, CircusAction actionAfter, List restList,
							List provList, List argsList) {
		actionBefore_ = actionBefore;
		actionAfter_ = actionAfter;
		// A null list is replaced by an empty one, so the getters never return null. A non-null
		// list is stored as given, so later changes by the caller show through.
		if (restList != null) {
			restrictionList_ = restList;
		} else {
			restrictionList_ = new ArrayList();
		}
		if (provList != null) {
			providedList_ = provList;
		} else {
			providedList_ = new ArrayList();
		}
		if (argsList != null) {
			argsList_ = argsList;
		} else {
			argsList_ = new ArrayList();
		}
	}
	
	/**
	 * retorna a ação que aparece antes da transformação
	 * @return
	 */
	public CircusAction getActionBefore() {
		// Either action may be null, since the constructor stores them without checks.
		return actionBefore_;
	}
	
	/**
	 * retorna a ação que aparece depois da transformação
	 * @return
	 */
	public CircusAction getActionAfter() {
		return actionAfter_;
	}

	/**
	 * retorna a lista de restrições da lei
	 * @return
	 */
	public List getRestrictionList() {
		return restrictionList_;
	}

	/**
	 * retorna a lista de predicados fornecidos da lei
	 * @return
	 */
	public List getProvidedList() {
		return providedList_;
	}

	/**
	 * retorna a lista de argumentos da lei
	 * @return
	 */
	public List getArgsList() {
		return argsList_;
	}

}
