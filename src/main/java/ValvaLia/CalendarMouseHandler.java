/*
 * Turns mouse movement and clicks over the schedule frame's timeline panel into slot actions.
 * Positions are compared against the owner's points and altPoints, which are multiplied by
 * scale/100 and split the panel into three bands, each a row of ten slot buttons above a row of
 * ten combo boxes. Hovering highlights a slot's program and sets the tip text through refresher. A
 * press either opens a slot for editing or shows its saved schedule, and spareIndex keeps the last
 * combo clicked so that a second click on it opens the preset selector.
 */
package ValvaLia;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A mouse handler that deals with user actions when using the calendar.
 */
final class CalendarMouseHandler extends MouseAdapter {
    
    private ScheduleFrame owner;
    
    CalendarMouseHandler(ScheduleFrame owner) {
        this.owner = owner;
    }
    
    /**
     * Resets the cursor, the highlight and the tip so that no hover state stays on screen after
     * the pointer leaves the panel.
     */
    public final void mouseExited(MouseEvent e) {
        owner.timelinePanel.setCursor(Cursor.getDefaultCursor());
        owner.highlightSchedule(0);
        owner.refresher.showTip("");
    }
    
    public final void mouseEntered(MouseEvent e) {
    }
    
    public final void mouseMoved(MouseEvent e) {
        double sc;
        int x, y, xx, yy;
        
        // scale is a percentage, so 150 gives sc = 1.5.
        sc = (double)owner.scale / 100;
        x = e.getX();
        y = e.getY();
        // Above the first combo row but left of points[7].x, or below the last combo row, there is
        // nothing to hover, so only the default cursor is restored and the tip is left alone.
        if ((y < owner.altPoints[0].y * sc && x < owner.points[7].x * sc)	  || y > (owner.altPoints[20].y+owner.comboHeight)*sc) {
            owner.timelinePanel.setCursor(Cursor.getDefaultCursor());
            return;
        }
        // Anchors the tip 20 pixels right of and below the pointer by adding the frame, panel and
        // event offsets together.
        owner.refresher.setAnchor(owner.getX()+owner.timelinePanel.getX()+e.getX()+20, owner.getY()+owner.timelinePanel.getY()+e.getY()+20, 1000);
        owner.timelinePanel.setCursor(new Cursor(Cursor.HAND_CURSOR));
        if ((y >= owner.altPoints[0].y * sc && y < (owner.altPoints[0].y+owner.comboHeight)*sc) || (y >= owner.altPoints[10].y * sc && y < (owner.altPoints[10].y+owner.comboHeight)*sc) || (y > owner.altPoints[20].y * sc)) {
            // from the combo box area
            xx = (int)((x-10*sc) / (owner.comboWidth*sc));
            // Column and row come from fixed offsets and pitches in unscaled units. With sc 1, x =
            // 10 + 2.5*comboWidth gives xx 2, and y = 69 gives yy = (69-11)/39 = 1, so the index
            // is 12.
            yy = (int)((y-11*sc) / (39*sc));
            // A negative row is clamped to 0 so the slot index never falls below xx.
            if (yy < 0) {
                yy = 0;
            }
            if (xx + yy*10 < owner.slotPrograms.length) {
                owner.highlightSchedule(owner.slotPrograms[xx+yy*10]);
            }
            // show a tip
            if (xx + yy*10 == owner.spareIndex) {
                // spareIndex is the combo clicked last, and mousePressed opens the preset selector
                // only on a repeat click there, so the tip asks for a second click.
                owner.refresher.showTip("Click Again to Select a New Schedule #");
            }
            else {
                owner.refresher.showTip("Click to Show the selected Day Schedule");
            }
        }
        else {
            owner.refresher.showTip("Click to define the special date");
        }
        owner.refresher.setVisible(false);
        owner.refresher.resetTimer();
    }
    
