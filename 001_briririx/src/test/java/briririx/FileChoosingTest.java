/*
 * Tests the file filter on its own and the install file chooser as a caller uses it. Building the
 * chooser and reading its result happen on a helper thread. That keeps the test thread free to
 * find the shown JFileChooser, approve a file on the event thread and then join the helper.
 */
package briririx;

import static briririx.Gui.*;
import static org.junit.Assert.*;

import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileChoosingTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test public void filterTakesFoldersAndItsExtensionsInAnyCase() throws Exception {
    TaskFileFilter filter = new TaskFileFilter(new String[] {"gif", "jpg"}, "JPEG & GIF Images");
    // A folder passes even though its name ends in .txt, because accept checks isDirectory before
    // looking at any extension.
    assertTrue(filter.accept(tmp.newFolder("pictures.txt")));
    assertTrue(filter.accept(new File("logo.GIF")));
    assertFalse(filter.accept(new File("notes.txt")));
    // A name with no dot is refused, even when the whole name equals an allowed extension.
    assertFalse(filter.accept(new File("jpg")));
  }

  @Test public void chooserOpensOnceOverItsDialogAndGivesTheChosenFileName() throws Exception {
    JDialog owner = new JDialog();
    InstallFileChooser[] chooser = new InstallFileChooser[1];
    String[] chosen = new String[1];
    Thread caller = new Thread(() -> {
      chooser[0] = new InstallFileChooser(owner);
      chosen[0] = chooser[0].getParameter();
    });
    caller.start();
    JFileChooser opened = chooser();
    assertFalse(opened.getFileFilter().accept(new File("notes.txt")));
    File logo = tmp.newFile("logo.gif");
    onEdt(() -> { opened.setSelectedFile(logo); opened.approveSelection(); });
    caller.join(10000);
    assertEquals("logo.gif", chosen[0]);
    assertSame(owner, chooser[0].getOwner());
    owner.dispose();
  }
}
