package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Produces the handler stored under "proxykey27" that the Mutiny task reads.
 */
public class VertxCoreProcessor$createVertxContextHandlers780169010 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        {
            // Fixed true: the handler uses the container's context factory, so CDI contexts are not
            // carried into a task that runs on another Vert.x context.
            final boolean customizeArcContext = true;
            final Object data = recorder.executionContextHandler(customizeArcContext);
            context.putValue("proxykey27", data);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
