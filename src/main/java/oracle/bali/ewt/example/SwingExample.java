/*
 * Assembles one panel of standard Swing controls; the only state beyond the controls themselves is
 * a label that several of them write to. The top holds a menu bar, a tool bar and a grid of
 * fields. The middle stacks a split list and table above a desktop holding one internal frame, and
 * the label sits at the bottom.
 */
package oracle.bali.ewt.example;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import oracle.bali.ewt.olaf.OracleInternalFrameUI;

/**
 * Swing's own controls under the look and feel set, for the olaf and
 * olaf2 look and feels: a menu bar (its Message menu shows an option
 * pane of each kind), a tool bar, a combo box, a button opening a file
 * chooser, text fields, a split pane holding a list and a table, and an
 * internal frame whose title pane is the olaf TitleBar (its icon opens
 * the system menu).
 */
class SwingExample
{
  static Component create()
  {
    // The panel is final because the lambdas below capture it as the parent of their dialogs.
    final JPanel panel = new JPanel(new BorderLayout(4, 4));
    final JLabel heard = new JLabel(" ");

    JMenuBar menuBar = new JMenuBar();
    JMenu menu = new JMenu("Message");
    String[] kinds = {"Question", "Error", "Information", "Warning"};
    // kinds and types are parallel arrays: the item at index i shows kinds[i] and opens a dialog
    // of types[i], so Error opens an ERROR_MESSAGE dialog.
    final int[] types = {JOptionPane.QUESTION_MESSAGE, JOptionPane.ERROR_MESSAGE,
                         JOptionPane.INFORMATION_MESSAGE, JOptionPane.WARNING_MESSAGE};
    for (int i = 0; i < kinds.length; i++)
    {
      // The type is copied to a final local on each pass so each lambda keeps its own type; the
      // loop index itself cannot be captured.
      final int type = types[i];
      JMenuItem item = new JMenuItem(kinds[i]);
      // The dialog title is the item's action command, which for a menu item with none set is its
      // text, such as Warning.
      item.addActionListener(e -> JOptionPane.showMessageDialog(panel, "A message",
        e.getActionCommand(), type));
      menu.add(item);
    }
    menuBar.add(menu);

    JToolBar toolBar = new JToolBar();
    for (String name : new String[] {"Cut", "Copy", "Paste"})
    {
      JButton button = new JButton(name);
      // The button's action command defaults to its text, so the label shows Cut, Copy or Paste.
      button.addActionListener(e -> heard.setText(e.getActionCommand()));
      toolBar.add(button);
    }

    final JComboBox<String> combo = new JComboBox<>(new String[] {"Red", "Green", "Blue"});
    combo.addActionListener(e -> heard.setText("Picked " + combo.getSelectedItem()));
    JButton open = new JButton("Open...");
    open.addActionListener(e ->
    {
      JFileChooser chooser = new JFileChooser();
      // Only an approved choice changes the label; cancelling leaves its last text.
      if (chooser.showOpenDialog(panel) == JFileChooser.APPROVE_OPTION)
        heard.setText("Chose " + chooser.getSelectedFile());
    });
    // Zero rows lets the grid grow in rows of two: the combo box and the button, then the two text
    // fields.
    JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
    fields.add(combo);
    fields.add(open);
    fields.add(new JTextField("A text field"));
    fields.add(new JPasswordField("secret"));

    JList<String> list = new JList<>(new String[] {"One", "Two", "Three", "Four"});
    JTable table = new JTable(new Object[][] {{"Ann", 31}, {"Bob", 27}, {"Cy", 45}},
                              new Object[] {"Name", "Age"});
    JScrollPane listPane = new JScrollPane(list);
    listPane.setPreferredSize(new Dimension(140, 100));
    JScrollPane tablePane = new JScrollPane(table);
    tablePane.setPreferredSize(new Dimension(260, 100));
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, listPane, tablePane);
    split.setOneTouchExpandable(true);
    split.setPreferredSize(new Dimension(420, 120));

    JInternalFrame internal = new JInternalFrame("Internal frame", true, true, true, true);
    // Set after construction, so it replaces the UI that the current look and feel gave the frame.
    internal.setUI(new OracleInternalFrameUI(internal));
    internal.add(new JScrollPane(new JTextArea("A text area\nin a scroll pane", 3, 20)));
    // A JDesktopPane lays out nothing itself, so the frame needs explicit bounds and, being hidden
    // by default, setVisible(true) to appear.
    internal.setBounds(10, 10, 300, 110);
    internal.setVisible(true);
    JDesktopPane desktop = new JDesktopPane();
    desktop.add(internal);
    desktop.setPreferredSize(new Dimension(420, 130));

    JPanel top = new JPanel(new BorderLayout());
    top.add(menuBar, BorderLayout.NORTH);
    top.add(toolBar, BorderLayout.CENTER);
    top.add(fields, BorderLayout.SOUTH);
    // Two equal rows give the split pane and the desktop the same height.
    JPanel center = new JPanel(new GridLayout(2, 1, 4, 4));
    center.add(split);
    center.add(desktop);
    panel.add(top, BorderLayout.NORTH);
    panel.add(center);
    panel.add(heard, BorderLayout.SOUTH);
    return panel;
  }
}
