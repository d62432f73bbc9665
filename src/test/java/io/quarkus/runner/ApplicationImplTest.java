/*
 * Starts the full application against system properties and checks what the running runtime
 * exposes: the Vert.x event loops and the worker pool, the beans the container serves, the
 * Kubernetes client and thread-pool settings with their defaults, and start failures for values
 * that do not convert and for a TLS configuration naming an absent file. Each test fills
 * properties, start copies them into system properties and starts the application, and the
 * after-each hook stops it and clears those properties again.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.channel.EventLoopGroup;
import io.netty.channel.MultithreadEventLoopGroup;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.kubernetes.client.runtime.KubernetesClientBuildConfig;
import io.quarkus.kubernetes.client.runtime.KubernetesDevServicesBuildTimeConfig;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.runtime.generated.Config;
import io.quarkus.tls.TlsConfigurationRegistry;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.virtual.threads.VirtualThreads;
import io.smallrye.config.ConfigValidationException;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.smallrye.mutiny.infrastructure.Infrastructure;
import io.vertx.core.Vertx;
import io.vertx.core.impl.VertxInternal;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import jakarta.enterprise.util.AnnotationLiteral;

import org.eclipse.microprofile.config.ConfigProvider;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ApplicationImplTest {

    /**
     * Only the keys are used for clearing, so every property a test set is removed afterwards,
     * even when its start failed.
     */
    private final Map<String, String> properties = new HashMap<>();
    private ApplicationImpl application;

    @AfterEach
    void stop() {
        if (application != null) {
            application.stop();
        }
        // System properties are JVM-wide, so without this a value set by one test would reach the
        // next.
        properties.keySet().forEach(System::clearProperty);
    }

    private void start(String... args) {
        properties.forEach(System::setProperty);
        // application is assigned only after start returns, so a failed start leaves it null and
        // the after-each hook skips stop.
        ApplicationImpl starting = new ApplicationImpl();
        starting.start(args);
        application = starting;
    }

    private void assertStartFails(Class<? extends Throwable> type, String message) {
        // assertThrows calls start with no arguments and accepts a throwable of the given type or
        // any subtype.
        Throwable failure = assertThrows(type, this::start);
        assertTrue(failure.getMessage().contains(message), failure.getMessage());
        // Clearing both the system properties and the map lets one test try several failing starts
        // in a row, each seeing only its own property.
        properties.keySet().forEach(System::clearProperty);
        properties.clear();
    }

    @Test
    void startsTheRuntimeAndStopsIt() {
        start("one", "two");
        // Taken before stopping, so the same group object can be checked for shutdown afterwards.
        EventLoopGroup eventLoops = ((VertxInternal) VertxCoreRecorder.getVertx().get()).getEventLoopGroup();
        assertFalse(eventLoops.isShuttingDown());
        // Mutiny's default executor has to be the worker pool itself, not a wrapper.
        assertSame(ExecutorRecorder.getCurrent(), Infrastructure.getDefaultExecutor());

        application.stop();
        // Set to null so the after-each hook does not stop the application a second time.
        application = null;
        assertTrue(eventLoops.isShuttingDown());
    }

    @Test
    void containerServesTheRuntimeBeans() throws Exception {
        start("one", "two");
        ArcContainer container = Arc.container();
        // The container has to return the very instances the Vert.x recorder holds: Vertx, its
        // event loop group under @MainEventLoopGroup and its acceptor group under
        // @BossEventLoopGroup.
        VertxInternal vertx = (VertxInternal) container.instance(Vertx.class).get();
        assertSame(VertxCoreRecorder.getVertx().get(), vertx);
        assertSame(vertx.getEventLoopGroup(),
                container.instance(EventLoopGroup.class, MainEventLoopGroup.Literal.INSTANCE).get());
        assertSame(vertx.getAcceptorEventLoopGroup(),
                container.instance(EventLoopGroup.class, BossEventLoopGroup.Literal.INSTANCE).get());
        Executor workerPool = ExecutorRecorder.getCurrent();
        // One worker-pool object answers all three executor types, as the provider lists all three
        // for that bean.
        assertSame(workerPool, container.instance(ScheduledExecutorService.class).get());
        assertSame(workerPool, container.instance(ExecutorService.class).get());
        assertSame(workerPool, container.instance(Executor.class).get());
        assertNotNull(container.instance(ExecutorService.class, VirtualThreads.Literal.INSTANCE).get());
        SmallRyeManagedExecutor managedExecutor = container.instance(SmallRyeManagedExecutor.class).get();
        // The managed executor runs the task on a worker-pool thread, whose name carries the
        // executor-thread- prefix.
        assertTrue(managedExecutor.supplyAsync(() -> Thread.currentThread().getName()).get()
                .startsWith("executor-thread-"));
        assertNotNull(container.instance(TlsConfigurationRegistry.class).get());
        // A fresh literal still finds the bean, because annotation literals compare by type and
        // members.
        assertArrayEquals(new String[] { "one", "two" },
                container.instance(String[].class, new AnnotationLiteral<CommandLineArguments>() {
                }).get());
    }

    @Test
    void kubernetesClientSettingsReachTheMapping() {
        properties.put("quarkus.kubernetes-client.namespace", "team-a");
        properties.put("quarkus.kubernetes-client.connection-timeout", "10s");
        properties.put("quarkus.kubernetes-client.no-proxy", "localhost,.svc");
        properties.put("quarkus.kubernetes-client.watch-reconnect-limit", "3");
        properties.put("quarkus.kubernetes-client.devservices.container-env.LOG_LEVEL", "debug");
        start();
        KubernetesClientBuildConfig config = ConfigProvider.getConfig().unwrap(SmallRyeConfig.class)
                .getConfigMapping(KubernetesClientBuildConfig.class);
        // The mapping is the implementation class SmallRye builds for the interface, named with
        // the $$CMImpl suffix.
        assertEquals("KubernetesClientBuildConfig$$CMImpl", config.getClass().getSimpleName());
        assertEquals(Optional.of("team-a"), config.namespace());
        // 10s converts to a ten-second Duration, and the comma-separated no-proxy value splits
        // into a two-element list.
        assertEquals(Optional.of(Duration.ofSeconds(10)), config.connectionTimeout());
        assertEquals(Optional.of(List.of("localhost", ".svc")), config.noProxy());
        assertEquals(OptionalInt.of(3), config.watchReconnectLimit());
        KubernetesDevServicesBuildTimeConfig devservices = config.devservices();
        // A map entry comes from a property whose last segment is the key, here LOG_LEVEL under
        // container-env.
        assertEquals(Map.of("LOG_LEVEL", "debug"), devservices.containerEnv());
        // Unset: the defaults of getDefaults(), or empty.
        assertTrue(config.generateRbac());
        assertTrue(devservices.enabled());
        assertEquals("kubernetes", devservices.serviceName());
        assertEquals(KubernetesDevServicesBuildTimeConfig.Flavor.api_only, devservices.flavor());
        assertFalse(devservices.overrideKubeconfig());
        assertEquals(Optional.empty(), config.username());
        assertEquals(OptionalInt.empty(), config.requestRetryBackoffLimit());
    }

    @Test
    void valueThatDoesNotConvertStopsTheStart() {
        // The first value fails in a config mapping and the second in Config's reflective
        // thread-pool reading; each message has to name its property.
        properties.put("quarkus.kubernetes-client.connection-timeout", "abc");
        assertStartFails(ConfigValidationException.class, "quarkus.kubernetes-client.connection-timeout");
        properties.put("quarkus.thread-pool.core-threads", "abc");
        assertStartFails(ConfigValidationException.class, "quarkus.thread-pool.core-threads");
    }

    @Test
    void runtimeSettingsAreApplied() {
        properties.put("quarkus.vertx.event-loops-pool-size", "3");
        properties.put("quarkus.thread-pool.max-threads", "7");
        start();
        Vertx vertx = VertxCoreRecorder.getVertx().get();
        // executorCount gives the number of event loops, so a pool size of 3 yields 3.
        assertEquals(3, ((MultithreadEventLoopGroup) ((VertxInternal) vertx).getEventLoopGroup()).executorCount());
        // maxThreads is an OptionalInt, so a value that is set arrives wrapped.
        assertEquals(OptionalInt.of(7), Config.ThreadPoolConfig.maxThreads);
        // Unset: the defaults of the @ConfigItem annotations.
        assertEquals(1, Config.ThreadPoolConfig.coreThreads);
        assertEquals(Duration.ofMinutes(1), Config.ThreadPoolConfig.shutdownTimeout);
        assertEquals(Optional.of(Duration.ofSeconds(5)), Config.ThreadPoolConfig.shutdownCheckInterval);
    }

    @Test
    void tlsConfigurationsAreValidatedAndServed() {
        properties.put("quarkus.tls.missing.key-store.pem.0.cert", "tls/absent.pem");
        properties.put("quarkus.tls.missing.key-store.pem.0.key", "tls/key.pem");
        // The message has to name the failing configuration in quotes; assertStartFails then
        // clears these properties, so the next start sees only the mine configuration.
        assertStartFails(IllegalStateException.class, "'missing'");

        properties.put("quarkus.tls.mine.key-store.pem.0.cert", "tls/cert.pem");
        properties.put("quarkus.tls.mine.key-store.pem.0.key", "tls/key.pem");
        start();
        TlsConfigurationRegistry registry = Arc.container().instance(TlsConfigurationRegistry.class).get();
        // registry.get looks a configuration up by name and returns an Optional; orElseThrow fails
        // the test if mine is unknown.
        assertNotNull(registry.get("mine").orElseThrow().getKeyStore());
    }
}
