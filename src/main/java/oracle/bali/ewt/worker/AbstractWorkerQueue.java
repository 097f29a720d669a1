package oracle.bali.ewt.worker;

import java.beans.PropertyChangeListener;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Vector;

import oracle.bali.ewt.event.PropertyChanger;
import oracle.bali.ewt.model.ObjectModel;
import oracle.bali.share.collection.CompoundEnumeration;
import oracle.bali.share.collection.SingleItemEnumeration;
import oracle.bali.share.event.ListenerManager;
import oracle.bali.share.util.BooleanUtils;

/**
 * A WorkerQueue that requires its subclasses to run Workers through some
 * sort of event queue, such as a Swing event queue. The running of 
 * Workers is thus serialized.  
 *
 */
public abstract class AbstractWorkerQueue implements WorkerQueue 
{
  protected AbstractWorkerQueue()
  { 
  }

  /**
   * Return true if the current thread can be considered to be in a given 
   * special WorkerQueue thread.  Subclasses should implement calling
   * either java.awt.EventQueue.isDispatchThread, 
   * oracle.bali.ewt.EWTEventQueue.isDispatchThread, etc.  
   */
  public abstract boolean isInWorkerQueueThread();

  /**
   * Add the Worker, and information about the Worker environment to the 
   * EventQueue and return an InvocationContext.
   * When the Worker comes up for execution, a {@code Worker.run()} call
   * will be made.
   * See {@link oracle.bali.ewt.worker.InvocationContext} for more details on
   * what parameters will be available to the Worker and what the Worker
   * should (if anything) put into the InvocationContext.
   */
  public final InvocationContext invokeLater(Worker worker, 
    Dictionary parameters, WorkerStatusListener statusListener)
  {
    return _queueWorker(worker, parameters, false, statusListener);
  }

  /**
   * Add the Worker, and information about the Worker environment to the 
   * EventQueue and return an InvocationContext. 
   * When the Worker comes up for execution, a {@code Worker.run()} call
   * will be made.
   * The calling thread will block until the Worker completes executing 
   * (successfully or unsuccessfully).
   * See {@link oracle.bali.ewt.worker.InvocationContext} for more details on
   * what parameters will be available to the Worker and what the Worker
   * should (if anything) put into the InvocationContext.
   * <p> Clients should note that this method may not return
   * immediately, if the WorkerQueue the call is being made on is busy.
   */
  public final InvocationContext invokeAndWait(Worker worker, 
    Dictionary parameters, WorkerStatusListener statusListener) 
  {
    return _queueWorker(worker, parameters, true, statusListener);
  }

  /**
   * Add a PropertyChangeListener for changes of the 'busy' state of the
   * queue.
   * <p>The client request for notification applies to any Worker
   * that this WorkerQueue handles.
   * @param listener Notified whenever the queue goes from 'not busy' to 'busy',
   *  or vice versa.
   * @see #removePropertyChangeListener
   * @see #isBusy
   */
  public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
  {
    if(_propertyChanger == null)
      _propertyChanger = new PropertyChanger(this);
    _propertyChanger.addPropertyChangeListener(listener);  
  }

  /**
   * Remove a PropertyChangeListener for changes of the 'busy' state of the
   * queue.  
   * @see #addPropertyChangeListener
   */ 
  public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
  {
    _propertyChanger.removePropertyChangeListener(listener);
  }

  /**
   * Add a WorkerStatusListener for changes in the status of any of the Workers
   *  that have been queued on the current queue.
   */
  public synchronized void addWorkerStatusListener(WorkerStatusListener listener)
  {
    if (__statusListeners == null)
    {
      __statusListeners = new ListenerManager();
    }
    __statusListeners.addListener(listener);
  }

  /**
   * Remove a WorkerStatusListener for changes in the status of Workers queued 
   * on the current queue.  
   */
  public synchronized void removeWorkerStatusListener(WorkerStatusListener listener)
  {
    __statusListeners.removeListener(listener);
  }
    
  /**
   * Return true if this queue currently has Workers queued or running.
   * @see #addPropertyChangeListener 
   */
  public final boolean isBusy()
  {
    // Counts Workers queued or running. It rises in _workerQueued and falls in __workerCompleted.
    return _queueRefCount > 0;
  }
  
  /**
   * Run the specified Runnable later through the event queue,
   * typically in its dispatching thread. 
   */
  protected abstract void invokeLater(Runnable context);

