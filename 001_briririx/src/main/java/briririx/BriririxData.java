package briririx;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Holds the install target paths and the text of the last error. Each install step returns false
 * and leaves the reason in errorMessage.
 */
public class BriririxData{

  public BriririxData(BriririxParameters ip) {

   p=ip;

 }//Constructor


/**
 * Separates the classpath entries written into the batch file.
 */
private static final char jarsSeparator=';';

/**
 * Accepts only a directory that holds both jre/lib and jre/bin. For example, "C:\jdk" needs
 * "C:\jdk\jre\lib" and "C:\jdk\jre\bin".
 */
private boolean checkJDK(String path) {
 boolean ret=true;
 File jcf=new File(path);

 if(!jcf.isDirectory()) {
  errorMessage=" Choosen JDK directory does not exist ";
  ret=false;
 }else {

  File libF=new File(
    path+File.separator+"jre"+File.separator+"lib");

  File binF=new File(
    path+File.separator+"jre"+File.separator+"bin");


  if(!(libF.isDirectory()&&binF.isDirectory())) {
   errorMessage=
     " Choosen JDK directory does"+
     " not appropriate for installation java COMM API ";
   ret=false;
  }//if - end
 }//if - end

 return ret;
}//checkJDK(String)

/**
 * Returns false without setting a message while jdkPath is null. Copies stop at the first failure,
 * and files already copied stay in place.
 */
public boolean installCommAPI() {
 if(jdkPath==null)
  return false;

 if(!checkJDK(jdkPath)) return false;

 //can start copying: comm.jar===============
 if(!copyFileToDir(
     p.commJar(),
     jdkPath+File.separator+"jre"+
           File.separator+"lib"+File.separator+
           "ext"))
  return false;

 //can start copying: javax.comm.properties===============
 if(!copyFileToDir(
     p.commJavax(),
     jdkPath+File.separator+"jre"+
           File.separator+"lib"))
  return false;

 //can start copying: win32com.dll===============
 if(!copyFileToDir(
     p.commDll(),
     jdkPath+File.separator+"jre"+
           File.separator+"bin"))
  return false;



 return true;
}//installCommAPI()

public boolean installJar() {
 if(p==null)
  return false;

 //can start copying: smlib.jar===============
 if(!copyFileToDir(
     p.getJar(),
     jarPath))
  return false;

 //can start copying: readme.html===============
 if(!copyFileToDir(
     p.getReadme(),
     jarPath))
  return false;

 return true;
}//installJar()

public boolean installDoc() {
 if(p==null)
  return false;

 //can start copying: doc===============
 if(!copyDirToDir(p.getDoc(),
                  docPath))
   return false;

 return true;
}//installDoc()

public boolean installGui() {
 if(p==null)
  return false;

 if(!copyFileToDir(p.getGui(),guiPath))
  return false;

 return true;
}//installGui()


/**
 * The classpath points to where installGui, installCommAPI and installJar put their jars, so these
 * paths must not change between the steps.
 */
public boolean writeBat() {

  String javaF=p.getGuiBat();
  String path=guiPath+File.separator+javaF;

  // java is taken from jdkPath/bin, not from jre/bin.
  String jre=jdkPath+File.separator+"bin"+File.separator+"java";
  String classpath=
                   guiPath+File.separator+"SMGUI.jar"+jarsSeparator+
                   jdkPath+File.separator+"jre"+
                         File.separator+"lib"+File.separator+
                         "ext"+File.separator+"comm.jar"+jarsSeparator+
                   jarPath+File.separator+"smlib.jar";

  //modify if spase symbols found===============

  if(jdkPath.indexOf(' ')!=-1)
    jre="\""+jre+"\"";

  // One space in any path quotes the whole classpath, e.g. "C:\My Dir\gui\SMGUI.jar;...", so it
  // stays one argument.
  if(guiPath.indexOf(' ')!=-1||
     jarPath.indexOf(' ')!=-1||
     jdkPath.indexOf(' ')!=-1)
      classpath="\""+classpath+"\"";

  String start=jre+" -cp "+classpath+
               " com.pellezo.products.smgui.SMGUIApplication";

  try (FileWriter fw=new FileWriter(path,false)) {//false-no append
   fw.write(start);
   fw.flush();
  }//try - end
  catch(IOException e) {
    errorMessage=" I/O exception occurs ";
    return false;
  }//catch -end

  return true;
}//writeBat()



//-----------------------------------------------------
//   Description: copies file name into directory dirD
//
//-----------------------------------------------------
private boolean copyFileToDir(String name,String dirD) {

 if(name==null||dirD==null) {//there IS NO a file or dir to write to

  errorMessage=" Name is null ";
  return false;
 }

 File ff=new File(name);
 if(!ff.isFile()) {
  errorMessage=" There is no such file "+name;
  return false;
 }

 // A missing target directory is created together with its parents; only a failing mkdirs stops
 // the copy.
 File d=new File(dirD);
 if(!d.isDirectory()) {//may create the dir specified
                          //for destenation

  if(!d.mkdirs()) {
   errorMessage=" Can not create directory "+dirD;
   return false;
  }//if - end

 }//if - end

 File fileD;
 // The target keeps the source file name, and an existing file of that name is overwritten.
 fileD=new File(d.getAbsolutePath()+File.separator+ff.getName());

 //both streams are closed when the copy ends or fails
 try (
   //input stream
   BufferedInputStream bis=new BufferedInputStream(new FileInputStream(ff.getAbsolutePath()));
   //output stream
   BufferedOutputStream bos=new BufferedOutputStream(new
                                FileOutputStream(fileD.getAbsolutePath(),false))) {

   while((bis.available())>0){
     bos.write(bis.read());
   }
   bos.flush();

  }//try - end
  catch(IOException e){
     errorMessage=" I/O exception occurs ";
    return false;
  }

  return true;
}//copyFileToDir(String,String)

//------------------------------------------------------
//   Description: copies directory with all
//                subdirectorys to the specified one
//
//------------------------------------------------------
private boolean copyDirToDir(String nameS, String nameD) {

   if(nameS==null||nameD==null) {//there IS NO dir
                                 //to write to or dir
                                 //to write from

     errorMessage=" Name is null ";
     return false;
    }

 File dirS,dirD;

  //create File===============
 dirS=new File(nameS);
 dirD=new File(nameD);

 // The target directory is created only after the source is known to be a directory.
 if(!dirS.isDirectory()) {
   errorMessage=" There is no such directory "+nameS;
   return false;
  }else if(!dirD.isDirectory()) {
    if(!dirD.mkdirs()) {
      errorMessage=" Can not create directory "+nameD;
      return false;
   }//if - end{create dir}

  }//if - end

 //go through all files on directory===============

 File fl[]=dirS.listFiles();
 File  f;
 // The return value reflects only the checks on the two top directories. Entries below are copied
 // one by one, and each subdirectory keeps its name under the target.
 for(int i=0;i<fl.length;i++) {
  f=fl[i];

  if(f.isDirectory()) {
   String fileName=f.getName();
   copyDirToDir(f.getAbsolutePath(),
         dirD.getAbsolutePath()+File.separator+fileName);

  }else if(f.isFile()) {
    copyFileToDir(f.getAbsolutePath(),
                  dirD.getAbsolutePath());
  }//if - end
 }//for - end

  return true;
}//copyDirToDir(String,String)


/**
 * Stays null until a JDK is chosen, and installCommAPI refuses to run while it is null. The other
 * paths default to folders under C:\SMLib.
 */
public String jdkPath=null;

public String homePath="C:"+File.separator+"SMLib";
public String jarPath="C:"+File.separator+"SMLib";
public String docPath="C:"+File.separator+"SMLib"+File.separator+"doc";
public String guiPath="C:"+File.separator+"SMLib"+File.separator+"gui";

public String errorMessage="";

public BriririxParameters p=null;
}//class BriririxData
