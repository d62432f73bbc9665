/*
 * Builds the worker pool through ExecutorRecorder.setupRunTime, from the thread-pool settings in
 * Config.ThreadPoolConfig, the shutdown context that the startup context holds, and the thread
 * factory and context handler that earlier tasks stored. The resulting object is stored back into
 * the context for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

/**
 * Creates the worker pool from the thread factory under "proxykey28" and the context handler under
 * "proxykey27", so it runs after the tasks that put them; the pool goes under "proxykey34".
 */
public class ThreadPoolSetup$createExecutor1211657712 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // Config.ThreadPoolConfig is filled by Config.createRunTimeConfig, which ApplicationImpl
        // calls before any task runs; before that call the field is null.
        ExecutorRecorder recorder = new ExecutorRecorder(Config.ThreadPoolConfig);
        {
            final ShutdownContext shutdownContext = (ShutdownContext) context
                    .getValue("io.quarkus.runtime.ShutdownContext");
            final LaunchMode launchMode = LaunchMode.NORMAL;
            // getValue returns Object, so each cast fails with ClassCastException if a key holds a
            // value of another type.
            final ThreadFactory threadFactory = (ThreadFactory) context.getValue("proxykey28");
            final ContextHandler contextHandler = (ContextHandler) context.getValue("proxykey27");
            final Object data = recorder.setupRunTime(shutdownContext,
                    launchMode,
                    threadFactory,
                    contextHandler);
            context.putValue("proxykey34", data);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
