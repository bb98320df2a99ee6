/*
 * The exception is unchecked, so a factory can throw it out of get without declaring it.
 */
package talvalin.framework.ioc.production;

/**
 * Thrown when a factory fails to produce an instance of its type; keeps the failure as its cause.
 */
public class InstanceProducingException extends RuntimeException {

    public InstanceProducingException(Throwable cause, Class<?> type) {
        // For DefaultTaskPerformer the message is "Cannot produce
        // talvalin.framework.asynctask.internal.DefaultTaskPerformer", and the test looks for that
        // name.
        super("Cannot produce " + type.getName(), cause);
    }
}
