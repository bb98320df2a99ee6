/*
 * An empty interface, which TaskServiceImpl implements and TaskProducer returns it as.
 */
package talvalin.framework.asynctask;

public interface TaskSubmitter {
}
