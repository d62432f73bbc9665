/*
 * Registers runtime synthetic beans with the container. deploy_0 runs in two phases on one
 * ArcRecorder. First it turns eight context values into bean functions with createFunction,
 * storing each under a new key from proxykey53 to proxykey60. Then it reads those eight keys back,
 * maps each to a bean identifier, and passes that map with an empty active-check map to
 * initRuntimeSupplierBeans. The first phase must finish before the second, because the second only
 * reads what the first stored.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        ArcRecorder recorder = new ArcRecorder();
        {
            {
                // The raw command-line arguments sit under a fixed StartupContext key rather than
                // a proxykey; their function goes under proxykey53 and becomes the
                // java_lang_Object bean.
                final Supplier data = (Supplier) context
                        .getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
                final Object function = recorder.createFunction(data);
                context.putValue("proxykey53", function);
            }
            {
                final Supplier data = (Supplier) context.getValue("proxykey25");
                final Object function = recorder
                        .createFunction(data);
                context.putValue("proxykey54", function);
            }
            {
                // No cast is made here, so whatever is stored under proxykey34 goes to
                // createFunction as is; the result under proxykey55 becomes the
                // ScheduledExecutorService bean.
                final Object data = context.getValue("proxykey34");
                final Object function = recorder
                        .createFunction(data);
                context.putValue("proxykey55", function);
            }
            {
                // proxykey36 holds the result of configureVertx from VertxCoreProcessor build; its
                // function under proxykey56 becomes the Vert.x bean.
                final Supplier data = (Supplier) context.getValue("proxykey36");
                final Object function = recorder.createFunction(data);
                context.putValue("proxykey56", function);
            }
            {
                // proxykey40 and proxykey39 come from bossSupplier and mainSupplier in
                // VertxCoreProcessor build; both end up as EventLoopGroup beans, told apart only
                // by their id suffixes.
                final Supplier data = (Supplier) context.getValue("proxykey40");
                final Object function = recorder
                        .createFunction(data);
                context.putValue("proxykey57", function);
            }
            {
                final Supplier data = (Supplier) context.getValue("proxykey39");
                final Object function = recorder
                        .createFunction(data);
                context.putValue("proxykey58", function);
            }
            {
                final Supplier data = (Supplier) context.getValue("proxykey38");
                final Object function = recorder
                        .createFunction(data);
                context.putValue("proxykey59", function);
            }
            {
                // proxykey51 is the certificate supplier; its function under proxykey60 becomes
                // the TlsConfigurationRegistry bean.
                final Supplier data = (Supplier) context
                        .getValue("proxykey51");
                final Object function = recorder
                        .createFunction(data);
                context.putValue("proxykey60", function);
            }
        }
        {
            // Keys are bean identifiers and values are the functions stored above. For example,
            // proxykey57, made from proxykey40, goes under the first EventLoopGroup id. With eight
            // distinct ids the HashMap keeps all eight entries; a repeated id would replace the
            // earlier entry.
            final Map supplierBeans = new HashMap();
            {
                final Object bean = context
                        .getValue("proxykey57");
                supplierBeans.put(
                        "io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", bean);
            }
            {
                final Object bean = context
                        .getValue("proxykey59");
                supplierBeans.put(
                        "io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", bean);
            }
            {
                final Object bean = context
                        .getValue("proxykey58");
                supplierBeans.put(
                        "io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", bean);
            }
            {
                final Object bean = context
                        .getValue("proxykey60");
                supplierBeans.put(
                        "io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a", bean);
            }
            {
                final Object bean = context
                        .getValue("proxykey53");
                supplierBeans.put(
                        "java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", bean);
            }
            {
                final Object bean = context
                        .getValue("proxykey55");
                supplierBeans.put(
                        "java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", bean);
            }
            {
                final Object bean = context
                        .getValue("proxykey54");
                supplierBeans.put(
                        "java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", bean);
            }
            {
                final Object bean = context
                        .getValue("proxykey56");
                supplierBeans.put(
                        "io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", bean);
            }
            // Empty map: no bean has an active check.
            final Map checkActiveSuppliers = new HashMap();
            recorder.initRuntimeSupplierBeans(supplierBeans, checkActiveSuppliers);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
