package briririx;

import java.awt.Dimension;

import javax.swing.JButton;

/** Класс-обертка для кнопки Finish*/
class DLastButton extends JButton
{
   private InstallDialogLast dial;               //родительский диалог
   /**
    * Only "Finish" is handled by DialogLastAction; any other name gives a button that does
    * nothing.
    */
   String butName;                               //имя кнопки (Finish)
   public Dimension SIZE;                        //размер кнопки

   /** DLastButton Constructor.*/
   DLastButton(InstallDialogLast _dial, String _butName)
   {
      dial = _dial;                                      //получить ссылку на родительское окно
      butName = _butName;                                //запоминаем имя кнопки
      SIZE = new Dimension(80, 25);                      //размер кнопки
      setAction(new DialogLastAction(dial, butName));    //назначение данных для действий
      setPreferredSize(SIZE);                            //установка размера
      // Must follow setAction, which resets the text from the action's name.
      setText(_butName);                                 //текст на кнопке
   }

	/** Возвращает размер кнопки*/
   public Dimension getMinimumSize() { return SIZE; }
	/** Возвращает размер кнопки*/
   public Dimension getMaximumSize() { return SIZE; }
	/** Возвращает размер кнопки*/
   public Dimension preferredSize() { return SIZE; }
   
}
