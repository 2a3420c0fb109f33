package briririx;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

/**Действия с открытием файлов, вводом названий директорий JarFiles и т.д.*/
class DialogAction extends AbstractAction
{
  private InstallDialog dial;                    //диалог, на котором лежит кнопка
  private String butName;                        //имя самой кнопки
  private String textParam = null;               //параметр (название файла, директории, URL)

  DialogAction(InstallDialog _dial, String _butName)
  { dial = _dial; butName = _butName; }

	/** возвращает строковый параметр*/
  public String getParameter() { return textParam; }

  /**Обработчик события на кнопке.*/
  public void actionPerformed(ActionEvent e)
  {
	 // Names are compared whole, so the button label must match exactly.
	 if(butName.compareTo("Next")==0)
	 {
	  // The JDK path is stored trimmed of its bin part before the shared data moves on.
	  dial.installData.jdkPath = dial.getJDKPath();
	  InstallDialogNext dNext = new InstallDialogNext(dial.installData);
	  dNext.show();
	  dial.hide();
	 }
	 if(butName.compareTo("Cancel")==0)
	 {
		dial.hide();
		System.exit(0);
	 }
	 if(butName.compareTo("Choose jdk")==0)
	 {
		JFileChooser fch = new JFileChooser();
		fch.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// On cancel the field and textParam keep their previous values.
		if(fch.showOpenDialog(dial)==fch.APPROVE_OPTION)
		{
			textParam = fch.getSelectedFile().getAbsolutePath();
			dial.setJDKPath(textParam);
		}
	 }

  }

}
