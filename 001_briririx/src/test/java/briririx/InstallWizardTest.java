/*
 * Drives the installer wizard through its dialogs the way a user would, using the Gui helpers that
 * wait for windows and press buttons. Before each test, makeFiles fills files/ in the working
 * folder and builds a temporary JDK folder. Afterwards, closeWindows disposes every window so the
 * next test's showing() lookups cannot find a leftover dialog. The tests check where each file is
 * copied, the launch script, the paths on the last dialog, the error and Back route, the logo
 * links, and ending by Cancel or window close in a separate JVM.
 */
package briririx;

import static briririx.Gui.*;
import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InstallWizardTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  private File jdk, home;

  /** files/ in the working folder, each file holding its own name, and a JDK folder with jre. */
  @Before public void makeFiles() throws IOException {
    // Each file holds its own base name, so reading a copy after installation shows which source
    // file landed where.
    for (String f : new String[] {"smlib.jar", "readme.html", "doc/api/index.html", "SMGUI.jar",
                                  "comm/comm.jar", "comm/javax.comm.properties", "comm/win32com.dll"}) {
      File file = new File("files", f);
      file.getParentFile().mkdirs();
      Files.write(file.toPath(), file.getName().getBytes(StandardCharsets.UTF_8));
    }
    jdk = tmp.newFolder("jdk");
    // jre/lib and jre/bin give the folder the shape of a JDK; the failure test uses an empty
    // folder instead.
    new File(jdk, "jre/lib").mkdirs();
    new File(jdk, "jre/bin").mkdirs();
    // home is only named here, not created; the install run has to make it.
    home = new File(tmp.getRoot(), "SMLib");
  }

  @After public void closeWindows() {
    for (Window w : Window.getWindows()) w.dispose();
  }

  /**
   * Opens the first dialog, enters the JDK path on the event thread, presses Next and waits until
   * the second dialog shows.
   */
  private InstallDialogNext toSecondDialog(String jdkPath) throws Exception {
    onEdt(() -> InstallDialog.main(new String[0]));
    InstallDialog first = showing(InstallDialog.class);
    onEdt(() -> first.setJDKPath(jdkPath));
    click(first, "Next");
    return showing(InstallDialogNext.class);
  }

  private static String read(File dir, String name) throws IOException {
    return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
  }

  @Test public void installsEachPartAndShowsWhereItWent() throws Exception {
    InstallDialogNext next = toSecondDialog(jdk.getPath());
    onEdt(() -> next.setHomePath(home.getPath()));
    click(next, "Next");
    InstallDialogLast last = showing(InstallDialogLast.class);

    assertEquals("comm.jar", read(jdk, "jre/lib/ext/comm.jar"));
    assertEquals("javax.comm.properties", read(jdk, "jre/lib/javax.comm.properties"));
    assertEquals("win32com.dll", read(jdk, "jre/bin/win32com.dll"));
    assertEquals("smlib.jar", read(home, "smlib.jar"));
    assertEquals("readme.html", read(home, "readme.html"));
    assertEquals("index.html", read(home, "doc/api/index.html"));
    assertEquals("SMGUI.jar", read(home, "gui/SMGUI.jar"));
    // The expected script is one line: the JDK's java binary, a ';'-separated class path of the
    // GUI jar, comm.jar and smlib.jar, then the main class name.
    assertEquals(jdk + "/bin/java -cp " + home + "/gui/SMGUI.jar;" + jdk + "/jre/lib/ext/comm.jar;" + home
        + "//smlib.jar com.pellezo.products.smgui.SMGUIApplication", read(home, "gui/runGUI.bat"));

    List<String> shown = new ArrayList<String>();
    for (JTextField f : all(last, JTextField.class)) shown.add(f.getText());
    // The last dialog's text fields in component order: where comm.jar went, smlib.jar, the doc
    // folder and the GUI jar.
    assertEquals(java.util.Arrays.asList(jdk + "/jre/lib/ext/comm.jar", home + "//smlib.jar", home + "/doc/",
        home + "/gui/SMGUI.jar"), shown);
  }

  @Test public void aFailingStepBringsTheSecondDialogBackWithItsReason() throws Exception {
    // An empty JDK folder has no jre, so the Comm API step fails; errorShown reads that message
    // and closes the dialog.
    click(toSecondDialog(tmp.newFolder("nojre").getPath()), "Next");
    assertEquals("Can't install Comm API because of:  Choosen JDK directory does not appropriate for"
        + " installation java COMM API ", errorShown());

    // With the GUI jar removed from files/, the Comm API step now passes with the real JDK folder
    // and the GUI copy step fails instead.
    new File("files/SMGUI.jar").delete();
    click(showing(InstallDialogNext.class), "Back");
    InstallDialog first = showing(InstallDialog.class);
    onEdt(() -> first.setJDKPath(jdk.getPath()));
    click(first, "Next");
    InstallDialogNext next = showing(InstallDialogNext.class);
    onEdt(() -> next.setHomePath(home.getPath()));
    click(next, "Next");
    assertEquals("Can't copy SMLib GUI files because of:  There is no such file files/SMGUI.jar", errorShown());
    // After the error the second dialog is shown again, so the user can correct the paths and
    // retry.
    showing(InstallDialogNext.class);
  }

  @Test public void logoPanelLinksOpenTheSiteAndAMail() throws Exception {
    // The test reads the opened addresses from the file this variable names; deleting it first
    // means only this test's clicks are counted.
    File opened = new File(System.getenv("OPENED_URLS"));
    opened.delete();
    onEdt(() -> InstallDialog.main(new String[0]));
    // Only labels whose HTML holds an anchor are clicked, each by one synthetic MOUSE_CLICKED
    // event.
    for (JLabel link : all(showing(InstallDialog.class), JLabel.class))
      if (link.getText().contains("<a href"))
        onEdt(() -> link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
    List<String> urls = new ArrayList<String>();
    // Polls up to about ten seconds for both addresses; sorting afterwards makes the check
    // independent of click order.
    for (int i = 0; i < 100 && urls.size() < 2; i++, Thread.sleep(100))
      if (opened.exists()) urls = Files.readAllLines(opened.toPath());
    java.util.Collections.sort(urls);
    assertEquals(java.util.Arrays.asList("http://vendor.example", "mailto:sales@vendor.example"), urls);
  }

  /** In a JVM of its own: starts the installer, then presses Cancel or closes the window. */
  public static void main(String[] args) throws Exception {
    onEdt(() -> InstallDialog.main(args));
    InstallDialog first = showing(InstallDialog.class);
    if (args[0].equals("Cancel")) click(first, "Cancel");
    else onEdt(() -> first.dispatchEvent(new WindowEvent(first, WindowEvent.WINDOW_CLOSING)));
    // If the installer really ends the JVM, exit code 0 arrives during this sleep; otherwise exit
    // code 3 makes the parent test fail.
    Thread.sleep(10000);
    System.exit(3);
  }

  @Test public void cancelOrClosingTheWindowEndsTheInstaller() throws Exception {
    for (String way : new String[] {"Cancel", "close"}) {
      // This class's main runs in a fresh JVM with the same class path, since ending the installer
      // ends its whole process.
      Process run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
          System.getProperty("java.class.path"), getClass().getName(), way).inheritIO().start();
      assertEquals(way, 0, run.waitFor());
    }
  }

  @Test public void wizardCutsBinRecomputesFromHomeAndKeepsPathsOnBack() throws Exception {
    // A JDK path ending in /bin is cut back to the JDK folder itself before the second dialog
    // receives it.
    InstallDialogNext next = toSecondDialog(jdk + "/bin");
    assertEquals(jdk.getPath(), next.installData.jdkPath);

    onEdt(() -> next.setHomePath(home.getPath()));
    // Setting only the home path derives the other three from it: home plus "/" for jars, "/doc"
    // and "/gui".
    assertEquals(home + "/", next.getJarPath());
    assertEquals(home + "/doc", next.getDocPath());
    assertEquals(home + "/gui", next.getGuiPath());

    File other = tmp.newFolder("other");
    // Button index 3 labelled Change edits the home path. invokeLater is used because the chooser
    // it opens would block invokeAndWait until closed.
    for (DNextButton b : all(next, DNextButton.class))
      if (b.getInd() == 3 && "Change".equals(b.getText())) javax.swing.SwingUtilities.invokeLater(b::doClick);
    JFileChooser fch = chooser();
    onEdt(() -> { fch.setSelectedFile(other); fch.approveSelection(); });
    // An empty event-thread task waits until the chooser's approval has been handled before the
    // paths are read.
    onEdt(() -> { });
    assertEquals(other.getPath(), next.getHomePath());
    assertEquals(other + "/gui", next.getGuiPath());

    onEdt(() -> next.setDocPath("/srv/doc"));
    for (JTextField f : all(next, JTextField.class))
      if (f.getText().equals(other.getPath())) onEdt(() -> f.setCaretPosition(0));
    click(next, "Back");
    InstallDialog first = showing(InstallDialog.class);
    // Back keeps the JDK path already cut at /bin. Going forward again keeps the home path and the
    // hand-set doc path rather than recomputing doc from home.
    assertEquals(jdk.getPath(), first.getJDKPath());
    click(first, "Next");
    InstallDialogNext again = showing(InstallDialogNext.class);
    assertEquals(other.getPath(), again.getHomePath());
    assertEquals(other + "/", again.getJarPath());
    assertEquals("/srv/doc", again.getDocPath());
    assertEquals(other + "/gui", again.getGuiPath());
  }
}
