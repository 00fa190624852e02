/*
 * Presents a modal form for a high-end trim limit: an enable box, an override box and a percent
 * field, placed with absolute bounds at design size. The constructor builds the components and
 * then records their bounds, and each setVisible call rescales those records by UiConstants.scale.
 * Enter in the field and the OK button both run confirmInput, which checks the range, stores
 * trimPercent, sets accepted and hides the dialog; callers read the public fields afterwards.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * class provides the schedule-able high-end trim setting dialog box
 */
public final class HighEndTrimDialog extends JDialog {

    /**
     * Public so the key adapter can tick it; confirmInput reads it to decide whether the range
     * check applies.
     */
    public JCheckBox enableCheckBox;
    public JCheckBox overrideCheckBox;
    public JTextField limitField;
    private JFrame parentFrame;
    /**
     * Set by confirmInput; with trim disabled it may hold 0 or an out-of-range number.
     */
    public int trimPercent;
    private JLabel titleLabel;
    private JLabel percentLabel;
    private JPanel contentPanel;
    private JLabel errorLabel;
    private JButton okButton;

    /** Creates new form HighEndTrimDialog (always modal) */
    public HighEndTrimDialog( JFrame parent, boolean modal ) {
        super( parent, true );
        this.parentFrame = parent;
        this.initComponents();
        this.setTitle( "Schedule-able High-End Trim Setting" );
        // Must follow initComponents because it records the bounds set there; rescaleLayout
        // indexes this array and would fail if it were still null.
        this.recordComponentBounds();
        }

    /** Rescale the layout and hide the error message before showing or hiding the dialog */
    @Override
    public final void setVisible( boolean b ) {
        // Rescaling on every show or hide picks up the current UiConstants.scale, and hiding the
        // error label stops an earlier message from lingering.
        rescaleLayout();
        errorLabel.setVisible( false );
        super.setVisible( b );
        }

    /**
     * record the original GUI component sizes and locations
     */
    private void recordComponentBounds() {
        new ArrayList<>(  );
        // One slot per child in add order; a non-JComponent child would leave its slot null, but
        // all seven children added in initComponents are JComponents.
        this.componentBounds = new ComponentBounds[ this.contentPanel.getComponents(  ).length ];
        int count = 0;
        for( Component c : this.contentPanel.getComponents(  ) ) {
            if( c instanceof JComponent ) {
                this.componentBounds[ count ] = new ComponentBounds(  );            
                this.componentBounds[ count ].x = c.getX(  );
                this.componentBounds[ count ].y = c.getY(  );
                this.componentBounds[ count ].width = c.getWidth(  );
                this.componentBounds[ count ].height = c.getHeight(  );
                }
            count++;
            }
        }

    // array of the bounds of the components present on this configuration pane
    private ComponentBounds[] componentBounds;

    /**
     * rescale the settings dialog box to the requested proportion
     * of the original layout size
     */
    public final void rescaleLayout() {
        // With scale 150 the font is 11*150/100 = 16 (integer division drops the .5) and the panel
        // is 480 by 225.
        Font scaledFont = new Font( "Tahoma", Font.PLAIN, 11 * UiConstants.scale / 100 );
        Insets ins = this.parentFrame.getInsets();
        int x0 = 320 * UiConstants.scale / 100;
        int y0 = 150 * UiConstants.scale / 100;
        this.contentPanel.setSize( new Dimension( x0, y0 ) );
        this.setSize( new Dimension( ins.left+ins.right+x0, ins.top+ins.bottom+y0 ) );
         // rescale all components
        new ArrayList<>(  );
        int count = 0;
        // Scaling starts from the recorded originals, not the current bounds, so repeated calls
        // don't compound; at scale 150 the limit field's 200,30,90,30 becomes 300,45,135,45.
        for( Component c : this.contentPanel.getComponents(  ) ) {
            if( c instanceof JComponent ) {
                c.setBounds( this.componentBounds[ count ].x * UiConstants.scale / 100,
                    this.componentBounds[ count ].y * UiConstants.scale / 100, 
                    this.componentBounds[ count ].width * UiConstants.scale / 100, 
                    this.componentBounds[ count ].height * UiConstants.scale / 100 );        
                // This replaces the fonts set in initComponents, so the error label and the limit
                // field also end up in plain Tahoma.
                c.setFont( scaledFont );
                count++;
                }
            }
        }

