package briririx;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/** Фильтр файлов для диалога выбора: каталоги и файлы с одним из расширений */
class TaskFileFilter extends FileFilter
{
  private String[] extensions;                  //допустимые расширения (без точки)
  private String description;                   //описание фильтра

  TaskFileFilter(String[] _extensions, String _description)
  { extensions = _extensions; description = _description; }

  /** Folders are always accepted so the user can walk into them; extensions match in any case. */
  public boolean accept(File f)
  {
    if(f.isDirectory())
      return true;
    String name = f.getName();
    int dot = name.lastIndexOf('.');
    if(dot < 0)
      return false;
    String ext = name.substring(dot + 1);
    for(int i = 0; i < extensions.length; i++)
      if(extensions[i].equalsIgnoreCase(ext))
        return true;
    return false;
  }

  public String getDescription() { return description; }
}
