/*
 * Reads a layout image into image and keeps its path in imagePath. loadImage tries the given path
 * first. If that fails, it reports the error in a MessageDialog, opens a chooser in the Layouts
 * folder under Main.installPath and tries the chosen file once.
 */
package ValvaLia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * loads the layout graphic file. If that fails, a file chooser
 * prompts the user to locate the correct file.
 */
public final class LayoutImageLoader {

    private JFrame parentFrame;
    private String lastDirectory = "";
    String imagePath = "";
    BufferedImage image = null;

    public LayoutImageLoader( JFrame parent ) {
        this.parentFrame = parent;
        }

    final boolean loadImage( String path ) {
        try {
            // ImageIO.read returns null for a format it has no reader for, without throwing, so
            // this branch can return true while image is null.
            this.image = ImageIO.read( new File( path ) );
            this.imagePath = path;
            return true;
            }
        catch ( Exception e ) {
            new MessageDialog( this.parentFrame, "Error loading image file " + path, "System report following error:", e.toString() );
            System.out.println( e );
            new File( "" );
            // prompt user to select the correct file on the disk
            JFileChooser fc = new JFileChooser( Main.installPath
                    + "/Layouts" );
            fc.setLocation( 100, 100 );
            fc.setDialogTitle( "Load Layout Graphic File (JPG, GIF or PNG)" );
            JpgFileFilter filter = new JpgFileFilter();
            fc.setFileFilter( filter );
            fc.setSelectedFile( new File( "*.jpg" ) );
            int result = fc.showOpenDialog( this.parentFrame );
            if ( result == JFileChooser.CANCEL_OPTION ) {
                return false;
                }
            String idString = fc.getSelectedFile().getName();
            // A name typed without a dot gets .jpg appended, so plan becomes plan.jpg; a name with
            // any dot is kept as typed.
            if ( idString.indexOf( "." ) == -1 ) {
                idString += ".jpg";
                }
            this.lastDirectory = fc.getCurrentDirectory().toString() + File.separatorChar;
            // The full path is the chooser's current directory, also kept in lastDirectory,
            // followed by the file name.
            this.imagePath = lastDirectory + idString;
            try {
                this.image = ImageIO.read( new File( this.imagePath ) );
                return true;
                }
            catch ( IOException e2 ) {
                System.out.println( e2 );
                }
            }
        return false;
        }
}
