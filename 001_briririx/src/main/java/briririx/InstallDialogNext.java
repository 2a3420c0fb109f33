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
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**Второй диалог установки: выбор путей установки SMLib*/
public class InstallDialogNext extends JFrame
{
   private static final int
      XSIZE = 400,                              //размер диалога по оси Х
      YSIZE = 300,                              //размер диалога по Y
      TEXT_LEN = 20;                            //длина текстовых полей ввода
   //поля ввода: 
   private JTextField tf1;                      //ссылка на поле ввода, расположенное для имени jar-файла дистрибутивного пакета SMLib
   private JTextField tf2;                      //ссылка на поле ввода, расположенное для имени doc-файла дистрибутивного пакета SMLib
   private JTextField tf3;                      //ссылка на поле ввода, расположенное для имени GUI-файла дистрибутивного пакета SMLib
   private JTextField tf0;                      //ссылка на поле ввода, расположенное для имени HOME-папки дистрибутивного пакета SMLib

   /**
    * Null until the constructor stores the data it is given.
    */
   public BriririxData installData = null;

   public void setHomePath(String sHomePath)
   {
	   tf0.setText(sHomePath); tf0.repaint();
   }

   public String getHomePath()
   { return tf0.getText(); }

   public void setJarPath(String sJarPath)
   {
      tf1.setText(sJarPath);
      tf1.repaint();
   }

   /**
    * Back and Next read this into the shared data before leaving.
    */
   public String getJarPath()
   { return tf1.getText(); }

   public void setDocPath(String sDocPath)
   {
      tf2.setText(sDocPath);
      tf2.repaint();
   }

   public String getDocPath()
   { return tf2.getText(); }

   public void setGuiPath(String sGuiPath)
   {
      tf3.setText(sGuiPath);
      tf3.repaint();
   }

   public String getGuiPath()
   { return tf3.getText(); }

  public InstallDialogNext(BriririxData id)
  {
      setTitle("SMLib briririx dialog");  //название диалога
      installData = id;
      // init must run first, since it creates the fields.
      init();                                //инициализация диалога
      // Home goes first: setting it fires the document listener, so the saved jar, doc and GUI
      // paths are applied after it.
      setHomePath(installData.homePath);
      setJarPath(installData.jarPath);
      setDocPath(installData.docPath);
      setGuiPath(installData.guiPath);
  }

  private void init()
  {
    setSize(new Dimension(XSIZE, YSIZE));   //задание размера
    Dimension screenSize = getToolkit().getScreenSize();
    setLocation((screenSize.width - XSIZE) / 2, (screenSize.height - YSIZE) / 2); //расположение диалога в центре экрана
    setResizable(false);  //недоступность изменения размеров диалога
    addWindowListener(new WindowAdapter() {
      // Closing ends the whole installer.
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
    // Only Change buttons use the index; the action ignores these values.
    buttonPanel.add(new DNextButton(this, "Back", 3));
    buttonPanel.add(new DNextButton(this, "Next", 4));
    buttonPanel.add(new DNextButton(this, "Cancel", 5));

    mainPanel.setLayout(new BorderLayout());
    mainPanel.add(new DesignPanel(), BorderLayout.CENTER);
    mainPanel.add(filePanel, BorderLayout.SOUTH);

    filePanel.setLayout(new BorderLayout());
    tfPanel.setLayout(new GridLayout(4,1));
    rbtnPanel.setLayout(new GridLayout(4,1));
	labelPanel.setLayout(new GridLayout(4,1));  
    filePanel.add(tfPanel, BorderLayout.CENTER);
    filePanel.add(rbtnPanel, BorderLayout.EAST);
	filePanel.add(labelPanel, BorderLayout.WEST);

    tf1 = new JTextField("");   tf1.setPreferredSize(new Dimension(100,20)); tf1.setColumns(TEXT_LEN);
    tf2 = new JTextField("");   tf2.setColumns(TEXT_LEN);
    tf3 = new JTextField("");   tf3.setColumns(TEXT_LEN);
	tf0 = new JTextField("");   tf0.setColumns(TEXT_LEN);

	// Label, field and button are added row by row to three 4-row grids, so they line up.
	labelPanel.add(new JLabel(" SMLib HOME path: "));
    tfPanel.add(tf0);
	// Each Change index names its row's field: 3 home, 0 jar, 1 doc, 2 GUI.
	rbtnPanel.add(new DNextButton(this, "Change", 3));
    labelPanel.add(new JLabel(" SMLib Jar path: "));
    tfPanel.add(tf1);
	rbtnPanel.add(new DNextButton(this, "Change", 0));
    labelPanel.add(new JLabel(" SMLib Doc path: "));
    tfPanel.add(tf2);
	rbtnPanel.add(new DNextButton(this, "Change", 1));
    labelPanel.add(new JLabel(" SMLib GUI path: "));
    tfPanel.add(tf3);
	rbtnPanel.add(new DNextButton(this, "Change", 2));

	//при изменении HOME-папки пересчитываются остальные пути
	tf0.getDocument().addDocumentListener(new DocumentListener() {
		// Fires when the home text changes, by typing or by setHomePath, and then overwrites the jar,
		// doc and GUI fields; clicks and arrow keys leave them alone.
		public void insertUpdate(DocumentEvent e) { changedUpdate(e); }
		public void removeUpdate(DocumentEvent e) { changedUpdate(e); }
		public void changedUpdate(DocumentEvent e) 
		{ 
			String sHomePath = getHomePath();
			// Example: home /opt/smlib gives /opt/smlib/, /opt/smlib/doc and /opt/smlib/gui.
			setJarPath(sHomePath + File.separator);
		    setDocPath(sHomePath + File.separator + "doc");
		    setGuiPath(sHomePath + File.separator + "gui");
		}
	});

  }
}
