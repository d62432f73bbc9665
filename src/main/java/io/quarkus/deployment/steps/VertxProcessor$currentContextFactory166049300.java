/*
 * Creates the current-context factory at startup by calling currentContextFactory on a fresh
 * recorder and storing the result under proxykey12.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

public class VertxProcessor$currentContextFactory166049300 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.currentContextFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxEventBusConsumerRecorder recorder = new VertxEventBusConsumerRecorder();
        {
            final Object data = recorder.currentContextFactory();
            // ArcProcessor initializeContainer reads proxykey12 as a RuntimeValue, so this step
            // has to run before it.
            context.putValue("proxykey12", data);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
