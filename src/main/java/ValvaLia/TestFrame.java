/*
 * Opens a test window holding a BasicConfigPanel. main applies the Nimbus look and feel when it is
 * installed, then queues the launcher on the AWT event queue. The constructor sizes the frame by
 * UiConstants.scale and places the panel at fixed bounds in a content pane with no layout manager.
 */
package ValvaLia;

import java.awt.EventQueue;

import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class TestFrame extends JFrame
{
  private BasicConfigPanel displayPanel;             //Panel to store controls

  public TestFrame()
  {
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    getContentPane().setLayout (null);
    pack();

    //Resize frame
    setSize(500*UiConstants.scale/100, 540*UiConstants.scale/100);

    displayPanel = new BasicConfigPanel(true);
    // Multiplying before dividing keeps precision: at scale 125 the width is 480*125/100 = 600,
    // whereas dividing the scale first would give 480.
    displayPanel.setBounds(0, 0, 480*UiConstants.scale/100, 510*UiConstants.scale/100);
    displayPanel.setVisible(true);

    //Hide Panel
    displayPanel.setVisible(false);

    getContentPane().add(displayPanel);
  }//End of constructor

  public static void main(String[] args)
  {
    try
    {
      // If no installed look and feel is named Nimbus, the loop ends with the default unchanged;
      // each exception is only logged and startup continues.
      for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
      {
        if ("Nimbus".equals(info.getName()))
        {
          javax.swing.UIManager.setLookAndFeel(info.getClassName());
          break;
        }
      }
    }
    catch(ClassNotFoundException ex)
    {
      java.util.logging.Logger.getLogger(TestFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
    }
    catch(InstantiationException ex)
    {
      java.util.logging.Logger.getLogger(TestFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
    }
    catch(IllegalAccessException ex)
    {
      java.util.logging.Logger.getLogger(TestFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
    }
    catch(UnsupportedLookAndFeelException ex)
    {
      java.util.logging.Logger.getLogger(TestFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
    }
    EventQueue.invokeLater(new TestFrameLauncher());
  }//End of main method
  
}//End of TestFrame class
