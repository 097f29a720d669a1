/*
 * Tests StringInstantiator, which UIDefaults resolves by calling a static method named in a
 * string, and ProxyInstantiator, which resolves to the value of another key. This class supplies
 * the static methods itself: instantiate and other both return their arguments as a list. That
 * lets each test see which method ran and with which key and class name.
 */
package oracle.bali.ewt.plaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import javax.swing.UIDefaults;

import org.junit.Test;

public class StringInstantiatorTest
{
  /**
   * Has the parameters the instantiator passes: the table, the key and the class name.
   */
  public static Object instantiate(UIDefaults table, Object key, String className)
  {
    return Arrays.asList("instantiate", key, className);
  }

  public static Object other(UIDefaults table, Object key, String className)
  {
    return Arrays.asList("other", key, className);
  }

  private static final String _NAME = StringInstantiatorTest.class.getName();

  /** The string names the class, the method and the key, as the look and feels use it. */
  @Test
  public void stringNamesClassMethodAndKey()
  {
    UIDefaults table = new UIDefaults();
    // Four string forms are covered: "class#method|key", a class with a separate key,
    // "class#method" with no key, and the class alone. Without #method, instantiate is called;
    // without a key, null is passed.
    table.put("a", new StringInstantiator(_NAME + "#other|busyStrip.gif"));
    table.put("b", new StringInstantiator(_NAME, "EWTStatusBar.border"));
    table.put("c", new StringInstantiator(_NAME + "#other"));
    table.put("d", new StringInstantiator(_NAME));

    assertEquals(Arrays.asList("other", "busyStrip.gif", _NAME), table.get("a"));
    assertEquals(Arrays.asList("instantiate", "EWTStatusBar.border", _NAME), table.get("b"));
    assertEquals(Arrays.asList("other", null, _NAME), table.get("c"));
    assertEquals(Arrays.asList("instantiate", null, _NAME), table.get("d"));
  }

  /** A missing class or method gives no value. */
  @Test
  public void missingClassOrMethodGivesNull()
  {
    UIDefaults table = new UIDefaults();
    // An unknown class or an unknown method makes the lookup give null rather than throw.
    table.put("a", new StringInstantiator("oracle.bali.ewt.NoSuchUI", "a"));
    table.put("b", new StringInstantiator(_NAME + "#noSuchMethod|x"));
    assertNull(table.get("a"));
    assertNull(table.get("b"));
  }

  /** A proxy follows the current value of its key. */
  @Test
  public void proxyFollowsItsKey()
  {
    UIDefaults table = new UIDefaults();
    // The proxy is stored before panel has any value; because it reads panel again on each get, a
    // later put changes what wizard returns.
    table.put("wizard", new ProxyInstantiator("panel"));
    table.put("panel", "grey");
    assertEquals("grey", table.get("wizard"));
    table.put("panel", "white");
    assertEquals("white", table.get("wizard"));
  }
}
