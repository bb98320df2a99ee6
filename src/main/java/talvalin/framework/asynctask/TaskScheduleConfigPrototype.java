/*
 * An empty type, used as what TaskServiceImpl's schedule config supplier carries.
 */
package talvalin.framework.asynctask;

public interface TaskScheduleConfigPrototype {
}
