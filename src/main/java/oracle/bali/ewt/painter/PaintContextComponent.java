package oracle.bali.ewt.painter;

import oracle.bali.ewt.LWComponent;

/**
 * A Swing component that paints itself with painters, giving them its
 * paint context (getPaintContext), whose state subclasses extend in
 * getPaintState, and its look and feel's defaults (getUIDefaults).
 */
public class PaintContextComponent extends LWComponent
{
}
