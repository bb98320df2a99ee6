/*
 * One class implements all three task interfaces, so a single instance can answer for all three
 * keys. Its state is three final references fixed by the constructor: suppliers for queue and
 * schedule configs, and a performer.
 */
package talvalin.framework.asynctask.internal;

import talvalin.framework.asynctask.TaskQueueConfigPrototype;
import talvalin.framework.asynctask.TaskScheduleConfigPrototype;
import talvalin.framework.asynctask.TaskScheduler;
import talvalin.framework.asynctask.TaskService;
import talvalin.framework.asynctask.TaskSubmitter;
import talvalin.framework.ioc.ioclet.DefaultPolysupplier;

/**
 * The one implementation behind {@link TaskService}, {@link TaskSubmitter} and
 * {@link TaskScheduler}.
 */
public final class TaskServiceImpl implements TaskService, TaskSubmitter, TaskScheduler {

    /**
     * A DefaultPolysupplier takes a null factory, so this class can be built even when no queue
     * config factory exists.
     */
    private final DefaultPolysupplier<TaskQueueConfigPrototype> queueConfigs;

    private final DefaultPolysupplier<TaskScheduleConfigPrototype> scheduleConfigs;

    /**
     * Building the performer needs the EventBus, so in the test a failing bus stops a
     * TaskServiceImpl from being produced.
     */
    private final DefaultTaskPerformer defaultConsumer;

    public TaskServiceImpl(DefaultPolysupplier<TaskQueueConfigPrototype> queueConfigs,
            DefaultPolysupplier<TaskScheduleConfigPrototype> scheduleConfigs,
            DefaultTaskPerformer defaultConsumer) {
        this.queueConfigs = queueConfigs;
        this.scheduleConfigs = scheduleConfigs;
        this.defaultConsumer = defaultConsumer;
    }
}
