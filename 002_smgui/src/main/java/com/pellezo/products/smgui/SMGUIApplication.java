package com.pellezo.products.smgui;

/**
 * Starts SMGUI: the main frame, centred on the screen.
 */
public class SMGUIApplication {
	public SMGUIApplication() {
		MainFrame frame = new MainFrame();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	public static void main(String[] args) {
		new SMGUIApplication();
	}
}
