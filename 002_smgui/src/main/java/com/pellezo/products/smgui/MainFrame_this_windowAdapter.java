/*
 * Stores a MainFrame but overrides no handler, so window events get WindowAdapter's empty
 * defaults.
 */
package com.pellezo.products.smgui;

import java.awt.event.WindowAdapter;

class MainFrame_this_windowAdapter extends WindowAdapter {
	MainFrame adaptee;

	MainFrame_this_windowAdapter(MainFrame adaptee) {
		this.adaptee = adaptee;
	}
}
