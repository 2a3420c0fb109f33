package briririx;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Finds the installer's windows and drives them from a test thread, as a user would. */
class Gui {
  static void onEdt(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

  static List<Component> all(Container c) {
    List<Component> found = new ArrayList<Component>();
    for (Component child : c.getComponents()) {
      found.add(child);
      if (child instanceof Container) found.addAll(all((Container) child));
    }
    return found;
  }

  static <T extends Component> List<T> all(Container c, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Component child : all(c)) if (type.isInstance(child)) found.add(type.cast(child));
    return found;
  }

  /** Waits up to ten seconds for a window of the type, holding a component of the given type. */
  static <T extends Window> T showing(Class<T> type, Class<? extends Component> holding) throws Exception {
    for (int i = 0; i < 100; i++, Thread.sleep(100))
      for (Window w : Window.getWindows())
        if (type.isInstance(w) && w.isShowing() && (holding == null || !all(w, holding).isEmpty()))
          return type.cast(w);
    throw new AssertionError("no " + type.getSimpleName() + " is shown");
  }

  static <T extends Window> T showing(Class<T> type) throws Exception { return showing(type, null); }

  static void click(Container c, String text) throws Exception {
    for (AbstractButton b : all(c, AbstractButton.class))
      if (text.equals(b.getText())) { onEdt(b::doClick); return; }
    throw new AssertionError("no button " + text);
  }

  static JFileChooser chooser() throws Exception {
    return all(showing(Window.class, JFileChooser.class), JFileChooser.class).get(0);
  }

  /** The message of the error dialog now shown, which is then closed. */
  static String errorShown() throws Exception {
    JOptionPane pane = all(showing(Window.class, JOptionPane.class), JOptionPane.class).get(0);
    onEdt(() -> pane.setValue(JOptionPane.OK_OPTION));
    return String.valueOf(pane.getMessage());
  }
}
