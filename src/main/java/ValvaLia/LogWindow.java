/*
 * Shows a resizable dialog holding a scrollable text area, to which lines are appended one at a
 * time. The constructor builds the components before it returns, so appendLine works right after
 * construction. main only picks a look and feel and queues the launcher on the event thread.
 */
package ValvaLia;

/*
 * "Log Window" for User Interface
 */

public class LogWindow extends javax.swing.JDialog {

    /**
     * Creates new form logWindow
     */
    public LogWindow (java.awt.Frame parent, boolean modal) {
        super (parent, modal);
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents () {

        scrollPane = new javax.swing.JScrollPane ();
        logArea = new javax.swing.JTextArea ();

        logArea.setColumns (20);
        logArea.setRows (5);
        // The text area sits inside the scroll pane, so a long log scrolls instead of enlarging
        // the dialog.
        scrollPane.setViewportView (logArea);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout (getContentPane());
        getContentPane().setLayout (layout);
        // The scroll pane starts at 400 by 300 and, with Short.MAX_VALUE as its maximum, stretches
        // with the dialog in both directions.
        layout.setHorizontalGroup (
            layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent (scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup (
            layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent (scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );

        pack();
    }

    public final void appendLine (String line) {
        // Each call reads the whole text back and writes it again with the new line and a newline
        // added, so each append costs more as the log grows.
        logArea.setText (logArea.getText() + line + "\n");
    }

    private javax.swing.JTextArea logArea;
    private javax.swing.JScrollPane scrollPane;

    /**
     * @param args
     *            the command line arguments
     */
    public static void main (String args[]) {
        /*
         * Set the Nimbus look and feel
         */
        /*
         * If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // The first installed look and feel named Nimbus is applied. If none matches, the loop
            // just ends and the default stays. Any failure while setting it is only logged at
            // SEVERE level.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals (info.getName())) {
                    javax.swing.UIManager.setLookAndFeel (info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger (LogWindow.class.getName()).log (java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger (LogWindow.class.getName()).log (java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger (LogWindow.class.getName()).log (java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger (LogWindow.class.getName()).log (java.util.logging.Level.SEVERE, null, ex);
        }

        /*
         * Create and display the dialog
         */
        java.awt.EventQueue.invokeLater (
                new LogWindowLauncher()
                );
    }

}
