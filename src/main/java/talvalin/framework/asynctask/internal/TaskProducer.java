/*
 * Each getter returns its argument unchanged, only widened to one interface. Handed the same
 * TaskServiceImpl, all three return one object, which the test checks by identity.
 */
package talvalin.framework.asynctask.internal;

import talvalin.framework.asynctask.TaskScheduler;
import talvalin.framework.asynctask.TaskService;
import talvalin.framework.asynctask.TaskSubmitter;

/**
 * Produces the task types, each as the one {@link TaskServiceImpl} it is given.
 */
public final class TaskProducer {

    public TaskService getTaskService(TaskServiceImpl impl) {
        return impl;
    }

    public TaskSubmitter getTaskSubmitter(TaskServiceImpl impl) {
        return impl;
    }

    public TaskScheduler getTaskScheduler(TaskServiceImpl impl) {
        return impl;
    }
}
