package oracle.bali.ewt.wizard;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;

import oracle.bali.ewt.LWComponent;

/**
 * A light weight container of the wizard that accessibility clients see
 * as a panel.
 */
public class AccessibleLWComponent extends LWComponent
  implements Accessible
{
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      accessibleContext = new AccessibleJComponent()
        {
          public AccessibleRole getAccessibleRole()
          {
            return AccessibleRole.PANEL;
          }
        };
    }

    return accessibleContext;
  }
}
