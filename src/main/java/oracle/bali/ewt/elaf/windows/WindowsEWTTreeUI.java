/*
 * Gives DTree components their Windows appearance: createUI hands out one shared delegate,
 * installUI sets the Windows tree background, and each node is painted as its icon joined to the
 * west of its text. The text sits over a selection fill inside a focus-rectangle border; tree
 * lines are dotted and empty labels keep a fixed width.
 */
package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.dTree.DTree;
import oracle.bali.ewt.elaf.basic.BasicEWTTreeUI;
import oracle.bali.ewt.elaf.basic.NonZeroWidthTextPainter;
import oracle.bali.ewt.painter.AndOrStatePainterSwitcher;
import oracle.bali.ewt.painter.FilledRectPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.IconPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterJoiner;
import oracle.bali.ewt.painter.PainterStacker;
import oracle.bali.ewt.plaf.TreeSelColorChange;
import oracle.bali.ewt.plaf.TreeSelTextColorChange;
import oracle.bali.ewt.util.ImmInsets;

public class WindowsEWTTreeUI
  extends BasicEWTTreeUI
{
// ---------------------------------------------------- Lifecycle Methods ---

  protected WindowsEWTTreeUI()
  {
  }

  public static ComponentUI createUI(
    JComponent c
    )
  {
    // Builds the instance on the first call and returns it for every component after that,
    // ignoring c, so any state kept in this delegate is shared by all trees.
    if(_sInstance == null)
    {
      _sInstance = new WindowsEWTTreeUI();
    }
    return _sInstance;
  }

// ----------------------------------------------------------------- UI ---

  public void installUI(
    JComponent c
    )
  {
    // The superclass installs first so the Windows background set next replaces its value; the
    // cast means c must be a DTree or a ClassCastException is thrown.
    super.installUI(c);

    c.setBackground(
      ((DTree)c).getUIDefaults().getColor("EWTTree.background")
      );
  }

// ---------------------------------------------- Methods of BasicEWTTreeUI ---

  protected Painter createItemPainter()
  {
    getSelectionInsets();

    // Add a border around the icon of 1 pixel on the right.  This
    // keeps the icon from butting up against the text.
    Painter image = new FixedBorderPainter(
      new IconPainter(), 0, 0, 0, _TEXT_ICON_GAP, false
      );

    // The switcher supplies the selection fill drawn beneath the text; the one-argument
    // WindowsFocusPainter keeps a 2-pixel inset on every side and draws its rectangle only while
    // paint state bit 0x40 is set.
    Painter text = new PainterStacker(
      new AndOrStatePainterSwitcher(
        new TreeSelColorChange(FilledRectPainter.getPainter(), false),
        null,
        32,
        32,
        0, 0
        ),
      new SelFocusColorChange(
        new WindowsFocusPainter(
          new TreeSelTextColorChange(getTextPainter())
          )
        )
      );

    return new PainterJoiner(image, text, SwingConstants.WEST);
  }

  protected ImmInsets getSelectionInsets()
  {
    return ImmInsets.getEmptyInsets();
  }

  //
  // Draw tree lines on Windows as dotted line
  //
  protected boolean isLineDotted()
  {
    return true;
  }

  protected Painter createTextPainter()
  {
    // Windows uses a fixed size for 0-length strings
    return new NonZeroWidthTextPainter(_ZERO_REPLACEMENT_WIDTH);
  }

// ----------------------------------------------------------------- Data ---

  private static WindowsEWTTreeUI _sInstance = null;

  private static final int _TEXT_ICON_GAP = 1;
  private static final int _ZERO_REPLACEMENT_WIDTH = 10;
}
