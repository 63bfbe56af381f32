package unnamed;

/**
 * The animation layer that content is made for.
 */
public class Layer {
}
