package oracle.bali.ewt.olaf.resource;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Assert;
import org.junit.Test;

/**
 * Loads OLAFBundle by class name; the expected strings are the ones in the bundle classes.
 */
public class OLAFBundleTest
{
  private static final String _NAME = "oracle.bali.ewt.olaf.resource.OLAFBundle";

  @Test
  public void baseAndLocaleBundlesAreFound()
  {
    ResourceBundle english = ResourceBundle.getBundle(_NAME, Locale.ROOT);
    Assert.assertEquals("&Restore", english.getString("SYSTEMMENU.RESTORE"));
    ResourceBundle dutch = ResourceBundle.getBundle(_NAME, new Locale("nl"));
    Assert.assertEquals("&Herstellen", dutch.getString("SYSTEMMENU.RESTORE"));
    // a locale without a bundle of its own falls back to the base
    ResourceBundle german = ResourceBundle.getBundle(_NAME, Locale.GERMAN,
      ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_CLASS));
    // The no-fallback control keeps the JVM default locale out of the lookup, so this holds
    // whatever locale the machine runs in.
    Assert.assertEquals("Cancel", german.getString("COMMON.CANCEL"));
  }

  @Test
  public void baseHoldsTheKeysOfEveryLocaleBundle()
  {
    ResourceBundle base = ResourceBundle.getBundle(_NAME, Locale.ROOT);
    // Only the locales listed here are checked; a new locale bundle has to be added.
    String[] locales = {"ko", "nl", "no", "pl", "pt", "pt_BR", "ro", "ru"};
    for (String locale : locales)
    {
      // forLanguageTag takes hyphens, so pt_BR becomes pt-BR.
      ResourceBundle bundle = ResourceBundle.getBundle(_NAME, Locale.forLanguageTag(locale.replace('_', '-')));
      // keySet holds the parent's keys too, so an extra key means the base lacks it
      Assert.assertEquals(locale, base.keySet(), bundle.keySet());
    }
  }
}
