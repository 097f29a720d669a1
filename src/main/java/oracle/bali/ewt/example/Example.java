package oracle.bali.ewt.example;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The library's one short example: opens a frame showing the control
 * whose name is the first argument. A second, optional argument names
 * an elaf look and feel class (for example
 * oracle.bali.ewt.elaf.windows.WindowsLookAndFeel).
 */
public class Example
{
  public static void main(
    final String[] args
    ) throws Exception
  {
    // With no arguments the DialogButtonBar is shown.
    final String name = (args.length > 0) ? args[0] : "DialogButtonBar";
    if (args.length > 1)
    {
      // The class needs an accessible no-argument constructor; a missing class or a failing
      // constructor ends main with that exception.
      Object lookAndFeel = Class.forName(args[1]).getDeclaredConstructor().newInstance();
      // The look and feel is set before any component is made, so the frame is built under it; an
      // object of neither kind fails the cast below with a ClassCastException.
      if (lookAndFeel instanceof javax.swing.LookAndFeel) // a Swing one, such as olaf.OracleLookAndFeel
        javax.swing.UIManager.setLookAndFeel((javax.swing.LookAndFeel) lookAndFeel);
      else
        oracle.bali.ewt.elaf.basic.BasicLookAndFeel.setLookAndFeel(
          (oracle.bali.ewt.elaf.basic.BasicLookAndFeel) lookAndFeel);
    }

    // Components are built and shown in the event dispatch thread. invokeAndWait keeps main from
    // returning first, and an exception thrown there comes back wrapped in an
    // InvocationTargetException.
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        JFrame frame = new JFrame(name);
        // Closing the frame ends the program.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(createControl(name));
        frame.pack();
        frame.setVisible(true);
      }
    });
  }

  /**
   * Creates the control named <code>name</code>.
   */
  public static Component createControl(
    String name
    )
  {
    // The match is exact and case-sensitive. An unlisted name reaches the default and throws, and
    // a null name throws NullPointerException from the switch itself.
    switch (name)
    {
      case "Worker":
        return WorkerExample.create();
      case "DialogButtonBar": // Help at the start edge; Yes, then Cancel at the end edge
      {
        var bar = new oracle.bali.ewt.button.DialogButtonBar();
        bar.add(new javax.swing.JButton("Yes"), oracle.bali.ewt.button.DialogButtonBar.CONSTRAINT_YES);
        bar.add(new javax.swing.JButton("Cancel"),
                oracle.bali.ewt.button.DialogButtonBar.CONSTRAINT_CANCEL);
        bar.add(new javax.swing.JButton("Help"), oracle.bali.ewt.button.DialogButtonBar.CONSTRAINT_HELP);
        return bar;
      }
      case "FontPane": // family, size, style and colors, with a preview in the chosen font
        return new oracle.bali.ewt.chooser.font.FontPane();
      case "DTree": // nested items: the icons, Right/Left expand and collapse; events are printed
      {
        var root = new oracle.bali.ewt.dTree.DTreeRootItem();
        var fruit = new oracle.bali.ewt.dTree.DTreeTextItem("Fruit");
        var apples = new oracle.bali.ewt.dTree.DTreeTextItem("Apples");
        var vegetables = new oracle.bali.ewt.dTree.DTreeTextItem("Vegetables");
        apples.addItem(new oracle.bali.ewt.dTree.DTreeTextItem("Cox"));
        apples.addItem(new oracle.bali.ewt.dTree.DTreeTextItem("Gala"));
        fruit.addItem(apples);
        fruit.addItem(new oracle.bali.ewt.dTree.DTreeTextItem("Pears"));
        vegetables.addItem(new oracle.bali.ewt.dTree.DTreeTextItem("Leeks"));
        root.addItem(fruit);
        root.addItem(vegetables);
        root.addItem(new oracle.bali.ewt.dTree.DTreeTextItem("Bread"));
        var tree = new oracle.bali.ewt.dTree.DTree(root);
        tree.addActivateListener(e -> System.out.println("Activated " + e.getItem()));
        tree.addPropertyChangeListener(oracle.bali.ewt.dTree.DTree.PROPERTY_SELECTION,
          e -> System.out.println("Selected " + tree.getFocusedItem()));
        tree.setToolTipManager((t, item) -> item + "\n" + item.getItemCount() + " children");
        tree.setPreferredSize(tree.getPreferredScrollableViewportSize());
        return tree;
      }
      case "BusyBar": // animates after start(); the button stops and restarts it
      {
        oracle.bali.ewt.busyBar.BusyBar bar = new oracle.bali.ewt.busyBar.BusyBar();
        bar.setText("Working...");
        javax.swing.JToggleButton stop = new javax.swing.JToggleButton("Stop");
        // Selected means stopped, so the toggle's state is inverted to give the running state.
        stop.addActionListener(e -> bar.setRunning(!stop.isSelected()));
        bar.start();
        javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout());
        panel.add(bar);
        panel.add(stop, java.awt.BorderLayout.EAST);
        return panel;
      }
      case "StatusBar": // the first item takes the width left over
      {
        oracle.bali.ewt.statusBar.StatusBar bar = new oracle.bali.ewt.statusBar.StatusBar();
        bar.add(new javax.swing.JLabel("Ready"));
        bar.add(new javax.swing.JLabel("Ln 12"));
        bar.add(new javax.swing.JLabel("INS"));
        // Only the width is fixed, at 400, so there is width left over for the first item; the
        // height stays the bar's own preferred height.
        bar.setPreferredSize(new java.awt.Dimension(400, bar.getPreferredSize().height));
        return bar;
      }
      case "PageItem": // click a value: a drop-down, or a dialog for Product's 80 values
      {
        var pages = new oracle.bali.ewt.pivot.PagingComponent();
        pages.add(new oracle.bali.ewt.pivot.PageItem("Region", new oracle.bali.ewt.model.ArrayOneDModel(
          new Object[] {"North", "South", "East", "West"})));
        // rangeClosed includes both ends, giving 80 values from Product 1 to Product 80.
        pages.add(new oracle.bali.ewt.pivot.PageItem("Product", new oracle.bali.ewt.model.ArrayOneDModel(
          java.util.stream.IntStream.rangeClosed(1, 80).mapToObj(i -> "Product " + i).toArray())));
        return pages;
      }
      case "ArrowBox": // hold an arrow to scroll: a line with both arrows after it, a list between
      {
        var line = new oracle.bali.ewt.scrolling.ArrowBox(new javax.swing.JLabel(
          "Hold an arrow: this line scrolls one pixel a pulse, the list below one row a pulse."));
        // Prints the horizontal view position on each change of the line's viewport.
        line.getViewport().addChangeListener(e -> System.out.println("Line at " + line.getViewport().getViewPosition().x));
        var list = new oracle.bali.ewt.scrolling.ArrowBox(new javax.swing.JList<>(java.util.stream.IntStream
          .rangeClosed(1, 30).mapToObj(i -> "Row " + i).toArray()), 1, oracle.bali.ewt.scrolling.ArrowBox.DISPLAY_AS_NEEDED, false);
        javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout(0, 8));
        panel.setPreferredSize(new java.awt.Dimension(240, 180)); // narrower and shorter than the views
        panel.add(line, java.awt.BorderLayout.NORTH);
        panel.add(list);
        return panel;
      }
      case "Ruler": // inches along the top, centimeters down the side; they follow the view and the mouse
      {
        // 60 lines, each the sentence five times, make the area wider and taller than the 500 x
        // 350 pane, so both rulers have room to scroll.
        var area = new javax.swing.JTextArea(String.join("\n", java.util.Collections.nCopies(60,
          "Scroll the view: the rulers scroll with it. ".repeat(5))));
        var top = new oracle.bali.ewt.ruler.Ruler(0);
        var side = new oracle.bali.ewt.ruler.Ruler(1);
        side.setRulerStyle(oracle.bali.ewt.ruler.RulerStyle.getCentimeters());
        // Marker positions are given in the text area's own coordinates: x for the top ruler, y
        // for the side one.
        area.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() { public void mouseMoved(
          java.awt.event.MouseEvent e) { top.setMarkerPosition(e.getX()); side.setMarkerPosition(e.getY()); } });
        var pane = new javax.swing.JScrollPane(area);
        pane.setColumnHeaderView(top);
        pane.setRowHeaderView(side);
        pane.setPreferredSize(new java.awt.Dimension(500, 350));
        return pane;
      }
      case "Shuttle": // Add, Remove and the All buttons; Up/Down/Top/Bottom reorder the right list
        return ShuttleExample.create();
      case "Wizard": // three pages in a WizardDialog; page two needs a name before Next
        return WizardExample.create();
      case "SpinBox": // 0 to 100 by 5: the buttons, Up/Down and typing; out of range text is refused
        return new oracle.bali.ewt.spinBox.SpinBox(new oracle.bali.ewt.spinBox.BuddyTextField(),
          new oracle.bali.ewt.spinBox.NumericSpinBoxModel(new oracle.bali.share.collection.Range(0, 100), 5, false));
      case "DateEditor": // Left/Right pick a field, Up/Down and the buttons spin it, digits type it
        return new oracle.bali.ewt.dateEditor.DateEditor();
      case "Swing": // Swing's controls under the second argument's look and feel (olaf.OracleLookAndFeel, olaf2.OracleLookAndFeel)
        return SwingExample.create();
      case "ColorChoice": // the button drops down its palette; the picked color is printed
      {
        var choice = new oracle.bali.ewt.chooser.color.ColorChoice("Color");
        choice.addPropertyChangeListener("selectedColor", e -> System.out.println("Picked " + e.getNewValue()));
        return choice;
      }
      case "ColorPalettePane": // click or arrow keys select; pick a custom cell, then Edit Custom Color...
      {
        // Eight custom cells in one row, columns first as setData takes them, all white to start.
        var custom = new oracle.bali.ewt.model.ArrayTwoDModel(8, 1);
        for (int i = 0; i < 8; i++)
          custom.setData(i, 0, java.awt.Color.white);
        return new oracle.bali.ewt.chooser.color.ColorPalettePane(null, java.awt.Color.red, true, custom);
      }
      case "ColorChooserPane": // RGB, HSB, CMY, HSL and HTML hex editors stay in step
        return new oracle.bali.ewt.chooser.color.ColorChooserPane(java.awt.Color.red, 31);
      case "PivotTable": // drag a level's grippy to the other header; a cell's left edge drills (collapses)
        return PivotExample.create();
      // Each part adds its control here.
      default:
        // Any name not listed above ends here.
        throw new IllegalArgumentException("No control named " + name);
    }
  }
}
