/*
 * Passes the executor stored under proxykey34 to ArcRecorder.initExecutor at startup, and stores
 * nothing back into the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class ArcProcessor$setupExecutor1831044820 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * This step has no rethrow helper, so any unchecked exception from the cast or the recorder
     * simply propagates out of deploy.
     */
    public void deploy_0(StartupContext context, Object[] args) {
        ArcRecorder recorder = new ArcRecorder();
        {
            final ExecutorService executor = (ExecutorService) context.getValue("proxykey34");
            recorder.initExecutor(executor);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
