package talvalin.framework.eventbus;

/**
 * The event bus, supplied by the container.
 */
public interface EventBus {
}
