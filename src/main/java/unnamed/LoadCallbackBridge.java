package unnamed;

/** Asks for a chain's position config and hands the answer to the chain. */
public interface LoadCallbackBridge {
}
