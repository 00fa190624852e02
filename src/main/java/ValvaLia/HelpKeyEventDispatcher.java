/*
 * Sees each key event before any component does and handles key presses. F1 shows a help page
 * picked by which window or dialog has focus. Escape hides the topmost open dialog. Ctrl+P, E, C,
 * M and S open panel views or save. F11 and F12 zoom. Each event re-reads GatewayManager's
 * windows, dialogs and currentPanel. Returning true tells the KeyboardFocusManager the event is
 * finished; false lets normal dispatch continue.
 */
package ValvaLia;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;

final class HelpKeyEventDispatcher implements KeyEventDispatcher {

    /**
     * The owner supplies every window, dialog and panel inspected below; it is read again on each
     * event, so the current panel and its dialogs may change between presses.
     */
    private GatewayManager owner = null;

    HelpKeyEventDispatcher ( final GatewayManager ow ) {

        owner = ow;

    }

    @Override
    public final boolean dispatchKeyEvent( final KeyEvent event ) {

        // Only KEY_PRESSED events are examined; key-released and key-typed events, and presses of
        // unlisted keys, reach the final return false and are dispatched as usual.
        if ( event.getID() == KeyEvent.KEY_PRESSED ) {

            if ( event.getKeyCode() == KeyEvent.VK_F1 ) {

                // Focus is tested window by window in a fixed order: main window, edit dialog and
                // its connection dialog, add dialog and its config dialog, device frame, then the
                // current panel's dialogs. The first focused window picks the page.
                if ( owner.mainApp.isFocused() ) {

                    // active makes the first F1 on the main window show the getting-started page
                    // once. It is cleared here, so later presses show the manager page.
                    if ( owner.active ) {

                        ComponentBounds.showHelp( "gettingStartedHelp.htm" );
                        owner.active = false;

                    }
                    else {

                        ComponentBounds.showHelp( "gatewayMgrHelp.htm" );

                    }

                    return true;

                }
                else if ( owner.editDialog != null ) {

                    if ( owner.editDialog.isFocused() ) {

                        ComponentBounds.showHelp( "editGW.htm" );
                        return true;

                    }
                    else if ( owner.editDialog.connection != null
                    && owner.editDialog.connection.isFocused() ) {

                        ComponentBounds.showHelp( "connectGW.htm" );
                        return true;

                    }

                }

                if ( owner.addDialog != null ) {

                    if ( owner.addDialog.isFocused() ) {

                        ComponentBounds.showHelp( "addGW.htm" );
                        return true;

                    }
                    else if ( owner.addDialog.configDialog != null
                    && owner.addDialog.configDialog.isFocused() ) {

                        ComponentBounds.showHelp( "connectGW.htm" );
                        return true;

                    }

                }

                if ( owner.frame != null
                && owner.frame.isFocused() ) {

                    // The USB tab is recognised by identity, when currentPanel is the very object
                    // held in usbPanel.
                    if ( owner.currentPanel == owner.usbPanel ) {

                        ComponentBounds.showHelp( "openUSBdevice.htm" );
                        return true;

                    }
                    else {

                        // This branch does not return, so control continues through the dialog
                        // checks below. Only one window can hold focus, so none of them match, and
                        // the press ends at the final return false after the page is shown.
                        ComponentBounds.showHelp( "deviceMgrHelp.htm" );

                    }

                }

                // Without a current panel, an F1 press that gets this far is passed on untouched.
                if ( owner.currentPanel == null ) {

                    return false;

                }

                // Each dialog may be null, so it is checked before isFocused is called.
                if ( owner.currentPanel.consumptionDialog != null
                && owner.currentPanel.consumptionDialog.isFocused() ) {

                    ComponentBounds.showHelp( "energyDataHelp.htm" );
                    return true;

                }
                else if ( owner.currentPanel.managementDialog != null
                && owner.currentPanel.managementDialog.isFocused() ) {

                    ComponentBounds.showHelp( "programSchedulesHelp.htm" );
                    return true;

                }
                else if ( owner.currentPanel.configDialog != null
                && owner.currentPanel.configDialog.isFocused() ) {

                    // The page follows the config dialog's selected tab: 0 is quick setup, 1 basic
                    // and 2 advanced. Any other index, such as -1 with no tab selected, returns
                    // false and shows no page.
                    switch ( owner.currentPanel.configDialog.tabbedPane.getSelectedIndex() ) {

                        case 0:

                            ComponentBounds.showHelp( "quickSetupHelp.htm" );
                            return true;

                        case 1:

                            ComponentBounds.showHelp( "basicConfigHelp.htm" );
                            return true;

                        case 2:

                            ComponentBounds.showHelp( "advConfigHelp.htm" );
                            return true;

                        default:

                            return false;

                    }

                }
                else if ( owner.currentPanel.scheduleDialog != null
                && owner.currentPanel.scheduleDialog.isFocused() ) {

                    ComponentBounds.showHelp( "groupControlHelp.htm" );
                    return true;

                }

            }
            else if ( event.getKeyCode() == KeyEvent.VK_ESCAPE ) {

                // Without a current panel, Escape is passed on untouched.
                if ( owner.currentPanel == null ) {

                    return false;

                }

                // The active window, not the focused component, decides what Escape closes.
                final KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
                final Window active = manager.getActiveWindow();

                // If another window is active, Escape acts on that window. If the device frame is
                // active, the else-if chain hides only the first visible one of consumption,
                // advanced config, config, schedule read, schedule write, management dialog and
                // panel menu, so repeated presses close them one at a time.
                if ( active != owner.frame ) {

                    // In the management dialog, an open table cell editor is ended first and the
                    // dialog stays open; a later Escape, with no editor open, hides the dialog.
                    if ( active == owner.currentPanel.managementDialog
                    && owner.currentPanel.managementDialog.scheduleTable.getCellEditor() != null ) {

                        owner.currentPanel.managementDialog.scheduleTable.getCellEditor().stopCellEditing();
                        event.consume();

                        return true;

                    }

                    // The active window is hidden only while the device frame is visible.
                    if ( owner.frame.isVisible() ) {

                        active.setVisible( false );

                    }

                }
                else if ( owner.currentPanel.consumptionDialog != null
                && owner.currentPanel.consumptionDialog.isVisible() ) {

                    owner.currentPanel.consumptionDialog.setVisible( false );

                }
                else if ( owner.currentPanel.basicConfigPanel != null
                && owner.currentPanel.basicConfigPanel.advancedDialog != null
                && owner.currentPanel.basicConfigPanel.advancedDialog.isVisible() ) {

                    owner.currentPanel.basicConfigPanel.advancedDialog.setVisible( false );

                }
                else if ( owner.currentPanel.configDialog != null
                && owner.currentPanel.configDialog != null
                && owner.currentPanel.configDialog.isVisible() ) {

                    owner.currentPanel.configDialog.setVisible( false );

                }
                else if ( owner.currentPanel.managementDialog != null
                && owner.currentPanel.managementDialog.readDialog != null
                && owner.currentPanel.managementDialog.readDialog.isVisible() ) {

                    owner.currentPanel.managementDialog.readDialog.setVisible( false );

                }
                else if ( owner.currentPanel.managementDialog != null
                && owner.currentPanel.managementDialog.writeDialog != null
                && owner.currentPanel.managementDialog.writeDialog.isVisible() ) {

                    owner.currentPanel.managementDialog.writeDialog.setVisible( false );

                }
                else if ( owner.currentPanel.managementDialog != null
                && owner.currentPanel.managementDialog.isVisible() ) {

                    // The read and write dialogs are tested before the management dialog that
                    // holds them, so they close before it does.
                    owner.currentPanel.managementDialog.setVisible( false );

                }
                else if ( owner.currentPanel.menu.isVisible() ) {

                    // menu is used without a null check, so it must exist whenever a current panel
                    // is set and no dialog above is visible.
                    owner.currentPanel.menu.setVisible( false );

                }

                // Escape is consumed and reported as handled whenever a current panel exists, even
                // when nothing was visible to hide.
                event.consume();

                return true;

            }

            // getModifiers must equal CTRL_MASK exactly, so Ctrl with Shift or Alt matches none of
            // these shortcuts. These branches do not return, so the event still reaches the final
            // return false.
            if ( event.getKeyCode() == KeyEvent.VK_P
            && event.getModifiers() == KeyEvent.CTRL_MASK ) {

                if ( owner.currentPanel != null ) {

                    owner.currentPanel.showManagement();

                }

            }
            else if ( event.getKeyCode() == KeyEvent.VK_E
            && event.getModifiers() == KeyEvent.CTRL_MASK ) {

                if ( owner.currentPanel != null ) {

                    owner.currentPanel.showConsumption();

                }

            }
            else if ( event.getKeyCode() == KeyEvent.VK_C
            && event.getModifiers() == KeyEvent.CTRL_MASK ) {

                if ( owner.currentPanel != null ) {

                    owner.currentPanel.showConfig();

                }

            }
            else if ( event.getKeyCode() == KeyEvent.VK_M
            && event.getModifiers() == KeyEvent.CTRL_MASK ) {

                if ( owner.currentPanel != null ) {

                    owner.currentPanel.showSchedule();

                }

            }
            else if ( event.getKeyCode() == KeyEvent.VK_S
            && event.getModifiers() == KeyEvent.CTRL_MASK ) {

                // Saving does not depend on currentPanel and works from any window.
                owner.mainApp.bodyPanel.saveConfigFile();

            }
            else if ( event.getKeyCode() == KeyEvent.VK_SPACE ) {

                return false;

            }
            else if ( event.getKeyCode() == KeyEvent.VK_F10 ) {

                // F10 presses are always reported as handled here, so normal dispatch never
                // delivers them to a component.
                return true;

            }
            else if ( event.getKeyCode() == KeyEvent.VK_F11 ) {

                // F11 zooms out. On the main window it goes through the manager and returns true.
                // Otherwise it acts on the management dialog if that dialog or its refresher has
                // focus, or else on the current panel's scale when its view is visible. In those
                // cases it returns false.
                if ( owner.mainApp.isFocused() ) {

                    owner.zoomOut();

                    return true;

                }
                else if ( owner.currentPanel != null ) {

                    // refresher is read whenever the dialog is visible but unfocused, so it must
                    // be set by then.
                    if ( owner.currentPanel.managementDialog != null
                    && owner.currentPanel.managementDialog.isVisible()
                    && ( owner.currentPanel.managementDialog.isFocused()
                    || owner.currentPanel.managementDialog.refresher.isFocused() ) ) {

                        owner.currentPanel.managementDialog.zoomOut();

                    }
                    else {

                        if ( owner.currentPanel.self != null
                        && owner.currentPanel.self.isVisible() ) {

                            // After the panel is rescaled, any of its config, management and
                            // schedule dialogs that are visible are laid out again to match the
                            // new scale.
                            owner.currentPanel.decreaseScale();

                            if ( owner.currentPanel.configDialog != null
                            && owner.currentPanel.configDialog.isVisible() ) {

                                owner.currentPanel.resizeConfig();

                            }

                            if ( owner.currentPanel.managementDialog != null
                            && owner.currentPanel.managementDialog.isVisible() ) {

                                owner.currentPanel.managementDialog.layoutComponents();
                                owner.currentPanel.managementDialog.repaint();

                            }

                            if ( owner.currentPanel.scheduleDialog != null
                            && owner.currentPanel.scheduleDialog.isVisible() ) {

                                owner.currentPanel.scheduleDialog.applyScale();
                                owner.currentPanel.scheduleDialog.repaint();

                            }

                        }

                    }

                }

            }
            else if ( event.getKeyCode() == KeyEvent.VK_F12 ) {

                // F12 follows the same path as F11, using zoomIn and increaseScale instead.
                if ( owner.mainApp.isFocused() ) {

                    owner.zoomIn();

                    return true;

                }
                else if ( owner.currentPanel != null ) {

                    if ( owner.currentPanel.managementDialog != null
                    && owner.currentPanel.managementDialog.isVisible()
                    && ( owner.currentPanel.managementDialog.isFocused()
                    || owner.currentPanel.managementDialog.refresher.isFocused() ) ) {

                        owner.currentPanel.managementDialog.zoomIn();

                    }
                    else {

                        if ( owner.currentPanel.self != null
                        && owner.currentPanel.self.isVisible() ) {

                            owner.currentPanel.increaseScale();

                            if ( owner.currentPanel.configDialog != null
                            && owner.currentPanel.configDialog.isVisible() ) {

                                owner.currentPanel.resizeConfig();

                            }

                            if ( owner.currentPanel.managementDialog != null
                            && owner.currentPanel.managementDialog.isVisible() ) {

                                owner.currentPanel.managementDialog.layoutComponents();
                                owner.currentPanel.managementDialog.repaint();

                            }

                            if ( owner.currentPanel.scheduleDialog != null
                            && owner.currentPanel.scheduleDialog.isVisible() ) {

                                owner.currentPanel.scheduleDialog.applyScale();
                                owner.currentPanel.scheduleDialog.repaint();

                            }

                            if ( owner.currentPanel.managementDialog != null
                            && owner.currentPanel.managementDialog.isVisible() ) {

                                owner.currentPanel.managementDialog.layoutComponents();
                                owner.currentPanel.managementDialog.repaint();

                            }

                        }

                    }

                }

            }

        }

        // Reached by unhandled keys and by handled cases that do not return early, such as the
        // Ctrl shortcuts and panel or dialog zooms.
        return false;

    }

}
