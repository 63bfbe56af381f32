package unnamed;

/**
 * A function of one argument.
 */
public interface OneArgFunction<P, R> {
}
