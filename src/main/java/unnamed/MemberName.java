package unnamed;

public interface MemberName {
}
