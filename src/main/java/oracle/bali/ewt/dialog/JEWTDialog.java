package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.bali.ewt.util.WindowUtils;

/**
 * A modal dialog that shows a content component above a bar of OK, Cancel
 * and Help buttons, as its button mask asks. <code>runDialog</code> shows
 * it and tells whether it was closed with OK; Cancel, Escape and closing
 * the window dismiss it. OK is the default button. No help is set, so the
 * Help button is disabled.
 */
public class JEWTDialog extends JDialog
{
  /**
   * Mask bit of the OK button.
   */
  public static final int BUTTON_OK = 1;

  /**
   * Mask bit of the Cancel button.
   */
  public static final int BUTTON_CANCEL = 2;

  /**
   * Mask bit of the Help button.
   */
  public static final int BUTTON_HELP = 4;

  /**
   * Creates a dialog over the window of <code>parent</code>.
   * @param buttonMask the sum of the BUTTON_* bits of the buttons shown
   */
  public static JEWTDialog createDialog(
    Component parent,
    String    title,
    int       buttonMask
    )
  {
    // A null parent gives a dialog with no owner.
    Window owner = (parent == null) ? null : WindowUtils.getWindow(parent);
    return new JEWTDialog(owner, title, buttonMask);
  }

  protected JEWTDialog(Window owner, String title, int buttonMask)
  {
    // Application modal, so setVisible in runDialog blocks until the dialog is hidden.
    super(owner, title, ModalityType.APPLICATION_MODAL);

    ActionListener listener = new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Escape is fired through this listener too, with the root pane as source, so only the
          // OK button closes with true.
          _closeDialog(e.getSource() == _okButton);
        }
      };

    DialogButtonBar bar = new DialogButtonBar();
    if ((buttonMask & BUTTON_OK) != 0)
    {
      _okButton = new JButton();
      _okButton.addActionListener(listener);
      bar.add(_okButton, DialogButtonBar.CONSTRAINT_YES);
      // Enter pressed in the dialog presses OK.
      getRootPane().setDefaultButton(_okButton);
    }
    if ((buttonMask & BUTTON_CANCEL) != 0)
    {
      _cancelButton = new JButton();
      _cancelButton.addActionListener(listener);
      bar.add(_cancelButton, DialogButtonBar.CONSTRAINT_CANCEL);
    }
    if ((buttonMask & BUTTON_HELP) != 0)
    {
      _helpButton = new JButton();
      // No help is set, so the Help button stays disabled and gets no listener.
      _helpButton.setEnabled(false);
      bar.add(_helpButton, DialogButtonBar.CONSTRAINT_HELP);
    }
    bar.setBorder(new EmptyBorder(_GAP, 0, 0, 0));
    ((JComponent)getContentPane()).setBorder(
      new EmptyBorder(_GAP, _GAP, _GAP, _GAP));
    getContentPane().add(bar, BorderLayout.SOUTH);

    // Escape anywhere in the window closes the dialog without OK.
    getRootPane().registerKeyboardAction(listener,
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
      JComponent.WHEN_IN_FOCUSED_WINDOW);
    // Closing the window only hides it, so runDialog returns with _ok still false.
    setDefaultCloseOperation(HIDE_ON_CLOSE);
    addWindowListener(new WindowAdapter()
      {
        public void windowOpened(WindowEvent e)
        {
          // Focus is asked for once the window has opened, since a hidden window can't give it.
          if (_initialFocus != null)
            _initialFocus.requestFocusInWindow();
        }
      });
  }

  /**
   * Sets the component shown above the buttons.
   */
  public void setContent(Component content)
  {
    // Removes the former content so the center holds one component.
    if (_content != null)
      getContentPane().remove(_content);

    _content = content;
    getContentPane().add(content, BorderLayout.CENTER);
  }

  /**
   * Sets the component the dialog is centered over when it is run; null
   * centers it on the screen.
   */
  public void setCenterOver(Component component)
  {
    _centerOver = component;
  }

  /**
   * Sets the component that gets the focus when the dialog opens.
   */
  public void setInitialFocus(Component component)
  {
    _initialFocus = component;
  }

  /**
   * Shows the dialog, modal, until it is closed.
   * @return <code>true</code> if it was closed with OK
   */
  public boolean runDialog()
  {
    // Labels are read on every run, in the dialog's locale.
    ResourceBundle bundle = ResourceBundle.getBundle(
      _RESOURCE, LocaleUtils.getDefaultableLocale(this));
    _setLabel(_okButton, bundle, "OK");
    _setLabel(_cancelButton, bundle, "CANCEL");
    _setLabel(_helpButton, bundle, "HELP");

    // Reset so a run closed by Escape, Cancel or the window returns false even after an earlier
    // OK.
    _ok = false;
    pack();
    if (_centerOver == null)
      WindowUtils.centerWindow(this);
    else
      WindowUtils.centerWindow(this, _centerOver);
    // Blocks until _closeDialog or closing the window hides the dialog.
    setVisible(true);
    return _ok;
  }

  private void _closeDialog(boolean ok)
  {
    _ok = ok;
    setVisible(false);
  }

  private static void _setLabel(
    AbstractButton button,
    ResourceBundle bundle,
    String         key
    )
  {
    if (button != null)
    {
      // A key missing from the bundle throws MissingResourceException.
      String text = bundle.getString(key);
      // The bundle text is split into the label shown and its mnemonic key.
      button.setText(StringUtils.stripMnemonic(text));
      button.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    }
  }

  private JButton _okButton;
  private JButton _cancelButton;
  private JButton _helpButton;
  private Component _content;
  private Component _centerOver;
  private Component _initialFocus;
  private boolean _ok;

  private static final int _GAP = 6;
  private static final String _RESOURCE =
    "oracle.bali.ewt.resource.JEWTBundle";
}
