package oracle.bali.ewt.elaf.basic;

import javax.swing.plaf.UIResource;

import oracle.bali.ewt.graphics.Appearance;

/**
 * An Appearance given by a look and feel, replaced when it changes.
 */
public class UIResourceAppearance extends Appearance implements UIResource
{
}
