package ValvaLia;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

/**
 * This class transfers a text string to the system clipboard.
 */
public final class TextTransfer implements ClipboardOwner
{
  /**
    * Empty implementation of the ClipboardOwner interface.
    */
  @Override
  public final void lostOwnership(Clipboard aClipboard, Transferable aContents){}
  /**
    * Place a String on the clipboard, and make this class the
    * owner of the Clipboard's contents.
    */
  public static void main(String... aArguments)
  {
    TextTransfer textTransfer = new TextTransfer();

    //Display the initial clipboard contents:
    System.out.println("Clipboard contains:"+getClipboardText());

    //  Transfer strings to the clipboard.
    String text = "blah, blah, blah";
    StringSelection stringSelection = new StringSelection(text);
    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    // Passing textTransfer makes it the clipboard owner, so lostOwnership is called once other
    // contents replace these.
    clipboard.setContents(stringSelection, textTransfer);

    //Display the new contents: should include String
    System.out.println("Clipboard contains:"+getClipboardText());
  }//End of main method
  
  /**
   * Get the String residing on the clipboard.
   * 
   * @return any text found on the Clipboard; if none found, return an
   * empty String.
  */
  public static String getClipboardText()
  {
    // Stays empty when the clipboard holds no text or the read fails.
    String result = "";
    
    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    Transferable contents = clipboard.getContents(null);
    // A null result and non-string contents both skip the read and return the empty string.
    boolean hasTransferableText = (contents != null) && contents.isDataFlavorSupported(DataFlavor.stringFlavor);
    
    if(hasTransferableText)
    {
      try
      {
        // A read failure is printed, and the empty string is still returned.
        result = (String)contents.getTransferData(DataFlavor.stringFlavor);
      }
      catch(Exception ex)
      {
        System.out.println(ex);
        ex.printStackTrace();
      }
    }//End of if
    
    return result;
  }//End of getClipboardText method
  
}//End of TextTransfer class
