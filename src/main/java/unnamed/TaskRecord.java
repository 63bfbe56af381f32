package unnamed;

public interface TaskRecord {
}
