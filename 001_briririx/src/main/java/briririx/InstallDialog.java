package briririx;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**Первый диалог установки: выбор каталога JDK*/
public class InstallDialog extends JFrame
{
  private static final int
        XSIZE = 400,                                //размер диалога по оси Х
        YSIZE = 300,                                //размер диалога по Y
        TEXT_LEN = 20;                              //длина текстовых полей ввода
  /**
   * Default data for a first start; the constructor that takes data replaces it when coming back.
   */
  public BriririxData installData = new BriririxData(new BriririxParameters());

  private JTextField tf;
  //поля ввода:
  //1 - каталог jdk

  public void setJDKPath(String sJDKPath)
  {
	  tf.setText(sJDKPath); tf.repaint();
  }

  public String getJDKPath()
  {
	  String s = tf.getText();
	  // Cuts at the first folder named bin: /usr/java/jdk/bin gives /usr/java/jdk, and /binaries/jdk
	  // stays whole. With no match the text is kept.
	  int nBinIndex = (s+File.separator).indexOf(File.separator+"bin"+File.separator);
	  if(nBinIndex > -1)
		s = s.substring(0, nBinIndex);
      return s;
  } //getJDKPath

  public InstallDialog()
  {
     setTitle("SMLib briririx dialog");  //название диалога
     init();                                //инициализация диалога
  } //InstallDialog

  public InstallDialog(BriririxData id)
  {
     setTitle("SMLib briririx dialog");
	   // The same data object travels through every dialog, so paths entered later survive Back.
	   this.installData = id;
     init();
	  // Must follow init, which creates the text field.
	  setJDKPath(this.installData.jdkPath);
  }

  public static void main(String[] args) { new InstallDialog().show(); }
  private void init()
  {
    setSize(new Dimension(XSIZE, YSIZE));    //задаем размер
    Dimension screenSize = getToolkit().getScreenSize();
    // Centres the frame: on a 1024x768 screen it goes to (312, 234).
    setLocation((screenSize.width - XSIZE) / 2, (screenSize.height - YSIZE) / 2); //размещаем в центре экрана
    setResizable(false); //недоступно изменение размеров диалога
    addWindowListener(new WindowAdapter() {
      // Closing the window ends the whole installer, not just this frame.
      public void windowClosing(WindowEvent e) { System.exit(0);  }
    });  //конец addWindowListener
    JPanel buttonPanel = new JPanel(); //панель для кнопок управления
    JPanel mainPanel = new JPanel(); //основная панель диалога
    JPanel filePanel = new JPanel();   //панель для полей ввода
    JPanel labelPanel = new JPanel();  //панель для надписей к полям
    JPanel tfPanel = new JPanel();     //панель для полей
    JPanel rbtnPanel = new JPanel();   //панель для кнопки Choose jdk

    getContentPane().setLayout(new BorderLayout());  //задание менеджера компоновки для основной панели
    getContentPane().add(buttonPanel, BorderLayout.SOUTH); //расположение панели для кнопок
    getContentPane().add(mainPanel, BorderLayout.CENTER);

    // These labels must match the DialogAction branch names exactly.
    buttonPanel.add(new DButton(this, "Next"));
    buttonPanel.add(new DButton(this, "Cancel"));
    filePanel.setLayout(new BorderLayout());
    mainPanel.setLayout(new BorderLayout());
    mainPanel.add(new DesignPanel(), BorderLayout.CENTER);
    mainPanel.add(filePanel, BorderLayout.SOUTH);
    filePanel.add(labelPanel, BorderLayout.NORTH);
    filePanel.add(tfPanel, BorderLayout.CENTER);
    filePanel.add(rbtnPanel, BorderLayout.EAST);

    labelPanel.add(new JLabel("Choose JDK home directory: "));

    // JDK-JRE
	      
	  tf = new JTextField("");
	  tf.setColumns(TEXT_LEN);
	
	  tfPanel.add(tf);
      rbtnPanel.add(new DButton(this, "Choose jdk"));
  }

}
