/*
 * Supplies the bean container with its beans and the qualifier names it accepts. Eight of the nine
 * beans are FunctionBeans that, on creation, look up a provider function by their identifier in
 * ArcRecorder.syntheticBeanProviders and apply it to the creational context, so that map needs an
 * entry for each identifier by the time its bean is first created. The ninth bean builds the
 * ThreadContext directly through SmallRyeContextPropagationProvider. Every other part of
 * Components is passed empty.
 */
package io.quarkus.arc.setup;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider;
import io.quarkus.tls.TlsConfigurationRegistry;
import io.quarkus.virtual.threads.VirtualThreads;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.vertx.core.Vertx;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import jakarta.enterprise.context.BeforeDestroyed;
import jakarta.enterprise.context.Destroyed;
import jakarta.enterprise.context.Initialized;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.util.AnnotationLiteral;

import org.eclipse.microprofile.context.ThreadContext;

/**
 * The container's components, found by Arc.initialize through ServiceLoader: the qualifiers that
 * the container checks, a bean for each identifier that the synthetic-bean task registers, and the
 * ThreadContext that the managed executor looks up.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    private static final Annotation COMMAND_LINE_ARGUMENTS = new AnnotationLiteral<CommandLineArguments>() {
    };

    @Override
    public Components getComponents(CurrentContextFactory currentContextFactory) {
        // Each bean is a singleton keyed by its identifier, and the first type given becomes its
        // bean class. The ScheduledExecutorService bean lists three types, so one worker-pool
        // instance answers @Default lookups for ScheduledExecutorService, ExecutorService and
        // Executor, while the ExecutorService under @VirtualThreads is a separate bean told apart
        // only by its qualifier.
        final List<InjectableBean<?>> beans = List.of(
                synthetic("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",
                        BossEventLoopGroup.Literal.INSTANCE, EventLoopGroup.class),
                synthetic("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",
                        Default.Literal.INSTANCE, SmallRyeManagedExecutor.class),
                synthetic("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8",
                        MainEventLoopGroup.Literal.INSTANCE, EventLoopGroup.class),
                synthetic("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a",
                        Default.Literal.INSTANCE, TlsConfigurationRegistry.class),
                synthetic("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a",
                        COMMAND_LINE_ARGUMENTS, String[].class),
                synthetic("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",
                        Default.Literal.INSTANCE, ScheduledExecutorService.class, ExecutorService.class, Executor.class),
                synthetic("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4",
                        VirtualThreads.Literal.INSTANCE, ExecutorService.class),
                synthetic("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185",
                        Default.Literal.INSTANCE, Vertx.class),
                new FunctionBean<>("org_eclipse_microprofile_context_ThreadContext_getAllThreadContext",
                        Default.Literal.INSTANCE,
                        context -> new SmallRyeContextPropagationProvider().getAllThreadContext(),
                        ThreadContext.class));
        // Every qualifier that a bean above carries is listed, together with Any, Default and the
        // CDI lifecycle-event qualifiers Initialized, BeforeDestroyed and Destroyed.
        final Set<String> qualifiers = Set.of(Any.class.getName(), Default.class.getName(),
                Initialized.class.getName(), BeforeDestroyed.class.getName(), Destroyed.class.getName(),
                MainEventLoopGroup.class.getName(), BossEventLoopGroup.class.getName(),
                VirtualThreads.class.getName(), CommandLineArguments.class.getName());
        // Only the bean list and the qualifier set carry content; the other arguments are empty
        // lists, sets and maps, or a supplier of an empty list.
        return new Components(beans, List.of(), List.of(), Set.of(), Map.of(), List::of, Map.of(), qualifiers,
                Map.of());
    }

    // The instance comes from the function that the startup registers under the identifier.
    private static InjectableBean<?> synthetic(String identifier, Annotation qualifier, Class<?>... types) {
        // The map is read when create runs, not when the bean is built, so the providers may be
        // registered after getComponents returns; the singleton context keeps the first instance,
        // so later changes to the map do not reach a bean already created.
        return new FunctionBean<>(identifier, qualifier,
                context -> ArcRecorder.syntheticBeanProviders.get(identifier).apply(context), types);
    }
}
