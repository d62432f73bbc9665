/*
 * Builds the runtime SmallRyeConfig once per start and publishes it in two ways: as the config
 * that ConfigProvider returns, through QuarkusConfigFactory, and, for the thread-pool settings, as
 * a ThreadPoolConfig object filled field by field through reflection. The thread-pool part writes
 * each public field's @ConfigItem default into the builder before building, then reads each
 * field's property back with its converted type.
 */
package io.quarkus.runtime.generated;

import io.quarkus.kubernetes.client.runtime.KubernetesClientBuildConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.quarkus.tls.runtime.config.TlsConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigValidationException;
import io.smallrye.config.ConfigValidationException.Problem;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.Optional;

/**
 * The runtime configuration: application.properties on the class path, config/application.properties,
 * system properties and the environment, with the mappings that the startup tasks read. Building it
 * fails with every value that does not convert, named by its property.
 */
public class Config {

    private static final String THREAD_POOL_PREFIX = "quarkus.thread-pool.";

    // Read by the Vert.x build task; filled from "quarkus.thread-pool.*".
    public static volatile io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig;

    public static void createRunTimeConfig() {
        // Registering a mapping here is what lets getConfigMapping return it later; the logging
        // task reads the log and console mappings, and the test reads the Kubernetes client one.
        final SmallRyeConfigBuilder builder = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withMapping(VertxConfiguration.class)
                .withMapping(TlsConfig.class)
                .withMapping(KubernetesClientBuildConfig.class)
                .withMapping(LogRuntimeConfig.class)
                .withMapping(LogBuildTimeConfig.class)
                .withMapping(ConsoleRuntimeConfig.class);
        for (Field field : io.quarkus.runtime.ThreadPoolConfig.class.getFields()) {
            // Every public field needs @ConfigItem, because getAnnotation returns null otherwise
            // and calling defaultValue() on it throws NullPointerException.
            final String defaultValue = field.getAnnotation(ConfigItem.class).defaultValue();
            if (!ConfigItem.NO_DEFAULT.equals(defaultValue)) {
                // Defaults sit under the same names the values are read from, for example field
                // coreThreads under quarkus.thread-pool.core-threads, so a property that is set
                // wins over its default.
                builder.withDefaultValue(threadPoolPropertyName(field), defaultValue);
            }
        }
        final SmallRyeConfig config = builder.build();
        // Makes this instance what ConfigProvider.getConfig returns, which the logging task casts
        // to SmallRyeConfig.
        QuarkusConfigFactory.setConfig(config);
        ThreadPoolConfig = threadPoolConfig(config);
    }

    private static io.quarkus.runtime.ThreadPoolConfig threadPoolConfig(SmallRyeConfig config) {
        final io.quarkus.runtime.ThreadPoolConfig threadPoolConfig = io.quarkus.runtime.ThreadPoolConfig.empty();
        for (Field field : io.quarkus.runtime.ThreadPoolConfig.class.getFields()) {
            // For a parameterized field such as Optional<Duration>, the conversion type is the
            // first type argument, Duration; otherwise it is the field type passed through
            // MethodType.wrap, which turns a primitive such as int into Integer and leaves a
            // reference type as it is.
            final Class<?> type = field.getGenericType() instanceof ParameterizedType parameterized
                    ? (Class<?>) parameterized.getActualTypeArguments()[0]
                    : MethodType.methodType(field.getType()).wrap().returnType();
            try {
                // An absent property leaves the field at the value ThreadPoolConfig.empty() gave
                // it.
                final Optional<?> value = config.getOptionalValue(threadPoolPropertyName(field), type);
                if (value.isPresent()) {
                    // An Optional field takes the Optional itself; any other field takes the
                    // unwrapped value, which Field.set unboxes for a primitive field.
                    field.set(threadPoolConfig, field.getType() == Optional.class ? value : value.get());
                }
            } catch (IllegalArgumentException e) {
                // A value that fails conversion arrives as IllegalArgumentException and is
                // rethrown as ConfigValidationException carrying its message; with
                // quarkus.thread-pool.core-threads=abc, the test expects that message to name the
                // property.
                throw new ConfigValidationException(new Problem[] { new Problem(e.getMessage()) });
            } catch (IllegalAccessException e) {
                // getFields lists only public fields; an access failure still stops the start, as
                // IllegalStateException.
                throw new IllegalStateException(e);
            }
        }
        return threadPoolConfig;
    }

    private static String threadPoolPropertyName(Field field) {
        // Kebab case turns a camel-case field name into dashed lower case, so
        // shutdownCheckInterval becomes quarkus.thread-pool.shutdown-check-interval.
        return THREAD_POOL_PREFIX + ConfigMapping.NamingStrategy.KEBAB_CASE.apply(field.getName());
    }
}
