/*
 * Shows a fixed-size, screen-centred window with a progress bar and a status field, and runs the
 * installation on its own thread. The constructor stores the shared BriririxData, builds the
 * widgets in init(), then calls start(), which launches run(). run() calls the five install steps
 * of that data object in a fixed order, updating the label and bar before each one. A step that
 * returns false stops the sequence: its errorMessage is shown over a fresh InstallDialogNext and
 * this window hides. If all five succeed, an InstallDialogLast is shown instead.
 */
package briririx;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

public class ProgressDialog extends JFrame implements Runnable {

 public ProgressDialog(BriririxData id) {
  setTitle("Installation of SMLib");

  installData=id;

  init();
  // Called after init() so the label and bar already exist and are laid out when the worker thread
  // starts writing to them.
  start();

 }//constructor

private static final int XSIZE=400;
private static final int YSIZE=300;
private static final int TEXT_LEN=20;

public BriririxData installData=null;
/**
 * The bar's maximum: run() sets 0 to 4 as each step begins and this value after the last one, so
 * each step fills one fifth.
 */
public static final int STEPS_NUMBER=5;

JProgressBar prBar=new JProgressBar(0, STEPS_NUMBER);

Thread thread;

//change labels as stages are passed===============
//
//----------------
JTextField lbl=new JTextField();

//initialises all objects
private void init(){

 lbl.setEditable(false);
 lbl.setHorizontalAlignment(JTextField.CENTER);
 Dimension size=new Dimension(XSIZE,YSIZE);

//set size and location===============
 setSize(size);
 Toolkit t = getToolkit();
 Dimension sSize = t.getScreenSize();

 // Centres the window, e.g. on a 1920x1080 screen it is placed at (760, 390).
 setLocation((sSize.width-XSIZE)/2,
             (sSize.height-YSIZE)/2);

 setResizable(false);

//Add panels===============
 JPanel p,p1;

 p=new JPanel();
 p1=new JPanel();

//create and add listeners===============
 addWindowListener(new WindowAdapter() {
     public void windowClosing(WindowEvent e) {
       // Closing the window ends the whole JVM, even while a copy is in progress.
       System.exit(0);
     }//windowClosing
    });

//layout and add main design===============
  getContentPane().setLayout(new BorderLayout());
  p.setLayout(new BorderLayout());
  p.add(new DesignPanel(),BorderLayout.CENTER);
  // Two rows: the status field above the progress bar.
  p1.setLayout(new GridLayout(2,1));

  getContentPane().add(p,BorderLayout.CENTER);
  getContentPane().add(new JLabel("    "),BorderLayout.SOUTH);
  getContentPane().add(new JLabel("    "),BorderLayout.WEST);
  getContentPane().add(new JLabel("    "),BorderLayout.EAST);

  p.add(p1,BorderLayout.SOUTH);//progress indicator
                               //and information to user

  p1.add(lbl);
  p1.add(prBar);

  prBar.setValue(0);

}//init


//runs the installation steps one after another
 public void run() {

  Cursor c=new Cursor(Cursor.WAIT_CURSOR);
  setCursor(c);

   // start() assigns thread before launching it, so this is non-null on the worker thread unless
   // stop() cleared it before run() reached this check.
   if(thread!=null){
        //install comm.jar, javax.comm.properties, win32com.dll===============
        lbl.setText(" java COMM API is being installed ");
        // Each install step leaves its failure reason in installData.errorMessage, which the error
        // text below appends.
        if(!installData.installCommAPI()) {
          // The next dialog is built on the same installData, so the paths chosen so far are kept.
          // The return skips every later step.
          InstallDialogNext i=new InstallDialogNext(installData);
          i.show();
          hide();
          new ErrorDialog(i,"Can't install Comm API because of: "+installData.errorMessage).show();
          return;
         }//if - end

        //write smlib.jar===============
        lbl.setText(" SMLib jar is being copied ");
        // The bar counts finished steps: it is set to 1 only after installCommAPI succeeded.
        prBar.setValue(1);

        if(!installData.installJar()) {
          InstallDialogNext i=new InstallDialogNext(installData);
          i.show();
          hide();
          new ErrorDialog(i,"Can't copy SMLib jar file because of: "+installData.errorMessage).show();
          return;
         }//if - end

        //write documentation===============
        lbl.setText(" Documentation files are being copied ");
        prBar.setValue(2);
        if(!installData.installDoc()) {
          InstallDialogNext i=new InstallDialogNext(installData);
          i.show();
          hide();
          new ErrorDialog(i,"Can't copy SMLib doc files because of: "+installData.errorMessage).show();
          return;
         }//if - end

        lbl.setText(" GUI files are being copied ");
        prBar.setValue(3);
          if(!installData.installGui()){
            InstallDialogNext i=new InstallDialogNext(installData);
            i.show();
            hide();
            new ErrorDialog(i,"Can't copy SMLib GUI files because of: "+installData.errorMessage).show();
            return;
         }//if - end

        //write runGUI.bat===============
        lbl.setText(" runGUI.bat file is being written ");
        prBar.setValue(4);
        if(!installData.writeBat()) {
          InstallDialogNext i=new InstallDialogNext(installData);
          i.show();
          hide();
          new ErrorDialog(i,"Can't write bat file because of: "+
                                                           installData.errorMessage).show();
          return;
         }
        lbl.setText(" Installation is finished ");
        prBar.setValue(STEPS_NUMBER);

        // The default cursor is restored only on the success path.
        c=new Cursor(Cursor.DEFAULT_CURSOR);
        setCursor(c);


        //a little pause===============

        try{Thread.sleep(500);}
        catch(Exception e){}

        // Reached only when all five steps returned true.
        InstallDialogLast i=new InstallDialogLast(installData);
        i.show();
        hide();

     }//if - end

 }//run

/**
 * While a thread reference is held, further calls start no second installation thread.
 */
public void start() {
   if(thread==null) {
        thread=new Thread(this);
        thread.start();
  }//if - end
}//start

//clears the thread reference

public void stop() {

 // Only clears the reference. A run() already past its first check keeps going to the end.
 thread=null;

}


}//class ProgressDialog
