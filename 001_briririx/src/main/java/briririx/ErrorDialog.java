package briririx;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/** Вывод сообщения об ошибке*/
class ErrorDialog
{
  private JFrame owner = null;                 //окно, на котором взводится диалог
  private String message = "";                 //текст ошибки

  /** Конструктор. Инициализация - задание сообщения.*/
  ErrorDialog(JFrame _owner, String _message)
  {
	  // The owner may be null; JOptionPane then shows the message centred on the screen with a
	  // default frame.
	  owner = _owner;
	  message = _message;
  }

	/**Вывод сообщения.*/
  public void show() { JOptionPane.showMessageDialog(owner, message, "Installation error", JOptionPane.ERROR_MESSAGE); }

}
