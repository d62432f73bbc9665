/*
 * Asks VirtualThreadsRecorder for its current supplier and stores that supplier itself, not
 * anything it supplies, in the startup context; nothing is read from the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.virtual.threads.VirtualThreadsRecorder;

/**
 * Stores the supplier of the virtual-threads executor under "proxykey25" for the synthetic-bean task.
 */
public class VirtualThreadsProcessor$setup128104506 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VirtualThreadsProcessor.setup");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VirtualThreadsRecorder recorder = new VirtualThreadsRecorder();
        {
            final Object data = recorder.getCurrentSupplier();
            context.putValue("proxykey25", data);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
