/*
 * The main window of the SMS client. The recipient box and message area feed send(), which writes
 * through a GSMModem opened on first use. A one-second timer calls readPort(), which puts new
 * delivery reports and, while allowed, incoming messages on top of two tables. Settings are read
 * from a serialized file in the user's home when the frame is built, changed in a form dialog and
 * saved back. Saving also drops the modem, so the next use opens the newly chosen port.
 */
package com.pellezo.products.smgui;

import com.pellezo.smlib.ACKReport;
import com.pellezo.smlib.GSMModem;
import com.pellezo.smlib.InMessage;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.Timer;
import javax.swing.text.JTextComponent;

/**
 * The main window: the recipient and text of the SMS to send, the received messages and the
 * delivery reports. A timer reads the port once a second.
 */
public class MainFrame extends JFrame {
	JMenuBar jMenuBar1 = new JMenuBar();
	JMenu jMenuFile = new JMenu("File");
	JMenuItem jMenuFileSettings = new JMenuItem("Settings...");
	JMenuItem jMenuFileClearMessages = new JMenuItem("Clear messages");
	JMenuItem jMenuFileClearReports = new JMenuItem("Clear reports");
	JMenuItem jMenuFileExit = new JMenuItem("Exit");
	JComboBox recipientComboBox = new JComboBox();
	JTextArea messageTextArea = new JTextArea(5, 40);
	JButton sendButton = new JButton("Send");
	MessagesTableModel messagesTableModel = new MessagesTableModel();
	ACKsTableModel acksTableModel = new ACKsTableModel();
	JTable messagesTable = new JTable(messagesTableModel);
	JTable acksTable = new JTable(acksTableModel);
	/**
	 * A Swing Timer fires its action on the event thread, so readPort and the listeners share the
	 * modem and table models from one thread.
	 */
	Timer portTimer = new Timer(1000, e -> readPort());

	/**
	 * Field initialisers run before the constructor body, so settings exist before jbInit and
	 * before the first tick.
	 */
	Settings settings = loadSettings();
	/** Opened on first use; null again after the settings change. */
	GSMModem modem;

