/*
 * File chooser filter that keeps every directory visible, so the user can still browse, and
 * otherwise shows only files whose text after the last dot is csv in any letter case.
 */
package ValvaLia;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class CsvFileFilter extends FileFilter
{
    public final boolean accept(File f)
    {
        File file;
        int i;
        if ((file = f).isDirectory()) {
            return true;
        } else {
            String s,
            ext = null;
            // A dot at index 0 or as the last character gives no extension, so ".csv" and "data."
            // are rejected while "Report.CSV" is accepted.
            if ((i = (s = file.getName()).lastIndexOf('.')) > 0 &&
            i < s.length() - 1) {
                ext = s.substring(i + 1).toLowerCase();
            }
            String extension;
            if ((extension = ext) != null) {
                if (extension.equalsIgnoreCase("csv")) return true;
                else return false;
            }
        }
        return false;
    }
    
    public final String getDescription()
    {
        return "*.csv (comma-delimited text file)";
    }
}
