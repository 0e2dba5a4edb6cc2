/*
 * Passes each action event to TelaPrincipal.actionsParag_actionPerformed on the adaptee it was
 * given.
 */
package garreRa.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TelaPrincipal_actionsParag_actionAdapter implements ActionListener {
	TelaPrincipal adaptee;

	TelaPrincipal_actionsParag_actionAdapter(TelaPrincipal adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.actionsParag_actionPerformed(e);
	}
}
