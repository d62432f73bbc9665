/*
 * Sets up the Vert.x event bus, then starts Vert.x at startup. The first block passes
 * configureVertx the Vert.x supplier under proxykey36, empty consumer, codec and selector
 * collections, the NORMAL launch mode and the shutdown context. The second block reads the same
 * supplier, calls forceStart, and stores the result under proxykey48.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build1689596782 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxEventBusConsumerRecorder recorder = new VertxEventBusConsumerRecorder();
        {
            // The consumer, codec and codec-selector collections are all empty.
            final List eventConsumerInfos = new ArrayList();
            final Map codecByClass = new HashMap();
            final List selectorTypes = new ArrayList();
            final Supplier vertx = (Supplier) context.getValue("proxykey36");
            final LaunchMode launchMode = LaunchMode.NORMAL;
            final ShutdownContext shutdownContext = (ShutdownContext) context
                    .getValue("io.quarkus.runtime.ShutdownContext");
            recorder.configureVertx(vertx,
                    eventConsumerInfos,
                    launchMode,
                    shutdownContext,
                    codecByClass,
                    selectorTypes);
        }
        {
            // forceStart runs after configureVertx, so the event bus is configured first. The
            // certificate step reads proxykey48 as its Vert.x runtime value, so that step has to
            // run after this one.
            final Supplier vertx = (Supplier) context.getValue("proxykey36");
            final Object data = recorder.forceStart(vertx);
            context.putValue("proxykey48", data);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