  /**
   * Run the specified Runnable through the event queue and wait for it
   * to complete, per the semantics of
   * {@link java.awt.EventQueue#invokeAndWait}.
   * @param context Should be called as a Runnable (its method {@code run()} 
   * will be invoked).
   */
  protected abstract void invokeAndWait(Runnable context) 
    throws InterruptedException, Throwable;
    
  /**
   * Run a Worker now, without a queue.
   */
  static InvocationContext __runWorkerImmediately(Worker worker, 
    Dictionary parameters, WorkerStatusListener listener)
  {
    // Create the context in which the Worker is to run:
    WorkerContext context = new WorkerContext(worker, parameters, 
      listener, false, null);
    // There is no queue here, so only the Worker's own listener is told, and it gets
    // workerPrepared before the run.
    Enumeration startEnum = null;
    if (listener == null)
    {
      startEnum = null;
    }
    else
    {
      listener.workerPrepared(context);
      startEnum = new SingleItemEnumeration(listener);
    }
    _runWorker(context, startEnum, null /*no cancellation initially*/);
    return context;
  }


  // Runs the worker associated with the specified context and notifies
  // the specified listeners. The Enumeration must contain a set of
  // WorkerStatusListener's. If the parameter cancellation is not null, the
  // Worker is not run and is reported as failed with that cause.
  private static void _runWorker(InvocationContext context,
                                Enumeration listeners,
                                Throwable cancellation)
  {
    Throwable thrown = cancellation;
    // The listeners are copied once, because an Enumeration can be walked only once. Prerun,
    // success and failure notices all go to the same snapshot.
    Vector cloneListeners = null;
    if (listeners != null)
    {
      cloneListeners = new Vector(7);
      while (listeners.hasMoreElements()) 
        cloneListeners.addElement((WorkerStatusListener)listeners.nextElement());
    }
    // A Throwable from the Worker or from any listener counts as failure. A listener throwing in
    // workerSucceeded leads to workerFailed after some listeners were already told of success.
    if (thrown == null)
    {
      try 
      {
        Worker worker = context.getWorker();
        // A disabled Worker is reported through workerFailed with an IllegalStateException; no
        // workerPrerun is sent.
        if (!worker.isEnabled())
        {
          throw new IllegalStateException("Attempt to run disabled Worker:" + worker);
        }
        else
        {
          if (cloneListeners != null)
          {
            for (Enumeration e = cloneListeners.elements(); e.hasMoreElements();) 
              ((WorkerStatusListener)e.nextElement()).workerPrerun(context);
          }

          Object result = worker.run(context);
          // RESULT is stored before the success notices so listeners can read it. A null result is
          // stored wrapped by putValue.
          context.putValue(InvocationContext.RESULT, result);

          if (cloneListeners != null)
          {
            for (Enumeration e = cloneListeners.elements(); e.hasMoreElements();) 
              ((WorkerStatusListener)e.nextElement()).workerSucceeded(context);
          }
        }
      } 
      catch(Throwable t) 
      {
        thrown = t;
      }
    }

    if (thrown != null)
    {
      // A CanceledException also sets CANCELED to true before FAILURE_CAUSE is stored.
      if (thrown instanceof CanceledException)
      {
        _setCanceled(context, true);
      }
    
      context.putValue(InvocationContext.FAILURE_CAUSE, thrown);
      _printWorkerFailure(context.getWorker(), thrown);

      if (cloneListeners != null)
      {
        for (Enumeration e = cloneListeners.elements(); e.hasMoreElements();) 
          ((WorkerStatusListener)e.nextElement()).workerFailed(context);
      }
    }
  }

  /**
   * Queues a worker for execution.
   * @param worker The Worker to run.
   * @param parameters The parameters of the Worker.
   * @param blocks If true, the calling thread will block until the Worker completes
   * executing (successfully or unsuccessfully).
   * @param listener Listener for this Worker only, may be null.
   */
  private InvocationContext _queueWorker(Worker worker, 
    Dictionary parameters, boolean blocks, 
    WorkerStatusListener listener)
  {
    // Wrap the Worker in a WorkerContext with properties from
    // the specified parameters.
    WorkerContext realContext = new WorkerContext(
      worker, parameters, listener, blocks,this);
    // The busy count is raised before any listener hears of the Worker. It is lowered by _run, or
    // in the catch below when invokeAndWait throws.
    _workerQueued(worker);

    if (__statusListeners != null)
    {
      for(Enumeration e = __statusListeners.getListeners(); e.hasMoreElements(); )
      {
        ((WorkerStatusListener)e.nextElement()).workerPrepared(realContext);
      }      
    }
    if (listener != null) 
      listener.workerPrepared(realContext);  

    if (blocks)
    {
      try 
      {
        // A Throwable coming out of invokeAndWait is reported like a Worker failure: to the shared
        // listeners, then the Worker's own listener.
        invokeAndWait(realContext);
      } 
      catch(Throwable t) 
      {
        _printWorkerFailure(worker, t);
        
        realContext.putValue(InvocationContext.FAILURE_CAUSE, t);               
        if (__statusListeners != null)
        {
          for(Enumeration e = __statusListeners.getListeners(); e.hasMoreElements(); )
          {
            WorkerStatusListener curListener = (WorkerStatusListener)e.nextElement();
            curListener.workerFailed(realContext);
          }
        }
        if (listener != null) 
          listener.workerFailed(realContext);                

        __workerCompleted(worker);

      }
    }
    else invokeLater(realContext);

    return realContext;
  }
  
