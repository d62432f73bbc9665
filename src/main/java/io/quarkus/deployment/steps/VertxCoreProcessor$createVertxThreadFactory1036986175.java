/*
 * Creates the Vert.x thread factory at startup by calling createThreadFactory with the fixed
 * NORMAL launch mode and storing the result under proxykey28.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        {
            // The launch mode is a constant, not read from the context or from configuration.
            final LaunchMode launchMode = LaunchMode.NORMAL;
            final Object data = recorder.createThreadFactory(launchMode);
            context.putValue("proxykey28", data);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
