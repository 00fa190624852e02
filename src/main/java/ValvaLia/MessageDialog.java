package ValvaLia;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class implements a simple message display dialog.
 */
public final class MessageDialog extends Dialog implements ActionListener
{
  private JLabel line1Label, line2Label, line3Label;
  private JPanel buttonPanel;
  /**
   * rows starts at 3 and drops to 2 or 1 when trailing lines are blank.
   */
  private int rows = 3, scale = UiConstants.scale;
  private Font font = new Font(UiConstants.fontName, Font.PLAIN, 12*UiConstants.scale/100);
  
  boolean closed = false;
  
  //PARAMETRIZED EXTENDED CONSTRUCTOR
  /**
   * Creates a new dialog for displaying a message.
   *
   * @param owner The associated parent frame upon which this dialog
   * is supposed to be displayed.
   * @param modal Whether to display dialog as a modal one.
   * @param title The dialog title.
   * @param text1 The first message line.
   * @param text2 The second message line.
   * @param text3 The third message line.
   * @param alignment The horizontal alignment of the message lines.
   */
  public MessageDialog(Frame owner, boolean modal, String title, String text1, String text2, String text3, int alignment)
  {
    super(owner, title, modal);
    setFont(font);
    
    // The html wrapper makes each label render its text as HTML.
    line1Label = new JLabel("<html>"+text1+"</html>", alignment);
    line1Label.setFont(font);
    
    line2Label = new JLabel("<html>"+text2+"</html>", alignment);
    line2Label.setFont(font);
    
    line3Label = new JLabel("<html>"+text3+"</html>", alignment);
    line3Label.setFont(font);
    
    JPanel messagePanel = new JPanel();
    
    // A line counts as blank when it equals UiConstants.blank. A blank second line with a
    // non-blank third still gives three rows.
    if(text3.equals(UiConstants.blank))
    {
      if(text2.equals(UiConstants.blank))
      {
        rows = 1;
      }//End of if
      else
      {
        rows = 2;
      }//End of else
    }//End of if
    
    messagePanel.setLayout(new GridLayout(rows, 1));
    messagePanel.add(line1Label);
    
    if(rows > 1)
    {
      messagePanel.add(line2Label);
    }//End of if
    
    if(rows > 2)
    {
      messagePanel.add(line3Label);
    }//End of if

    add(messagePanel, BorderLayout.CENTER);
    
    buttonPanel = new JPanel();
    
    JButton okButton = new JButton("    OK    ");
    okButton.setFont(font);

    okButton.addActionListener(this);
    buttonPanel.add(okButton);
    add(buttonPanel, BorderLayout.SOUTH);
    
    FontMetrics fm = getFontMetrics(getFont());
    // Width comes from the widest raw line, measured without the html wrapper. At scale 100, a
    // 300-pixel line gives a 400 by 150 dialog.
    int maxWidth = Math.max(fm.stringWidth(text1), Math.max(fm.stringWidth(text2), fm.stringWidth(text3)));
    
    okButton.addKeyListener(new EnterKeyDismisser(this));

    setSize(maxWidth + (100*scale)/100, (150*scale)/100);
    
    // getLocationOnScreen needs the owner on screen, so a hidden owner gets a fixed scaled offset
    // from the screen corner instead.
    if(owner.isVisible())
    {
      setLocation(owner.getLocationOnScreen().x + (50*UiConstants.scale)/100, owner.getLocationOnScreen().y + (50*UiConstants.scale)/100);
    }//End of if
    else
    {
      setLocation((50*UiConstants.scale)/100, (50*UiConstants.scale)/100);
    }//End of else
    
    // The dialog is constructed hidden, and the caller decides when to show it.
    setVisible(false);
  }//End of parametrized extended constructor

  public MessageDialog(Frame owner, boolean modal, String title, String text1, String text2, String text3)
  {
    this(owner, modal, title, text1, text2, text3, JLabel.CENTER);
  }
  
  public MessageDialog(Frame owner, String title, String text1, String text2, String text3)
  {
    this(owner, false, title, text1, text2, text3);
  }
  
  public MessageDialog(Frame owner, String title, String text1, String text2)
  {
    this(owner, false, title, text1, text2, UiConstants.blank);
    // Two-line dialogs are shorter: 130 scaled instead of 150.
    setSize(getSize().width, (130*scale)/100);
  }
  
  public MessageDialog(Frame owner, String title, String text1, String text2, int alignment)
  {
    this(owner, false, title, text1, text2, UiConstants.blank, alignment);
    setSize(getSize().width, (130*scale)/100);
  }//End of constructor
  
  public MessageDialog(Frame owner, String title, String text1)
  {
    this(owner, false, title, text1, UiConstants.blank, UiConstants.blank);
    // One-line dialogs shrink further, to 110 scaled.
    setSize(getSize().width, (110*scale)/100);
  }//End of parametrized simple constructor
  
  //OK BUTTON HANDLER
  @Override
  public final void actionPerformed(ActionEvent ae)
  {
    setVisible(false);                    //Hide dialog from user
    dispose();                            //Dispose dialog
  }//End of actionPerformed method
  
}//End of MessageDialog class
