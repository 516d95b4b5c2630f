package util;

/**
 * Unit Converter.
 */
public class UnitConverter {

  // conversion factors, indexed by [from unit][to unit]
  private static double[][] distances = new double[DistanceUnit.count()][DistanceUnit.count()];
  
  static {
    // Same-unit entries are 1; the float literals widen exactly to 1.0.
    distances[DistanceUnit.POINT.index()][DistanceUnit.POINT.index()] = 1.0f;
    distances[DistanceUnit.METER.index()][DistanceUnit.METER.index()] = 1.0f;
    distances[DistanceUnit.CENTIMETER.index()][DistanceUnit.CENTIMETER.index()] = 1.0f;
    distances[DistanceUnit.INCH.index()][DistanceUnit.INCH.index()] = 1.0f;
    
    distances[DistanceUnit.POINT.index()][DistanceUnit.METER.index()] = 0.00035277777778;
    distances[DistanceUnit.POINT.index()][DistanceUnit.CENTIMETER.index()] = 0.035277777778;
    distances[DistanceUnit.POINT.index()][DistanceUnit.INCH.index()] = 0.013888888889;
    
    distances[DistanceUnit.METER.index()][DistanceUnit.POINT.index()] = 2834.64;
    distances[DistanceUnit.METER.index()][DistanceUnit.CENTIMETER.index()] = 100;
    // Factors are rounded, so opposite pairs are not exact reciprocals: 39.37 × 0.0254 = 0.999998
    // for meter to inch and back.
    distances[DistanceUnit.METER.index()][DistanceUnit.INCH.index()] = 39.37;
    
    distances[DistanceUnit.CENTIMETER.index()][DistanceUnit.POINT.index()] = 28.34643;
    distances[DistanceUnit.CENTIMETER.index()][DistanceUnit.METER.index()] = 0.01;
    distances[DistanceUnit.CENTIMETER.index()][DistanceUnit.INCH.index()] = 0.3937;
    
    distances[DistanceUnit.INCH.index()][DistanceUnit.POINT.index()] = 72;
    distances[DistanceUnit.INCH.index()][DistanceUnit.METER.index()] = 0.0254;
    distances[DistanceUnit.INCH.index()][DistanceUnit.CENTIMETER.index()] = 2.54;
  }
  /**
   * Convert one unit to another. 
   * 
   * @param inUnit unit to convert from.
   * @param outUnit unit to convert to.
   * @return factor converting a value in {@code inUnit} to {@code outUnit}.
   */
  public static double convert(final DistanceUnit inUnit, final DistanceUnit outUnit) {
    // Multiply a value by this factor: 3 inches to centimeters is 3 × 2.54 = 7.62. index() must
    // lie below count(); a null unit throws NullPointerException.
    return distances[inUnit.index()][outUnit.index()];
  }
}
