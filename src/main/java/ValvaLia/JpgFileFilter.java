/*
 * Accepts directories and any file whose text after the last dot is jpg, in any letter case, and
 * supplies the description shown in the chooser.
 */
package ValvaLia;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * file chooser filter that accepts directories and files with the jpg extension
 */
final class JpgFileFilter extends FileFilter {

    @Override
    public final boolean accept( File f ) {
        if ( f.isDirectory() ) {
            return true;
            }
        String s = f.getName();
        int i = s.lastIndexOf( '.' );
        String extension = null;
        // A name with the dot first or last, such as .jpg or photo., has no extension and is
        // rejected.
        if ( i > 0 && i < s.length() - 1 ) {
            extension = s.substring( i + 1 ).toLowerCase();
            }
        String ext = extension;
        if ( extension != null ) {
            if ( ext.equalsIgnoreCase( "jpg" ) ) {
                return true;
                }
            return false;
            }
        return false;
        }

    @Override
    public final String getDescription() {
        return "*.jpg (JPEG Image File)";
        }
    }
