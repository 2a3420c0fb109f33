/*
 * Handles every button of InstallDialogNext, picking the branch by the button text. Back and Next
 * copy the four path fields into the shared installData, open the previous or the progress window
 * with that same object, and hide the current one; Cancel exits. Change opens a directory chooser
 * and writes the pick into the field chosen by index.
 */
package briririx;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

/**Действия с открытием файлов, вводом названий директорий JarFiles и т.д.*/
class DialogNextAction extends AbstractAction
{
  private InstallDialogNext dial;                         //диалог, на котором лежит кнопка
  private String butName;                                 //имя самой кнопки
  private String textParam = null;						  //параметр (название файла, директории, URL)
  /**
   * Read only in the Change branch; Back, Next and Cancel are built with indexes 3 to 5 that no
   * branch checks.
   */
  private int index;                                      //индекс (считываем его из кнопки)

  DialogNextAction(InstallDialogNext _dial, String _butName, int _index)
  { dial = _dial; butName = _butName; index = _index; }

	/** возвращает параметр*/
  public String getParameter()
  { return textParam; }

  public void actionPerformed(ActionEvent e)
  {
	  if(butName.compareTo("Back")==0)
	  {
		 dial.installData.jarPath = dial.getJarPath();
		 dial.installData.docPath = dial.getDocPath();
		 dial.installData.guiPath = dial.getGuiPath();
		 dial.installData.homePath = dial.getHomePath();
		 InstallDialog dial1 = new InstallDialog(dial.installData);
		 dial1.show();
	     dial.hide();
	  }

     if(butName.compareTo("Cancel")==0)     //если нажата Cancel
	  {
		dial.hide();                         //прячем диалог
		System.exit(0);
	  }

     if(butName.compareTo("Next")==0)     //если нажат Next
     {
       dial.installData.jarPath = dial.getJarPath();
       dial.installData.docPath = dial.getDocPath();
       dial.installData.guiPath = dial.getGuiPath();
       dial.installData.homePath = dial.getHomePath();
       ProgressDialog dPD = new ProgressDialog(dial.installData);
       dPD.show();
       dial.hide();
     }

	  // Index 0 sets the jar field, 1 doc, 2 GUI and 3 home; cancelling the chooser changes
	  // nothing.
	  if(butName.compareTo("Change")==0)
	  {
		JFileChooser fch = new JFileChooser();
		fch.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if(fch.showOpenDialog(dial)==fch.APPROVE_OPTION)
		{
			textParam = fch.getSelectedFile().getAbsolutePath();
			if(index==0)
			{
			  dial.setJarPath(textParam);
			}
			if(index==1)
			{
			  dial.setDocPath(textParam);
			}
			if(index==2)
			{
			  dial.setGuiPath(textParam);
			}
			if(index==3)
			{
			  dial.setHomePath(textParam);
			  // Example with / as separator: choosing /opt/sm gives jar /opt/sm/, doc /opt/sm/doc
			  // and GUI /opt/sm/gui.
			  dial.setJarPath(textParam + File.separator);
			  dial.setDocPath(textParam + File.separator + "doc");
			  dial.setGuiPath(textParam + File.separator + "gui");
			}
		}
	  }
  }

}//DialogNextAction