    public final void mousePressed(MouseEvent e) {
        double sc;
        int x, y, i;
        
        sc = (double)owner.scale / 100;
        x = e.getX();
        y = e.getY();
        // Any table cell edit still open is stopped first, so its value is committed before the
        // click switches the displayed slot or schedule.
        if (owner.scheduleTable.getCellEditor() != null) {
            owner.scheduleTable.getCellEditor().stopCellEditing();
        }
        if (y < owner.altPoints[0].y*sc) {
            // the user has clicked on the upper buttons
            for (i=0; i<9; i++) {
                // Only the first nine spans are tested, each from points[i] to points[i+1]. Any x
                // outside them, including one right of points[9].x, selects slot 9.
                if (x >= owner.points[i].x*sc && x < owner.points[i+1].x*sc) {
                    owner.editSlot(i);
                    return;
                }
            }
            owner.editSlot(9);
        }
        else if (y < (owner.altPoints[0].y+owner.comboHeight)*sc) {
            // the user has clicked on a preset selector combo box
            for (i=0; i<9; i++) {
                if (x >= owner.altPoints[i].x*sc && x < owner.altPoints[i+1].x*sc) {
                    // The saved schedule is shown on every click, but the selector opens only when
                    // this combo was already spareIndex. For example, clicking combo 3 while
                    // spareIndex is 5 hides the combo and sets spareIndex to 3; clicking combo 3
                    // again opens the selector.
                    owner.showSavedSchedule(i);
                    if (owner.spareIndex == i) {
                        // slotPrograms values are one more than the combo index, so program 4
                        // selects index 3. The position is scaled in integer arithmetic, so x 200
                        // at scale 150 gives 300.
                        owner.showPresetSelector(owner.slotPrograms[i]-1, owner.altPoints[i].x*owner.scale/100, owner.altPoints[i].y*owner.scale/100);
                    }
                    else {
                        
                        owner.presetCombo.setVisible(false);
                    }
                    owner.spareIndex = i;
                    return;
                }
            }
            // An x outside the first nine combo spans falls to combo 9, which follows the same
            // repeat-click rule.
            owner.showSavedSchedule(9);
            if (owner.spareIndex == 9) {
                owner.showPresetSelector(owner.slotPrograms[9]-1, owner.altPoints[9].x*owner.scale/100, owner.altPoints[9].y*owner.scale/100);
            }
            else {
                // hide the combo box that was previously activated
                owner.presetCombo.setVisible(false);
            }
            owner.spareIndex = 9;
        }
        else if (y < owner.altPoints[10].y*sc) {
            // The second button row maps to slots 10 to 19, using points[10] to points[19].
            for (i=0; i<9; i++) {
                if (x >= owner.points[i+10].x*sc && x < owner.points[i+11].x*sc) {
                    owner.editSlot(i+10);
                    return;
                }
            }
            owner.editSlot(19);
        }
        else if (y < (owner.altPoints[10].y+owner.comboHeight)*sc) {
            // In the second combo row a click outside the first nine spans goes to combo 19.
            for (i=0; i<9; i++) {
                if (x >= owner.altPoints[i+10].x*sc && x < owner.altPoints[i+11].x*sc) {
                    owner.showSavedSchedule(i+10);
                    if (owner.spareIndex == i+10) {
                        owner.showPresetSelector(owner.slotPrograms[i+10]-1, owner.altPoints[i+10].x*owner.scale/100, owner.altPoints[i+10].y*owner.scale/100);
                    }
                    else {
                        owner.presetCombo.setVisible(false);
                    }
                    owner.spareIndex = i+10;
                    return;
                }
            }
            owner.showSavedSchedule(19);
            if (owner.spareIndex == 19) {
                owner.showPresetSelector(owner.slotPrograms[19]-1, owner.altPoints[19].x*owner.scale/100, owner.altPoints[19].y*owner.scale/100);
                owner.presetCombo.setVisible(true);
                owner.presetCombo.setSelectedIndex(owner.slotPrograms[19]-1);
                owner.presetCombo.setLocation(owner.altPoints[19].x*owner.scale/100, owner.altPoints[19].y*owner.scale/100);
            }
            else {
                owner.presetCombo.setVisible(false);
            }
            owner.spareIndex = 19;
        }
        else if (y < owner.altPoints[20].y*sc) {
            for (i=0; i<9; i++) {
                if (x >= owner.points[i+20].x*sc && x < owner.points[i+21].x*sc) {
                    owner.editSlot(i+20);
                    return;
                }
            }
            owner.editSlot(29);
        }
        else if (y < (owner.altPoints[20].y+owner.comboHeight)*sc) {
            // The third combo row covers slots 20 to 29 and follows the same repeat-click rule.
            for (i=0; i<9; i++) {
                if (x >= owner.altPoints[i+20].x*sc && x < owner.altPoints[i+11].x*sc) {
                    owner.showSavedSchedule(i+20);
                    if (owner.spareIndex == i+20) {
                        owner.showPresetSelector(owner.slotPrograms[i+20]-1, owner.altPoints[i+20].x*owner.scale/100, owner.altPoints[i+20].y*owner.scale/100);
                    }
                    else {
                        owner.presetCombo.setVisible(false);
                    }
                    owner.spareIndex = i+20;
                    return;
                }
            }
            owner.showSavedSchedule(29);
            if (owner.spareIndex == 29) {
                owner.showPresetSelector(owner.slotPrograms[29]-1, owner.altPoints[29].x*owner.scale/100, owner.altPoints[29].y*owner.scale/100);
                owner.presetCombo.setVisible(true);
                owner.presetCombo.setSelectedIndex(owner.slotPrograms[29]-1);
                owner.presetCombo.setLocation(owner.altPoints[29].x*owner.scale/100, owner.altPoints[29].y*owner.scale/100);
            }
            else {
                owner.presetCombo.setVisible(false);
            }
            owner.spareIndex = 29;
        }
        else {
            // the user has clicked below the last row of combo boxes
            owner.presetCombo.setVisible(false);
        }
    }
}
