package util.logging;

/**
 * Defaults for {@code util.Logger}.
 */
public final class LoggerDefaults {

  /**
   * Class of the shared logger when system property {@code logger} is not set.
   */
  public static final String LOGGER_CLASS_NAME = "util.logging.DefaultLogger";

  /**
   * This class holds constants only and is never instantiated.
   */
  private LoggerDefaults() {
  }
}
