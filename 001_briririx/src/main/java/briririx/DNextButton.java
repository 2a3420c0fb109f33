package briririx;

import java.awt.Dimension;

import javax.swing.JButton;

/** Класс-обертка для кнопок диалога InstallDialogNext.
 * Позволяет использовать один класс Action для всех кнопок.
 */
class DNextButton extends JButton
{
  private InstallDialogNext dial;                              //окно, на котором лежит кнопка
  /**
   * The name must match a DialogNextAction branch exactly, or the click does nothing.
   */
  String butName;                                              //имя кнопки (Back, Next, Cancel, Change)
  /**
   * Only "Change" buttons use the index; Back, Next and Cancel pass 3, 4 and 5, which the action
   * ignores.
   */
  int index;                                                   //индекс кнопки (для Change: 0 - Jar, 1 - Doc, 2 - GUI, 3 - HOME)
  public Dimension SIZE;                                       //размер кнопки
  
	/** Возвращает индекс кнопки*/
  public int getInd() { return index; }

  /** DNextButton Constructor*/
  DNextButton(InstallDialogNext _dial, String _butName, int _index)
  {
    dial = _dial;                                              //ссылка на родительское окно
    butName = _butName;                                        //запоминаем имя кнопки
    index = _index;                                            //запоминаем индекс кнопки
    SIZE = new Dimension(80, 25);                              //настройка размера кнопки
    setAction(new DialogNextAction(dial, butName, index));     //назначение данных для Action кнопки
    setPreferredSize(SIZE);                                    //установка размера кнопки 
    // Must follow setAction, which resets the text from the action's name.
    setText(_butName);                                         //выведение текста на кнопке
  }

	/** Возвращает размер кнопки*/
  public Dimension getMinimumSize() { return SIZE; }
	/** Возвращает размер кнопки*/
   public Dimension getMaximumSize() { return SIZE; }
	/** Возвращает размер кнопки*/
   public Dimension preferredSize() { return SIZE; }
   
}
