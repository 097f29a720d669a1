/*
 * Supplies a Swing look-and-feel delegate for JFileChooser. installComponents builds the whole
 * dialog: look-in and filter combos, a toolbar, a list view with a lazily built details table, a
 * file-name field, an optional preview accessory and a button bar. The delegate registers itself
 * as the chooser's property listener, and propertyChange keeps those widgets in step with the
 * chooser's selection, directory, filter and strings. The list and the table share one selection
 * model over a collator-sorted directory model, and setFileSelected and the list selection
 * listener copy selection between that model and the chooser in both directions. In-place renaming
 * goes through a single-click edit field in the list or a cell editor in the table, and both end
 * in _renameFile.
 */
package oracle.bali.ewt.olaf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.Collator;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.EventObject;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.AbstractCellEditor;
import javax.swing.AbstractListModel;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListSelectionModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicDirectoryModel;
import javax.swing.plaf.basic.BasicFileChooserUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.border.UIBorderFactory;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.elaf.oracle.OracleUIUtils;
import oracle.bali.ewt.graphics.IconStrip;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;

/**
 * propertyChange is the central dispatch for every chooser event, because
 * createPropertyChangeListener hands the base class this instance rather than a separate listener.
 */
public class OracleFileChooserUI extends BasicFileChooserUI
  implements PropertyChangeListener
{
  /**
   * The factory that Swing calls for each chooser. The cast means that passing any component other
   * than a JFileChooser throws ClassCastException.
   */
  public static ComponentUI createUI(JComponent c)
  {
    return new OracleFileChooserUI((JFileChooser)c);
  }

  /**
   * Uses the icons assigned in installIcons and the model from createModel, so those must already
   * have run. The top row holds the combos and the toolbar, the centre holds the file view and the
   * name field, the east side holds the preview, and the dialog buttons sit at the south.
   */
  public void installComponents(JFileChooser fc)
  {
    JPanel holder1 = new JPanel();
    holder1.setLayout(new BorderLayout());
    holder1.setBorder(new EmptyBorder(6, 6, 6, 6));
    // The background comes from the UI defaults for the chooser, not from a fixed colour.
    fc.setBackground(
      OracleUIUtils.getUIDefaults(fc).getColor("FileChooser.background"));

    // The preview panel hosts the accessory, and its preferred size is 128 by 128 pixels.
    _previewPanel = new JPanel(new BorderLayout(3, 3));
    _previewPanel.setBorder(new EmptyBorder(6, 0, 6, 6));
    _previewPanel.setPreferredSize(new Dimension(128, 128));

    JPanel clientPanel = new JPanel(new BorderLayout(0, 0));
    clientPanel.add("Center", holder1);
    clientPanel.add("East", _previewPanel);

    fc.setLayout(new BorderLayout(6, 6));
    fc.setBorder(new EmptyBorder(6, 6, 6, 6));
    fc.add("Center", new GrayPane(clientPanel));

    _lookInLabel = new JLabel();
    _fileTypesLabel = new JLabel();

    // NonNullSelComboBox drops null selections, so the displayed directory cannot be cleared
    // through the combo itself.
    JComboBox directoryBox = new NonNullSelComboBox(this);
    _lookInLabel.setLabelFor(directoryBox);
    _directoryComboBoxModel = new DirectoryComboBoxModel(this);
    directoryBox.setModel(_directoryComboBoxModel);
    // A pick in the combo sets the chooser's current directory. The resulting directoryChanged
    // event then rebuilds this model's ancestry list.
    directoryBox.addActionListener(_directoryComboBoxAction);
    directoryBox.setRenderer(new DirectoryComboBoxRenderer(this));
    directoryBox.setAlignmentX(0.0F);
    directoryBox.setAlignmentY(0.5F);

    _filterComboBoxModel = new FilterComboBoxModel(this);
    // The filter model listens to the chooser directly. It reacts to filter-list changes and also
    // to ancestor events, which it uses for window-size tracking.
    fc.addPropertyChangeListener(_filterComboBoxModel);

    JComboBox filterBox = new NonNullSelComboBox(this);
    filterBox.setModel(_filterComboBoxModel);
    _fileTypesLabel.setLabelFor(filterBox);
    filterBox.setRenderer(new FilterComboBoxRenderer(this));

    _fileNameLabel = new JLabel();
    _filesLabel = new JLabel();
    _filesLabel.setAlignmentY(1.0f);

    // Each toolbar button fires an action taken from the base class, apart from New Folder, which
    // uses this class's own action.
    _up = _createButton(upFolderIcon, getChangeToParentDirectoryAction());
    _home = _createButton(homeFolderIcon, getGoHomeAction());
    _newFolder =  _createButton(newFolderIcon, getNewFolderAction());
    _newFolder.setAlignmentY(0.5f);
    _newFolder.setMargin(_emptyMargin);

    // One ViewSwitch serves both toggles. The ButtonGroup keeps them exclusive, and the list view
    // starts selected to match the initial layout.
    ViewSwitch viewSwitch = new ViewSwitch();
    _listView = new JToggleButton(listViewIcon);
    _listView.setSelected(true);
    _listView.setAlignmentY(0.5f);
    _listView.setMargin(_emptyMargin);
    _listView.addItemListener(viewSwitch);
    _detailsView = new JToggleButton(detailsViewIcon);
    _detailsView.setAlignmentY(0.5f);
    _detailsView.setMargin(_emptyMargin);
    _detailsView.addItemListener(viewSwitch);

    ButtonGroup group = new ButtonGroup();
    group.add(_listView);
    group.add(_detailsView);

    JPanel oneCluePanel = new JPanel();
    oneCluePanel.setLayout(new BorderLayout(6, 6));
    JPanel twoCluePanel = new JPanel(new BorderLayout(6, 6));
    twoCluePanel.add("North", _lookInLabel);
    twoCluePanel.add("Center", _fileTypesLabel);
    twoCluePanel.add("South", _filesLabel);
    oneCluePanel.add("West", twoCluePanel);

    JPanel cboxPanel = new JPanel(new BorderLayout(6, 6));
    JPanel namePanel2 = new JPanel(new BorderLayout());
    cboxPanel.add("North", directoryBox);
    namePanel2.add("North", filterBox);
    cboxPanel.add("Center", namePanel2);
    oneCluePanel.add("Center", cboxPanel);

    JPanel buttonPanel = new JPanel();
    // The three-by-three grid fills row by row. Up, Home and a glue cell form the first row, three
    // glue cells form the second, and New Folder, List and Details form the third.
    buttonPanel.setLayout(new GridLayout(3, 3, 2, 0));
    buttonPanel.add(_up);
    buttonPanel.add(_home);

    buttonPanel.add(Box.createHorizontalGlue());
    buttonPanel.add(Box.createHorizontalGlue());
    buttonPanel.add(Box.createHorizontalGlue());
    buttonPanel.add(Box.createHorizontalGlue());
    buttonPanel.add(_newFolder);

    buttonPanel.add(_listView);
    buttonPanel.add(_detailsView);

    JPanel toolsPanel = new JPanel(new BorderLayout(3, 3));
    toolsPanel.add("Center", oneCluePanel);
    JPanel tools = new JPanel(new BorderLayout());
    tools.add("North", buttonPanel);

    toolsPanel.add("East", tools);
    holder1.add("North", toolsPanel);

    JPanel holder2 = new JPanel();
    holder2.setBorder(new EmptyBorder(2, 0, 0, 0));
    holder2.setLayout(new BorderLayout());

    // The checkbox starts checked because the preview panel starts visible. Its action flips panel
    // visibility rather than reading the checkbox state.
    JCheckBox previewCheckBox = new JCheckBox();
    previewCheckBox.addActionListener(_getShowPreviewAction());
    previewCheckBox.setSelected(true);
    _previewButton = previewCheckBox;

    JPanel accessoryPanel = this.getAccessoryPanel();

    accessoryPanel.setOpaque(true);
    accessoryPanel.setBackground(Color.white);
    accessoryPanel.setBorder(UIBorderFactory.getRaisedBevelBorder());

    JComponent accessory = fc.getAccessory();
    boolean accessoryEnabled = (accessory != null);
    // The preview toggle appears only when the chooser already has an accessory.
    // AccessoryChangedProperty updates it later.
    _previewButton.setVisible(accessoryEnabled);

    // Shell folders are used only when the view reports exactly one root, shell support is
    // present, and that root is the same object as the first shell root. The combo model was
    // already filled from plain roots in its constructor, so addItem rebuilds it with shell roots.
    File[] roots = fc.getFileSystemView().getRoots();
    if (roots != null && roots.length == 1 && _sShellFolderAvailable) {
      File[] sysroots = ShellUtils.getRoots();
      if (sysroots != null && sysroots.length > 0) {
        if (roots[0] == sysroots[0]) {
          useShellFolder = true;
          _directoryComboBoxModel.addItem(fc.getCurrentDirectory());
        }
      }
    }

    // The list must exist before the name field is initialised, because the label and the later
    // table both depend on _list and _selectionModel.
    _listPanel = _createList(fc);
    _listPanel.setMinimumSize(new Dimension(_LIST_MIN_WIDTH, _LIST_MIN_HEIGHT));

    _filesLabel.setLabelFor(_list);

    _viewPanel = new JPanel(new BorderLayout());
    _viewPanel.add("Center", _listPanel);

    holder2.add("Center", _viewPanel);

    _filenameTextField = new JTextField();
    _fileNameLabel.setLabelFor(_filenameTextField);
    _filenameTextField.addActionListener(getApproveSelectionAction());

    // In multi-selection mode the field shows every selected name, quoted and space-separated.
    // Otherwise, or when nothing is selected, it shows the single selected file's name, and a null
    // name clears the field.
    String fileName = null;
    if (_isMultiSelectionEnabled()) {
        File[] files = fc.getSelectedFiles();
        if (files != null && files.length > 0) {
            fileName = _getFileNameString(files);
        }
    }
    if (fileName == null) {
        fileName = _getFileNameString(fc.getSelectedFile());
    }
    setFileName(fileName);

    JPanel holder3 = new JPanel();
    holder3.setBorder(new EmptyBorder(6, 0, 0, 0));
    holder3.setLayout(new BorderLayout(3, 3));
    holder3.add("West", _fileNameLabel);
    holder3.add("Center", _filenameTextField);

    JPanel tinyPanel = new JPanel(new BorderLayout(6, 6));
    tinyPanel.add("North", holder3);

    JPanel previewButtonPanel = new JPanel(new BorderLayout());
    previewButtonPanel.add("West", _previewButton);

    tinyPanel.add("Center", previewButtonPanel);

    holder2.add("South", tinyPanel);

    holder1.add("Center", holder2);

    JPanel southPanel = new JPanel();
    southPanel.setLayout(new BorderLayout());

    // DialogButtonBar places each button by its constraint, not by the order it was added.
    DialogButtonBar dialog = new DialogButtonBar();

    _approveButton = new JButton();
    _approveButton.addActionListener(getApproveSelectionAction());
    dialog.add(_approveButton, DialogButtonBar.CONSTRAINT_YES);

    _cancelButton = new JButton();
    _cancelButton.addActionListener(getCancelSelectionAction());
    dialog.add(_cancelButton, DialogButtonBar.CONSTRAINT_CANCEL);

    _previewLabel = new JLabel();
    _previewPanel.add("North", _previewLabel);
    _previewPanel.add(accessoryPanel, "Center");
    _previewPanel.setVisible(accessoryEnabled);

    if (accessory != null) {
      accessoryPanel.add(accessory);
    }

    // The help button is hidden but still receives text and a mnemonic in _installStrings.
    _helpButton = new JButton();
    _helpButton.setVisible(false);
    dialog.add(_helpButton, DialogButtonBar.CONSTRAINT_HELP);

    southPanel.add("South", dialog);

    southPanel.setBorder(new EmptyBorder(0, 10, 0, 10));
    fc.add("South", southPanel);
  }

  /**
   * Only the details table registers an extra listener on the directory model. That table's model
   * is the TableListener, so it is detached only if the table was ever built.
   */
  public void uninstallComponents(JFileChooser fc)
  {
    if (_table != null)
    {
      TableListener tl = (TableListener)_table.getModel();
      getModel().removeListDataListener(tl);
    }
  }

  /**
   * Paints only the themed background; the child components paint themselves.
   */
  public void paint(Graphics g, JComponent jc)
  {
    OracleUIUtils.fillBackground(g, jc);
  }

  /**
   * Scrolls to the file only when the directory model lists it; otherwise nothing happens.
   */
  public void ensureFileIsVisible(JFileChooser fc, File f)
  {
    if (getModel().contains(f)) {
      _ensureIndexIsVisible(getModel().indexOf(f));
    }
  }

  /**
   * Invalidating and then validating forces the directory model to reload the directory's
   * contents.
   */
  public void rescanCurrentDirectory(JFileChooser fc)
  {
      getModel().invalidateFileCache();
      getModel().validateFileCache();
  }

  /**
   * Returns null until installComponents has created the field.
   */
  public String getFileName()
  {
    return (_filenameTextField != null) ? _filenameTextField.getText(): null;
  }

  public void setFileName(String filename)
  {
    if (_filenameTextField != null) {
      _filenameTextField.setText(filename);
    }
  }

  /**
   * No separate directory text field exists, so this always reports null.
   */
  public String getDirectoryName()
  {
    return null;
  }

  /**
   * Intentionally ignores the call, since there is no directory field to update.
   */
  public void setDirectoryName(String dirname)
  {
  }

  /**
   * Detaches the filter model and the button and field listeners before the base class tears down
   * the rest.
   */
  public void uninstallUI(JComponent c)
  {
    c.removePropertyChangeListener(_filterComboBoxModel);
    _cancelButton.removeActionListener(getCancelSelectionAction());
    _approveButton.removeActionListener(getApproveSelectionAction());
    _filenameTextField.removeActionListener(getApproveSelectionAction());
    super.uninstallUI(c);
  }

  /**
   * Returning this routes every chooser property event into propertyChange below.
   */
  public PropertyChangeListener createPropertyChangeListener(JFileChooser fc)
  {
    return this;
  }

  /**
   * Each branch first calls cancelEdit where the change invalidates the file shown in an open
   * rename field, so a stale edit cannot be committed against the wrong file.
   */
  public void propertyChange(PropertyChangeEvent e)
  {
    String prop = e.getPropertyName();
    if (prop.equals("SelectedFileChangedProperty"))
    {
      cancelEdit();
      File f = (File)e.getNewValue();
      JFileChooser fc = getFileChooser();
      String fileName = null;
      // The name is shown only for a file the current mode accepts. For example, in
      // directories-only mode a plain file yields null and clears the field.
      if ((f == null) ||
           (!(fc.isFileSelectionEnabled() && !f.isDirectory()) &&
            !(fc.isDirectorySelectionEnabled() && f.isDirectory())
           )
         ) {
        fileName = null;
      } else {
        fileName = _getFileNameString(f);
      }
      setFileName(fileName);
      // Reflects the chooser's new selection back into the shared list and table selection model.
      setFileSelected();
    }
    else if ("SelectedFilesChangedProperty".equals(prop))
    {
        cancelEdit();
        File[] files = (File[]) e.getNewValue();
        JFileChooser fc = getFileChooser();
        // Multi-file events update the field only when multi-selection is active; otherwise the
        // single-file event handles it.
        if (_isMultiSelectionEnabled()) {
            String fileNames = _getFileNameString(files);
            setFileName(fileNames);
            setFileSelected();
        }
    }
    else if (prop.equals("directoryChanged"))
    {
      // A new directory makes row indexes, cached icons and the selection meaningless, so all
      // three are reset before the combo is rebuilt.
      cancelEdit();
      resetEditIndex();
      clearIconCache();
      _clearSelection();

      File currentDirectory = getFileChooser().getCurrentDirectory();
      if(currentDirectory != null) {
        _directoryComboBoxModel.addItem(currentDirectory);

        // Up is disabled at a root, and New Folder is enabled only when the directory is writable.
        _up.setEnabled(!getFileChooser().getFileSystemView().isRoot(currentDirectory));
        getNewFolderAction().setEnabled(currentDirectory.canWrite());
      }
    }
    else if ((prop.equals("fileFilterChanged"))
      || (prop.equals("fileSelectionChanged")))
    {
      // Filter and selection-mode changes alter which rows exist, so edit state, icons and
      // selection are cleared just as for a directory change.
      cancelEdit();
      resetEditIndex();
      clearIconCache();
      _clearSelection();
    }
    else if (prop.equals("AccessoryChangedProperty"))
    {
      // Swaps the accessory inside the existing panel and shows the preview checkbox and panel
      // only while an accessory is present.
      if (getAccessoryPanel() != null)
      {
        if (e.getOldValue() != null)
        {
          getAccessoryPanel().remove((JComponent)e.getOldValue());
        }
        JComponent jc = (JComponent)e.getNewValue();

        if (jc != null)
          getAccessoryPanel().add(jc, "Center");

        boolean flag = jc != null;
        _previewButton.setVisible(flag);
        _previewPanel.setVisible(flag);
      }
    }
    else if ((prop.equals("ApproveButtonTextChangedProperty"))
      || (prop.equals("DialogTypeChangedProperty")))
    {
      // The dialog type can change the default approve text, so text, tooltip and mnemonic are all
      // reread.
      JFileChooser fc = getFileChooser();
      _approveButton.setText(getApproveButtonText(fc));
      _approveButton.setToolTipText(getApproveButtonToolTipText(fc));
      _approveButton.setMnemonic(getApproveButtonMnemonic(fc));
    }
    else if (prop.equals("ApproveButtonMnemonicChangedProperty"))
    {
      _approveButton.setMnemonic(getApproveButtonMnemonic(getFileChooser()));
    }
    else if ((prop.equals("ancestor"))
      && (e.getNewValue() != null))
    {
      // Strings are installed once the chooser is placed in a hierarchy, using the chooser's
      // locale. The approve button becomes the default button only if the root pane has none yet.
      _installStrings();
      JRootPane root = getFileChooser().getRootPane();

      if (root != null && root.getDefaultButton() == null)
        root.setDefaultButton(_approveButton);
    }
    else if ("MultiSelectionEnabledChangedProperty".equals(prop))
    {
        _setSelectionMode();
    }
  }

  public Action getNewFolderAction()
  {
    return _newFolderAction;
  }

  /**
   * The base model is still created, but getModel returns the collator-sorted model, so all of
   * this class's code uses the latter.
   */
  protected void createModel()
  {
    super.createModel();
    _model = new OracleDirectoryModel(this, getFileChooser());
  }

  public BasicDirectoryModel getModel()
  {
    return _model;
  }

  /**
   * The directory model listens to the chooser so it reloads on directory and filter changes.
   */
  protected void installListeners(JFileChooser fc)
  {
    super.installListeners(fc);
    fc.addPropertyChangeListener(_model);
  }

  protected void uninstallListeners(JFileChooser fc)
  {
    super.uninstallListeners(fc);
    fc.removePropertyChangeListener(_model);
  }

  /**
   * Each icon is cut from one strip image by its index in the strip.
   */
  protected void installIcons(JFileChooser fc)
  {
    IconStrip iconStrip = new IconStrip(ImageUtils.getImageResource(
      OracleFileChooserUI.class, "icons/fileStrip.gif"), 15);
    directoryIcon = iconStrip.getIcon(5);
    fileIcon = iconStrip.getIcon(9);
    computerIcon = iconStrip.getIcon(7);
    hardDriveIcon = iconStrip.getIcon(10);
    floppyDriveIcon = iconStrip.getIcon(13);
    newFolderIcon = iconStrip.getIcon(2);
    upFolderIcon = iconStrip.getIcon(0);
    homeFolderIcon = iconStrip.getIcon(1);
    detailsViewIcon = iconStrip.getIcon(4);
    listViewIcon = iconStrip.getIcon(3);
  }

  /**
   * Hands the base class this UI's own approve button instead of one it would create.
   */
  protected JButton getApproveButton(JFileChooser fc)
  {
    return _approveButton;
  }

  /**
   * The flag and directory below record a directory picked while directory selection is off, so it
   * is remembered rather than passed to the chooser.
   */
  protected void setDirectorySelected(boolean directorySelected)
  {
    _directorySelected = directorySelected;
  }

  protected boolean isDirectorySelected()
  {
    return _directorySelected;
  }

  protected void setDirectory(File directory)
  {
    _directory = directory;
  }

  protected File getDirectory()
  {
    return _directory;
  }

  /**
   * Serves as the in-place rename field in the list view.
   */
  private static class KeyHandlerEditor extends JTextField
  {
    private final OracleFileChooserUI owner;
    private KeyHandlerEditor(OracleFileChooserUI ui)
    {
      owner = ui;
    }

    /**
     * Up and Down are consumed here, so no key binding, including the enclosing list's, moves the
     * selection while a name is being typed.
     */
    public void processComponentKeyEvent(final KeyEvent ke)
    {
      // Swallow the up and down arrow keys
      switch (ke.getKeyCode())
      {
      case KeyEvent.VK_UP:
      case KeyEvent.VK_DOWN:
        ke.consume();
        break;
      default:
        break;
      }
    }
  }


  /**
   * Creates a folder in the current directory through the file system view, selects it and rescans
   * so it appears in the view.
   */
  private static class NewFolderAction extends AbstractAction
  {
    private final OracleFileChooserUI owner;
    protected NewFolderAction(OracleFileChooserUI ui)
    {
      super("New Folder");
      owner = ui;
    }


    public void actionPerformed(ActionEvent e)
    {
      JFileChooser fc = owner.getFileChooser();
      File currentDirectory = fc.getCurrentDirectory();
      File newFolder = null;
      try
      {
        newFolder = fc.getFileSystemView().createNewFolder(currentDirectory);
        // In multi-selection mode the new folder is selected through the array setter, keeping the
        // chooser's multi-file state consistent.
        if ( owner._isMultiSelectionEnabled() )
            fc.setSelectedFiles(new File[] {newFolder});
        else
            fc.setSelectedFile(newFolder);
      }
      catch (IOException ex)
      {
        // The message is the localised error text, the separator, and the exception's text. The
        // early return skips the rescan because no folder was created.
        JOptionPane.showMessageDialog
          (fc,
           owner._newFolderErrorText
           +
           owner._newFolderErrorSeparator + ex,
           owner._newFolderErrorText,
           JOptionPane.ERROR_MESSAGE
          );

        return;
      }

      fc.rescanCurrentDirectory();
    }
  }

  /**
   * Respond to a selection on the files listbox.
   */
  public ListSelectionListener createListSelectionListener(JFileChooser fc)
  {

    // Translates list selection into chooser selection, taking the chooser's file and directory
    // selection modes into account.
    return
      new ListSelectionListener()
      {
        public void valueChanged(ListSelectionEvent e)
        {
          // Intermediate drag events are skipped, so the chooser sees only the final selection.
          if ( !e.getValueIsAdjusting() )
          {
            JFileChooser fc = getFileChooser();
            JList list = (JList )e.getSource();
            if ( _isMultiSelectionEnabled() )
            {
                Object[] selection = list.getSelectedValues();
                if ( selection != null )
                {
                    Vector selectedFiles = new Vector(selection.length);
                    // A lone directory in a files-only chooser is remembered as the selected
                    // directory, and the chooser's file selection is left alone.
                    if ( selection.length == 1 &&
                         ((File )selection[0]).isDirectory() &&
                         !fc.isDirectorySelectionEnabled() )
                    {
                        // single directory was selected and does not
                        // accept directory selection.
                        setDirectorySelected(true);
                        setDirectory((File )selection[0]);
                    }
                    else
                    {
                        // Keep only the entries the chooser accepts.
                        boolean atLeastOneDir = false;
                        // Keeps only entries the mode accepts. For example, in files-only mode the
                        // selection a.txt, dirX, b.txt keeps a.txt and b.txt and notes that a
                        // directory was present.
                        for ( int i=0; i<selection.length; ++i )
                        {
                            File file = (File )selection[i];
                            boolean isDirectory = file.isDirectory();
                            if (isDirectory)
                              atLeastOneDir = true;
                            if ( isDirectory && fc.isDirectorySelectionEnabled()||
                                 !isDirectory && fc.isFileSelectionEnabled() )
                            {
                                selectedFiles.addElement(selection[i]);
                            }
                        }
                        int selDirectories = selectedFiles.size();
                        // When several entries are selected and all of them are rejected
                        // directories, for example two folders in files-only mode, the lead row is
                        // remembered as the selected directory.
                        if ( selDirectories == 0 && selection.length > 1 &&
                             !fc.isDirectorySelectionEnabled() && atLeastOneDir)
                        {
                            // Only directories were selected: remember
                            // the lead one as the selected directory.
                            setDirectorySelected(true);
                            setDirectory((File )getModel().getElementAt(_selectionModel.getLeadSelectionIndex()));
                        }
                        else
                        {
                            setDirectorySelected(false);
                        }
                        // If nothing passed the filter, the chooser's existing selection is left
                        // unchanged.
                        if ( selectedFiles.size() != 0 )
                        {
                            fc.setSelectedFiles((File[] )(selectedFiles.toArray(new File[0])));
                        }
                    }
                }
            }
            else
            {
                // Single selection applies the same rules to one file: a directory in files-only
                // mode is remembered, and an accepted entry becomes the chooser's file.
                File file = (File )list.getSelectedValue();
                if ( file != null )
                {
                    boolean isDirectory = file.isDirectory();
                    if ( isDirectory && !fc.isDirectorySelectionEnabled() )
                    {
                        setDirectorySelected(true);
                        setDirectory(file);
                    }
                    else
                    {
                        setDirectorySelected(false);
                        if ( (isDirectory && fc.isDirectorySelectionEnabled()) ||
                             (!isDirectory && fc.isFileSelectionEnabled()) )
                        {
                            fc.setSelectedFile(file);
                        }
                        else
                        {
                            // A file the mode rejects, such as a plain file in directories-only
                            // mode, clears the chooser's selected file.
                            fc.setSelectedFile(null);
                        }
                    }
                }
                else
                {
                    // An empty list selection also forgets any remembered directory.
                    setDirectorySelected(false);
                }
            }

            // Make sure an event is visible
            _ensureIndexIsVisible(_selectionModel.getLeadSelectionIndex());
          }
        }
      };
  }

  /**
   * Reapplies the chooser's selection after the directory model reloads. The work is deferred with
   * invokeLater so it runs after the list has processed the same model event.
   */
  private class DelayedSelectionListener
    implements ListDataListener,
    Runnable
  {
    public void contentsChanged(ListDataEvent e)
    {
      SwingUtilities.invokeLater(this);
    }

    public void intervalAdded(ListDataEvent e)
    {
      SwingUtilities.invokeLater(this);
    }

    /**
     * Removals need no reselection, so this event is ignored.
     */
    public void intervalRemoved(ListDataEvent e)
    {
    }

    public void run()
    {
      setFileSelected();
    }
  }

  /**
   * Ignores null so that a model refresh cannot blank the visible choice. Non-null items pass
   * through unchanged.
   */
  private static class NonNullSelComboBox extends JComboBox
  {
    private final OracleFileChooserUI owner;
    public NonNullSelComboBox(OracleFileChooserUI ui)
    {
      owner = ui;
    }

    public void setSelectedItem(Object item)
    {
      if (item != null)
      {
        super.setSelectedItem(item);
      }
    }
  }

  /**
   * Column selection model for the details table. Whatever column is requested, column 0 is the
   * only one recorded as selected. For example, clicking the size cell of row 3 selects row 3 with
   * column 0, so only the name cell is highlighted by NameRenderer.
   */
  private static class ColumnSelection extends DefaultListSelectionModel
  {
    private final OracleFileChooserUI owner;
    private ColumnSelection(OracleFileChooserUI ui)
    {
      owner = ui;
    }

    // Only column 0 is ever selected.
    public void addSelectionInterval(int index0, int index1)
    {
      super.addSelectionInterval(0, 0);
    }

    public void setAnchorSelectionIndex(int anchorIndex)
    {
      super.setAnchorSelectionIndex(0);
    }

    public void setLeadSelectionIndex(int leadIndex)
    {
      super.setLeadSelectionIndex(0);
    }

    public void setSelectionInterval(int index0, int index1)
    {
      super.setSelectionInterval(0, 0);
    }

    public boolean isSelectedIndex(int index)
    {
      return (index == 0);
    }
  }

  /**
   * Cell editor for the name column. It starts a rename on a second single press on the same row,
   * and a double press opens a directory or approves the file.
   */
  private static class NameEditor
    extends AbstractCellEditor
    implements TableCellEditor,
    FocusListener,
    ActionListener
  {
    private DefaultTableCellRenderer _renderer;
    private JComponent _editingContainer;
    private JTextField _editingComponent;
    private int _offset;
    private Icon _editingIcon;
    private final OracleFileChooserUI owner;

    public NameEditor(OracleFileChooserUI ui,
                      DefaultTableCellRenderer renderer)
    {
      owner = ui;
      _editingComponent = new JTextField();
      _renderer = renderer;
      // The container lays the text field to the right of the row's icon and paints that icon
      // itself, so the edited cell still shows it.
      _editingContainer = new EditorContainer(this);
      _editingContainer.add(_editingComponent);
      _editingComponent.addFocusListener(this);
      _editingComponent.addActionListener(this);
    }

    public Object getCellEditorValue()
    {
      return _editingComponent.getText();
    }

    public void focusLost(FocusEvent e)
    {
      // Temporary focus loss, such as from a popup, keeps the edit open; permanent loss commits
      // it.
      if (!e.isTemporary())
      {
        stopCellEditing();
      }
    }

    public void focusGained(FocusEvent e)
    {
    }

    public void actionPerformed(ActionEvent e)
    {
      stopCellEditing();
    }

    /**
     * Only a mouse press can start editing. For example, a press on row 4 records 4 and returns
     * false, and a second single press on row 4 with no edit open returns true and resets the
     * index.
     */
    public boolean isCellEditable(EventObject anEvent)
    {
      if (!(anEvent instanceof MouseEvent))
      {
        return false;
      }

      MouseEvent event = (MouseEvent)anEvent;

      if (event.getID() != MouseEvent.MOUSE_PRESSED)
      {
        return false;
      }

      int index;
      Point where = new Point(event.getX(), event.getY());

      index = owner._table.rowAtPoint(where);

      if (event.getClickCount() == 1)
      {
        // __lastIndex is shared with the list's click handler, so the last clicked row is tracked
        // in one place for both views.
        if ((owner.__lastIndex == index) && (!owner._table.isEditing()))
        {
          event.consume();
          owner.resetEditIndex();

          return true;
        }
        else
        {
          owner.setEditIndex(index);
        }
      }
      else if (event.getClickCount() == 2)
      {
        owner.resetEditIndex();

        // A double press reads the file for that row from the directory model. The event is
        // consumed so the table does not also act on it.
        File file = (File)owner.getModel().getElementAt(index);

        // If selection is directory, go into directory
        if (owner.getFileChooser().isTraversable(file))
          owner.getFileChooser().setCurrentDirectory(file);
        else
          owner.getFileChooser().approveSelection();
        event.consume();
      }
      else
      {
        owner.resetEditIndex();
      }

      return false;
    }

    public boolean shouldSelectCell(EventObject anEvent)
    {
      return true;
    }

    /**
     * Prepares the field with the cell's name and the icon offset. It uses the renderer's font
     * when set, and the table's font otherwise.
     */
    public Component getTableCellEditorComponent
    (
      JTable table,
      Object value,
      boolean isSelected,
      int row,
      int column
    )
    {
      _determineOffset(value);
      _editingComponent.setText(value != null? value.toString(): "");
      Font font = _renderer.getFont();

      if (font == null)
      {
        font = owner._table.getFont();
      }

      _editingContainer.setFont(font);
      _editingComponent.setNextFocusableComponent
        (owner._table);

      return _editingContainer;
    }

    /**
     * The value is expected to be the name column's IconAndString. For a 16-pixel icon and a
     * 4-pixel gap the offset is 20; when the icon is null the offset keeps its previous value.
     */
    private void _determineOffset(Object value)
    {
      _editingIcon = ((IconAndString)value).icon;

      if (_editingIcon != null)
      {
        _offset = _renderer.getIconTextGap() + _editingIcon.getIconWidth();
      }
    }

    private static class EditorContainer extends JComponent
    {
      private final NameEditor nameEditor;
      public EditorContainer(NameEditor renamer)
      {
        nameEditor = renamer;
        setLayout(null);
      }

      /**
       * Centres the icon vertically. For example, a 20-pixel-high cell with a 16-pixel icon gives
       * y = 2. The icon and offset area is filled with the selection colour before the icon and
       * the child field are painted.
       */
      public void paint(Graphics g)
      {
        Dimension size = getSize();

        if (nameEditor._editingIcon != null)
        {
          int y
           = Math.max(
               0,
             (getSize().height -
            nameEditor._editingIcon.getIconHeight()) / 2
           );

          g.setColor(nameEditor.owner._table.getSelectionBackground());
          g.fillRect(
              0,
              y,
              nameEditor._editingIcon.getIconWidth() + nameEditor._offset,
              nameEditor._editingIcon.getIconHeight()
          );
          nameEditor._editingIcon.paintIcon(this, g, 0, y);
        }

        super.paint(g);
      }

      /**
       * The field spans from the icon offset to the right edge and fills the full height; the
       * layout is null, so this sets its bounds directly.
       */
      public void doLayout()
      {
        Dimension size = getSize();
        Dimension pref = nameEditor._editingComponent.getPreferredSize();

        nameEditor._editingComponent.setBounds(
            nameEditor._offset,
            0,
            size.width - nameEditor._offset,
            size.height
        );
      }
    }
  }

  /**
   * Renders the name column as icon plus text. Selection colours are applied only to column 0,
   * matching ColumnSelection.
   */
  private static class NameRenderer extends DefaultTableCellRenderer
  {
    private final OracleFileChooserUI owner;
    private NameRenderer(OracleFileChooserUI ui)
    {
      owner = ui;
    }

    public Component getTableCellRendererComponent
      (JTable table,
       Object value,
       boolean isSelected,
       boolean hasFocus,
       int row,
       int column)
  {
    if ((column == 0) && isSelected)
    {
      setBackground(table.getSelectionBackground());
      setForeground(table.getSelectionForeground());
    }
    else
    {
      setBackground(table.getBackground());
      setForeground(table.getForeground());
    }

    // The focus border comes from the current look-and-feel's table defaults, so it follows the
    // installed theme.
    setBorder
      (hasFocus?
          UIManager.getBorder("Table.focusCellHighlightBorder"):
          noFocusBorder
      );
    setFont(table.getFont());
    setValue(value);

    return this;
  }

  protected void setValue(Object value)
  {
    if (value instanceof IconAndString)
    {
      IconAndString is = (IconAndString)value;
      setText(is.string);
      setIcon(is.icon);
    }
    else
    {
      super.setValue(value);
    }
  }
  }

  /**
   * toString returns only the name, which is what the editor text and table type-ahead compare
   * against.
   */
  private class IconAndString
  {
    public final Icon icon;
    public final String string;

    public IconAndString(Icon icon, String string)
    {
      this.icon = icon;
      this.string = string;
    }

    public String toString()
    {
      return string;
    }
  }

  /**
   * Table model for the details view. Rows mirror the directory model through its list events,
   * cells are computed lazily and cached in _store, and as a component listener it stretches the
   * last column when the scroll pane is resized or shown.
   */
  private static class TableListener
  extends AbstractTableModel
  implements ListDataListener, ComponentListener
  {
    private DefaultTableModel _store;
    private NumberFormat _format;
    private DateFormat _df;
    private ResourceBundle _bundle;
    private final String _READONLY;
    private final String _HIDDEN;
    private final String _READONLY_AND_HIDDEN;

    private final OracleFileChooserUI owner;
    public TableListener(OracleFileChooserUI ui)
    {
      owner = ui;
      // The attribute labels are localised once, using the chooser's locale at construction.
      _bundle =
        ResourceBundle.getBundle("oracle.bali.ewt.olaf.resource.OLAFBundle",
                                 owner.getFileChooser().getLocale());
      _READONLY = _bundle.getString(_KEY_READONLY);
      _HIDDEN = _bundle.getString(_KEY_HIDDEN);
      _READONLY_AND_HIDDEN =
        _bundle.getString(_KEY_READONLY_AND_HIDDEN);

      // Registers with the directory model for its lifetime; uninstallComponents removes it.
      ui.getModel().addListDataListener(this);
      _format = NumberFormat.getNumberInstance(ui.getFileChooser().getLocale());
      // The store starts with one all-null row per current entry, and each null cell is filled on
      // first read.
      _store = new DefaultTableModel(ui.getModel().getSize(), _COLUMN_COLCOUNT);
      _df = DateFormat.getDateTimeInstance
          (DateFormat.SHORT, DateFormat.SHORT, ui.getFileChooser().getLocale());
    }

    public int getColumnCount()
    {
      return _COLUMN_COLCOUNT;
    }

    public int getRowCount()
    {
        return _store.getRowCount();
    }

    /**
     * Returns null for rows past the directory model's end. Otherwise a cached value is returned;
     * a null cell is computed from the file and stored. A directory's size is itself null, so it
     * is recomputed on every read.
     */
    public Object getValueAt(int row, int column)
    {
      Object value = null;

      if (row >= owner.getModel().getSize())
      { return null; }
      else
      {
        value = _store.getValueAt(row, column);

        if (value == null)
        {
          File file = (File)owner.getModel().getElementAt(row);

          switch (column)
          {
          case _COLUMN_FILENAME:
            value =
            owner.new IconAndString
              (owner.getFileChooser().getIcon(file), owner.getFileChooser().getName(file));
            break;

          case _COLUMN_FILESIZE:

            if (file.isDirectory())
            {
              value = null;
            }
            else
            {
              long size = file.length();

              // Below 1024 bytes the raw count is shown. For example, 500 gives "500 bytes", 1536
              // gives 1.5, which formats as "2 KB" with no decimals, and 3145728 gives "3.00 MB".
              if (size < KB)
              {
                value = size + " bytes";
              }
              else if (size < MB)
              {
                double floatingPoint = (double)size / ((double)KB);
                // The formatter is shared between cells. Lowering the maximum to 0 also lowers the
                // minimum, so the two-digit minimum left by a previous MB cell does not carry
                // over.
                _format.setMaximumFractionDigits(0);
                value = _format.format(floatingPoint) + " KB";
              }
              else
              {
                double floatingPoint = (double)size / ((double)MB);
                _format.setMinimumFractionDigits(2);
                _format.setMaximumFractionDigits(2);
                value = _format.format(floatingPoint) + " MB";
              }
            }

            break;

          case _COLUMN_FILETYPE:
            value = owner.getFileChooser().getTypeDescription(file);
            break;

          case _COLUMN_FILEDATE:
            value = _df.format(new Date(file.lastModified()));
            break;

          case _COLUMN_FILEATTR:
            value = "";

            // A file the process cannot write is reported as read-only. The combined label wins
            // when the file is both read-only and hidden.
            boolean readonly = !file.canWrite();
            boolean hidden = file.isHidden();

            if (readonly && hidden)
            {
              value = _READONLY_AND_HIDDEN;
            }
            else if (readonly)
            {
              value = _READONLY;
            }
            else if (hidden)
            {
              value = _HIDDEN;
            }

            break;
          }

          _store.setValueAt(value, row, column);
        }
      }

      return value;
    }

    /**
     * Committing an edit renames the file; a null value becomes an empty name in _renameFile.
     */
    public void setValueAt(Object aValue, int row, int column)
    {
      String newname = (aValue == null)? null: aValue.toString();

      File file = (File)owner.getModel().getElementAt(row);
      owner._renameFile(file, newname);
    }

    public boolean isCellEditable(int row, int column)
    {
      return column == _COLUMN_FILENAME;
    }

    /**
     * Adds one empty cache row per inserted entry. For example, indexes 2 to 4 insert three rows
     * before the table is notified.
     */
    public void intervalAdded(ListDataEvent e)
    {
      for (int i = e.getIndex0(); i <= e.getIndex1(); i++)
      {
        _store.insertRow(i, (Object[])null);
      }

      fireTableRowsInserted(e.getIndex0(), e.getIndex1());
    }

    /**
     * Rows are removed from the highest index down, so the indexes still to be removed stay valid.
     */
    public void intervalRemoved(ListDataEvent e)
    {
      for (int i = e.getIndex1(); i >= e.getIndex0(); i--)
      {
        _store.removeRow(i);
      }

      fireTableRowsDeleted(e.getIndex0(), e.getIndex1());
    }

    /**
     * Drops all cached cells and resizes the store to the new count. For example, going from 10
     * rows to 7 reports rows 7 to 9 deleted and rows 0 to 6 updated.
     */
    public void contentsChanged(ListDataEvent e)
    {
      int size = owner.getModel().getSize();
      int rows = _store.getRowCount();
      int diff = size - rows;

      if (rows != 0)
        _store.setNumRows(0);

      if (size != 0)
        _store.setNumRows(size);

      if (diff > 0)
      {
        this.fireTableRowsInserted(rows, size - 1);
      }
      else if (diff < 0)
      {
        this.fireTableRowsDeleted(size, rows - 1);
      }

      if (size != 0)
        this.fireTableRowsUpdated(0, size - 1);
    }

    // ComponentListener...

    public void componentResized(ComponentEvent ce)
    {
      // Keeps the last column stretched to the viewport whenever the scroll pane changes size or
      // appears.
      OracleFileChooserUI._resizeTable(owner._table, false);
    }

    public void componentMoved(ComponentEvent ce)
    {
    }

    public void componentShown(ComponentEvent ce)
    {
      OracleFileChooserUI._resizeTable(owner._table, false);
    }

    public void componentHidden(ComponentEvent ce)
    {
    }
  }

  private class ViewSwitch
    implements ItemListener
  {
    /**
     * The ButtonGroup fires a deselect for one toggle and a select for the other, so acting only
     * on SELECTED switches the view once.
     */
    public void itemStateChanged(ItemEvent e)
    {
      if (e.getStateChange() == ItemEvent.SELECTED)
      {
        if (e.getSource() == _listView)
        {
          _switchToListView();
        }
        else if (e.getSource() == _detailsView)
        {
          _switchToDetailsView();
        }

        // Make sure an event is visible
        _ensureIndexIsVisible(_selectionModel.getLeadSelectionIndex());
      }
    }
  }

  /**
   * Orders the directory model's entries with a collator for the chooser's locale rather than by
   * plain string order.
   */
  private static class OracleDirectoryModel extends BasicDirectoryModel
  {
    private final OracleFileChooserUI owner;
    private Collator _compare;
    public OracleDirectoryModel(OracleFileChooserUI ui, JFileChooser chooser)
    {
      super(chooser);
      owner = ui;
      // Primary strength treats case variants as equal, so names that differ only in case sort
      // together.
      _compare = Collator.getInstance(LocaleUtils.getDefaultableLocale(chooser));
      _compare.setStrength(Collator.PRIMARY);
    }

    /**
     * Compares this File name or directory name against
     * the specified File name or directory name.
     */
    protected boolean lt(File a, File b)
    {
      // First ignore case when comparing
      String aString = a.getName();
      // Only the final name component is compared, not the full path.
      String bString = b.getName();
      return (_compare.compare(aString, bString) < 0);
    }
  }

  /**
   * Acts when DirectoryComboBox has changed the selection.
   */
  private static class DirectoryComboBoxAction extends AbstractAction
  {
    private final OracleFileChooserUI owner;
    protected DirectoryComboBoxAction(OracleFileChooserUI ui)
    {
      super("DirectoryComboBoxAction");
      owner = ui;
    }

    /**
     * Moving the chooser triggers directoryChanged, which rebuilds this combo's model around the
     * new directory.
     */
    public void actionPerformed(ActionEvent e)
    {
      JComboBox combo = (JComboBox )e.getSource();
      owner.getFileChooser().setCurrentDirectory((File )combo.getSelectedItem());
    }
  }

  /**
   * Toggles the preview panel; it stays in step with the checkbox because both start in the
   * visible state.
   */
  private static class ShowPreviewAction extends AbstractAction
  {
    private final OracleFileChooserUI owner;
    protected ShowPreviewAction(OracleFileChooserUI ui)
    {
      super("ShowPreviewAction");
      owner = ui;
    }

    public void actionPerformed(ActionEvent e)
    {
      owner._previewPanel.setVisible(!owner._previewPanel.isVisible());
    }
  }

  /**
   * Combo model for the choosable filters. It also carries the window-size tracking, because it
   * already receives the chooser's ancestor events.
   */
  private static class FilterComboBoxModel
   extends AbstractListModel
   implements ComboBoxModel,
              PropertyChangeListener,
              ComponentListener
  {
    private FileFilter[] _filters;

    private final OracleFileChooserUI owner;


    public FilterComboBoxModel(OracleFileChooserUI ui)
    {
      owner = ui;
      _filters = ui.getFileChooser().getChoosableFileFilters();
    }

    public void propertyChange(PropertyChangeEvent e)
    {
      String prop = e.getPropertyName();
      if ( prop == JFileChooser.CHOOSABLE_FILE_FILTER_CHANGED_PROPERTY )
      {
        // The new filter array replaces the cached one. Indexes of -1 tell the combo that the
        // whole list changed.
        _filters = (FileFilter[] )e.getNewValue();
        fireContentsChanged(this, -1, -1);
      }
      else if ( prop == JFileChooser.FILE_FILTER_CHANGED_PROPERTY )
      {
        fireContentsChanged(this, -1, -1);
      }
      else if ( "ancestor".equals(prop) )
      {
        // Moves the component listener from the old window to the new one and forgets the starting
        // size until the new window is shown.
        if ( owner._parent != null )
        {
            owner._parent.removeComponentListener(this);
        }
        owner._parent = null;
        owner._startWidth = owner._startHeight = -1;
        if ( e.getNewValue() != null )
        {
            owner._parent = WindowUtils.getWindow((Component )e.getSource());
            if ( owner._parent != null )
            {
                owner._parent.addComponentListener(this);
            }
        }
      }
    }

    public void componentResized(ComponentEvent e)
    {
        // Keep the window from shrinking below the size it was shown with.
        if ( owner._startWidth == -1 ) return;

        // Prevents shrinking below the size at which the window was shown. For example, starting
        // at 600 by 400, a resize to 500 by 450 is corrected to 600 by 450.
        Component comp = e.getComponent();
        int width = comp.getWidth();
        int height = comp.getHeight();
        if ( width < owner._startWidth || height < owner._startHeight )
        {
            if ( width < owner._startWidth )
            {
                width = owner._startWidth;
            }
            if ( height < owner._startHeight )
            {
                height = owner._startHeight;
            }
            comp.setSize(width, height);
        }
    }

    public void componentShown(ComponentEvent e)
    {
        Component comp = e.getComponent();
        // The size at first display becomes the minimum enforced by componentResized.
        owner._startWidth = comp.getWidth();
        owner._startHeight = comp.getHeight();
    }

    public void componentHidden(ComponentEvent e)
    {
      // Remember the window's inner size for the next getPreferredSize.
      Container root = (Container )e.getComponent();
      // Stores the window's inner size for getPreferredSize. For example, 620 by 430 with insets
      // of 10, 10, 25 and 5 gives 600 by 400.
      Insets insets = root.getInsets();
      owner._lastWidth = root.getWidth();
      owner._lastHeight = root.getHeight();
      if ( insets != null )
          { owner._lastWidth -= (insets.left + insets.right);
            owner._lastHeight -= (insets.top + insets.bottom); }
    }
    public void componentMoved(ComponentEvent e) {}

    /**
     * A null pick is ignored. Otherwise the chooser's filter is set and the combo is told to
     * refresh.
     */
    public void setSelectedItem(Object filter)
    {
      if ( filter != null )
      {
        owner.getFileChooser().setFileFilter((FileFilter )filter);
        fireContentsChanged(this, -1, -1);
      }
    }

    /**
     * Reading the selection can add the chooser's current filter to its choosable list when it is
     * missing, which fires a change that replaces _filters.
     */
    public Object getSelectedItem()
    {
      // Ensure that the current filter is in the list.
      FileFilter currentFilter = owner.getFileChooser().getFileFilter();
      boolean found = false;
      if ( currentFilter != null )
      {
        for ( int i=0; i < _filters.length; ++i )
        {
          if ( _filters[i] == currentFilter )
          {
            found = true;
          }
        }
        if ( found == false )
        {
          owner.getFileChooser().addChoosableFileFilter(currentFilter);
        }
      }
      return owner.getFileChooser().getFileFilter();
    }

    public int getSize()
    {
      if ( _filters != null )
      {
        return _filters.length;
      }
      else
      {
        return 0;
      }
    }

    /**
     * An index past the end returns the chooser's current filter instead of throwing.
     */
    public Object getElementAt(int index)
    {
      if ( index > getSize() - 1 )
      {
        // This shouldn't happen. Try to recover gracefully.
        return owner.getFileChooser().getFileFilter();
      }
      if ( _filters != null )
      {
        return _filters[index];
      }
      else
      {
        return null;
      }
    }
  }

  /**
   * Shows each filter's description instead of its toString output.
   */
  private static class FilterComboBoxRenderer
  extends DefaultListCellRenderer
  {
    private final OracleFileChooserUI owner;
    private FilterComboBoxRenderer(OracleFileChooserUI ui)
    {
      owner = ui;
    }

    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus)
    {
      super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

      FileFilter filter = (FileFilter)value;

      if (filter != null)
      {
        setText(filter.getDescription());
      }

      return this;
    }
  }

  /**
   * Combo model listing the file system roots with the current directory's ancestry inserted under
   * its root. Each entry has a depth, which DirectoryComboBoxRenderer uses for indentation.
   */
  private static class DirectoryComboBoxModel extends AbstractListModel
    implements ComboBoxModel
  {
    private Vector _directories;
    private int [] _depths;
    private File _selectedDirectory;
    private FileSystemView _fsv;
    private final OracleFileChooserUI owner;

    public DirectoryComboBoxModel(OracleFileChooserUI ui)
    {
      owner = ui;
      _directories = new Vector();
      _depths = null;
      _selectedDirectory = null;
      _fsv = ui.getFileChooser().getFileSystemView();
      File dir = ui.getFileChooser().getCurrentDirectory();
      if ( dir != null )
      {
          addItem(dir);
      }
    }

    /**
     * Each call rebuilds the list from scratch for one directory, so earlier ancestry lists are
     * not kept.
     */
    private void addItem(File directory)
    {
      if (directory == null)
      {return; }

      _directories.clear();

      File [] baseFolders = null;
      if ( owner.useShellFolder )
      {
          baseFolders = ShellUtils.getRoots();
      }
      else
      {
          baseFolders = _fsv.getRoots();
      }
      // Roots come first, taken from the shell when useShellFolder is set and from the file system
      // view otherwise.
      _directories.addAll(Arrays.asList(baseFolders));

      // Get the canonical (complete) path to the given directory
      // and parse into the constituent directory names
      File canonical = null;
      File sf = null;
      try
      {
          // If canonicalisation fails, the given directory is used as it is.
          canonical = directory.getCanonicalFile();
      }
      catch (IOException e)
      {
          // Fall back to the given directory.
          canonical = directory;
      }

      // The shell path wraps the canonical file. The other path builds a file object from the
      // canonical path, and a failure there leaves sf null, so only the roots are listed and
      // nothing is selected.
      if ( owner.useShellFolder )
      {
          sf = ShellUtils.getShellFolder(canonical);
      }
      else
      {
          try
          {
              sf = _fsv.createFileObject(directory.getCanonicalPath());
          }
          catch (IOException ex)
          {
              sf = null;
          }
      }

      Vector path = new Vector(10);

      // Collects the chain from the directory up to its topmost parent, leaf first.
      File parent = sf;
      while (parent != null)
      {
        path.addElement(parent);
        parent = parent.getParentFile();
      }

      // Insert the path below the matching root, from root to leaf
      int dataIndex = 0;
      int pathCount = path.size();

      // For example, with roots R1 and R2 and a path of R1/x/y, R1/x and R1, the root is found at
      // i = 2 with dataIndex 0. R1/x is inserted at 1 and R1/x/y at 2, giving R1, R1/x, R1/x/y,
      // R2.
      for (int i = 0; i < pathCount; i++)
      {
          File pathFile = (File)path.get(i);
          if ( _directories.contains(pathFile) )
          {
              dataIndex = _directories.indexOf(pathFile);
              // Found a match in the toplevel.
              // Run the remaining subpath, starting here
              for ( int k=i-1; k>=0; --k )
              {
                  File fobj = (File )path.get(k);
                  int index = dataIndex + i - k;
                  _directories.insertElementAt(fobj, index);
              }
              break;
          }
      }
      calculateDepths();
      setSelectedItem(sf);
    }

    /**
     * An entry's depth is one more than that of the nearest earlier entry equal to its parent, or
     * 0 if none is found. The example list above gets depths 0, 1, 2 and 0.
     */
    private void calculateDepths()
    {
        File dir = null;
        _depths = new int[_directories.size()];
        for ( int i=0; i<_depths.length; ++i )
        {
            dir = ((File )_directories.get(i)).getParentFile();
            _depths[i] = 0;
            if ( dir != null )
            {
                // Determine how many levels from the top this is.
                // Scan backwards to find parent.
                for ( int j=i-1; j >= 0; --j )
                {
                    if ( dir.equals((File )_directories.get(j)) )
                    {
                        _depths[i] = _depths[j]+1;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Out-of-range indexes, including -1, which the combo passes when drawing its closed display,
     * give depth 0.
     */
    public int getDepth(int i)
    {
        return (_depths != null && i >= 0 && i < _depths.length)
                    ? _depths[i]
                    : 0;
    }

    /**
     * Stores the directory and notifies listeners without checking that it is in the list.
     */
    public void setSelectedItem(Object selectedDirectory)
    {
      _selectedDirectory = (File )selectedDirectory;
      fireContentsChanged(this, -1, -1);
    }

    public Object getSelectedItem()
    {
      return _selectedDirectory;
    }

    public int getSize()
    {
      return _directories.size();
    }

    public Object getElementAt(int index)
    {
      return _directories.elementAt(index);
    }
  }

  /**
   * Acts as its own icon so it can shift the real icon right by the entry's depth.
   */
  private static class DirectoryComboBoxRenderer
    extends DefaultListCellRenderer
    implements Icon
  {
    private Icon _icon;
    private int _depth;
    private final OracleFileChooserUI owner;
    private DirectoryComboBoxRenderer(OracleFileChooserUI ui)
    {
      owner = ui;
    }

    public Component getListCellRendererComponent
    (
     JList list,
     Object value,
     int index,
     boolean isSelected,
     boolean cellHasFocus
     )
    {
      super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
      File directory = (File)value;

      // A null entry renders as a blank cell.
      if (directory == null)
      {
        setText("");

        return this;
      }

      setText(owner.getFileChooser().getName(directory));
      _icon = owner.getFileChooser().getIcon(directory);
      _depth = owner._directoryComboBoxModel.getDepth(index);
      setIcon(this);

      return this;
    }

    // Icon Implementation
    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      // For example, depth 2 shifts the icon 20 pixels, and getIconWidth adds the same 20 so the
      // text moves with it.
      _icon.paintIcon(c, g, x + _depth * _INDENT_SPACE, y);
    }

    public int getIconWidth()
    {
      return _icon.getIconWidth() + _depth * _INDENT_SPACE;
    }

    public int getIconHeight()
    {
      return  _icon.getIconHeight();
    }

    protected String paramString()
    {
      return "";
    }
  }

  /**
   * Renders list entries with the chooser's display name and icon.
   */
  private static class FileRenderer extends DefaultListCellRenderer
  {
    private final OracleFileChooserUI owner;
    private FileRenderer(OracleFileChooserUI ui)
    {
      owner = ui;
    }

    public Component getListCellRendererComponent
    (
     JList list,
     Object value,
     int index,
     boolean isSelected,
     boolean cellHasFocus
    )
  {
    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    File file = (File)value;
    setText(owner.getFileChooser().getName(file));
    Icon icon = owner.getFileChooser().getIcon(file);
    setIcon(icon);

    if (isSelected)
    {
      // Records where text starts in a selected cell, so the rename field can be placed after the
      // icon. For example, a 16-pixel icon gives 20.
      owner.__editX = icon.getIconWidth() + 4;
    }

    return this;
  }
  }

  /**
   * Implements in-place rename in the list view. A second single click on the same, singly
   * selected row opens __editCell over that row; Enter or permanent focus loss commits the rename.
   */
  private static class SingleClickListener
    extends MouseAdapter
    implements ActionListener, FocusListener, Runnable
  {
    private JList _list;
    private final OracleFileChooserUI owner;
    public SingleClickListener(OracleFileChooserUI ui, JList list)
    {
      owner = ui;
      _list = list;
      // The listener creates the shared edit field. Enter goes to actionPerformed, focus loss goes
      // to focusLost, and Tab returns focus to the list.
      owner.__editCell = new KeyHandlerEditor(ui);
      owner.__editCell.addActionListener(this);
      owner.__editCell.addFocusListener(this);

      owner.__editCell.setNextFocusableComponent(_list);
    }

    public void mouseClicked(MouseEvent e)
    {
      if (e.getClickCount() == 1)
      {
        Point p = e.getPoint();
        int index;
        index = _list.locationToIndex(p);
        JFileChooser fc = owner.getFileChooser();

        // Start editing only on a second single click on the same,
        // singly selected item.
        if ( (owner._isMultiSelectionEnabled() && fc.getSelectedFiles().length > 1) ||
             (index < 0) || (owner.__lastIndex != index) || (owner.__editing) )
        {
          // Any click that does not start an edit records the clicked row, or resets it when the
          // click missed every row, and closes an open edit.
          if (index >= 0)
          {
            owner.setEditIndex(index);
          }
          else
          {
            owner.resetEditIndex();
          }

          owner.cancelEdit();
        }
        else
        {
          File file = (File)_list.getSelectedValue();

          if (file != null)
          {
            owner.__editing = true;

            // The field covers the cell to the right of the icon. For example, a cell at x 0 and
            // width 200 with __editX 20 gives a field at x 20 with width 180.
            Rectangle cellBounds = _list.getCellBounds(index, index);
            _list.add(owner.__editCell);

            owner.__editCell.setText(fc.getName(file));
            owner.__editCell.setFont(_list.getFont());
            owner.__editCell.setBounds(
              owner.__editX + cellBounds.x,
              cellBounds.y,
              cellBounds.width - owner.__editX,
              cellBounds.height);
            owner.__editCell.requestFocus();
            owner.__editCell.selectAll();
          }
        }
      }
      else
      {
        // Double and further clicks never start editing, and they close any open edit.
        owner.resetEditIndex();
        owner.cancelEdit();
      }

      _list.repaint();
    }

    /**
     * Enter renames the selected file, then resets the index before removing the field, so the
     * focus-loss run that may follow finds no index and does not rename again.
     */
    public void actionPerformed(ActionEvent e)
    {
      JTextField component = (JTextField)e.getSource();
      File oldFile = (File)_list.getSelectedValue();
      String filename = component.getText();
      owner._renameFile(oldFile, filename);
      owner.resetEditIndex();
      owner.cancelEdit();
      _list.requestFocus();
      _list.repaint();
    }

    /**
     * The commit is deferred until focus has settled, and temporary losses are ignored.
     */
    public void focusLost(FocusEvent e)
    {
      if (!e.isTemporary())
      {
        SwingUtilities.invokeLater(this);
      }
    }

    public void focusGained(FocusEvent e)
    {
    }

    /**
     * Renames the entry at the remembered row only when an edit is still pending; -1 means it was
     * already committed or cancelled.
     */
    public void run()
    {
      if (owner.__lastIndex != -1)
        owner._renameFile
          (
            (File)_list.getModel().getElementAt(owner.__lastIndex),
            owner.__editCell.getText()
          );
      owner.resetEditIndex();
      owner.cancelEdit();
      _list.repaint();
    }
  }

  /**
   * Closes whichever in-place edit is open: the list field is removed, and a table edit is
   * cancelled rather than committed.
   */
  void cancelEdit()
  {
    __editing = false;

    if (__editCell != null)
      _list.remove(__editCell);

    if (_table != null && _table.isEditing())
    {
      _table.getCellEditor().cancelCellEditing();
    }
  }

  /**
   * Copies the chooser's selection into the shared selection model. It is the reverse of the list
   * selection listener and runs after selection changes and model reloads.
   */
  void setFileSelected()
  {
    JFileChooser fc = getFileChooser();
    File[] selectedFiles = null;
    BasicDirectoryModel model = getModel();

    if ( _isMultiSelectionEnabled() && !isDirectorySelected() )
    {
        selectedFiles = fc.getSelectedFiles();
    }
    if ( selectedFiles != null && selectedFiles.length > 0 )
    {
        // Both arrays are sorted so one merge pass finds differences. For example, chooser {a, c}
        // against list {b, c} adds a, removes b and keeps c. Adjusting mode makes the listener
        // ignore the intermediate events.
        Object [] items = _list.getSelectedValues();
        _selectionModel.setValueIsAdjusting(true);
        try
        {
            // items and selections are sorted so that getting
            // the selection intervals is straight forward.
            Arrays.sort(selectedFiles);
            Arrays.sort(items);
            int i = 0, j = 0;
            while ( i < selectedFiles.length && j < items.length )
            {
                int diff = ((Comparable )selectedFiles[i]).compareTo(items[j]);
                if ( diff < 0 )
                {
                    // item not selected. Select it.
                    int k = model.indexOf(selectedFiles[i]);
                    if ( k >= 0 )
                    {
                        _selectionModel.addSelectionInterval(k, k);
                    }
                    ++i;
                }
                else if ( diff > 0 )
                {
                    // selected item not in files, deselect this item.
                    int k = model.indexOf(items[j]);
                    if ( k >= 0 )
                    {
                        _selectionModel.removeSelectionInterval(k, k);
                    }
                    ++j;
                }
                else
                {
                    // One of the selected items equal a file.
                    ++i; ++j;
                }
            }
            // Take care of anything remaining.
            while ( i < selectedFiles.length )
            {
                int k = model.indexOf(selectedFiles[i]);
                if ( k >= 0 )
                {
                   _selectionModel.addSelectionInterval(k, k);
                }
                ++i;
            }
            while ( j < items.length )
            {
                int k = model.indexOf(items[j]);
                if ( k >= 0 )
                {
                    _selectionModel.removeSelectionInterval(k, k);
                }
                ++j;
            }
        }
        finally
        {
            _selectionModel.setValueIsAdjusting(false);
        }
    }
    else
    {
        // In single mode, a remembered directory stands in when the chooser has no file. A file
        // that is not in the model clears the selection.
        File file = fc.getSelectedFile();
        if ( file == null && isDirectorySelected() )
        {
            file = getDirectory();
        }
        if ( file != null && getModel().contains(file) )
        {
            int index = getModel().indexOf(file);
            _selectionModel.setSelectionInterval(index, index);
        }
        else
        {
            _clearSelection();
        }
    }
  }

  /**
   * Multi-selection is honoured only when the startup version check passed; otherwise the chooser
   * behaves as single-selection.
   */
  private boolean _isMultiSelectionEnabled()
  {
    if ( _sJDK14orHigher )
    {
        return getFileChooser().isMultiSelectionEnabled();
    }
    return false;
  }

  /**
   * Leaving multi-selection clears the list and the chooser's multi-file list, then restores the
   * single selected file so it survives the switch.
   */
  private void _setSelectionMode()
  {
      if ( _isMultiSelectionEnabled() )
      {
          _selectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      }
      else
      {
          _selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
          JFileChooser fc = getFileChooser();
          File sf = fc.getSelectedFile();
          _clearSelection();
          fc.setSelectedFiles(null);
          if ( sf != null )
          {
              fc.setSelectedFile(sf);
          }
      }
  }

    /**
     * A real file-system entry that is not a root shows its plain name. Roots and virtual entries
     * use the chooser's display name, and null gives null.
     */
    private String _getFileNameString(File file)
    {
        JFileChooser fc = getFileChooser();
        String fileName = ( file == null ) ? null :
                                    ( _isFileSystem(fc, file) &&
                                    !_isFileSystemRoot(fc, file)) ?
                                    file.getName() :
                                    fc.getName(file);
        return fileName;
    }

    /**
     * One file gives its bare name; several files give quoted names joined by spaces, such as
     * "a.txt" "b.txt". Null or empty input gives an empty string.
     */
    private String _getFileNameString(File[] files)
    {
        StringBuffer sbuf = new StringBuffer();
        for ( int i=0; files != null && i<files.length; ++i )
        {
            if ( i > 0 )
            {
                sbuf.append(" ");
            }
            if ( files.length > 1) sbuf.append("\"");
            sbuf.append(_getFileNameString(files[i]));
            if ( files.length > 1 ) sbuf.append("\"");
        }
        return sbuf.toString();
    }

    /**
     * The Method is looked up once and cached in a static field. Any lookup or call failure, or a
     * failed version check, counts as not a file system entry.
     */
    private static boolean _isFileSystem(JFileChooser fc, File f)
    {
        FileSystemView fsv = fc.getFileSystemView();
        if ( _sJDK14orHigher )
        {
            try
            {
                // Hack: use reflection. Method exists in JDK 1.4 but not in JDK 1.3
                if ( _sIsFileSystemMethod == null )
                {
                    _sIsFileSystemMethod =
                      FileSystemView.class.getMethod("isFileSystem",
                      new Class[]{File.class});
                }
                Object b = _sIsFileSystemMethod.invoke(fsv, new Object[]{f});
                boolean isFileSystem = Boolean.TRUE.equals(b);
                return isFileSystem;
            }
            catch (Exception ex)
            {
                // Ignore.
            }
        }
        return false;
    }

    /**
     * Uses the same cached reflective lookup. A failed call gives false, and when the version
     * check fails the view's isRoot result is used instead.
     */
    private static boolean _isFileSystemRoot(JFileChooser fc, File f)
    {
        FileSystemView fsv = fc.getFileSystemView();
        if ( _sJDK14orHigher )
        {
            try
            {
                // Hack: use reflection. Method exists in JDK 1.4 but not in JDK 1.3
                if ( _sIsFileSystemRootMethod == null )
                {
                    _sIsFileSystemRootMethod =
                      FileSystemView.class.getMethod("isFileSystemRoot",
                      new Class[]{File.class});
                }
                Object b = _sIsFileSystemRootMethod.invoke(fsv, new Object[]{f});
                boolean isFileSystemRoot = Boolean.TRUE.equals(b);
                return isFileSystemRoot;
            }
            catch (Exception ex)
            {
                return false;
            }
        }
        return fsv.isRoot(f);
    }

  /**
   * Negative indexes, meaning no selection, are ignored. Otherwise both the list and, if it has
   * been built, the table are scrolled.
   */
  private void _ensureIndexIsVisible(int index)
  {
    if (index >= 0)
      {
      _list.ensureIndexIsVisible(index);

      if (_table != null)
      {
        _table.scrollRectToVisible
          (_table.getCellRect(index, 0, true));
      }
    }
  }

  /**
   * Clears the shared row selection and, when the table exists, its column selection as well.
   */
  private void _clearSelection()
  {
    _selectionModel.clearSelection();

    if (_table != null)
    {
      _table.getColumnModel().getSelectionModel().clearSelection();
    }
  }

  /**
   * Builds the list view and wires selection, double-click opening, in-place rename, type-ahead
   * and delayed reselection to it.
   */
  private JPanel _createList(JFileChooser fc)
  {
    JPanel holderPanel = new JPanel(new BorderLayout());

    _list = new JList();
    _list.setCellRenderer(new FileRenderer(this));
    _list.setModel(getModel());

    // The list's own selection model becomes the shared one. The table adopts the same instance
    // later, so both views always show the same rows.
    _selectionModel = _list.getSelectionModel();
    _setSelectionMode();

    _list.addListSelectionListener
      (createListSelectionListener(fc));
    // The base class's double-click listener handles opening directories and approving files.
    _list.addMouseListener
      (createDoubleClickListener(fc, _list));
    _list.addMouseListener
      (new SingleClickListener(this, _list));
    _list.addKeyListener
      (_createTASListenerForList());
    getModel().addListDataListener(new DelayedSelectionListener());

    JScrollPane pane = new JScrollPane(_list);

    // Escape cancels an in-place rename
    KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    String name = "cancelListEdit";

    // Because the binding applies while any descendant has focus, Escape works while the rename
    // field has focus.
    _list.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put
      (stroke, name);
    _list.getActionMap().put(name, new ListEditCancel(this));

    holderPanel.add(pane, "Center");

    return holderPanel;
  }

  /**
   * Escape handler for the list rename. It is disabled unless the edit field is showing, so Escape
   * otherwise reaches other bindings.
   */
  private static class ListEditCancel
    extends AbstractAction
  {
    private final OracleFileChooserUI owner;
    private ListEditCancel(OracleFileChooserUI ui)
    {
      owner = ui;
    }

    public boolean isEnabled()
    {
      return (owner.__editCell == null)? false: owner.__editCell.isShowing();
    }

    public void actionPerformed(ActionEvent ae)
    {
      owner.cancelEdit();
      owner.resetEditIndex();
      owner._list.requestFocus();
      owner._list.repaint();
    }
  }

  /**
   * Built only on the first switch to details view. Column headers are localised, and the columns
   * use the fixed order and widths from the constants.
   */
  private JComponent _createTable(JFileChooser fc)
  {
    ResourceBundle bundle =
        ResourceBundle.getBundle("oracle.bali.ewt.olaf.resource.OLAFBundle",
                                 fc.getLocale());

    DefaultTableColumnModel tableColumnModel =
      new DefaultTableColumnModel();
    // Pins column selection to the name column so a selected row highlights only its name cell.
    tableColumnModel.setSelectionModel(new ColumnSelection(this));
    TableColumn col1 = new TableColumn(_COLUMN_FILENAME);
    col1.setHeaderValue(bundle.getString(_KEY_NAME));

    NameRenderer nameRenderer = new NameRenderer(this);
    col1.setCellRenderer(nameRenderer);
    // The editor shares the renderer so the edit field matches its font and icon spacing.
    col1.setCellEditor(new NameEditor(this, nameRenderer));
    col1.setIdentifier(_COLUMN_IDENTIFIER_NAME);
    col1.setPreferredWidth(_COLUMN_WIDTHS[_COLUMN_FILENAME]);

    DefaultTableCellRenderer renderer2 = new DefaultTableCellRenderer();
    renderer2.setHorizontalAlignment(SwingConstants.RIGHT);

    TableColumn col2 = new TableColumn(_COLUMN_FILESIZE);
    col2.setHeaderValue(bundle.getString(_KEY_SIZE));
    col2.setCellRenderer(renderer2);
    col2.setIdentifier(_COLUMN_IDENTIFIER_FILESIZE);
    col2.setPreferredWidth(_COLUMN_WIDTHS[_COLUMN_FILESIZE]);
    TableColumn col3 = new TableColumn(_COLUMN_FILETYPE);
    col3.setHeaderValue(bundle.getString(_KEY_TYPE));
    col3.setIdentifier(_COLUMN_IDENTIFIER_FILETYPE);
    col3.setPreferredWidth(_COLUMN_WIDTHS[_COLUMN_FILETYPE]);
    TableColumn col4 = new TableColumn(_COLUMN_FILEDATE);
    col4.setHeaderValue(bundle.getString(_KEY_DATE));
    col4.setIdentifier(_COLUMN_IDENTIFIER_FILEDATE);
    col4.setPreferredWidth(_COLUMN_WIDTHS[_COLUMN_FILEDATE]);

    TableColumn col5 = new TableColumn(_COLUMN_FILEATTR);
    col5.setHeaderValue(bundle.getString(_KEY_ATTR));
    col5.setIdentifier(_COLUMN_IDENTIFIER_FILEATTR);
    col5.setPreferredWidth(_COLUMN_WIDTHS[_COLUMN_FILEATTR]);

    tableColumnModel.addColumn(col1);
    tableColumnModel.addColumn(col2);
    tableColumnModel.addColumn(col3);
    tableColumnModel.addColumn(col4);
    tableColumnModel.addColumn(col5);

    TableListener tableListener = new TableListener(this);

    // Sharing the list's selection model means that switching views keeps the selection unchanged.
    _table = new JTable(tableListener, tableColumnModel);
    _table.setSelectionModel(_selectionModel);

    // Drop the table's own tab and enter bindings
    KeyStroke stroke = KeyStroke.getKeyStroke(
			KeyEvent.VK_TAB, KeyEvent.VK_UNDEFINED);
    // Removes the table's registered actions for Tab, Shift+Tab, Enter and Shift+Enter.
    _table.unregisterKeyboardAction(stroke);

    stroke = KeyStroke.getKeyStroke(
			KeyEvent.VK_TAB, KeyEvent.VK_UNDEFINED | InputEvent.SHIFT_MASK);
	_table.unregisterKeyboardAction(stroke);

    stroke = KeyStroke.getKeyStroke(
			KeyEvent.VK_ENTER, KeyEvent.VK_UNDEFINED);
    _table.unregisterKeyboardAction(stroke);

    stroke = KeyStroke.getKeyStroke(
                        KeyEvent.VK_ENTER, KeyEvent.VK_UNDEFINED | InputEvent.SHIFT_MASK);
	_table.unregisterKeyboardAction(stroke);

    // Columns keep their own widths; _resizeTable stretches the last one to fill the viewport.
    _table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    _table.setShowGrid(false);
    _table.setColumnSelectionAllowed(false);
    _table.setRowSelectionAllowed(false);
    // Enabling cell selection turns row and column selection back on, so the calls just before it
    // do not disable them; the type-ahead check relies on column selection being allowed.
    _table.setCellSelectionEnabled(true);
    _table.getTableHeader().setReorderingAllowed(false);
    _table.addKeyListener(_createTASListenerForTable());

    Font listFont = fc.getFont();
    // Rows are four pixels taller than the chooser font's line height.
    _table.setRowHeight(fc.getFontMetrics(listFont).getHeight() + 4);

    _tableScrollPane = new JScrollPane(_table);
    // The table model also resizes the last column whenever the scroll pane is resized.
    _tableScrollPane.addComponentListener(tableListener);

    JPanel holder = new JPanel(new BorderLayout());
    holder.add("Center", _tableScrollPane);

    return holder;
  }

  private void setEditIndex(int index)
  { this.__lastIndex = index; }

  private void resetEditIndex()
  { this.__lastIndex = -1; }

  /**
   * The row last clicked in either view, or -1 when none is pending. A second click on this row
   * starts a rename.
   */
  int __lastIndex = -1;

  /**
   * True while the list's rename field is open, so a further click closes the field instead of
   * reopening it.
   */
  boolean __editing = false;

  /**
   * Pixel offset from a cell's left edge to its text, updated by FileRenderer when it paints a
   * selected cell.
   */
  int __editX = 20;

  /**
   * The shared list rename field, created by SingleClickListener.
   */
  JTextField __editCell;

  JList _list;

  /**
   * When the chooser has no approve text, the text is picked by dialog type and its mnemonic comes
   * from the marked string. Explicit text uses the chooser's own mnemonic. Icon-only toolbar
   * buttons get the same strings as tooltips and accessible names.
   */
  private void _installStrings()
  {
    JFileChooser fc = getFileChooser();
    ResourceBundle bundle = ResourceBundle.getBundle("oracle.bali.ewt.olaf.resource.OLAFBundle", fc.getLocale());

    int dialogType = fc.getDialogType();

    String approveButtonText = fc.getApproveButtonText();
    int mnemonic = fc.getApproveButtonMnemonic();

    if (approveButtonText == null)
    {
      if (dialogType == JFileChooser.OPEN_DIALOG)
      {
          approveButtonText = bundle.getString(_KEY_OPEN);
      }
      else if (dialogType == JFileChooser.SAVE_DIALOG)
      {
          approveButtonText = bundle.getString(_KEY_SAVE);
      }

      _setButtonText(_approveButton, approveButtonText);
    } else
      _setButtonText(_approveButton, approveButtonText, mnemonic);

    String approveToolTipText = fc.getApproveButtonToolTipText();
    _approveButton.setToolTipText(approveToolTipText);

    _setButtonText(_cancelButton, bundle.getString(_KEY_CANCEL));

    _setButtonText(_helpButton, bundle.getString(_KEY_HELP));

    _setLabelText(_lookInLabel, bundle.getString(_KEY_LOOKIN));
    _setLabelText(_fileNameLabel, bundle.getString(_KEY_FILENAME));

    _setLabelText(_fileTypesLabel, bundle.getString(_KEY_FILETYPES));

    _setLabelText(_filesLabel, bundle.getString(_KEY_FILES));

    _setLabelText(_previewLabel, bundle.getString(_KEY_PREVIEW_LABEL));

    String directoryUpDesc = bundle.getString(_KEY_UP);
    _up.setToolTipText(directoryUpDesc);
    _setAccessibleName(_up, directoryUpDesc);

    String homeDesc = bundle.getString(_KEY_HOME);
    _home.setToolTipText(homeDesc);
    _setAccessibleName(_home, homeDesc);

    String newFolderDesc = bundle.getString(_KEY_FOLDER);
    _newFolder.setToolTipText(newFolderDesc);
    _setAccessibleName(_newFolder, newFolderDesc);

    String listDesc = bundle.getString(_KEY_LIST);
    _listView.setToolTipText(listDesc);
    _setAccessibleName(_listView, listDesc);

    String detailsDesc = bundle.getString(_KEY_DETAILS);
    _detailsView.setToolTipText(detailsDesc);
    _setAccessibleName(_detailsView, detailsDesc);

    _setButtonText
      (_previewButton, bundle.getString(_KEY_PREVIEW));
  }

  /**
   * Instances come only from createUI, one per chooser.
   */
  private OracleFileChooserUI(JFileChooser fc)
  {
    super(fc);
  }

  private ActionListener _getShowPreviewAction()
  {
    return new ShowPreviewAction(this);
  }

  /**
   * Swaps the list back in and points the Files label at it for mnemonic focus.
   */
  private void _switchToListView()
  {
    if (_detailsPanel != null)
      _viewPanel.remove(_detailsPanel);

    _viewPanel.add("Center", _listPanel);
    getFileChooser().revalidate();
    getFileChooser().repaint();
    _filesLabel.setLabelFor(_list);
  }

  /**
   * The table is created only once and reused afterwards. The last-column stretch runs only after
   * creation; later resizes come from the component listener.
   */
  private void _switchToDetailsView()
  {
    boolean built = false;

    if (_detailsPanel == null)
    {
      _detailsPanel = _createTable(getFileChooser());
      _detailsPanel.setMinimumSize(
        new Dimension(_LIST_MIN_WIDTH, _LIST_MIN_HEIGHT));
      built = true;
    }

    // Swap the list for the table
    _viewPanel.remove(_listPanel);
    _viewPanel.add("Center", _detailsPanel);

    if (built)
      _resizeTable(_table, true);

    _filesLabel.setLabelFor(_table);
    getFileChooser().revalidate();
    getFileChooser().repaint();
  }

    /**
     * The new name is trimmed. For example, "  notes.txt " becomes notes.txt. Nothing happens when
     * it equals the current display name. The target is placed in the current directory, and only
     * a successful rename rescans and selects the new file.
     */
    private void _renameFile(File oldFile, String newName)
    {
        if ( newName == null ) newName = "";
        String trimmed = newName.trim();
        if (trimmed.equals(getFileChooser().getName(oldFile)) == false)
        {
            FileSystemView fsv = getFileChooser().getFileSystemView();
            File newFile = fsv.createFileObject
                (getFileChooser().getCurrentDirectory(), trimmed);
           if ( oldFile.renameTo(newFile) )
           {
               rescanCurrentDirectory(getFileChooser());
               getFileChooser().setSelectedFile(newFile);
           }
        }
    }

    /**
     * Adapts the list to the TypeAheadSelectionData callbacks so that typing jumps to matching
     * rows.
     */
    private KeyListener _createTASListenerForList()
    {
      TypeAheadSelectionListData listData = new TypeAheadSelectionListData();
      KeyListener listener = new TypeAheadSelectionListener(listData);
      return listener;
    }

    /**
     * Answers the type-ahead listener's questions about the list; each method casts its argument
     * to JList.
     */
    private class TypeAheadSelectionListData implements TypeAheadSelectionData
    {
        public TypeAheadSelectionListData()
        {
        }

        /**
         * Returns true if the TypeAheadSelection should attempt to find
         * a match. Generally, any object that has a model should return
         * true provided the model is non-empty.
         */
        public boolean isSelectionAllowed(Object table)
        {
            return (getSize(table) > 0);
        }

        /**
         * Returns the number of items being searched.
         */
        public int getSize(Object table)
        {
            return ((JList )table).getModel().getSize();
        }

        /**
         * Sets the selected index to the index specified.
         */
        public void setSelectedIndex(int index, Object list)
        {
            ((JList )list).setSelectedIndex(index);
            _ensureIndexIsVisible(index);
        }

        /**
         * Returns the current selection index.
         */
        public int getSelectedIndex(Object list)
        {
            return ((JList )list).getSelectedIndex();
        }

        /**
         * Returns the String to select against at the specified
         * index.
         */
        public String getElementAt(int index, Object list)
        {
            Object element = ((JList )list).getModel().getElementAt(index);
            if ( element == null ) return null;
            if ( element instanceof File )
            {
                // List entries match on the file's own name, not on the chooser's display name.
                return ((File )element).getName();
            }
            else
            {
                return element.toString();
            }
        }
    }

    private KeyListener _createTASListenerForTable()
    {
      TypeAheadSelectionTableData tableData = new TypeAheadSelectionTableData();
      KeyListener listener = new TypeAheadSelectionListener(tableData);
      return listener;
    }

    /**
     * Answers the same type-ahead questions for the details table.
     */
    private class TypeAheadSelectionTableData implements TypeAheadSelectionData
    {
        public TypeAheadSelectionTableData()
        {
        }

        /**
         * Returns true if the TypeAheadSelection should attempt to find
         * a match. Generally, any object that has a model should return
         * true provided the model is non-empty.
         */
        public boolean isSelectionAllowed(Object table)
        {
            JTable itable = (JTable )table;
            // Type-ahead is off while a cell is being edited, so keystrokes go to the editor.
            return (itable.getRowCount() > 0 &&
                    itable.getColumnSelectionAllowed() &&
                    !itable.isEditing());
        }

        /**
         * Returns the number of items being searched.
         */
        public int getSize(Object table)
        {
            return ((JTable )table).getRowCount();
        }

        /**
         * Sets the selected index to the index specified.
         */
        public void setSelectedIndex(int index, Object table)
        {
            ((JTable )table).setRowSelectionInterval(index, index);
            _ensureIndexIsVisible(index);
        }

        /**
         * Returns the current selection index.
         */
        public int getSelectedIndex(Object table)
        {
            return ((JTable )table).getSelectedRow();
        }

        /**
         * Returns the String to select against at the specified
         * index.
         */
        public String getElementAt(int index, Object table)
        {
            // The name cell is an IconAndString whose toString is the file name.
            Object element = ((JTable )table).getValueAt(index, _COLUMN_FILENAME);
            if ( element == null ) return null;
            return element.toString();
        }
    }

    /**
     * The size remembered when the window was last hidden takes priority, so reopening restores
     * the user's size. Otherwise the layout size is used, limited so that the window including its
     * insets stays within the dialog maximums.
     */
    public Dimension getPreferredSize(JComponent c)
    {
      Dimension rv;

      if (_lastWidth != -1)
      {
        rv = new Dimension(_lastWidth, _lastHeight);
      } else
      {
        LayoutManager lm = c.getLayout();

        if (lm != null)
          rv = lm.preferredLayoutSize(c);
        else
          return null;

        // Keep the window within the maximum dialog size.
        Container root = SwingUtilities.getWindowAncestor(c);
        Insets insets = (root!=null) ? root.getInsets() : new Insets(0,0,0,0);

        int sumOfInsetsWidth = insets.left + insets.right;
        int sumOfInsetsHeight = insets.top + insets.bottom;

        int widthProj = rv.width+sumOfInsetsWidth;
        int heightProj = rv.height+sumOfInsetsHeight;

        // For example, if the layout width plus insets exceeds the maximum, the width becomes the
        // maximum minus the insets.
        if (widthProj > WindowUtils.DIALOG_MAXIMUM_WIDTH)
          rv.width = WindowUtils.DIALOG_MAXIMUM_WIDTH-sumOfInsetsWidth;

        if (heightProj > WindowUtils.DIALOG_MAXIMUM_HEIGHT)
          rv.height = WindowUtils.DIALOG_MAXIMUM_HEIGHT-sumOfInsetsHeight;

      }

      return rv;
    }

  /**
   * Widens the last column to fill the viewport. For example, a 600-pixel viewport with columns
   * totalling 525 sets the last column to 40 + 75 = 115.
   */
  private static void _resizeTable(JTable table, boolean autoResize)
  {
    int tableWidth =
      (table.getParent() == null)?
        table.getWidth():
          table.getParent().getWidth();

    int colWidths = 0;
    TableColumnModel tableColumnModel =
      table.getColumnModel();

    for (int i = 0; i < _COLUMN_COLCOUNT; i++)
    {
      colWidths += (tableColumnModel.getColumn(i)).getWidth();

      // Let the last column fill the remaining width
      if ((i == _COLUMN_FILEATTR) &&
          (colWidths < tableWidth))
      {
        // Only a shortfall is filled; if the columns already exceed the viewport, widths are left
        // unchanged.
        TableColumn tc = table.getColumnModel().getColumn(i);
        int width = tableWidth - colWidths + tc.getWidth();
        tc.setWidth(width);
        tc.setPreferredWidth(width);
      }
    }
  }

  /**
   * The mnemonic marker in the localised text becomes the label's displayed mnemonic and is
   * removed from the visible text.
   */
  private static void _setLabelText(
    JLabel label,
    String text)
  {
    label.setDisplayedMnemonic
      (StringUtils.getMnemonicKeyCode(text));
    label.setText(StringUtils.stripMnemonic(text));
  }

  /**
   * Splits a localised string into visible text and mnemonic key code before applying both.
   */
  private static void _setButtonText(
    AbstractButton button,
    String text)
  {
    _setButtonText(
      button,
      StringUtils.stripMnemonic(text),
      StringUtils.getMnemonicKeyCode(text)
    );
  }

  private static void _setButtonText(
    AbstractButton button,
    String text,
    int keyCode)
  {
    button.setText(text);
    button.setMnemonic(keyCode);
  }

  private static void _setAccessibleName(
    JComponent comp,
    String name)
  {
    comp.getAccessibleContext().setAccessibleName(name);
  }

  /**
   * Creates an icon-only toolbar button that fires the given action.
   */
  private static JButton _createButton(
    Icon icon,
    Action action)
  {
    PushButton jb = new PushButton(icon);
    jb.addActionListener(action);
    jb.setLeftmost(false);
    jb.setRightmost(false);

    return jb;
  }

//
//  Constants
//

  // Keys for obtaining _bundled text
  private static final String _KEY_NAME = "FILECHOOSER.NAME";
  /**
   * Keys resolved against the OLAFBundle resource bundle in the chooser's locale.
   */
  private static final String _KEY_SIZE = "FILECHOOSER.SIZE";
  private static final String _KEY_TYPE = "FILECHOOSER.TYPE";
  private static final String _KEY_DATE = "FILECHOOSER.DATE";
  private static final String _KEY_ATTR = "FILECHOOSER.ATTR";
  private static final String _KEY_OPEN = "FILECHOOSER.OPEN";
  private static final String _KEY_SAVE = "FILECHOOSER.SAVE";
  private static final String _KEY_HELP = "COMMON.HELP";
  private static final String _KEY_CANCEL = "COMMON.CANCEL";
  private static final String _KEY_LOOKIN = "FILECHOOSER.LOOKIN";
  private static final String _KEY_FILETYPES = "FILECHOOSER.FILETYPES";
  private static final String _KEY_UP = "FILECHOOSER.UP";
  private static final String _KEY_HOME = "FILECHOOSER.HOME";
  private static final String _KEY_FOLDER = "FILECHOOSER.FOLDER";
  private static final String _KEY_PREVIEW = "FILECHOOSER.PREVIEW";
  private static final String _KEY_LIST = "FILECHOOSER.LIST";
  private static final String _KEY_DETAILS = "FILECHOOSER.DETAILS";
  private static final String _KEY_FILENAME = "FILECHOOSER.FILENAME";
  private static final String _KEY_FILES = "FILECHOOSER.FILES";
  private static final String _KEY_PREVIEW_LABEL = "FILECHOOSER.PREVIEW_LABEL";
  private static final String _KEY_READONLY = "FILECHOOSER.READONLY";
  private static final String _KEY_HIDDEN = "FILECHOOSER.HIDDEN";
  private static final String _KEY_READONLY_AND_HIDDEN = "FILECHOOSER.READONLY_AND_HIDDEN";

  private static final String _COLUMN_IDENTIFIER_NAME = "name";
  private static final String _COLUMN_IDENTIFIER_FILESIZE = "size";
  private static final String _COLUMN_IDENTIFIER_FILETYPE = "type";
  private static final String _COLUMN_IDENTIFIER_FILEDATE = "date";
  private static final String _COLUMN_IDENTIFIER_FILEATTR = "attribute";

  private static final int _ICON_BORDER = 3;
  /**
   * Thresholds for the size column: below KB sizes are shown in bytes, below MB in kilobytes,
   * otherwise in megabytes.
   */
  private static final long KB = 1024;
  private static final long MB = KB * KB;
  private static final Dimension _vstrut6 = new Dimension(1, 6);

  private static final Insets _emptyMargin = new Insets(0, 0, 0, 0);

  // dimensions
  private static final int _LIST_MIN_WIDTH = 300;
  /**
   * Minimum size applied to both the list panel and the table panel.
   */
  private static final int _LIST_MIN_HEIGHT = 50;
  private static final int _PREVIEW_HEIGHT = 128;
  private static final int _PREVIEW_WIDTH = 128;

  /**
   * Pixels of indentation per depth level in the directory combo.
   */
  static final int _INDENT_SPACE = 10; // for combo renderer

  /**
   * Preferred widths indexed by the column constants; together they total 525 pixels.
   */
  private int[] _COLUMN_WIDTHS =
  {
    150, // _COLUMN_FILENAME
         75,  // _COLUMN_FILESIZE
         130, // _COLUMN_FILETYPE
         130, // _COLUMN_FILEDATE
         40
  };

  /**
   * Model and view column indexes; _COLUMN_COLCOUNT sizes the table store and bounds the resize
   * loop.
   */
  private static final int
    _COLUMN_FILENAME = 0,
      _COLUMN_FILESIZE = 1,
      _COLUMN_FILETYPE = 2,
      _COLUMN_FILEDATE = 3,
      _COLUMN_FILEATTR = 4,
      _COLUMN_COLCOUNT = 5;

//
// Buttons, labels, containers, and models
//

  private DirectoryComboBoxModel _directoryComboBoxModel;

  /**
   * These actions are built at field initialisation and hold this instance.
   */
  private Action _directoryComboBoxAction = new DirectoryComboBoxAction(this);
  private Action _newFolderAction = new NewFolderAction(this);

  private FilterComboBoxModel _filterComboBoxModel;
  private JTextField _filenameTextField;

  // The bottom row of buttons

  private JButton _approveButton, _cancelButton, _helpButton;

  // left-hand side labels: top is Look-In label, middle is file-types
  // label, bottom is files label

  private JLabel _lookInLabel, _fileNameLabel, _fileTypesLabel;

  private JLabel _filesLabel;

  private JLabel _previewLabel;

  // Small toolbar buttons: Up directory, home, new folder, views
  private JButton _up, _home, _newFolder;

  private JToggleButton _listView;

  private JToggleButton _detailsView;

  private JPanel _previewPanel;

  // Set attached accessory (default should be visible)
  private JCheckBox _previewButton;

  private JPanel _viewPanel;

  private JPanel _listPanel;

  private JComponent _detailsPanel;

  private JTable _table;

  private JScrollPane _tableScrollPane;

  /**
   * Returned by getModel in place of the base class's model.
   */
  private OracleDirectoryModel _model;

  /**
   * The window currently hosting the chooser, tracked by the filter model's ancestor handling.
   */
  private Window _parent = null;

  /**
   * The window size at first display; -1 means unknown, which disables the shrink check.
   */
  private int  _startWidth  = -1;

  private int  _startHeight = -1;

  /**
   * The inner size recorded when the window was hidden; -1 means never hidden, so getPreferredSize
   * computes a size instead.
   */
  private int  _lastWidth = -1;

  private int  _lastHeight = -1;

  /**
   * Evaluated once at class load and shared by every instance.
   */
  private static boolean _sShellFolderAvailable =
    ShellUtils.isShellFolderAvailable();

  /**
   * Set during installComponents when shell roots match the view's single root, and read by the
   * directory combo model.
   */
  boolean useShellFolder = false;

//
// Special fields
//

  private String _newFolderErrorText =
    UIManager.getString("FileChooser.newFolderErrorText");

  /**
   * Both strings are read when the instance is created and used to build the new-folder error
   * dialog.
   */
  private String _newFolderErrorSeparator =
    UIManager.getString("FileChooser.newFolderErrorSeparator");

  /**
   * The list's selection model, also installed on the table.
   */
  private ListSelectionModel _selectionModel;

  /**
   * Together with _directory, holds a directory picked while the chooser does not accept
   * directories.
   */
  private boolean _directorySelected;

  private File _directory;

  /**
   * Reflective Method handles are looked up on first use and shared by every instance.
   */
  private static Method _sIsFileSystemMethod;
  private static Method _sIsFileSystemRootMethod;
  private static boolean _sJDK14orHigher;
  /**
   * Any version string not starting with "1.3" enables multi-selection and the reflective checks;
   * a missing property disables them.
   */
  static
  {
      String ver = System.getProperty("java.version");
      _sJDK14orHigher = (ver == null) ? false : !ver.startsWith("1.3");
  }
}
