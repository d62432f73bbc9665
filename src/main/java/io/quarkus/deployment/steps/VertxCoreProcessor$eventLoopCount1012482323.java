/*
 * Computes the event-loop thread count at startup. deploy_0 loads the VertxConfiguration mapping
 * under the quarkus.vertx prefix, passes it to calculateEventLoopThreads, and stores the result
 * under proxykey30.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        {
            // The cast to SmallRyeConfig gives access to getConfigMapping. If the active config is
            // another implementation, the cast throws ClassCastException, which propagates out of
            // deploy.
            final VertxConfiguration config = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
            final Object data = recorder.calculateEventLoopThreads(config);
            context.putValue("proxykey30", data);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
