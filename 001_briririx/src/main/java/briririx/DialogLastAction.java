package briririx;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**Действие кнопки Finish последнего диалога.*/
class DialogLastAction extends AbstractAction
{
  private InstallDialogLast dial;                         //диалог, на котором лежит кнопка
  private String butName;                                 //имя самой кнопки
  private String textParam = null;

  DialogLastAction(InstallDialogLast _dial, String _butName)
  {  dial = _dial;  butName = _butName; }

  /** Возвращает параметр для кнопки*/
  public String getParameter()
  { return textParam; }

  /** Обрабатывает событие на кнопке*/
  public void actionPerformed(ActionEvent e)
  {
     // Only "Finish" is handled; any other name makes the button do nothing.
     if(butName.compareTo("Finish")==0)     //если нажат Finish
	  {
		dial.hide();                         //прячем диалог
		// Ends the whole JVM, so nothing runs after the last dialog.
		System.exit(0);
	  }
  }

} //DialogLastAction