  // Get called when the worker is queued
  private void _workerQueued(Worker worker)
  {
    // "Busy" true fires only on the 0 to 1 transition, and only if a property listener was ever
    // added.
    if (_queueRefCount == 0)
    {
      if (_propertyChanger != null)
      {
        // We need to turn the flag for "Queue is busy" on, so we issue an
        // Event
        _propertyChanger.firePropertyChange("Busy", true);
      }
    }
    _queueRefCount ++;
  }

  // Get called when the worker has completed.
  void __workerCompleted(Worker worker)
  {
    _queueRefCount --;
    // "Busy" false fires only when the last queued or running Worker completes.
    if (_queueRefCount == 0)
    {
      if (_propertyChanger != null)
      {
        // Switch off the "Queue is busy" flag by issuing an Event
        _propertyChanger.firePropertyChange("Busy", false);
      }
    }
  }
  
  private static final int _STATE_QUEUED = 0;
  private static final int _STATE_RUNNING = 1;
  private static final int _STATE_COMPLETED = 2;

  
  private static final int _DEBUG_OUTPUT_NONE = 0,
    _DEBUG_OUTPUT_FAILURES = 1, _DEBUG_OUTPUT_VERBOSE = 2;
  /**
   * At NONE, _debugPrint and _printWorkerFailure print nothing, because failures need level 1 and
   * cancellations level 2.
   */
  private static final int _DEBUG_OUTPUT_LEVEL = _DEBUG_OUTPUT_NONE;

  ListenerManager __statusListeners;
  
  private PropertyChanger _propertyChanger;

  private int _queueRefCount = 0;

  private static void _debugPrint(String message, int level)
  {
    if (level <= _DEBUG_OUTPUT_LEVEL)
    {
      System.out.println(message);
    }
  }

  private static void _printWorkerFailure(Worker worker, Throwable failure)
  {
    int thislevel;
    if (failure instanceof CanceledException)
      thislevel = _DEBUG_OUTPUT_VERBOSE;
    else
      thislevel = _DEBUG_OUTPUT_FAILURES;

    if (thislevel <= _DEBUG_OUTPUT_LEVEL)
    {
      System.err.println(worker.getValue(Worker.WORKER_COMMAND) + 
        " failed with exception:" + failure);
      failure.printStackTrace(System.err);
    }
  }
  
  private static void _setCanceled(InvocationContext context, boolean cancelable)
  {
    context.putValue(InvocationContext.CANCELED, 
                     BooleanUtils.getBoolean(cancelable));
  }

