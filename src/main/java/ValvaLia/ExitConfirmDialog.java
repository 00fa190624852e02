package ValvaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Класс-диалог подтверждения выхода из программы
 */
public final class ExitConfirmDialog extends Dialog {

    /** Флаг, указывающий, были ли изменены отступы внутреннего фрейма в методе addNotify */
    private boolean insetsAdjusted = false;
    /** Кнопка выхода */
    JButton exitButton = new JButton();
    /** Кнопка отмены */
    JButton cancelButton = new JButton();
    /** Надпись подтверждения выхода */
    private JLabel messageLabel = new JLabel();
    /** Контейнер компонентов для внутреннего фрейма диалога */
    private JPanel contentPanel = new JPanel();
    /** Ссылка на главный фрейм */
    private Main mainFrame = null;

    /**
     * Конструктор. Диалог всегда модальный, второй параметр не используется.
     */
            public ExitConfirmDialog(Main frame, boolean modal) {
        // The dialog is always modal: true is passed to the superclass, and the modal argument is
        // ignored.
        super(frame, true);
        int b = UiConstants.scale;
        // The 12-point base size is scaled by UiConstants.scale with integer division, so
        // 150 gives 18 and 125 gives 15.
        Font f = new Font(UiConstants.fontName, Font.PLAIN, 12 * UiConstants.scale / 100);
        setFont(f);
                mainFrame = frame;
        // All sizes and positions are 100% design values scaled as value*b/100. At b=150, 337
        // becomes 505 and 135 becomes 202.
        setSize(337*b/100, 135*b/100);
        // There is no layout manager, so every child below needs explicit bounds.
        contentPanel.setLayout(null);
        contentPanel.setSize(337*b/100, 135*b/100);
        contentPanel.setBackground(new Color(192,192,0));
        add(contentPanel);
        // This goes through the overridden setVisible, but with false, so it neither centres nor
        // beeps.
        setVisible(false);
        exitButton.setFont(f);
        exitButton.setText(UiConstants.exitButtonText);
        exitButton.setBounds(72*b/100, 80*b/100, 79*b/100, 26*b/100);
        contentPanel.add(exitButton);
        cancelButton.setFont(f);
        cancelButton.setText(UiConstants.cancelButtonText);
        cancelButton.setBounds(185*b/100, 80*b/100, 79*b/100, 26*b/100);
        contentPanel.add(cancelButton);
        messageLabel.setFont(f);
        messageLabel.setText(UiConstants.exitConfirmMessage);
        messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        messageLabel.setBounds(78*b/100, 33*b/100, 180*b/100, 23*b/100);
        contentPanel.add(messageLabel);
        setTitle(UiConstants.exitConfirmTitle);
        this.addWindowListener(new DialogWindowListener(this));
        DialogButtonListener listener = new DialogButtonListener(this);
        cancelButton.addActionListener(listener);
        exitButton.addActionListener(listener);
    }

    /**
     * Переписанный метод родительского класса
     * При первом вызове размеры окна увеличиваются на размеры рамки окна, после
     * чего все компоненты сдвигаются на величину левого и верхнего отступа.
     * Таким образом, все расположенные в нем компоненты добьются того,
     * чтобы их размер и положение соотвествовали заданным при проектировании.
     */
    @Override
    public final void addNotify() {
        // The design size is captured before the native peer exists. The insets are only
        // meaningful after super.addNotify.
        Dimension size = getSize();
        super.addNotify();
        // The guard stops a repeated addNotify, such as after dispose and a new show, from growing
        // the window and shifting children again.
        if (insetsAdjusted) {
            return;
        }
        setSize(
                getInsets().left + getInsets().right + size.width,
                getInsets().top + getInsets().bottom + size.height
        );
        // The direct children are moved by the left and top insets so they are not hidden under
        // the border and title bar.
        Component components[] = getComponents();
        for(int i = 0; i < components.length; i++) {
            Point location = components[i].getLocation();
            location.translate(getInsets().left, getInsets().top);
            components[i].setLocation(location);
        };
        insetsAdjusted = true;
    }

    /**
     * Переопределенный метод родительского класса.
     * До вызова базового метода выполняется перемещение центра диалога в центр
     * владельца.
     */
    @Override
    public final void setVisible(boolean state) {
        if (state) {
            // The dialog is centred on its owner frame. With an owner at x=100 and width 800 and a
            // dialog width of 505, x becomes 100+147=247.
            Rectangle owner = getParent().getBounds();
            Rectangle rect = getBounds();
            setLocation(
                    owner.x + (owner.width - rect.width)/2,
                    owner.y + (owner.height - rect.height)/2
            );
            Toolkit.getDefaultToolkit().beep();
        }
        super.setVisible(state);
    }

    /**
     * Обработчик нажатия на кнопку выхода
     * @param e действие
     */
    final void onExitClicked(ActionEvent e) {
        try {
            // The main frame is hidden and the dialog released before the process ends. Any
            // exception here is swallowed.
            this.mainFrame.setVisible(false);
            dispose();
            System.exit(0);
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Обработчик нажатия на кнопку отмены
     * @param e действие
     */
    final void onCancelClicked(ActionEvent e) {
        try {
            // Only the dialog closes; the main frame and the program keep running.
            dispose();
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Обработчик события при попытке закрыть окно
     * @param e событие
     */
    final void onWindowClosing(WindowEvent e)
    {
        try
        {
            dispose();
        }
        catch (Exception ex)
        {
            return;
        }
    }
}
