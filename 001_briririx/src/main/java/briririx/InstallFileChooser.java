/*
 * Wraps a JFileChooser in a dialog centered on screen, with a filter given the gif and jpg
 * extensions. getParameter runs an open dialog, hides this window and returns only the chosen
 * file's name without its folder.
 */
package briririx;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**Диалог выбора файла*/
public class InstallFileChooser extends JDialog {
  private static final int
        XSIZE = 400,                                //размер диалога по оси Х
        YSIZE = 300;                                //размер диалога по Y

  private String textParam = null;

  private JFileChooser fch = new JFileChooser();  

  public InstallFileChooser(Dialog owner)
  {
      super(owner);
      init();                                //инициализация диалога
  } 

  /**
   * On approval textParam takes the name; on cancel it keeps the previous result, which is null
   * before the first approval. Example: picking /img/logo.gif returns logo.gif.
   */
  public String getParameter()
  {
    if(fch.APPROVE_OPTION == fch.showOpenDialog(this))
	    textParam = fch.getSelectedFile().getName();

    this.hide();
    return textParam;
  }

  private void init()
  {
    setSize(new Dimension(XSIZE, YSIZE));   //задание размера
    Dimension screenSize = getToolkit().getScreenSize();
    setLocation((screenSize.width - XSIZE) / 2, (screenSize.height - YSIZE) / 2); //расположение диалога в центре экрана
    JPanel mainPanel = new JPanel();      //основная панель диалога
    JPanel filePanel = new JPanel();
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(mainPanel, BorderLayout.SOUTH);
    getContentPane().add(filePanel, BorderLayout.CENTER);
    filePanel.add(fch , BorderLayout.SOUTH );

    fch.setFileFilter(new TaskFileFilter(new String[] {"gif", "jpg"}, "JPEG & GIF Images"));
  }


}
