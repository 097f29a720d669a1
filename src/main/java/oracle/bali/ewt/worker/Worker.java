package oracle.bali.ewt.worker;

import java.beans.PropertyChangeListener;

/**
 * A unit of work that is run through a WorkerQueue. A Worker carries named
 * property values (its name, command, descriptions, icons...) and an enabled
 * state; changes to both are reported to its PropertyChangeListeners, the
 * enabled state under the property name "enabled".
 */
public interface Worker
{
  /**
   * The name of the Worker, as shown on menu items and push buttons.
   */
  public static final Object WORKER_NAME = "Name";

  /**
   * The command string of the Worker, used as the action command of the
   * components invoking it.
   */
  public static final Object WORKER_COMMAND = "Command";

  /**
   * Does the work. Called by the WorkerQueue when the Worker comes up for
   * execution.
   * @param context the context of this invocation, holding its parameters.
   * @return the result of the work, stored in the context under
   *  InvocationContext.RESULT.
   * @throws Exception to report failure; a CanceledException reports that
   *  the work was canceled.
   */
  public Object run(InvocationContext context) throws Exception;

  /**
   * Checked when the Worker comes up. A disabled Worker is then reported failed rather than run.
   */
  public boolean isEnabled();

  /**
   * Returns the value of a Worker property, or null if it has none.
   */
  public Object getValue(Object key);

  /**
   * Sets the value of a Worker property; null removes it.
   */
  public void putValue(Object key, Object value);

  /**
   * Returns the value of a parameter that the context of an invocation does
   * not hold, or InvocationContext.UNDEFINED if there is none.
   */
  public Object getDefaultParameterValue(Object key);

  /**
   * AbstractWorker fires each change under the key's toString(), so "Name" and "Command" are the
   * property names.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener);

  /**
   * Removes a listener added with addPropertyChangeListener.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener);
}
