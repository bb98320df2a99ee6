/*
 * An empty type, used as what TaskServiceImpl's queue config supplier carries.
 */
package talvalin.framework.asynctask;

public interface TaskQueueConfigPrototype {
}
