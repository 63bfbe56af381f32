package unnamed;

/**
 * The result of a function that gives no value.
 */
public final class UnitResult {
}
