package ValvaLia;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Small browser window with a URL field, Back, Forward and Close. Only the Browser* listeners
 * refer to it; nothing in the program opens one.
 */
final class MiniBrowser extends JFrame {

    private JTextField urlField = new JTextField();
    private JEditorPane page = new JEditorPane();
    private ArrayList<String> history = new ArrayList<String>();
    private int historyIndex = -1;

    MiniBrowser() {
        super("Browser");
        page.setEditable(false);
        JButton backButton = new JButton("Back");
        JButton forwardButton = new JButton("Forward");
        JButton closeButton = new JButton("Close");
        backButton.addActionListener(new BrowserBackListener(this));
        forwardButton.addActionListener(new BrowserForwardListener(this));
        closeButton.addActionListener(new BrowserCloseListener(this));
        // Enter in the URL field loads the page; only one of the two Enter listeners is used.
        urlField.addActionListener(new BrowserEnterListener(this));
        addWindowListener(new BrowserWindowCloseListener(this));
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        JPanel bar = new JPanel(new BorderLayout());
        JPanel buttons = new JPanel();
        buttons.add(backButton);
        buttons.add(forwardButton);
        buttons.add(closeButton);
        bar.add(buttons, BorderLayout.WEST);
        bar.add(urlField, BorderLayout.CENTER);
        getContentPane().add(bar, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(page), BorderLayout.CENTER);
        setSize(640, 480);
    }

    /** Loads the URL in the field and adds it to the history after the current page. */
    final void loadLink() {
        String url = urlField.getText().trim();
        if (showPage(url)) {
            while (history.size() > historyIndex + 1) history.remove(history.size() - 1);
            history.add(url);
            historyIndex++;
        }
    }

    /** Shows the previous page of the history. */
    final void backPage() {
        if (historyIndex > 0 && showPage(history.get(historyIndex - 1))) historyIndex--;
    }

    /** Shows the next page of the history. */
    final void forwardPage() {
        if (historyIndex < history.size() - 1 && showPage(history.get(historyIndex + 1))) historyIndex++;
    }

    /** Hides and disposes the window. */
    final void closeBrowser() {
        setVisible(false);
        dispose();
    }

    private boolean showPage(String url) {
        try {
            page.setPage(url);
            urlField.setText(url);
            return true;
        } catch (Exception e) {
            System.out.println(e);
            return false;
        }
    }
}
