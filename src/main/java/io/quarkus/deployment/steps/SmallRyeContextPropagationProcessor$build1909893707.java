/*
 * Sets up context propagation at startup in two blocks on one recorder, run in this order.
 * configureRuntime receives the executor under proxykey34 and the shutdown context.
 * initializeManagedExecutor then receives the same executor, and its result is stored under
 * proxykey38.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1909893707 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
        {
            final ExecutorService executor = (ExecutorService) context.getValue("proxykey34");
            final ShutdownContext shutdown = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            recorder.configureRuntime(executor, shutdown);
        }
        {
            final ExecutorService executor = (ExecutorService) context.getValue("proxykey34");
            final Object data = recorder.initializeManagedExecutor(executor);
            // The initRuntime synthetic-bean step wraps proxykey38 into proxykey59 and registers
            // it under the SmallRyeManagedExecutor bean id.
            context.putValue("proxykey38", data);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
