/*
 * Holds the relative paths of the files the installer copies, all under a "files" folder and so
 * resolved against the working directory, plus the bare name of the launcher script. BriririxData
 * reads them through the static getters.
 */
package briririx;

import java.io.File;

class BriririxParameters {

 private static String jar=
   "files"+File.separator+
   "smlib.jar";

 private static String readme=
   "files"+File.separator+"readme.html";

 private static String doc=
   "files"+File.separator+"doc";

 private static String gui=
   "files"+File.separator+"SMGUI.jar";

 /**
  * A bare file name with no folder: writeBat joins it to guiPath to name the script it writes,
  * rather than copying it from "files".
  */
 private static String guiBat="runGUI.bat";

 private static String commJar=
   "files"+File.separator+"comm"+File.separator+"comm.jar";

 private static String commJavax=
   "files"+File.separator+"comm"+File.separator+"javax.comm.properties";

 private static String commDll=
   "files"+File.separator+"comm"+File.separator+"win32com.dll";

 public static String getJar() {
  return jar;
 }//getJar()

 public  static String getReadme() {
  return readme;
 }//getReadme()

 public  static String getDoc() {
  return doc;
 }//getDoc()

 public  static String getGui() {
  return gui;
 }//getGui()

 public static String getGuiBat() {
   return guiBat;
}

 public static String commJar() {
  return commJar;
 }//commJar()

 public static String commJavax() {
  return commJavax;
 }//commJavax()

 public static String commDll() {
  return commDll;
 }//commDll()

}//BriririxParameters
