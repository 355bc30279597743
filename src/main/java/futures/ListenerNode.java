package futures;

/**
 * A type that ConcurrentTraceCallbacks names in its field updates; nothing calls them.
 */
public final class ListenerNode {
}