  private static class WorkerContext implements Runnable
                                                    , InvocationContext
  {
    /**
     * @param worker The Worker to execute. Is required and cannot be null.
     * @param parameters The parameters. Are required and cannot be null.
     * @param listener The WorkerStatusListener for this Worker, maybe null.
     * @param blocks If true, running this context is done while holding
     *   its lock, and waiting threads are notified when it is done.
     * @param queue The queue running this context, maybe null.
     */
    public WorkerContext(Worker worker, Dictionary parameters, 
        WorkerStatusListener listener, boolean blocks,
        AbstractWorkerQueue queue)
    {
      if (worker == null)
        throw new IllegalArgumentException();
      if (parameters == null)
        throw new IllegalArgumentException();
      
      _worker = worker;
      _parameters = parameters;
      _listener = listener;
      _blocks = blocks;
      _queue = queue;
      // The Throwable records the stack of the thread that created this context.
      if (WorkerUtils.getQueueLocationsSaved())
        putValue(QUEUE_LOCATION, new Throwable());
      // Every context starts with CANCELED set to false.
      _setCanceled(this, false);
    }
    
    /**
     * @return A non null Worker.
     */
    public Worker getWorker()
    {
      return _worker;
    }
    
    public WorkerQueue getWorkerQueue()
    {
      return _queue;
    }
    
    /**
     * Null cannot be stored in a Dictionary, so it is wrapped as PARAMETER_NULL. UNDEFINED removes
     * the entry.
     */
    public void putValue(Object key, Object value)
    {
      // null values are stored wrapped and unwrapped again on reading;
      // storing UNDEFINED removes the entry.
      if (value == null)
        value = WorkerUtils.PARAMETER_NULL;
      else if (value == InvocationContext.UNDEFINED)
      {
        _parameters.remove(key);
        return;
      }
      _parameters.put(key, value);
    }
    
    /**
     * Lookup order: own parameters (unwrapping PARAMETER_NULL and ObjectModel), then the Worker's
     * default, then the parent context. The parent key itself is never forwarded, because looking
     * it up through the parent would recurse without end.
     */
    private Object _getValue(Object key)
    {
      Object value = _parameters.get(key);
      if (value == null)
      {
        value = InvocationContext.UNDEFINED;
      }
      // unwrap NULL values :
      if (value == WorkerUtils.PARAMETER_NULL)
        value = null;
      else if (value instanceof ObjectModel)
        // unwrap also ModelObject's :
        value = ((ObjectModel)value).getObject();
      
      if (value == InvocationContext.UNDEFINED)
        // prefer some default value to nothing
        value = _worker.getDefaultParameterValue(key);

      if (value == InvocationContext.UNDEFINED &&
          !InvocationContext.PARENT_CONTEXT.equals(key))
      {
        // present a transparent view to the tree structure
        // by passing queries to parent in the case where
        // we do not have such parameter value : 
        InvocationContext parent = 
          (InvocationContext)getValue(InvocationContext.PARENT_CONTEXT, null);
        if (parent != null)
        {
          value = parent.getValue(key, InvocationContext.UNDEFINED);
        }
      }
      
      return value;
    }

    public Object getValue(Object key, Object defaultValue)
    {
      Object value = _getValue(key);
      if (InvocationContext.UNDEFINED == value)
      {
        value = defaultValue;
      }
      return value;
    }

    // Requests cancellation; returns true if the Worker has not started
    // running yet.
    public synchronized boolean cancel() 
    {
      // The flag is always set, but true is returned only while still QUEUED. Once running, the
      // Worker is not stopped by this.
      _cancelRequested = true;
      return _runningState == _STATE_QUEUED;
    }

    public boolean isCancelRequested() {
      return _cancelRequested;
    }
    
    // Called by the queue to run the Worker.
    public void run()
    {
      synchronized (this)
      {
        // A Worker canceled before running is reported with a
        // CanceledException instead of being run.
        if (_cancelRequested)
        {
          // COMPLETED here makes _run report a CanceledException instead of running the Worker.
          _runningState = _STATE_COMPLETED;
        }
      }

      _runMaybeBlocked();
    }

    // runs the Worker, blocking the current thread if it was requested
    // at this WorkerContext's creation.
    private void _runMaybeBlocked()
    {
      if (_blocks)
      {
        // needs to be notify()'ed when the Worker is done (successful or not)
        synchronized (this)
        {
          // _run happens while holding this lock, and notify then wakes the thread waiting on this
          // context.
          _run();
          notify();
        }
      }
      else
      {
        _run();
      } 
    }
    
    private void _run()
    {
      Throwable thrown = null;
      if (_runningState == _STATE_COMPLETED)
      {
        thrown = new CanceledException(_worker);
      }
      else
      {
        _runningState = _STATE_RUNNING;
      }
       
      Enumeration listeners = null;
      // The only context built with a null queue runs through __runWorkerImmediately and never
      // reaches here.
      if (_queue.__statusListeners != null)
      {
        listeners = _queue.__statusListeners.getListeners();
      }
      if (_listener != null) 
      {
        SingleItemEnumeration singleEnum =
          new SingleItemEnumeration(_listener);
        // Shared listeners are notified first, then the Worker's own listener.
        if (listeners != null)
          listeners = new CompoundEnumeration(listeners, singleEnum);
        else
          listeners = singleEnum;
      }
      
      _runWorker(this, listeners, thrown);
      _runningState = _STATE_COMPLETED;
        
      // Lowers the busy count for this Worker, whether it succeeded, failed or was canceled.
      _queue.__workerCompleted(_worker);
    }

    private int _runningState = _STATE_QUEUED;
    
    private boolean _blocks;
    
    private Dictionary _parameters;

    private Worker _worker;

    private boolean _cancelRequested;

    private WorkerStatusListener _listener;
    
    private AbstractWorkerQueue _queue;
  }
}
