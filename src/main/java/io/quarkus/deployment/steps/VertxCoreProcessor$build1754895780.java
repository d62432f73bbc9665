/*
 * Creates and configures Vert.x at startup. deploy_0 gathers the quarkus.vertx config mapping, the
 * thread-pool config, an empty customizer list, the NORMAL launch mode, the shutdown context and
 * the executor under proxykey34, then calls configureVertx. It stores that result, plus the main
 * and boss suppliers from the same recorder, under proxykey36, proxykey39 and proxykey40.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$build1754895780 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        {
            final VertxConfiguration config = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
            final ThreadPoolConfig workerPoolConfig = Config.ThreadPoolConfig;
            final List customizers = new ArrayList();
            // The launch mode is fixed to NORMAL here and in the thread-factory and event-bus
            // steps.
            final LaunchMode launchMode = LaunchMode.NORMAL;
            final ShutdownContext shutdownContext = (ShutdownContext) context
                    .getValue("io.quarkus.runtime.ShutdownContext");
            final ExecutorService executorProxy = (ExecutorService) context.getValue("proxykey34");
            final Object data = recorder.configureVertx(config,
                    workerPoolConfig,
                    launchMode,
                    shutdownContext,
                    customizers,
                    executorProxy);
            context.putValue("proxykey36", data);
            // mainSupplier and bossSupplier are called after configureVertx, on the same recorder.
            // Other steps read proxykey36 as a Supplier, and VertxProcessor build starts Vert.x
            // through it.
            final Object data2 = recorder.mainSupplier();
            context.putValue("proxykey39", data2);
            final Object data3 = recorder.bossSupplier();
            context.putValue("proxykey40", data3);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
