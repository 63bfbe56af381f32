package unnamed;

public interface SignatureValue {
}
