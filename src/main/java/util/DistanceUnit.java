package util;

/**
 * Units that {@code UnitConverter} converts between.
 */
public enum DistanceUnit {
  /**
   * Declaration order sets each unit's table row and column, so reordering or inserting a unit
   * moves them.
   */
  POINT, METER, CENTIMETER, INCH;

  /**
   * @return row and column of this unit in the conversion table.
   */
  public int index() {
    return ordinal();
  }

  /**
   * @return number of units.
   */
  public static int count() {
    return values().length;
  }
}
