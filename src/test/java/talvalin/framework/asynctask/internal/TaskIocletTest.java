/*
 * Loads TaskIoclet into an ExampleIoc whose EventBus factory is a recording stub. The tests check
 * which keys get factories, that every task type resolves to one TaskServiceImpl, and how a
 * failing bus is reported. JUnit makes a new instance for each test method, so every test gets a
 * fresh ioc and bus, and putEventBus stores the bus before the test body runs.
 */
package talvalin.framework.asynctask.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import talvalin.framework.asynctask.TaskScheduler;
import talvalin.framework.asynctask.TaskService;
import talvalin.framework.asynctask.TaskSubmitter;
import talvalin.framework.eventbus.EventBus;
import talvalin.framework.ioc.ioclet.AdvancedIoc;
import talvalin.framework.ioc.ioclet.Factory;
import talvalin.framework.ioc.key.TypeKey;
import talvalin.framework.ioc.production.InstanceProducingException;

public class TaskIocletTest {

    /** The container's EventBus factory: records each message and throws failure while it is set. */
    private static final class BusFactory implements Factory<EventBus> {
        final List<Object> messages = new ArrayList<Object>();
        /**
         * While this is non-null, get throws it; a test sets it to make production fail and clears
         * it to let production succeed.
         */
        RuntimeException failure;

        @Override
        public void setup(AdvancedIoc ioc) {
        }

        @Override
        public EventBus get(Object message) {
            // The message is recorded before the failure check, so calls that fail are counted
            // too.
            messages.add(message);
            if (failure != null) {
                throw failure;
            }
            return new EventBus() {
            };
        }
    }

    private final ExampleIoc ioc = new ExampleIoc();

    private final BusFactory bus = new BusFactory();

    @Before
    public void putEventBus() {
        put(EventBus.class, bus);
    }

    private void put(Class<?> type, Factory<?> factory) {
        // The result of accept is ignored because each key is new to the fresh ioc, so the add
        // always lands under it.
        ioc.accept(new TypeKey(type), null, null, false);
        ioc.add(factory);
    }

    private Object get(Class<?> type, Object message) {
        return ioc.factory(new TypeKey(type)).get(message);
    }

    @Test
    public void registersFactoriesOnlyForAcceptedKeys() {
        TaskIoclet ioclet = new TaskIoclet();
        assertEquals(TaskProducer.class.getName(), ioclet.getId());
        // Storing the bus factory under TaskScheduler before load takes that key; assertSame then
        // proves the ioclet left the stored factory in place.
        put(TaskScheduler.class, bus);
        ioc.load(ioclet);
        assertSame(bus, ioc.factory(new TypeKey(TaskScheduler.class)));
        for (Class<?> type : Arrays.asList(TaskService.class, TaskSubmitter.class,
                TaskServiceImpl.class, DefaultTaskPerformer.class)) {
            // The other four keys were free, so each of them must now have a factory from the
            // ioclet.
            assertNotNull(type.getName(), ioc.factoryOrNull(new TypeKey(type)));
        }
    }

    @Test
    public void producesOneTaskServiceImplForAllTaskTypes() {
        ioc.load(new TaskIoclet());
        // Only this first call reaches the bus factory with its message. The later calls with
        // other messages get the kept instance, which the single-entry messages list confirms.
        Object service = get(TaskService.class, "message");
        assertTrue(service instanceof TaskServiceImpl);
        assertSame(service, get(TaskSubmitter.class, "other"));
        assertSame(service, get(TaskScheduler.class, "other"));
        assertSame(service, get(TaskServiceImpl.class, "other"));
        assertEquals(Arrays.asList("message"), bus.messages);
    }

    @Test
    public void reportsFailureOnceWithTheFailingTypeAndKeepsNothing() {
        ioc.load(new TaskIoclet());
        bus.failure = new IllegalStateException("no bus");
        try {
            get(TaskService.class, null);
            fail();
        } catch (InstanceProducingException e) {
            // The failure comes out wrapped once: it names DefaultTaskPerformer, the type whose
            // production failed, and its direct cause is the bus's own exception.
            assertTrue(e.getMessage(), e.getMessage().contains(DefaultTaskPerformer.class.getName()));
            assertSame(bus.failure, e.getCause());
        }
        bus.failure = null;
        // Once the failure is cleared, the same key produces an instance, so the failed attempt
        // left nothing kept.
        assertTrue(get(TaskService.class, null) instanceof TaskServiceImpl);
    }
}
