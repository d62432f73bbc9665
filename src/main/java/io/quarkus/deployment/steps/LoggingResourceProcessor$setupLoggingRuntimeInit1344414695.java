/*
 * Reads the console, runtime and build-time logging mappings from the current SmallRyeConfig and
 * hands them to LoggingSetupRecorder.initializeLogging, with normal launch mode and every other
 * input empty, false or null. deploy names the step in the startup context, then runs deploy_0
 * with an empty argument array. Nothing is read from or put into the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.DiscoveredLogComponents;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Installs the log handlers from the "quarkus.log" settings; records logged before this task are held
 * until it runs, so it runs first.
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit1344414695 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The cast needs ConfigProvider to return a SmallRyeConfig, which
        // Config.createRunTimeConfig registers before any task runs; the three mappings read here
        // are among those it registers on its builder.
        final SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        LoggingSetupRecorder recorder = new LoggingSetupRecorder(
                new RuntimeValue(config.getConfigMapping(ConsoleRuntimeConfig.class)));
        {
            // No extra handlers, formatters, filters or banner are passed.
            recorder.initializeLogging(config.getConfigMapping(LogRuntimeConfig.class),
                    config.getConfigMapping(LogBuildTimeConfig.class),
                    DiscoveredLogComponents.ofEmpty(),
                    new HashMap(),
                    false,
                    null,
                    new ArrayList(),
                    new ArrayList(),
                    new ArrayList(),
                    new ArrayList(),
                    new ArrayList(),
                    new ArrayList(),
                    null,
                    LaunchMode.NORMAL,
                    false);
        }
    }

    /**
     * Always empty; deploy_0 does not read args.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
