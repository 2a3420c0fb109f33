package briririx;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**Последний диалог установки: итоговые пути установленных файлов*/
public class InstallDialogLast extends JFrame
{
  private static final int
        XSIZE = 400,                                //размер диалога по оси Х
        YSIZE = 300,                                //размер диалога по Y
        TEXT_LEN = 20;                              //длина текстовых полей ввода

  private JTextField tf1;                           //ссылка на поле ввода, расположенное для имени jar-файла дистрибутивного пакета SMLib
  private JTextField tf2;                           //ссылка на поле ввода, расположенное для имени doc-файла дистрибутивного пакета SMLib
  private JTextField tf3;                           //ссылка на поле ввода, расположенное для имени GUI-файла дистрибутивного пакета SMLib
  private JTextField tf0;                           //ссылка на поле ввода, расположенное для имени Comm API файла

  /**
   * Null until the constructor stores the data passed in.
   */
  public BriririxData installData = null;

  public InstallDialogLast(BriririxData id)
  {
      setTitle("SMLib briririx dialog");  //название диалога
      this.installData = id;
      // init must run first, since it creates tf0 to tf3.
      init();                                //инициализация диалога

	  // Built from the JDK home: /usr/java/jdk gives /usr/java/jdk/jre/lib/ext/comm.jar.
	  tf0.setText(
		this.installData.jdkPath + File.separator+"jre"+File.separator+"lib"+File.separator+"ext"+File.separator+"comm.jar");

      tf1.setText(this.installData.jarPath + File.separator + new File(BriririxParameters.getJar()).getName());
      // The doc entry is a folder, shown with a trailing separator and no file name.
      tf2.setText(this.installData.docPath + File.separator);
      tf3.setText(this.installData.guiPath + File.separator + new File(BriririxParameters.getGui()).getName());
  }

  private void init()
  {
    setSize(new Dimension(XSIZE, YSIZE));   //задание размера
    Dimension screenSize = getToolkit().getScreenSize();
    // Centred: a 1280x1024 screen puts it at (440, 362).
    setLocation((screenSize.width - XSIZE) / 2, (screenSize.height - YSIZE) / 2); //расположение диалога в центре экрана
    setResizable(false);  //недоступность изменения размеров диалога
    addWindowListener(new WindowAdapter() {
      // Closing ends the installer, the same as Finish.
      public void windowClosing(WindowEvent e) {  System.exit(0); }
    });  //конец addWindowListener

    //необходимые панели для диалога
    JPanel buttonPanel = new JPanel();
    JPanel mainPanel = new JPanel();
    JPanel filePanel = new JPanel();
    JPanel tfPanel = new JPanel();
    JPanel labelPanel = new JPanel();
    JPanel rbtnPanel = new JPanel();

    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    getContentPane().add(mainPanel, BorderLayout.CENTER);
    // The label must be "Finish" for DialogLastAction to act.
    buttonPanel.add(new DLastButton(this, "Finish"));

    mainPanel.setLayout(new BorderLayout());
    mainPanel.add(new DesignPanel(), BorderLayout.CENTER);
    mainPanel.add(filePanel, BorderLayout.SOUTH);

    filePanel.setLayout(new BorderLayout());
    // Labels and fields are added in the same order to two 4-row grids, so row 0 is Comm API, then
    // jar, doc and GUI.
    tfPanel.setLayout(new GridLayout(4,1));
    rbtnPanel.setLayout(new GridLayout(4,1));
	labelPanel.setLayout(new GridLayout(4,1));  
    filePanel.add(tfPanel, BorderLayout.CENTER);
    filePanel.add(rbtnPanel, BorderLayout.EAST);
	filePanel.add(labelPanel, BorderLayout.WEST);

    tf0 = new JTextField("");   tf0.setColumns(TEXT_LEN);
    tf1 = new JTextField("");    tf1.setColumns(TEXT_LEN);
    tf2 = new JTextField("");    tf2.setColumns(TEXT_LEN);
    tf3 = new JTextField("");    tf3.setColumns(TEXT_LEN);

	labelPanel.add(new JLabel(" Comm API Jar path: "));

	// These fields only show the result; nothing here reads them back.
	tf0.setEditable(false);  //запрещен ввод в текстовое поле
    tfPanel.add(tf0);
    labelPanel.add(new JLabel(" SMLib Jar path: "));

    tf1.setEditable(false);  //запрещен ввод в текстовое поле
    tfPanel.add(tf1);
    labelPanel.add(new JLabel(" SMLib Doc path: "));

    tf2.setEditable(false);  //запрещен ввод в текстовое поле
    tfPanel.add(tf2);
    labelPanel.add(new JLabel(" SMLib GUI path: "));

    tf3.setEditable(false);  //запрещен ввод в текстовое поле
    tfPanel.add(tf3);
  }
}
