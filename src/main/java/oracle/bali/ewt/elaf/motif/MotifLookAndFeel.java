/*
 * Builds on the Windows look and feel by letting it install its defaults first and then overriding
 * a few entries, so these values replace the inherited ones. It sets a fixed tree background,
 * points the status bar and grid UI keys at Motif delegate classes, and reuses the table's
 * "control" colour for two backgrounds.
 */
package oracle.bali.ewt.elaf.motif;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;

import oracle.bali.ewt.elaf.windows.WindowsLookAndFeel;

/**
 * A Motif look and feel, built on the Windows look and feel
 * with Motif-specific defaults.
 */
public class MotifLookAndFeel
       extends WindowsLookAndFeel
{
  protected void installDefaults(UIDefaults table)
  {
    // This call must run first, because the puts below overwrite keys the parent may set and the
    // "control" lookups read what the parent installed.
    super.installDefaults(table);
    table.put("EWTTree.background", new ColorUIResource(147,151,165));
    table.put("EWTStatusBarUI",
              "oracle.bali.ewt.elaf.motif.MotifEWTStatusBarUI");
                        
    table.put("EWTGridUI",
              "oracle.bali.ewt.elaf.motif.MotifEWTGridUI");
                              
    // If "control" is absent, getColor returns null, and UIDefaults.put with a null value removes
    // the key rather than storing null.
    table.put("EWTStatusBar.background",table.getColor("control"));
    table.put("EWTPivotExtraCanvas.background",table.getColor("control"));

  }

}
