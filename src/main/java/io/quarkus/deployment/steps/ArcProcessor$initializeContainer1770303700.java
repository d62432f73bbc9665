/*
 * Initializes the bean container at startup. deploy names the build step, then calls deploy_0,
 * which reads the shutdown context and the value stored under proxykey12. It passes both, with a
 * fixed false flag, to ArcRecorder.initContainer and stores the result under proxykey65 for later
 * steps. Any throwable from these calls goes through rethrow, so checked exceptions leave deploy_0
 * without a throws clause.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$initializeContainer1770303700 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        // $quarkus$createArray always returns an empty array, so args carries nothing.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            ArcRecorder recorder = new ArcRecorder();
            {
                final ShutdownContext shutdownContext = (ShutdownContext) context
                        .getValue("io.quarkus.runtime.ShutdownContext");
                // The currentContextFactory step stores this value, so that step has to run before
                // this one.
                final RuntimeValue currentContextFactory = (RuntimeValue) context.getValue("proxykey12");
                // Fixed false, not read from configuration.
                final boolean strictCompatibility = false;
                final Object data = recorder.initContainer(shutdownContext,
                        currentContextFactory,
                        strictCompatibility);
                context.putValue("proxykey65", data);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable unchanged, without declaring or wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }

}
