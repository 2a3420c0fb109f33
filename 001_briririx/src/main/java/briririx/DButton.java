package briririx;

import java.awt.Dimension;

import javax.swing.JButton;

/** Класс-обертка для JButton.
 *Позволяет использовать один класс Action для всех кнопок.
 */
class DButton extends JButton
{
   private InstallDialog dial;                              //Родительский диалог, на котором кнопка лежит
   /**
    * The name also picks the DialogAction branch; only "Next", "Cancel" and "Choose jdk" do
    * anything.
    */
   String butName;                                          //Имя кнопки (Next, Cancel, Choose jdk)
   public Dimension SIZE;                                   //Размер кнопки

   /** DButton Constructor.*/
   DButton(InstallDialog _dial, String _butName)
   {
      dial = _dial;                                         //родительский диалог
      butName = _butName;                                   //запоминаем имя кнопки
      // The min and max size getters return this same object, not a copy, so changing it resizes
      // the button.
      SIZE = new Dimension(60, 25);                         //размер кнопки
      setAction(new DialogAction(dial, butName));           //установка данных действия для кнопки
      // Must follow setAction, which resets the text from the action's name.
      setText(_butName);                                    //текст на кнопке
   }

   /** Возвращает размер кнопки*/
   public Dimension getMinimumSize() { return SIZE; }

   /** Возвращает размер кнопки*/
   public Dimension getMaximumSize() { return SIZE; }

   /** Возвращает размер кнопки*/
   public Dimension preferredSize() { return SIZE; }
   
}
