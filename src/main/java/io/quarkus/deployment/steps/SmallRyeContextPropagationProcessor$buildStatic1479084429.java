/*
 * Hands SmallRyeContextPropagationRecorder.configureStaticInit a provider list holding only the
 * container's ArcContextProvider, and the ContextManagerExtension implementations that
 * ServiceLoader finds, in loader order. Nothing is read from or put into the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.eclipse.microprofile.context.spi.ContextManagerExtension;

/**
 * Prepares the context manager with the container's thread-context provider and the extensions that
 * the class path declares; the runtime build task finishes it, so this task runs first.
 */
public class SmallRyeContextPropagationProcessor$buildStatic1479084429 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
        {
            final List discoveredProviders = new ArrayList();
            discoveredProviders.add(new ArcContextProvider());
            final List discoveredExtensions = new ArrayList();
            // ServiceLoader instantiates each extension lazily while forEach iterates, so one that
            // cannot be loaded throws ServiceConfigurationError here and stops the start; with
            // none declared the list stays empty.
            ServiceLoader.load(ContextManagerExtension.class).forEach(discoveredExtensions::add);
            recorder.configureStaticInit(discoveredProviders, discoveredExtensions);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
