/*
 * Sends action events from the settings panel's fields to checks on that panel. It compares the
 * event source by identity against each field in turn and stops at the first match. Most fields
 * hand off to a validate method on the panel. The three PID term fields are checked here and, when
 * valid, pass focus along a chain that ends at the update button. A source that matches no field
 * is ignored.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// routes a field's action to its validation
final class FieldActionRouter implements ActionListener {
    FieldActionRouter (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void actionPerformed (ActionEvent ae) {
        Object source = ae.getSource();

        if (source == parent.maxBrightnessField) {
            parent.validateMaxBrightness();
            return;
        }

        if (source == parent.manualDimMinField) {
            parent.validateAutoDimMin();
            return;
        }

        if (source == parent.autoDimMinField) {
            parent.validateManualMin();
            return;
        }

        if (source == parent.fadeOnField) {
            parent.validateFadeOn();
            return;
        }
        
        if (source == parent.fadeOffField) {
            parent.validateFadeOff();
            return;
        }
        
        if (source == parent.lowField) {
            parent.validateLowLed();
            return;
        }
        
        if (source == parent.midField) {
            parent.validateMidLed();
            return;
        }
        
        if (source == parent.highField) {
            parent.validateHighLed();
            return;
        }
        
        if (source == parent.pTermField) {
            // A negative result from parseSeconds counts as invalid input. The error is shown and
            // focus stays on the same field so the user can edit it.
            if (AdvancedSettingsPanel.parseSeconds (parent.pTermField.getText()) < 0) {
                parent.showError ("Invalid Data. Please Edit");
                parent.pTermField.requestFocus();
                return;
            } 
            // On success the message line is cleared and focus moves from the p term to the i
            // term, so pressing Enter walks through the terms in order.
            parent.showMessage ("");
            parent.iTermField.requestFocus();
            return;
        } 
        
        if (source == parent.iTermField) {
            if (AdvancedSettingsPanel.parseSeconds (parent.iTermField.getText()) < 0) {
                parent.showError ("Invalid Data. Please Edit");
                parent.iTermField.requestFocus();
                return;
            } 
            parent.showMessage ("");
            parent.dTermField.requestFocus();
            return;
        } 
        
        if (source == parent.dTermField) {
            if (AdvancedSettingsPanel.parseSeconds (parent.dTermField.getText()) < 0) {
                parent.showError ("Invalid Data. Please Edit");
                parent.dTermField.requestFocus();
                return;
            } 
            parent.showMessage ("");
            // The last term hands focus to the update button instead of another field.
            parent.updateButton.requestFocus();
            return;
        }
        
        if (source == parent.forcedExpiryField) {
            parent.validateExpiry();
            return;
        } 
    }

    /**
     * The panel whose fields and handlers are read on every event; it is set once, in the
     * constructor.
     */
    private AdvancedSettingsPanel parent;
}
