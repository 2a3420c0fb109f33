/*
 * Passes each key-released event to MainFrame's recipientComboBox_keyPerformed and ignores
 * key-typed and key-pressed events.
 */
package com.pellezo.products.smgui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class MainFrame_recipientComboBox_keyAdapter
	implements KeyListener {
	MainFrame adaptee;

	MainFrame_recipientComboBox_keyAdapter(MainFrame adaptee) {
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) {
		adaptee.recipientComboBox_keyPerformed(e);
	}
	public void keyTyped(KeyEvent e) {
	}
	public void keyPressed(KeyEvent e) {
	}
}
