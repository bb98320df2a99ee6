/*
 * Keeps the EventBus given at construction in a final field; TaskServiceImpl takes an instance of
 * this class as its third constructor argument.
 */
package talvalin.framework.asynctask.internal;

import talvalin.framework.eventbus.EventBus;

/**
 * Performs tasks for {@link TaskServiceImpl}, with the container's {@link EventBus}.
 */
public final class DefaultTaskPerformer {

    private final EventBus eventBus;

    public DefaultTaskPerformer(EventBus eventBus) {
        this.eventBus = eventBus;
    }
}
