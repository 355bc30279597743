package events;

/**
 * Something that happened during a document scan, by name.
 */
public final class ScanEvent {
    public final String name;

    public ScanEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Logs and string joins show just the name. A null name makes this return null.
        return name;
    }
}
