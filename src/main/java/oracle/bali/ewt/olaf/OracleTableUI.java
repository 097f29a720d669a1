/*
 * Adds two things to the basic table UI: an Escape binding that discards an active cell editor,
 * and selection colours that follow whether the table's window is active. installUI records the
 * table before the base install, and installListeners attaches one Listener both to the table's
 * property changes and to its window. When the ancestor property changes, the Listener moves to
 * the new window. uninstallUI removes the Escape binding and then clears the table reference.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicTableUI;

import oracle.bali.ewt.util.WindowUtils;

/**
 * The Ewt Table UI.
 * 
 */
public class OracleTableUI extends BasicTableUI
{
  /**
   * Returns a new UI object for a table.
   * 
   * @param component a JComponent
   * @return a ComponentUI
   */
  public static ComponentUI createUI(JComponent component)
  {
    return new OracleTableUI();
  }

  @Override
  public void installUI(JComponent c)
  {
    // The table is set before super.installUI because the base install calls installListeners,
    // which uses _table.
    _table = (JTable)c;
    
    super.installUI(c);
    
    _fixEscape();
  }
  
  @Override
  public void uninstallUI(JComponent comp)
  {
    super.uninstallUI(comp);

    // The Escape binding is removed from the table's maps, since its action refers to this UI.
    _removeEscapeFix();
    _table = null;
  }
  
  @Override
  protected void installListeners()
  {
    super.installListeners();
    
    // add our own property change listener
    _listener = new Listener(this);
    _table.addPropertyChangeListener(_listener);
    // If no window is found yet, no window listener is added here; the ancestor handler in
    // Listener attaches it later.
    _parent = WindowUtils.getWindow(_table);
    if (_parent != null)
      _parent.addWindowListener(_listener);
  }

  @Override
  protected void uninstallListeners()
  {
    super.uninstallListeners();
  
    // remove our own property change listener
    _table.removePropertyChangeListener(_listener);
    if (_parent != null)
    {
      _parent.removeWindowListener(_listener);
      _parent = null;
    }
    
    _listener = null;
  }

  @Override
  protected void installKeyboardActions()
  {
    super.installKeyboardActions();
  }

  @Override
  protected void uninstallKeyboardActions()
  {
    super.uninstallKeyboardActions();
  }

  /**
   * Binds the Escape key to an action that cancels editing in the table.
   */ 
  private void _fixEscape()
  {
    KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    InputMap inputMap = _table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    // Uses the ancestor-of-focused condition, so Escape also works while the editor component
    // inside the table has focus.
    inputMap.put(escape, "cancel");
    ActionMap actionMap = _table.getActionMap();
    actionMap.put("cancel", new CancelEditingAction(this));
  }

  private void _removeEscapeFix()
  {
    KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    InputMap inputMap = _table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    inputMap.remove(escape);
    ActionMap actionMap = _table.getActionMap();
    actionMap.remove("cancel");
  }
  
  private static class Listener 
    extends WindowAdapter 
    implements PropertyChangeListener
  {
    private Listener(OracleTableUI ui)
    {
      _ui = ui;
    }
    
    public void propertyChange(PropertyChangeEvent evt)
    {
      String prop = evt.getPropertyName();
      // re-register the window listener when the table moves to
      // another window
      if (!"tableCellEditor".equals(prop) && 
          "ancestor".equals(prop))
      {
          // The old window listener is dropped before the new window is looked up, so only one
          // window drives the colours.
          if (_ui._parent != null)
          {
              _ui._parent.removeWindowListener(this);
              _ui._parent = null;              
          }
          
          _ui._parent = WindowUtils.getWindow(_ui._table);
          if (_ui._parent != null)
            _ui._parent.addWindowListener(this);      
      }
    }

    public void windowActivated(WindowEvent e)
    {
      _setSelectionColor("Table.selectionBackground");
    }
    
    public void windowDeactivated(WindowEvent e)
    {
      _setSelectionColor("Table.inactiveSelectionBackground");
    }
    
    private void _setSelectionColor(String key)
    {
      // Only a null colour or a UIResource colour is replaced, so a colour set explicitly on the
      // table survives activation changes.
      Color color = _ui._table.getSelectionBackground();

      // replace selection color if default set
      if (color == null ||
          color instanceof UIResource)
      {
        color = UIManager.getColor(key);
        if (color != null)
          _ui._table.setSelectionBackground(color);
      }
    }

    private final OracleTableUI _ui;
  }
  
  private static class CancelEditingAction extends AbstractAction
  {
    private CancelEditingAction(OracleTableUI ui)
    {
      _ui = ui;
    }

    public void actionPerformed(ActionEvent e)
    {
      JTable table = (JTable)e.getSource();
      // removeEditor drops the editor without committing its value.
      table.removeEditor();
    }
    
    public boolean isEnabled()
    {
      // The action is disabled while no editor is showing, so Escape then has no effect through
      // this binding.
      return _ui._table.getEditorComponent() != null;
    }
    
    private final OracleTableUI _ui;
  }
  
  private JTable _table;
  private Listener _listener;
  private Window _parent;
}
