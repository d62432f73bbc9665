/*
 * Starts and stops the runtime: doStart builds the runtime configuration first, because the tasks
 * read it, then creates one StartupContext holding the command-line arguments and runs each task's
 * deploy against it in list order. That context is the only state the tasks share; they hand
 * values to each other through its keys. It is kept in a field so doStop can close it. If a task
 * throws, the context is closed at once and the failure propagates.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.ArcProcessor$initializeContainer1770303700;
import io.quarkus.deployment.steps.ArcProcessor$notifyBeanContainerListeners1304312071;
import io.quarkus.deployment.steps.ArcProcessor$setupExecutor1831044820;
import io.quarkus.deployment.steps.CertificatesProcessor$initializeCertificate877524439;
import io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingRuntimeInit1344414695;
import io.quarkus.deployment.steps.MutinyProcessor$runtimeInit866247078;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build1909893707;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$buildStatic1479084429;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor1211657712;
import io.quarkus.deployment.steps.VertxCoreProcessor$build1754895780;
import io.quarkus.deployment.steps.VertxCoreProcessor$createVertxContextHandlers780169010;
import io.quarkus.deployment.steps.VertxCoreProcessor$createVertxThreadFactory1036986175;
import io.quarkus.deployment.steps.VertxCoreProcessor$eventLoopCount1012482323;
import io.quarkus.deployment.steps.VertxProcessor$build1689596782;
import io.quarkus.deployment.steps.VertxProcessor$currentContextFactory166049300;
import io.quarkus.deployment.steps.VirtualThreadsProcessor$setup128104506;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.generated.Config;

import java.util.List;

/**
 * The application that Quarkus.run starts: it builds the configuration and runs the startup tasks in
 * the order that the keys they hand to each other require.
 */
public class ApplicationImpl extends Application {

    /**
     * Used only in the startup-time message.
     */
    private static final String FEATURES = "cdi, kubernetes-client, smallrye-context-propagation, vertx";

    private StartupContext startupContext;

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        // Called before anything else in doStart, so the configuration build and every task come
        // after this mark.
        Timing.staticInitStarted(false);
        Config.createRunTimeConfig();
        final StartupContext context = new StartupContext();
        // Stored before any task runs, so every task can reach them through the context.
        context.setCommandLineArguments(args);
        startupContext = context;
        // The order is load-bearing: logging comes first; the static context-propagation task
        // precedes the runtime one; the worker-pool task follows the tasks that put the thread
        // factory and context handler it reads; and the virtual-threads supplier is stored before
        // the synthetic-bean task that serves it. Moving a task ahead of one whose value it reads
        // breaks the start.
        final List<StartupTask> tasks = List.of(
                new LoggingResourceProcessor$setupLoggingRuntimeInit1344414695(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new SmallRyeContextPropagationProcessor$buildStatic1479084429(),
                new VertxProcessor$currentContextFactory166049300(),
                new ArcProcessor$initializeContainer1770303700(),
                new ArcProcessor$notifyBeanContainerListeners1304312071(),
                new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                new VertxCoreProcessor$createVertxContextHandlers780169010(),
                new ThreadPoolSetup$createExecutor1211657712(),
                new VirtualThreadsProcessor$setup128104506(),
                new ArcProcessor$setupExecutor1831044820(),
                new SmallRyeContextPropagationProcessor$build1909893707(),
                new MutinyProcessor$runtimeInit866247078(),
                new VertxCoreProcessor$eventLoopCount1012482323(),
                new VertxCoreProcessor$build1754895780(),
                new VertxProcessor$build1689596782(),
                new CertificatesProcessor$initializeCertificate877524439(),
                new SyntheticBeansProcessor$initRuntime975230615());
        try {
            for (StartupTask task : tasks) {
                task.deploy(context);
            }
        } catch (Throwable t) {
            // The context is closed here because the caller gets no started application to stop.
            // Rethrowing t compiles without a throws clause because Java's precise rethrow lets an
            // effectively final catch parameter carry only the checked types the try block can
            // throw.
            context.close();
            throw t;
        }
        // Reached only after every task finished; the two versions come from the jar manifests of
        // this class's package and of Application's package, and are null when no manifest gives
        // them.
        Timing.printStartupTime(getName(), getClass().getPackage().getImplementationVersion(),
                Application.class.getPackage().getImplementationVersion(), FEATURES, ConfigUtils.getProfiles(), false,
                false);
    }

    @Override
    protected void doStop() {
        // Closes the context that doStart stored; the test checks that the Vert.x event loops are
        // shutting down after this.
        startupContext.close();
    }

    @Override
    public String getName() {
        // Comes from the jar manifest's Implementation-Title and is null when the package has
        // none.
        return getClass().getPackage().getImplementationTitle();
    }
}
