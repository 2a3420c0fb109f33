/*
 * Stores a MainFrame but overrides no handler, so mouse events do nothing.
 */
package com.pellezo.products.smgui;

import java.awt.event.MouseAdapter;

class MainFrame_jMenuBar1_mouseAdapter extends MouseAdapter {
	MainFrame adaptee;

	MainFrame_jMenuBar1_mouseAdapter(MainFrame adaptee) {
		this.adaptee = adaptee;
	}
}
