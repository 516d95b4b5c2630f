/*
 * Writes each log call as one line, "LEVEL name: message", to standard error, and every level goes
 * through the one private log method. When a throwable is given, its stack trace is printed after
 * that line. The root logger from the public constructor has an empty name. createChildLogger
 * gives each source class its own logger, named with that class's fully qualified name.
 */
package util.logging;

import util.Logger;

/**
 * {@code Logger} writing "LEVEL name: message" lines, and any stack trace, to standard error.
 */
public class DefaultLogger extends Logger {

  private final String name;

  public DefaultLogger() {
    this("");
  }

  private DefaultLogger(String name) {
    this.name = name;
  }

  @Override
  protected Logger createChildLogger(Class source) {
    return new DefaultLogger(source.getName());
  }

  private void log(String level, Object message, Throwable t) {
    System.err.println(level + " " + name + ": " + message);
    // printStackTrace also writes to standard error, so the trace follows its message line on the
    // same stream.
    if (t != null)
      t.printStackTrace();
  }

  @Override
  public void trace(Object message) {
    log("TRACE", message, null);
  }

  @Override
  public void trace(Object message, Throwable t) {
    log("TRACE", message, t);
  }

  @Override
  public void debug(Object message) {
    log("DEBUG", message, null);
  }

  @Override
  public void debug(Object message, Throwable t) {
    log("DEBUG", message, t);
  }

  @Override
  public void info(Object message) {
    log("INFO", message, null);
  }

  @Override
  public void info(Object message, Throwable t) {
    log("INFO", message, t);
  }

  @Override
  public void warn(Object message) {
    log("WARN", message, null);
  }

  @Override
  public void warn(Object message, Throwable t) {
    log("WARN", message, t);
  }

  @Override
  public void error(Object message) {
    log("ERROR", message, null);
  }

  @Override
  public void error(Object message, Throwable t) {
    log("ERROR", message, t);
  }
}
