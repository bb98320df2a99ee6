/*
 * Supplies an IoC catalog with singleton factories for TaskService, TaskSubmitter, TaskScheduler,
 * TaskServiceImpl and DefaultTaskPerformer. The three interface factories each look up the
 * TaskServiceImpl factory in setup, then pass the implementation to one shared TaskProducer, which
 * returns the matching view. The TaskServiceImpl factory combines optional queue and schedule
 * config prototypes with a required DefaultTaskPerformer, and that performer in turn needs an
 * EventBus. Each factory must have setup called before create, because create reads fields that
 * only setup assigns. Failures other than InstanceProducingException are wrapped with the type
 * being produced.
 */
package talvalin.framework.asynctask.internal;

import talvalin.framework.assist.LazySingleton;
import talvalin.framework.assist.codegen.Genstamp;
import talvalin.framework.asynctask.TaskQueueConfigPrototype;
import talvalin.framework.asynctask.TaskScheduleConfigPrototype;
import talvalin.framework.asynctask.TaskScheduler;
import talvalin.framework.asynctask.TaskService;
import talvalin.framework.asynctask.TaskSubmitter;
import talvalin.framework.eventbus.EventBus;
import talvalin.framework.ioc.ioclet.AdvancedIoc;
import talvalin.framework.ioc.ioclet.Catalog;
import talvalin.framework.ioc.ioclet.DefaultPolysupplier;
import talvalin.framework.ioc.ioclet.Factory;
import talvalin.framework.ioc.ioclet.Ioclet;
import talvalin.framework.ioc.ioclet.SingletonFactory;
import talvalin.framework.ioc.key.TypeKey;
import talvalin.framework.ioc.production.InstanceProducingException;

@Genstamp(
        generator = "talvalin.framework.ioc.codegen.generator.IocletGenerator",
        timestamp = "2020-07-06T10:00:27.353Z",
        hashId = "62dbc0f8-b2f6-41b8-b810-76c3fe8ef903",
        comments = "Producer: ClassElement{originElement=talvalin.framework.asynctask.internal.TaskProducer}")
public final class TaskIoclet implements Ioclet {

    /**
     * All three interface factories call producer.get() on this one holder, so they work through
     * the same LazySingleton rather than building their own TaskProducer.
     */
    private final LazySingleton<TaskProducer> producer = new LazySingleton<TaskProducer>() {
        @Override
        public final TaskProducer create() {
            return new TaskProducer();
        }
    };

    /**
     * The id is the producer's fully qualified class name, the same class named in the Genstamp
     * comments.
     */
    public final String getId() {
        return "talvalin.framework.asynctask.internal.TaskProducer";
    }

    /**
     * The TaskServiceImpl factory is resolved in setup, so calling create first dereferences a
     * null implFac; the resulting NullPointerException is wrapped as an InstanceProducingException
     * for TaskService.
     */
    public Factory<TaskService> getTaskServiceFactory0() {
        return new SingletonFactory<TaskService>() {

            private Factory<TaskServiceImpl> implFac;

            @Override
            public final void setup(AdvancedIoc ioc) {
                // This uses factory rather than factoryOrNull because the implementation is a
                // required dependency; the submitter and scheduler factories below resolve the
                // same key.
                implFac = (Factory<TaskServiceImpl>) ioc.factory(new TypeKey(TaskServiceImpl.class));
            }

            @Override
            public final TaskService create(Object message) {
                try {
                    return producer.get().getTaskService(implFac.get(message));
                } catch (InstanceProducingException ipe) {
                    throw ipe;
                } catch (Throwable t) {
                    throw new InstanceProducingException(t, TaskService.class);
                }
            }
        };
    }

    /**
     * This factory follows the same pattern as the TaskService one, but asks the producer for the
     * submitter view of the implementation.
     */
    public Factory<TaskSubmitter> getTaskSubmitterFactory1() {
        return new SingletonFactory<TaskSubmitter>() {

            private Factory<TaskServiceImpl> implFac;

            @Override
            public final void setup(AdvancedIoc ioc) {
                implFac = (Factory<TaskServiceImpl>) ioc.factory(new TypeKey(TaskServiceImpl.class));
            }

            @Override
            public final TaskSubmitter create(Object message) {
                try {
                    return producer.get().getTaskSubmitter(implFac.get(message));
                } catch (InstanceProducingException ipe) {
                    throw ipe;
                } catch (Throwable t) {
                    throw new InstanceProducingException(t, TaskSubmitter.class);
                }
            }
        };
    }

