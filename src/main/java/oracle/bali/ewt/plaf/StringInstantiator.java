package oracle.bali.ewt.plaf;

import java.lang.reflect.InvocationTargetException;

import javax.swing.UIDefaults;

/**
 * A defaults value that is created on its first lookup by a static
 * method named in a string, so that a look and feel's table loads no
 * class until a value is used. The method is called as
 * <code>method(UIDefaults table, Object key, String className)</code>
 * and returns the value.
 * <p>
 * The string <code>"pkg.Class#method|key"</code> names the class, the
 * method and the key to pass; without <code>#method</code> the method is
 * <code>instantiate</code>, without <code>|key</code> the key is null.
 * The value is null when the class or method does not exist.
 */
public class StringInstantiator implements UIDefaults.LazyValue
{
  public StringInstantiator(
    String spec
    )
  {
    // The key is split off before the method, so a '#' after the '|' stays in the key: "a.B#m|k#x"
    // gives class "a.B", method "m" and key "k#x".
    int keyStart = spec.indexOf('|');
    if (keyStart >= 0)
    {
      _key = spec.substring(keyStart + 1);
      spec = spec.substring(0, keyStart);
    }
    int methodStart = spec.indexOf('#');
    if (methodStart >= 0)
    {
      _methodName = spec.substring(methodStart + 1);
      spec = spec.substring(0, methodStart);
    }
    _className = spec;
  }

  /**
   * Creates an instantiator calling <code>instantiate</code> of
   * <code>className</code> with <code>key</code>.
   */
  public StringInstantiator(
    String className,
    Object key
    )
  {
    _className = className;
    _key = key;
  }

  public Object createValue(
    UIDefaults table
    )
  {
    try
    {
      // The method must be public and take exactly (UIDefaults, Object, String). It is invoked
      // with no instance, and the class name goes in as the third argument.
      return Class.forName(_className)
               .getMethod(_methodName, UIDefaults.class, Object.class,
                          String.class)
               .invoke(null, table, _key, _className);
    }
    catch (InvocationTargetException e)
    {
      // A failure inside the method is passed on with its cause, unlike a missing class or method.
      throw new IllegalStateException(_className + "#" + _methodName,
                                      e.getCause());
    }
    catch (ReflectiveOperationException e)
    {
      // A missing class, a missing method or an access failure all give a null value.
      return null;
    }
  }

  private final String _className;
  private String _methodName = "instantiate";
  private Object _key;
}