    final void confirmInput() {
        // Empty or non-numeric text leaves percent at 0, which fails the range check when trim is
        // enabled.
        int percent = 0;
        try {
            percent = Integer.parseInt( this.limitField.getText() );
            }
        catch ( Exception e ) {
            }
        // The allowed range is 10 to 99; for example 5 or 100 beeps and shows the message, and the
        // dialog stays open.
        if ( this.enableCheckBox.isSelected() && ( percent < 10 || percent >= 100 ) ) {
            Toolkit.getDefaultToolkit(  ).beep(  );
            this.errorLabel.setVisible( true );
            this.errorLabel.setText( "Invalid Range! Please Enter: 10-99%" );
            return;
            }
        if ( !this.enableCheckBox.isSelected(  ) ) {
            this.overrideCheckBox.setSelected( false );
            }
        this.trimPercent = percent;
        this.accepted = true;
        // Goes through the overridden setVisible, which also rescales and hides the error label.
        this.setVisible( false );
        }

    // component initialization
    private void initComponents(  ) {
        this.contentPanel = new JPanel(  );
        this.titleLabel = new JLabel(  );
        this.percentLabel = new JLabel(  );
        this.enableCheckBox = new JCheckBox(  );
        this.overrideCheckBox = new JCheckBox(  );
        this.limitField = new JTextField(  );
        this.okButton = new JButton(  );
        this.errorLabel = new JLabel(  );
        this.setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE );
        this.setPreferredSize( new Dimension( 400, 200 ) );
        // With null layouts, the bounds set below are the originals that recordComponentBounds
        // records.
        this.getContentPane(  ).setLayout( null );
        this.contentPanel.setBackground( new Color( 204, 255, 204 ) );
        this.contentPanel.setMinimumSize( new Dimension( 320, 150 ) );
        this.contentPanel.setPreferredSize( new Dimension( 320, 150 ) );
        this.contentPanel.setLayout( null );
        this.titleLabel.setHorizontalAlignment( javax.swing.SwingConstants.CENTER );
        this.titleLabel.setText( "High End Trim Limit" );
        this.contentPanel.add( this.titleLabel );
        this.titleLabel.setBounds( 180, 0, 140, 30 );
        this.percentLabel.setText( "%" );
        this.contentPanel.add( this.percentLabel );
        this.percentLabel.setBounds( 300, 30, 20, 30 );
        this.enableCheckBox.setText( "Enable High-End Trim " );
        this.contentPanel.add( this.enableCheckBox );
        this.enableCheckBox.setBounds( 20, 30, 170, 30 );
        this.overrideCheckBox.setText( "Allow User To Override Trim Limit" );
        this.overrideCheckBox.setToolTipText( "<html>If selected, the limit can be overriden by sending ON command<br>\nfrom ALEC commandser software or by turning the lights from <br>\nOFF to ON using the Push Button switch </html>" );
        this.overrideCheckBox.addActionListener( new HighEndTrimOverrideListener( this ) );
        this.contentPanel.add( this.overrideCheckBox );
        this.overrideCheckBox.setBounds( 20, 70, 290, 30 );
        this.limitField.setFont( new Font( "Tahoma", 0, 12 ) );
        this.limitField.setToolTipText( "<html>Maximum allowable Light Level (10 to 99%) during this time slot<br>\n(Note: This setting DOES NOT override <strong>Device Maximum Brightness</strong><br>\nlimit set in the \"Advanced Config\" tab of Configuration Setup)</html>\n" );
        this.limitField.addActionListener( new HighEndTrimLimitListener( this ) );
        this.limitField.addKeyListener( new HighEndTrimKeyAdapter( this ) );
        this.contentPanel.add( this.limitField );
        this.limitField.setBounds( 200, 30, 90, 30 );
        this.okButton.setText( "OK" );
        this.okButton.addActionListener( new HighEndTrimOkListener( this ) );
        this.contentPanel.add( this.okButton );
        this.okButton.setBounds( 230, 110, 90, 23 );
        this.errorLabel.setBackground( new Color( 255, 255, 255 ) );
        this.errorLabel.setFont( new Font( "Arial Black", 1, 11 ) );
        this.errorLabel.setForeground( new Color( 0, 102, 255 ) );
        this.errorLabel.setHorizontalAlignment( javax.swing.SwingConstants.CENTER );
        this.errorLabel.setOpaque( true );
        this.contentPanel.add( this.errorLabel );
        this.errorLabel.setBounds( 10, 110, 210, 20 );
        this.getContentPane(  ).add( this.contentPanel );
        this.contentPanel.setBounds( 0, 0, 330, 150 );
        this.pack(  );
        }

    /**
     * Starts false and becomes true when confirmInput accepts the input; callers can check it
     * after the modal setVisible(true) returns.
     */
    boolean accepted = false;
    }