    /**
     * This factory follows the same pattern again, asking the producer for the scheduler view.
     */
    public Factory<TaskScheduler> getTaskSchedulerFactory2() {
        return new SingletonFactory<TaskScheduler>() {

            private Factory<TaskServiceImpl> implFac;

            @Override
            public final void setup(AdvancedIoc ioc) {
                implFac = (Factory<TaskServiceImpl>) ioc.factory(new TypeKey(TaskServiceImpl.class));
            }

            @Override
            public final TaskScheduler create(Object message) {
                try {
                    return producer.get().getTaskScheduler(implFac.get(message));
                } catch (InstanceProducingException ipe) {
                    throw ipe;
                } catch (Throwable t) {
                    throw new InstanceProducingException(t, TaskScheduler.class);
                }
            }
        };
    }

    public Factory<TaskServiceImpl> getTaskServiceImplFactory3() {
        return new SingletonFactory<TaskServiceImpl>() {

            private Factory<TaskQueueConfigPrototype> queueConfigsFac;

            private Factory<TaskScheduleConfigPrototype> scheduleConfigsFac;

            private Factory<DefaultTaskPerformer> defaultConsumerFac;

            @Override
            public final void setup(AdvancedIoc ioc) {
                // factoryOrNull makes both config prototypes optional, so either field may be null
                // when it is handed to DefaultPolysupplier.
                queueConfigsFac = (Factory<TaskQueueConfigPrototype>) ioc.factoryOrNull(new TypeKey(TaskQueueConfigPrototype.class));
                scheduleConfigsFac = (Factory<TaskScheduleConfigPrototype>) ioc.factoryOrNull(new TypeKey(TaskScheduleConfigPrototype.class));
                // The performer is required, unlike the two config factories above.
                defaultConsumerFac = (Factory<DefaultTaskPerformer>) ioc.factory(new TypeKey(DefaultTaskPerformer.class));
            }

            @Override
            public final TaskServiceImpl create(Object message) {
                try {
                    // Each create call wraps the two config factories in new DefaultPolysupplier
                    // instances, but the performer comes from its own factory using the same
                    // message.
                    return new TaskServiceImpl(
                            new DefaultPolysupplier(queueConfigsFac),
                            new DefaultPolysupplier(scheduleConfigsFac),
                            defaultConsumerFac
                            .get(message));
                } catch (InstanceProducingException ipe) {
                    throw ipe;
                } catch (Throwable t) {
                    throw new InstanceProducingException(t, TaskServiceImpl.class);
                }
            }
        };
    }

    public Factory<DefaultTaskPerformer> getDefaultTaskPerformerFactory4() {
        return new SingletonFactory<DefaultTaskPerformer>() {

            private Factory<EventBus> eventBusFac;

            @Override
            public final void setup(AdvancedIoc ioc) {
                // EventBus is the end of the chain TaskService, TaskServiceImpl,
                // DefaultTaskPerformer, EventBus, and it must be supplied from outside this
                // ioclet.
                eventBusFac = (Factory<EventBus>) ioc.factory(new TypeKey(EventBus.class));
            }

            @Override
            public final DefaultTaskPerformer create(Object message) {
                try {
                    return new DefaultTaskPerformer(
                            eventBusFac
                            .get(message));
                } catch (InstanceProducingException ipe) {
                    throw ipe;
                } catch (Throwable t) {
                    throw new InstanceProducingException(t, DefaultTaskPerformer.class);
                }
            }
        };
    }

    /**
     * Each type is offered to the catalog separately, and a factory object is built only when
     * accept returns true. For example, if the catalog accepts TaskService but rejects
     * TaskServiceImpl, the TaskService factory's setup still needs some other source to register a
     * TaskServiceImpl factory.
     */
    public final void addFactories(Catalog catalog) {
        if (catalog.accept(new TypeKey("talvalin.framework.asynctask.TaskService"), null, null, false)) {
            catalog.add(getTaskServiceFactory0());
        }
        if (catalog.accept(new TypeKey("talvalin.framework.asynctask.TaskSubmitter"), null, null, false)) {
            catalog.add(getTaskSubmitterFactory1());
        }
        if (catalog.accept(new TypeKey("talvalin.framework.asynctask.TaskScheduler"), null, null, false)) {
            catalog.add(getTaskSchedulerFactory2());
        }
        // The implementation and the performer are offered under their internal class names, after
        // the three public interface keys.
        if (catalog.accept(new TypeKey("talvalin.framework.asynctask.internal.TaskServiceImpl"), null, null, false)) {
            catalog.add(getTaskServiceImplFactory3());
        }
        if (catalog.accept(new TypeKey("talvalin.framework.asynctask.internal.DefaultTaskPerformer"), null, null, false)) {
            catalog.add(getDefaultTaskPerformerFactory4());
        }
    }
}