	public MainFrame() {
		try {
			// A failure while building the window is only printed; the timer is still started.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		portTimer.start();
	}

	private void jbInit() throws Exception {
		setTitle("SMGUI");
		setSize(new Dimension(600, 500));
		// EXIT_ON_CLOSE ends the JVM when the window is closed, just as the Exit item does.
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		addWindowListener(new MainFrame_this_windowAdapter(this));
		jMenuBar1.addMouseListener(new MainFrame_jMenuBar1_mouseAdapter(this));
		jMenuFileSettings.addActionListener(e -> editSettings());
		jMenuFileClearMessages.addActionListener(e -> {
			messagesTableModel.clearData();
			// fireTableDataChanged follows clearData so the JTable re-reads its now empty row
			// count.
			messagesTableModel.fireTableDataChanged();
		});
		jMenuFileClearReports.addActionListener(e -> {
			acksTableModel.clearData();
			acksTableModel.fireTableDataChanged();
		});
		jMenuFileExit.addActionListener(e -> System.exit(0));
		jMenuFile.add(jMenuFileSettings);
		jMenuFile.add(jMenuFileClearMessages);
		jMenuFile.add(jMenuFileClearReports);
		jMenuFile.addSeparator();
		jMenuFile.add(jMenuFileExit);
		jMenuBar1.add(jMenuFile);
		setJMenuBar(jMenuBar1);

		recipientComboBox.setEditable(true);
		// The listener goes on the editor component, because typing in an editable combo box
		// reaches the editor, not the box itself.
		recipientComboBox.getEditor().getEditorComponent()
				.addKeyListener(new MainFrame_recipientComboBox_keyAdapter(this));
		// Send starts disabled because the recipient box starts empty; each key event re-checks
		// it.
		sendButton.setEnabled(false);
		sendButton.addActionListener(e -> send());

		JPanel recipientPanel = new JPanel(new BorderLayout(5, 5));
		recipientPanel.add(new JLabel("To:"), BorderLayout.WEST);
		recipientPanel.add(recipientComboBox, BorderLayout.CENTER);
		recipientPanel.add(sendButton, BorderLayout.EAST);
		JPanel sendPanel = new JPanel(new BorderLayout(5, 5));
		sendPanel.add(recipientPanel, BorderLayout.NORTH);
		sendPanel.add(new JScrollPane(messageTextArea), BorderLayout.CENTER);
		JScrollPane messagesPane = new JScrollPane(messagesTable);
		messagesPane.setBorder(BorderFactory.createTitledBorder("Received messages"));
		JScrollPane acksPane = new JScrollPane(acksTable);
		acksPane.setBorder(BorderFactory.createTitledBorder("Delivery reports"));
		JPanel tablesPanel = new JPanel(new GridLayout(2, 1));
		tablesPanel.add(messagesPane);
		tablesPanel.add(acksPane);
		getContentPane().add(sendPanel, BorderLayout.NORTH);
		getContentPane().add(tablesPanel, BorderLayout.CENTER);
	}

	/** Send is enabled only while the recipient box holds text. */
	void recipientComboBox_keyPerformed(KeyEvent e) {
		// A recipient of spaces only counts as empty, because recipient() trims the editor text.
		sendButton.setEnabled(recipient().length() > 0);
	}

	private String recipient() {
		// Reads the editor's current text rather than the selected item, so text typed but not yet
		// committed is what gets used.
		return ((JTextComponent) recipientComboBox.getEditor().getEditorComponent()).getText().trim();
	}

	private GSMModem port() throws IOException {
		if (modem == null) {
			// If opening throws, modem stays null, so the next send or tick tries to open the port
			// again.
			modem = new GSMModem(settings.getPortName(), settings.getPortBaud());
		}
		return modem;
	}

	/** A failing send is tried again getSendRetriesCount() more times before its reason is shown. */
	void send() {
		String recipient = recipient();
		IOException failure = null;
		// The <= gives one first try plus getSendRetriesCount() retries, e.g. 2 retries make 3
		// tries. When the loop ends without returning, failure holds the last try's exception.
		for (int i = 0; i <= settings.getSendRetriesCount(); i++) {
			try {
				// Each try calls port() again, so a port that failed to open is also retried.
				port().send(recipient, messageTextArea.getText(), settings.getSmsCenterNumber(),
						settings.isRequireAcks(), settings.isReplyPath(), settings.isFlash(),
						settings.isRejectDuplicates());
				// Only a successful send records the recipient, and the index check keeps it from
				// being added twice.
				if (((DefaultComboBoxModel) recipientComboBox.getModel()).getIndexOf(recipient) < 0) {
					recipientComboBox.addItem(recipient);
				}
				return;
			} catch (IOException e) {
				failure = e;
			}
		}
		JOptionPane.showMessageDialog(this, failure.getMessage(), "SMS not sent", JOptionPane.ERROR_MESSAGE);
	}

	/** Puts new delivery reports and, while they are allowed, received messages on top of their tables. */
	void readPort() {
		try {
			GSMModem port = port();
			ACKReport[] reports = port.readReports();
			// Each report is inserted at row 0, so later ones in the array end up above earlier
			// ones and the newest sits on top. The same holds for messages, which come oldest
			// first.
			for (int i = 0; i < reports.length; i++) {
				acksTableModel.insertReport(reports[i], 0);
			}
			// The table is refreshed only when something was added.
			if (reports.length > 0) {
				acksTableModel.fireTableDataChanged();
			}
			// While incoming SMS are off, readMessages is not called, so waiting messages stay
			// unread in the port.
			if (settings.isAllowedIncomingSMS()) {
				InMessage[] messages = port.readMessages();
				for (int i = 0; i < messages.length; i++) {
					messagesTableModel.insertMessage(messages[i], 0);
				}
				if (messages.length > 0) {
					messagesTableModel.fireTableDataChanged();
				}
			}
		} catch (IOException e) {
			// The port is tried again at the next tick; a send shows the reason.
		}
	}

	void editSettings() {
		JComboBox portName = new JComboBox(Settings.PORT_NAMES);
		portName.setSelectedItem(settings.getPortName());
		JComboBox portBaud = new JComboBox(Settings.PORT_BAUDS);
		portBaud.setSelectedItem(settings.getPortBaud());
		// The range 0 to Byte.MAX_VALUE matches the byte the retry count is stored as, so
		// byteValue() below stays within range.
		JSpinner sendRetries = new JSpinner(new SpinnerNumberModel(settings.getSendRetriesCount(), 0, Byte.MAX_VALUE, 1));
		JTextField smsCenterNumber = new JTextField(settings.getSmsCenterNumber());
		JCheckBox requireAcks = new JCheckBox("Require ACKs", settings.isRequireAcks());
		JCheckBox allowedIncomingSMS = new JCheckBox("Allow incoming SMS", settings.isAllowedIncomingSMS());
		JCheckBox replyPath = new JCheckBox("Reply path", settings.isReplyPath());
		JCheckBox flash = new JCheckBox("Flash", settings.isFlash());
		JCheckBox rejectDuplicates = new JCheckBox("Reject duplicates", settings.isRejectDuplicates());
		JPanel panel = new JPanel(new GridLayout(0, 2, 5, 5));
		panel.add(new JLabel("Port"));
		panel.add(portName);
		panel.add(new JLabel("Baud"));
		panel.add(portBaud);
		panel.add(new JLabel("Send retries"));
		panel.add(sendRetries);
		panel.add(new JLabel("SMS centre number"));
		panel.add(smsCenterNumber);
		panel.add(requireAcks);
		panel.add(allowedIncomingSMS);
		panel.add(replyPath);
		panel.add(flash);
		panel.add(rejectDuplicates);
		// Cancel or closing the form returns before any setter runs, leaving settings untouched.
		if (JOptionPane.showConfirmDialog(this, panel, "Settings", JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
			return;
		}
		settings.setPortName((String) portName.getSelectedItem());
		settings.setPortBaud((String) portBaud.getSelectedItem());
		settings.setSendRetriesCount(((Number) sendRetries.getValue()).byteValue());
		settings.setSmsCenterNumber(smsCenterNumber.getText());
		settings.setRequireAcks(requireAcks.isSelected());
		settings.setAllowedIncomingSMS(allowedIncomingSMS.isSelected());
		settings.setReplyPath(replyPath.isSelected());
		settings.setFlash(flash.isSelected());
		settings.setRejectDuplicates(rejectDuplicates.isSelected());
		// The whole Settings object is serialized to the same file loadSettings reads at the next
		// start.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(settingsFile()))) {
			out.writeObject(settings);
		} catch (IOException e) {
			// A failed save leaves the new settings in use for this run only.
			JOptionPane.showMessageDialog(this, e.getMessage(), "Settings not saved", JOptionPane.ERROR_MESSAGE);
		}
		// Runs even when saving failed, so port() opens the newly chosen port at the next send or
		// tick.
		modem = null;
	}

	private static File settingsFile() {
		return new File(System.getProperty("user.home"), "smgui.settings");
	}

	/** The saved settings, or the first port and baud when none are saved. */
	private static Settings loadSettings() {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(settingsFile()))) {
			return (Settings) in.readObject();
		} catch (Exception e) {
			Settings settings = new Settings();
			settings.setPortName(Settings.PORT_NAMES[0]);
			settings.setPortBaud(Settings.PORT_BAUDS[0]);
			return settings;
		}
	}
}
