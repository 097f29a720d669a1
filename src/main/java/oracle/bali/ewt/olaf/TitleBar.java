package oracle.bali.ewt.olaf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.AndOrStatePainterSwitcher;
import oracle.bali.ewt.painter.FixedAlignmentPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.IconPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextComponent;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.MenuUtils;
import oracle.bali.ewt.util.StringUtils;

// -- Class Declaration -----------------------------------------------------
/**
 * Internal component used on title bar of an InternalFrame.
 *
 */
/* package */ final class TitleBar
  extends PaintContextComponent
  implements PropertyChangeListener
{
  // -- Constructor ---------------------------------------------------------
  /**
   * Creates a title bar for a frame.
   * @param frame The frame that actually houses this title bar.
   *
   */
  public TitleBar(
    JInternalFrame frame)
  {
    _frame = frame;
    // The two-pixel bottom inset keeps the children off the bottom edge of the bar.
    setBorder(new BorderAdapter(
                new FixedBorderPainter(null, 0, 0, 2, 0, true, true)));

    // Components must exist before listeners are attached to them and before the update methods
    // touch the buttons, label and system menu bar.
    _createComponents();
    _addListeners();

    // Seeds button visibility, system menu icon and title from the frame's current state; after
    // this, propertyChange keeps them in sync.
    _updateButtons();
    _updateFrameIcon();
    _updateTitle();

    // The font is set last, so it applies after the first title text has been set.
    _titleLabel.setFont(new Font("Dialog", Font.BOLD, 12));
  }


  // -- Public Methods ------------------------------------------------------
  /**
   * Determines whether the title bar is armed.  If it is armed
   * (and the bar is active) the title bar will be painted "picked".
   */
  public boolean isArmed() { return _armed; }

  /**
   * Sets whether the title border is armed.
   * @param armed If true, the border will be armed, otherwise not.
   */
  public void setArmed(
    boolean armed
    )
  {
    // Repaints only on a real change, so repeated presses or releases cost nothing.
    if ( armed != _armed )
    {
      _armed = armed;
      repaint();
    }
  }


  // -- Property Change Listener Implementation -----------------------------
  /** @hidden */
  public void propertyChange(
    PropertyChangeEvent event)
  {
    String property = event.getPropertyName();

    // Only an iconified frame needs this repaint; otherwise the title bar repaints itself through
    // its paint state.
    if ( property.equals("selected") )
    {
      // If the frame is iconified (and the property changes), make sure
      // to repaint on the JDesktopIcon.
      if ( _frame.isIcon() )
      {
        _frame.getDesktopIcon().repaint();
      }
    }
    else if (property.equals(JInternalFrame.TITLE_PROPERTY))
    {
      _updateTitle();
    }
    else if (property.equals(JInternalFrame.FRAME_ICON_PROPERTY) ||
             property.equals("menuBar"))
    {
      // A menu bar change is also routed here, so the system menu icon and its visibility are
      // refreshed.
      _updateFrameIcon();
    }
    else if (property.equals(JInternalFrame.IS_MAXIMUM_PROPERTY) ||
             property.equals(JInternalFrame.IS_ICON_PROPERTY))
    {
      _updateButtons();
    }
  }

  // -- Component Overrides -------------------------------------------------
  /** @hidden */
  public void doLayout()
  {
    // Button visibility is refreshed before the layout pass, so hidden buttons take no space in
    // the FlowLayout.
    _updateButtons();
    super.doLayout();
  }

  /** @hidden */
  public void removeNotify()
  {
    super.removeNotify();

    // Be sure to tear down the listeners once the component is
    // removed from the hierarchy.
    JInternalFrame frame = __getFrame();
    Container      jtp = getParent();
    // The listener is detached only when this bar has no parent at all. After that _frame is null,
    // so every method that reads __getFrame() expects the bar to stay detached.
    if (frame != null && jtp == null)
    {
      frame.removePropertyChangeListener(this);
      _frame = null;
    }
  }

  /** @hidden */
  public Color getBackground()
  {
    // Active and inactive title colors come from the UI defaults. If a key is missing, the plain
    // component background is used.
    String colorKey = _isActive()
                        ? "InternalFrame.activeTitleBackground"
                        : "InternalFrame.inactiveTitleBackground";

    Color bg = getUIDefaults().getColor(colorKey);

    return (bg != null) ? bg : super.getBackground();
  }

  /** @hidden */
  protected void paintComponent(
    Graphics g)
  {
    // The previous color is restored so that later painting with the same Graphics is not
    // affected.
    Color oldColor = g.getColor();
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setColor(oldColor);
  }

  // -- Package Methods -----------------------------------------------------
  /**
   * Getter method for the frame that houses this TitleBar.  The frame is
   * set to null when this TitleBar is removed from the UI hierarchy so
   * that the listeners are cleaned up properly.
   */
  final JInternalFrame __getFrame() { return _frame; }

  /**
   * Getter for the system menu.
   */
  final JMenu __getSystemMenu() { return _systemMenu; }

  // -- Private Methods -----------------------------------------------------
  // Load listeners and create maximizer, minimizer, etc. for interacting
  // with the JInternalFrame
  private void _addListeners()
  {
    // Monitor frame itself for changes that we need to be aware of.
    _frame.addPropertyChangeListener(this);

    //
    // Handle painting press states and keeping track of whether the
    // button is pressed down.
    //
    Armer armer = new Armer(this);
    // The label and caption cover most of the bar, so pressing them has to arm the bar; the bar
    // itself would not see those presses.
    _titleLabel.addMouseListener(armer);
    _captionComp.addMouseListener(armer);

    // Redispatch some events to get the JDesktopIcon to receive the
    // mouse events.
    Redispatcher redispatcher = new Redispatcher();
    // Redispatcher forwards left-button press, release, click and drag events to the bar or to the
    // desktop icon.
    _titleLabel.addMouseListener(redispatcher);
    _titleLabel.addMouseMotionListener(redispatcher);
    _captionComp.addMouseListener(redispatcher);
    _captionComp.addMouseMotionListener(redispatcher);

    // Add listeners to the system menu.  We use an additional menu listener
    // to update the text of the menu based on the current locale.
    new SMLoader(_systemMenu.getPopupMenu());

    // Handle button behaviors
    Maximizer  maximizer  = new Maximizer();
    // Each button gets its own listener instance. SMLoader creates separate instances for the
    // matching menu items.
    _maximizeButton.addActionListener(maximizer);

    Minimizer minimizer = new Minimizer();
    _minimizeButton.addActionListener(minimizer);

    Restorer restorer = new Restorer();
    _restoreButton.addActionListener(restorer);

    Closer closer = new Closer(this);
    _closeButton.addActionListener(closer);

    // The mouse listener on the system menu closes the frame on a left-button double click.
    _systemMenu.addMouseListener(closer);

    // Show the system menu on popup triggers over the label and caption.
    SystemMenuDisplayer displayer = new SystemMenuDisplayer(this);
    _titleLabel.addMouseListener(displayer);
    _captionComp.addMouseListener(displayer);
  }

  // Create the title bar's buttons
  private JButton _createButton(String iconKey)
  {
    // All buttons share one static painter, so painter state must not depend on a single button.
    PainterButton b = new PainterButton(_sButtonPainter);
    b.setIcon(getUIDefaults().getIcon(iconKey));
    // Not focusable, so clicking a title button does not take focus from the frame's contents.
    b.setFocusable(false);

    // A null background lets the button take its background from its parent.
    b.setBackground(null);
    return b;
  }

  // Create child components
  private void _createComponents()
  {
    // Create System Menu
    JMenuBar systemMenuBar = _createSystemMenu();

    // Create Title Label
    _titleLabel = new TitleLabel(this);

    // Create Caption Component
    _captionComp = new CaptionComp(this);

    JPanel titlePanel = new JPanel(new BorderLayout());
    titlePanel.add(BorderLayout.WEST, _titleLabel);
    titlePanel.add(BorderLayout.CENTER, _captionComp);

    // _captionComp is a component for drawing and filling the
    // caption area

    // Create buttons
    _minimizeButton = _createButton("InternalFrame.iconifyIcon");
    // The restore button uses the minimizeIcon key; it is shown for both the maximized and the
    // iconified state.
    _restoreButton  = _createButton("InternalFrame.minimizeIcon");
    _maximizeButton = _createButton("InternalFrame.maximizeIcon");
    _closeButton    = _createButton("InternalFrame.closeIcon");

    // Seat the painted components
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    buttons.add(_minimizeButton);
    buttons.add(_restoreButton);
    buttons.add(_maximizeButton);
    buttons.add(_closeButton);

    // Place everything into this title bar
    setLayout(new BorderLayout());
    // Layout is system menu at WEST, label and caption at CENTER, buttons at EAST.
    add(BorderLayout.WEST, systemMenuBar);
    add(BorderLayout.CENTER, titlePanel);
    add(BorderLayout.EAST, buttons);
  }

  // Create the icon-only system menu.  This will be shown iff a system
  // menu icon is set on the JInternalFrame.
  private JMenuBar _createSystemMenu()
  {
    // ImageMenu paints only its icon at full size and sizes itself to that icon; with no icon it
    // is 0 by 0.
    _systemMenu = new ImageMenu(); // To render icon full size.

    // Add a mnemonic to the system menu.
    final char DUMMY_MNEMONIC = '-';
    // The menu gets a mnemonic so it can be reached from the keyboard; the character itself has no
    // meaning.
    _systemMenu.setMnemonic(DUMMY_MNEMONIC);

    // Place the menu into a menu bar so we can get it to lay out and
    // be the "right" size (not overly tall, etc).
    _systemMenuBar = new JMenuBar();
    // A transparent menu bar lets the title bar background show through around the icon.
    _systemMenuBar.setOpaque(false);

    BorderAdapter systemMenuBorder =
      new BorderAdapter(new FixedBorderPainter(null, 0, 0, 0, 2, true));
    _systemMenuBar.setBorder(systemMenuBorder);

    _systemMenuBar.add(_systemMenu);
    return _systemMenuBar;
  }

  // Return whether the frame is active (for the purposes of rendering)
  private boolean _isActive()
  {
    // Activity comes from the paint context's state, not from frame.isSelected(). The label's
    // foreground and the bar's background follow the same state.
    PaintContext paintContext = getPaintContext();
    // Paint state flag 4 marks the inactive state.
    return (paintContext.getPaintState() & 4) == 0;
  }

  // Update the buttons' state to match that of the frame
  private void _updateButtons()
  {
    JInternalFrame frame = __getFrame();

    // The restore button shows when the frame is iconified or maximized. Minimize and maximize
    // show only if the frame allows them and is not already in that state. A maximized,
    // iconifiable frame therefore shows minimize, restore and close together.
    boolean icon = frame.isIcon();
    boolean max  = frame.isMaximum();

    _minimizeButton.setVisible(frame.isIconifiable() && !icon);
    _restoreButton.setVisible(icon || max);
    _maximizeButton.setVisible(frame.isMaximizable() && !max);
    _closeButton.setVisible(frame.isClosable());

    // Backgrounds are cleared again on each update so the buttons keep inheriting the parent's
    // color.
    _minimizeButton.setBackground(null);
    _restoreButton.setBackground(null);
    _maximizeButton.setBackground(null);
    _closeButton.setBackground(null);
  }

  // Update the system menu to match the icon of the frame.
  private void _updateFrameIcon()
  {
    Icon frameIcon = __getFrame().getFrameIcon();
    _systemMenu.setIcon(frameIcon);

    // Hide the system menu if there's no icon.
    _systemMenuBar.setVisible(frameIcon != null);
  }

  // Update the title label to match the frame's title
  private void _updateTitle()
  {
    // A reference comparison skips setText only when the same String object comes back; equal text
    // held in a different object still resets it.
    String title = __getFrame().getTitle();

    // Avoid over-calling setText since it results in invalidate()
    if (title != _titleLabel.getText())
      _titleLabel.setText(title);
  }


  // -- Instance Variables --------------------------------------------
  private JInternalFrame      _frame;
  private TitleLabel          _titleLabel;
  private CaptionComp         _captionComp;
  private boolean             _armed;

  private JMenuBar            _systemMenuBar;
  private JMenu               _systemMenu;

  private JButton             _minimizeButton;
  private JButton             _maximizeButton;
  private JButton             _restoreButton;
  private JButton             _closeButton;


  // -- Static Variables -------------------------------------------

  // Used for loading the system menu strings
  /* package */ static final String _SYSTEM_MENU_BUNDLE_NAME =
                     "oracle.bali.ewt.olaf.resource.OLAFBundle";
  /* package */ static final String _RESTORE_KEY            =
                     "SYSTEMMENU.RESTORE";
  /* package */ static final String _MOVE_KEY               =
                     "SYSTEMMENU.MOVE";
  /* package */ static final String _RESIZE_KEY             =
                     "SYSTEMMENU.RESIZE";
  /* package */ static final String _MINIMIZE_KEY           =
                     "SYSTEMMENU.MINIMIZE";
  /* package */ static final String _MAXIMIZE_KEY           =
                     "SYSTEMMENU.MAXIMIZE";
  /* package */ static final String _CLOSE_KEY              =
                     "SYSTEMMENU.CLOSE";


  // Painters for title bar
  private Painter _sCaptionFill   =
                    new AndOrStatePainterSwitcher(
                            new FixedBorderPainter(
                            new FixedAlignmentPainter(new Tile(), 0.0f, 0.5f),
                            0, 8, 0, 0),
                            null, 4,
                            0, 0, 0);

  // Buttons
  private static final Painter _sButtonPainter =
                    new OracleButtonPainter(new IconPainter(), true, true, false);

  // ----- Child Classes -------------------------------------------------
  /**
   * Tracks when the title bar is potentially being pressed, which
   * is useful for children components, since the title bar may
   * be covered up by children.
   */
  private static class Armer extends MouseAdapter
  {
    // -- Constructor -------------------------------------------------------
    private Armer(
      TitleBar titleBar
      )
    {
      this.titleBar = titleBar;
    }


    // -- Mouse Listener Implementation -------------------------------------

    /** @hidden */
    public void mousePressed(
      MouseEvent event
      )
    {
      // Only the left button arms the bar, but any release disarms it, so the bar cannot stay
      // armed after a mixed-button press.
      if ( SwingUtilities.isLeftMouseButton(event) )
        titleBar.setArmed(true);
    }

    /** @hidden */
    public void mouseReleased(
      MouseEvent event
      )
    {
      titleBar.setArmed(false);
    }


    // -- Instance Variables ------------------------------------------------
    private final TitleBar titleBar;
  }

  // Component which paints the caption binder and which fills the horizontal
  // area around the tiles.
  private static class CaptionComp extends PaintContextComponent
  {
    // -- Constructor -----------------------------------------------------
    private CaptionComp(
      TitleBar titleBar
      )
    {
      this.titleBar = titleBar;
    }

    // -- JComponent Overrides ----------------------------------------------

    /** @hidden */
    public Dimension getMinimumSize()
    {
      // The minimum size follows the caption painter, so the caption is always at least as tall as
      // the tile pattern (12 pixels plus insets).
      return titleBar._sCaptionFill.getPreferredSize(getPaintContext());
    }

    /** @hidden */
    public Dimension getPeferredSize()
    {
      return getMinimumSize();
    }

    /** @hidden */
    protected int getPaintState()
    {
      // Adding flag 2 while the bar is armed makes the tile painter draw dots in pressed form.
      // Tile reports 2 as its repaint flag.
      int state = super.getPaintState();

      // Paint state flag 2 marks the armed (picked) state.
      if (titleBar.isArmed())
        state |= 2;

      return state;
    }

    /** @hidden */
    protected void paintComponent(
      Graphics g
      )
    {
      Dimension d = getSize();
      // The caption fill is painted over the whole component size; the painter's insets decide
      // where the tiles start.
      titleBar._sCaptionFill.paint(getPaintContext(),
                         g, 0, 0, d.width, d.height);
    }

    // -- Instance Variables ------------------------------------------------
    private final TitleBar titleBar;
  }

  // Closes the internal frame. Hooked up to the system menu and the
  // close button on the title bar.
  private static class Closer extends MouseAdapter
    implements ActionListener
  {
    private Closer(
      TitleBar titleBar
      )
    {
      this.titleBar = titleBar;
    }

    /** @hidden */
    public void actionPerformed(
      ActionEvent event)
    {
      _close();
    }

    /** @hidden */
    public void mousePressed(
      MouseEvent event)
    {
      // A single click only opens the menu. A left-button double click closes the frame, and the
      // popup is hidden first so it does not stay on screen.
      if (event.getClickCount() == 2 &&
          SwingUtilities.isLeftMouseButton(event))
      {
        // Be sure to hide the system menu or else it'll stay up.
        JMenu sMenu = titleBar.__getSystemMenu();
        sMenu.setPopupMenuVisible(false);

        _close();
      }
    }

    private void _close()
    {
      JInternalFrame frame = titleBar.__getFrame();

      // Frames that are not closable ignore both the close button and the Ctrl+F4 item.
      if ( frame.isClosable() )
      {
        // A vetoed close leaves the frame open and is not reported.
        try
        {
          frame.setClosed(true);
        }
        catch(PropertyVetoException e)
        {
        }
      }
    }

    // -- Instance Variables ------------------------------------------------
    private final TitleBar titleBar;
  }

  // This is the label that's actually shown on the title bar.  This
  // basically exists so we can shove custom painting support into
  // it.
  private static class TitleLabel extends JLabel
  {
    // -- Constructor -------------------------------------------------------
    private TitleLabel(
      TitleBar titleBar
      )
    {
      this.titleBar = titleBar;
    }

    // -- Instance Methods --------------------------------------------------
    /** @hidden */
    public Color getForeground()
    {
      // The null check matters because JLabel's constructor can call getForeground before titleBar
      // is assigned.
      if (titleBar != null)
      {
        String colorKey = titleBar._isActive()
                            ? "InternalFrame.activeTitleForeground"
                            : "InternalFrame.inactiveTitleForeground";

        Color fg = titleBar.getUIDefaults().getColor(colorKey);

        if (fg != null) return fg;
      }

      return super.getForeground();
    }

    // -- Instance Variables ------------------------------------------------
    private final TitleBar titleBar;
  }

  // Bring up a system menu. This needs to happen on both popup-triggers
  // (which is platform dependent) AND selection.
  private static class SystemMenuDisplayer extends MouseAdapter
  {
    // -- Contructor --------------------------------------------------------
    private SystemMenuDisplayer(
      TitleBar titleBar
      )
    {
      this.titleBar = titleBar;
    }

    // -- Mouse Listener Implementation -------------------------------------
    /** @hidden */
    public void mousePressed(
      MouseEvent event
      )
    {
      JInternalFrame frame = titleBar.__getFrame();

      // Select the frame.
      if (!frame.isSelected())
      {
        try
        {
          frame.setSelected(true);
        }
        catch (PropertyVetoException ex)
        {
          // If that fails, ignore the pop-up and get out of dodge.
          return;
        }
      }

      _popup(event);
    }

    /** @hidden */
    public void mouseReleased(
      MouseEvent event
      )
    {
      _popup(event);
    }


    // -- Private Methods ---------------------------------------------------
    private void _popup(
      MouseEvent event
      )
    {
      // Popup triggers fire on press on some platforms and on release on others, so both handlers
      // call this method.
      if (event.isPopupTrigger())
      {
        // The popup is built once, on the first trigger, and reused. SMLoader refreshes its text
        // and enabled state each time it is shown.
        if ( _systemPopup == null )
        {
          _systemPopup = new JPopupMenu();

          // SMLoader loads up the JPopupMenu as it's constructed.
          titleBar.new SMLoader(_systemPopup);
        }

        // Use MenuUtils to bring up the menu.
        MenuUtils.showPopupMenu(
                    _systemPopup,
                    (Component)event.getSource(),
                    event.getX(),
                    event.getY());
        // Consuming the trigger stops other listeners from acting on the same event.
        event.consume();
      }
    }

    // -- Instance Variables ------------------------------------------------
    private JPopupMenu _systemPopup;

    private final TitleBar titleBar;
  }

  // Painter that paints the little tiles around the caption.
  //
  // The tiles on the horizontal axis will be at most 8 pixels apart.
  // The tiles on the vertical axis will be roughly 8 pixels apart as well.
  private static class Tile extends AbstractPainter
  {
    // -- AbstractPainter Overrides -----------------------------------------
    /** @hidden */
    public int getRepaintFlags(
      PaintContext paintContext
      )
    {
      // Tile changes when we enter or leave the armed state.
      return 2;
    }

    /** @hidden */
    public Dimension getMinimumSize(
      PaintContext paintContext
      )
    {
      // The height of 12 covers the rows at y, y+4 and y+8 plus the three pixels each dot spans.
      return new Dimension(0, 12);
    }

    /** @hidden */
    public Dimension getSize(
      PaintContext paintContext,
      int       width,
      int       height)
    {
      return new Dimension(width, getMinimumSize(paintContext).height);
    }


    /** @hidden */
    public void paint(
      PaintContext  paintContext,
      Graphics      graphics,
      int           x,
      int           y,
      int           width,
      int           height
      )
    {
      UIDefaults defaults = paintContext.getPaintUIDefaults();
      Color shadowColor   = Color.black;
      Color lightColor    = defaults.getColor(ColorScheme.NORMAL_INTENSITY);

      // Determine whether this tile is armed or not.
      boolean armed = (paintContext.getPaintState() & 2) != 0;

      // Paint the tiles: two rows of dots on columns divisible by 8,
      // one row in between on the other columns.
      int bound = x + width - 1;

      // Be sure to start on a dot.
      int xStart = x;    // Start painting the first dot at x
      // The start is snapped down to a multiple of 4. For x=13 and width=30, xStart=12 and
      // bound=42. Middle-row dots are drawn at 12, 20 and 28; 36 is skipped because only 6 pixels
      // remain. Top and bottom dots are drawn at 16, 24 and 32; 40 is skipped because only 2
      // pixels remain.
      if (x % 4 != 0)
        xStart -= (x % 4);


      for (x = xStart; x < bound; x += 4)
      {
        // Columns on multiples of 8 get the top and bottom dots. The other multiples of 4 get the
        // middle dot, giving a checkerboard pattern.
        if (x % 8 == 0)
        {
          // Tests to make sure we won't end up clipping the dot. If
          // it'll clip a little bit, we won't paint it.
          if (bound - x >= 4)
          {
            // Rows sit at y, y+4 and y+8, so the pattern needs the 12 pixels that getMinimumSize
            // reports.
            _drawDot(graphics, x, y, shadowColor, lightColor, armed);
            _drawDot(graphics, x, y + 8, shadowColor, lightColor, armed);
          }
        }
        else
        {
          // Tests to make sure we won't end up clipping the dot.
          if (bound - x >= 8)
            _drawDot(graphics, x, y + 4, shadowColor, lightColor, armed);
        }
      }
    }


    // -- Private Methods ---------------------------------------------------
    private void _drawDot(
      Graphics graphics,
      int        x,
      int        y,
      Color     shadowColor,
      Color     lightColor,
      boolean   armed)
    {
      // The armed dot swaps light and shadow relative to the unarmed dot, so it looks pressed in.
      if (armed)
      {
        // Drawing the armed dot looks like:
        //
        //  S
        // S L       (S = shadow, L = light)
        //  LL
        //

        // 2 shadow pixels on the upper-left edge
        graphics.setColor(shadowColor);

        graphics.drawLine(x + 1, y, x + 1, y);
        graphics.drawLine(x, y + 1, x, y + 1);

        // 3 light pixels on the lower-right
        graphics.setColor(lightColor);

        graphics.drawLine(x + 2, y + 1, x + 2, y + 1);
        graphics.drawLine(x + 1, y + 2, x + 2, y + 2);
      }
      else
      {
        // Drawing the unarmed dot looks like this (starting one row
        // below y):
        //
        //  LL
        //  L S       (S = shadow, L = light)
        //   S
        //

        // 2 shadow pixels get drawn
        graphics.setColor(shadowColor);
        graphics.drawLine(x + 2, y + 3, x + 2, y + 3);
        graphics.drawLine(x + 3, y + 2, x + 3, y + 2);

        // 3 light pixels get drawn
        graphics.setColor(lightColor);

        graphics.drawLine(x + 1, y + 1, x + 2, y + 1);
        graphics.drawLine(x + 1, y + 2, x + 1, y + 2);
      }
    }

  }

  // Handles loading and updating the system menu.
  private class SMLoader implements PopupMenuListener
  {
    // -- Contructor --------------------------------------------------------
    public SMLoader(JPopupMenu popup)
    {
      // Create items in the order they're supposed to show up in the menu.
      // The items are created without text; it is loaded when the popup
      // is about to be shown.
      _restoreItem  = new JMenuItem();
      popup.add(_restoreItem);

      _moveItem     = new JMenuItem();
      popup.add(_moveItem);

      _resizeItem   = new JMenuItem();
      popup.add(_resizeItem);

      _minimizeItem = new JMenuItem();
      popup.add(_minimizeItem);

      _maximizeItem = new JMenuItem();
      popup.add(_maximizeItem);

      popup.addSeparator();

      _closeItem = new JMenuItem();
      // The accelerator fires on key release, because the last argument is true.
      _closeItem.setAccelerator(
        KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.CTRL_MASK, true));
      popup.add(_closeItem);

      // Set up behaviors
      _restoreItem.addActionListener(new Restorer());
      _minimizeItem.addActionListener(new Minimizer());
      _maximizeItem.addActionListener(new Maximizer());
      _closeItem.addActionListener(new Closer(TitleBar.this));

      // Update the text and enabled state each time the menu is about
      // to be shown.
      popup.addPopupMenuListener(this);
    }


    // -- Popup Menu Listener Implementation --------------------------------
    /** @hidden */
    public void popupMenuWillBecomeVisible(
      PopupMenuEvent event)
    {
      // Text is loaded before the enabled state is set, and both run on every show, so the menu
      // reflects the current locale and frame state.
      _updateMessages();
      _updateEnabled();
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent event){}
    public void popupMenuCanceled(PopupMenuEvent event){}


    // -- Private Methods ---------------------------------------------------
    private void _loadMessage(
      ResourceBundle bundle,
      JMenuItem      item,
      String         key)
    {
      // The key string is used both for the text, with the mnemonic marker removed, and for the
      // mnemonic key code.
      String message = bundle.getString(key);

      if (message != null)
      {
        item.setText(StringUtils.stripMnemonic(message));
        item.setMnemonic(StringUtils.getMnemonicKeyCode(message));
      }
    }

    private void _updateEnabled()
    {
      JInternalFrame frame = __getFrame();
      boolean icon         = frame.isIcon();
      boolean max          = frame.isMaximum();

      // These rules match the title bar buttons in _updateButtons; keep the two in step.
      _restoreItem.setEnabled(icon || max);

      // Move and resize are always disabled.
      _moveItem.setEnabled(false);
      _resizeItem.setEnabled(false);

      _minimizeItem.setEnabled(frame.isIconifiable() && !icon);
      _maximizeItem.setEnabled(frame.isMaximizable() && !max);

      _closeItem.setEnabled(frame.isClosable());
    }

    private void _updateMessages()
    {
      // If the component has no locale, the JVM default locale is used.
      Locale locale = getLocale();

      if (locale == null)
        locale = Locale.getDefault();

      // Only update if we actually need to.
      if (!locale.equals(_menuLocale))
      {
        // This fetches the resource bundle for the current locale
        ResourceBundle bundle  =
           ResourceBundle.getBundle(_SYSTEM_MENU_BUNDLE_NAME, locale);

        // Now poke the strings into the menu.
        if (bundle != null)
        {
          _loadMessage(bundle, _restoreItem, TitleBar._RESTORE_KEY);
          _loadMessage(bundle, _moveItem, TitleBar._MOVE_KEY);
          _loadMessage(bundle, _resizeItem, TitleBar._RESIZE_KEY);
          _loadMessage(bundle, _minimizeItem, TitleBar._MINIMIZE_KEY);
          _loadMessage(bundle, _maximizeItem, TitleBar._MAXIMIZE_KEY);
          _loadMessage(bundle, _closeItem, TitleBar._CLOSE_KEY);

          // The locale is recorded only after every item has been filled in.
          _menuLocale = locale;
        }
      }
    }

    // -- Instance Variables ------------------------------------------------
    private JMenuItem _restoreItem;
    private JMenuItem _moveItem;
    private JMenuItem _resizeItem;
    private JMenuItem _minimizeItem;
    private JMenuItem _maximizeItem;
    private JMenuItem _closeItem;

    private Locale    _menuLocale;
  }

  // Redispatches left-button mouse events it receives to the JDesktopIcon
  // when the frame is iconified, or to the title bar otherwise, so that we
  // can respond to a mouse press on the title bar to select the window, etc.
  private class Redispatcher
    implements MouseListener, MouseMotionListener
  {
    // -- Mouse Listener Implementation -------------------------------------

    /** @hidden */
    public void mouseEntered(
      MouseEvent event)
    {
      // no-op, but needs to implement this method
    }

    /** @hidden */
    public void mouseClicked(
      MouseEvent event)
    {
      _redispatch(event);
    }

    /** @hidden */
    public void mousePressed(
      MouseEvent event)
    {
      _redispatch(event);
    }

    /** @hidden */
    public void mouseReleased(
      MouseEvent event)
    {
      _redispatch(event);
    }

    /** @hidden */
    public void mouseExited(
      MouseEvent event)
    {
      // no-op, but needs to implement this method
    }


    // -- Mouse Motion Listener Implementation ------------------------------

    /** @hidden */
    public void mouseDragged(
      MouseEvent event)
    {
      _redispatch(event);
    }

    /** @hidden */
    public void mouseMoved(
      MouseEvent event)
    {
      // no-op, but needs to implement this method
    }


    // -- Private Methods ---------------------------------------------------

    private void _redispatch(
      MouseEvent event)
    {
      // Only worry about left-mouse-button events.
      if (!SwingUtilities.isLeftMouseButton(event))
        return;

      // If the internal frame is iconified, redispatch to the JDesktopIcon.
      // Otherwise get the mouse events to the title bar.
      JInternalFrame frame = __getFrame();
      // While the frame is iconified, the title bar is shown inside the desktop icon, so events go
      // there. Otherwise they go to the bar itself.
      Component      redispatchComp = frame.isIcon()
                                        ? frame.getDesktopIcon()
                                        : TitleBar.this;

      // Create the event in the target component's coordinates
      Point p = SwingUtilities.convertPoint(
              event.getComponent(), event.getX(), event.getY(),
              redispatchComp);

      // The original modifiers, click count and popup flag are copied into a new event whose
      // coordinates are converted to the target's space.
      redispatchComp.dispatchEvent(new MouseEvent(
              redispatchComp,
              event.getID(), event.getWhen(), event.getModifiers(),
              p.x, p.y, event.getClickCount(), event.isPopupTrigger()));
    }
  }

  // Handles iconifying the frame.
  private class Minimizer implements ActionListener
  {
    /** @hidden */
    public void actionPerformed(
      ActionEvent event)
    {
      try
      {
        // A vetoed iconify is ignored, and the frame stays as it was.
        __getFrame().setIcon(true);
      }
      catch (PropertyVetoException veto)
      {
      }
    }
  }

  // Handles maximizing the frame.
  private class Maximizer implements ActionListener
  {
    /** @hidden */
    public void actionPerformed(
      ActionEvent event)
    {
      try
      {
        __getFrame().setMaximum(true);
      }
      catch (PropertyVetoException veto)
      {
      }
    }
  }

  // Restore is used for both maximize and iconify, since they're mutually
  // exclusive. The restore button is only actually shown depending on the
  // state of the frame.
  private class Restorer implements ActionListener
  {
    // -- Action Listener Implementation ------------------------------------
    /** @hidden */
    public void actionPerformed(
      ActionEvent event)
    {
      JInternalFrame frame = __getFrame();

      try
      {
        // Maximum is checked first, so if both states hold, one click undoes only the maximize.
        if (frame.isMaximum())
        {
          frame.setMaximum(false);
        }
        else if (frame.isIcon())
        {
          frame.setIcon(false);
        }
      }
      catch (PropertyVetoException veto)
      {
      }
    }
  }

  // ImageMenu is a menu which displays nothing but its icon, and only
  // full size.
  private static class ImageMenu extends JMenu
  {
    // ------ JMenu overrides ----------------------------------------------

    /** @hidden */
    protected void paintComponent(
      Graphics g
      )
    {
      Icon i = getIcon();

      if (i != null)
        i.paintIcon(this, g, 0, 0);
    }

    /** @hidden */
    public Dimension getPreferredSize()
    {
      return getMinimumSize();
    }

    /** @hidden */
    public Dimension getMinimumSize()
    {
      Icon icon = getIcon();

      if (icon != null)
      {
        return new Dimension(icon.getIconWidth(), icon.getIconHeight());
      }

      return new Dimension(0, 0);
    }
  }

}
