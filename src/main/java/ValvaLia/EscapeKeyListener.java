/*
 * Key listener for an EthernetConfigDialog that hides it when Escape (key code 27,
 * KeyEvent.VK_ESCAPE) is pressed and ignores every other key.
 */
package ValvaLia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EscapeKeyListener extends KeyAdapter
{
    private EthernetConfigDialog gateway;
    
    EscapeKeyListener(EthernetConfigDialog frame)
    {
        super();
        gateway = frame;
    }
    
    public final void keyPressed(KeyEvent e)
    {
        e.getSource();
        switch(e.getKeyCode()){
            case 27: gateway.setVisible(false);
               return; 
        }   
    }
}
