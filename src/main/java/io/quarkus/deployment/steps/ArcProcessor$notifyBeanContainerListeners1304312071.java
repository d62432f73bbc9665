/*
 * Passes the bean container to ArcRecorder.initBeanContainer at startup. deploy_0 reads the
 * container that the initializeContainer step stored under proxykey65 and passes it with an empty
 * listener list. It stores the returned object under proxykey67. Throwables from the call are
 * rethrown unchanged.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$notifyBeanContainerListeners1304312071 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.notifyBeanContainerListeners");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            ArcRecorder recorder = new ArcRecorder();
            {
                // If the value under proxykey65 is not an ArcContainer, the cast throws
                // ClassCastException, which is rethrown as is.
                final ArcContainer arcContainer = (ArcContainer) context
                        .getValue("proxykey65");
                // Empty list: no listeners are passed to the recorder.
                final List listeners = new ArrayList();
                final Object data = recorder.initBeanContainer(arcContainer, listeners);
                context.putValue("proxykey67", data);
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
