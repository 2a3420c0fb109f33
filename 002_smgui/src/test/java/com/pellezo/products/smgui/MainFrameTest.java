/*
 * Tests SMGUI as SMGUIApplication starts it. user.home and smlib.ports are pointed into a
 * temporary folder, so each test has its own settings file and port folder. start() runs the
 * application's main on the event thread and finds the shown MainFrame. close() stops every
 * frame's port timer before disposing it, so no tick fires after the test. Helpers wait for
 * dialogs, fill the settings form by component index and type into the recipient editor; exit by
 * menu and by window close is checked in child JVMs.
 */
package com.pellezo.products.smgui;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** SMGUI as SMGUIApplication starts it, on a port folder COM1 and a home folder of its own. */
public class MainFrameTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	private File port;
	private MainFrame frame;

	@Before
	public void start() throws Exception {
		// Both are set before the frame is built: MainFrame reads settings from user.home when
		// constructed, and each GSMModem looks up smlib.ports when it is created.
		System.setProperty("user.home", tmp.newFolder("home").getPath());
		System.setProperty("smlib.ports", tmp.getRoot().getPath());
		port = tmp.newFolder("COM1");
		SwingUtilities.invokeAndWait(() -> SMGUIApplication.main(new String[0]));
		findFrame();
	}

	private void findFrame() {
		for (Frame f : Frame.getFrames()) {
			if (f instanceof MainFrame && f.isShowing()) {
				frame = (MainFrame) f;
			}
		}
	}

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames()) {
				if (f instanceof MainFrame) {
					((MainFrame) f).portTimer.stop();
				}
				f.dispose();
			}
		});
	}

	/**
	 * Polls for about ten seconds, then asserts once more, so a timeout fails as an assertion.
	 */
	private static void waitFor(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** The option pane of the dialog now shown, once one is. */
	private static JOptionPane shownPane() throws Exception {
		JOptionPane[] pane = new JOptionPane[1];
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					// The first component of the shown dialog's content pane is taken as its
					// option pane.
					pane[0] = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
				}
			}
			return pane[0] != null;
		});
		return pane[0];
	}

	/** Settings...: the form's rows are label and field, then the five check boxes. */
	private void editSettings(Consumer<JPanel> fill) throws Exception {
		// invokeLater, because the settings dialog is modal and would block invokeAndWait until it
		// closes.
		SwingUtilities.invokeLater(frame.jMenuFileSettings::doClick);
		JOptionPane pane = shownPane();
		SwingUtilities.invokeAndWait(() -> {
			fill.accept((JPanel) pane.getMessage());
			// Setting the value closes the dialog as if OK were pressed, so editSettings goes on
			// and applies the form.
			pane.setValue(JOptionPane.OK_OPTION);
		});
		// An empty task runs after the rest of editSettings on the event thread, so the settings
		// are applied and saved before the test continues.
		SwingUtilities.invokeAndWait(() -> { });
	}

	private void typeRecipient(String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JTextComponent editor = (JTextComponent) frame.recipientComboBox.getEditor().getEditorComponent();
			editor.setText(text);
			// setText fires no key event, so a KEY_RELEASED event is dispatched as typing would
			// send one, making the frame's key listener re-check Send.
			editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
		});
	}

	/** In a JVM of its own: starts SMGUI, then chooses Exit or closes the window. */
	public static void main(String[] args) throws Exception {
		MainFrameTest test = new MainFrameTest();
		SwingUtilities.invokeAndWait(() -> SMGUIApplication.main(args));
		test.findFrame();
		SwingUtilities.invokeAndWait(args[0].equals("Exit") ? test.frame.jMenuFileExit::doClick
				: () -> test.frame.dispatchEvent(new WindowEvent(test.frame, WindowEvent.WINDOW_CLOSING)));
		// A working exit ends this JVM with code 0 during the sleep; code 3 means it did not.
		Thread.sleep(10000);
		System.exit(3);
	}

	@Test
	public void exitOrClosingTheWindowEndsTheProgram() throws Exception {
		for (String way : new String[] { "Exit", "close" }) {
			// Each way runs in a child JVM because Exit and EXIT_ON_CLOSE end the whole process.
			Process run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
					System.getProperty("java.class.path"), getClass().getName(), way).inheritIO().start();
			assertEquals(way, 0, run.waitFor());
		}
	}

	@Test
	public void startsWithSendEnabledOnlyWhileTheRecipientBoxHoldsText() throws Exception {
		assertTrue(frame.isShowing());
		assertEquals("File", frame.getJMenuBar().getMenu(0).getText());
		assertFalse(frame.sendButton.isEnabled());
		typeRecipient("+4791234567");
		assertTrue(frame.sendButton.isEnabled());
		typeRecipient(" ");
		assertFalse(frame.sendButton.isEnabled());
	}

	@Test
	public void settingsAreKeptForTheNextStart() throws Exception {
		// A fresh home has no settings file, so loadSettings uses the first port and the first
		// baud.
		assertEquals("COM1", frame.settings.getPortName());
		assertEquals("19200", frame.settings.getPortBaud());
		// Indexes follow the add order in editSettings: 1 port, 3 baud, 5 retries, 7 centre
		// number, then 8 to 12 for acks, incoming, reply path, flash and duplicates.
		editSettings(form -> {
			((JComboBox) form.getComponent(1)).setSelectedItem("COM3");
			((JComboBox) form.getComponent(3)).setSelectedItem("4800");
			((JSpinner) form.getComponent(5)).setValue(7);
			((JTextField) form.getComponent(7)).setText("+4790002000");
			for (int i = 8; i <= 12; i++) {
				((JCheckBox) form.getComponent(i)).setSelected(true);
			}
		});
		// A second MainFrame reads the saved file as a new start would; close() later stops its
		// timer too.
		Settings kept = new MainFrame().settings;
		assertEquals("COM3", kept.getPortName());
		assertEquals("4800", kept.getPortBaud());
		assertEquals(7, kept.getSendRetriesCount());
		assertEquals("+4790002000", kept.getSmsCenterNumber());
		assertTrue(kept.isRequireAcks() && kept.isAllowedIncomingSMS() && kept.isReplyPath() && kept.isFlash()
				&& kept.isRejectDuplicates());
	}

	@Test
	public void sendWritesToThePortAndItsDeliveryReportIsShownUntilCleared() throws Exception {
		// Box 8 turns on acks and box 11 turns on flash; both show in the line the modem writes.
		editSettings(form -> {
			((JTextField) form.getComponent(7)).setText("+4790002000");
			((JCheckBox) form.getComponent(8)).setSelected(true);
			((JCheckBox) form.getComponent(11)).setSelected(true);
		});
		typeRecipient("+4791234567");
		SwingUtilities.invokeAndWait(() -> {
			frame.messageTextArea.setText("Hello");
			frame.sendButton.doClick();
		});
		assertEquals("+4791234567\t+4790002000\tack=true replyPath=false flash=true rejectDuplicates=false\tHello"
				+ System.lineSeparator(),
				new String(Files.readAllBytes(new File(port, "sent.txt").toPath()), StandardCharsets.UTF_8));
		assertEquals("+4791234567", frame.recipientComboBox.getItemAt(0));
		// The report appears only at a timer tick, so the test waits for it.
		waitFor(() -> frame.acksTable.getRowCount() == 1);
		assertEquals("message to +4791234567: delivered", frame.acksTable.getValueAt(0, 1));

		SwingUtilities.invokeAndWait(frame.jMenuFileClearReports::doClick);
		assertEquals(0, frame.acksTable.getRowCount());
	}

	@Test
	public void receivedMessagesAreShownNewestFirstOnlyWhileAllowed() throws Exception {
		File inbox = new File(port, "inbox");
		inbox.mkdir();
		Files.write(new File(inbox, "b").toPath(), "+4711111111\nolder".getBytes(StandardCharsets.UTF_8));
		// b is dated a minute back, so by time it sorts first even though a comes first by name.
		new File(inbox, "b").setLastModified(System.currentTimeMillis() - 60000);
		Files.write(new File(inbox, "a").toPath(), "+4722222222\nnewer\ntext".getBytes(StandardCharsets.UTF_8));
		// Sleeping past one tick shows messages are not read while incoming SMS are off.
		Thread.sleep(1500);
		assertEquals(0, frame.messagesTable.getRowCount());

		editSettings(form -> ((JCheckBox) form.getComponent(9)).setSelected(true));
		waitFor(() -> frame.messagesTable.getRowCount() == 2);
		assertEquals("+4722222222", frame.messagesTable.getValueAt(0, 1));
		assertEquals("newer\ntext", frame.messagesTable.getValueAt(0, 2));
		assertEquals("older", frame.messagesTable.getValueAt(1, 2));
		// Reading the messages deletes their files from the inbox.
		assertEquals(0, inbox.list().length);

		SwingUtilities.invokeAndWait(frame.jMenuFileClearMessages::doClick);
		assertEquals(0, frame.messagesTable.getRowCount());
	}

	@Test
	public void aPortWithNoFolderGivesItsReasonAfterTheRetries() throws Exception {
		// COM2 has no folder, so all three tries, the first plus 2 retries, fail to open the port.
		editSettings(form -> {
			((JComboBox) form.getComponent(1)).setSelectedItem("COM2");
			((JSpinner) form.getComponent(5)).setValue(2);
		});
		typeRecipient("+4791234567");
		// invokeLater, because the error dialog is modal.
		SwingUtilities.invokeLater(frame.sendButton::doClick);
		JOptionPane pane = shownPane();
		assertEquals("Port COM2 can't be opened: no such port", pane.getMessage());
		SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
		// A recipient whose send failed is not added to the list.
		assertEquals(0, frame.recipientComboBox.getItemCount());
	}
}
