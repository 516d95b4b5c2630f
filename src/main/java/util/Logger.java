package util;

import java.security.AccessControlException;

import util.logging.DefaultLogger;
import util.logging.LoggerDefaults;

/**
 * {@code Logger} provides an interface for module logging.
 * They are useful mostly for debugging aids.
 * <p>
 * System property {@code logger} specifies
 * the class name for creation of
 * {@code Logger}.
 */
abstract public class Logger {

  /**
   * Shared logger reference.
   */
  private static Logger instance;

  /**
   * Construct a {@code Logger}.
   */
  protected Logger() {
  }

  /**
   * Return {@code Logger} with same name as source class.
   * 
   * @param source used to find instance logger name.
   * @return {@code Logger} instance.
   */
  public final static Logger getLogger(Class source) {
    // Unlocked first check; initialize re-checks under the class lock, so concurrent first calls
    // create one shared instance.
    if (instance == null)
      initialize();
    // The shared instance serves as a factory; callers get its child logger for source.
    return instance.createChildLogger(source);
  }

  /**
   * Initialize default {@code Logger}.
   * Locate canonical class name from system property {@code logger}.
   */
  synchronized private static void initialize() {
    if (instance != null)
      return;

    // Set in advance so the fallback message still names a class if reading the property is
    // refused.
    String className = LoggerDefaults.LOGGER_CLASS_NAME;
    try {
      className = System.getProperty("logger");
      if(className == null) 
        className = LoggerDefaults.LOGGER_CLASS_NAME;
      // The named class needs an accessible no-argument constructor; the failures caught below
      // fall back to DefaultLogger.
      instance = (Logger) Class.forName(className).newInstance();
    } catch (IllegalAccessException | InstantiationException
            | AccessControlException | ClassNotFoundException e) {
      instance = new DefaultLogger();
      // The error is reported through the fallback logger itself, since no other logger exists
      // yet.
      instance.error("Could not instantiate logger " + className + " using default");
    }
  }

  /**
   * {@code Logger} trace methods.
   * @param message to be logged.
   */
  abstract public void trace(Object message);
  abstract public void trace(Object message, Throwable t);

  /**
   * Set {@code Logger} enabled.  Does nothing by default.
   * @param state of {@code Logger}
   */
  public void setEnabled(boolean state) {
  }

  /**
   * Create {@code Logger} with same name as source class.
   * 
   * @param source used to find instance logger name.
   * @return {@code Logger} instance.
   */
  protected abstract Logger createChildLogger(Class source);

  /**
   * {@code Logger} debug methods.
   * @param message to be logged.
   */
  abstract public void debug(Object message);

  abstract public void debug(Object message, Throwable t);

  /**
   * {@code Logger} information methods.
   * @param message to be logged.
   */
  abstract public void info(Object message);

  abstract public void info(Object message, Throwable t);

  /**
   * {@code Logger} warning methods.
   * @param message to be logged.
   */
  abstract public void warn(Object message);

  abstract public void warn(Object message, Throwable t);

  /**
   * {@code Logger} error methods.
   * @param message to be logged.
   */
  abstract public void error(Object message);

  abstract public void error(Object message, Throwable t);

}
