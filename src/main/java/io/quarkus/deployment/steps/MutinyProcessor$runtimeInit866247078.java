/*
 * Configures Mutiny's runtime infrastructure at startup. It passes configureMutinyInfrastructure
 * three context values: the executor under proxykey34, the shutdown context, and the context
 * handler stored under proxykey27. Nothing is written back into the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ScheduledExecutorService;

import org.jboss.threads.ContextHandler;

public class MutinyProcessor$runtimeInit866247078 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        MutinyInfrastructure recorder = new MutinyInfrastructure();
        {
            // Other steps cast the proxykey34 value to ExecutorService; here it must also be a
            // ScheduledExecutorService, or the cast throws.
            final ScheduledExecutorService executor = (ScheduledExecutorService) context.getValue("proxykey34");
            final ShutdownContext shutdown = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            final ContextHandler handler = (ContextHandler) context.getValue("proxykey27");
            recorder.configureMutinyInfrastructure(executor,
                    shutdown,
                    handler);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
