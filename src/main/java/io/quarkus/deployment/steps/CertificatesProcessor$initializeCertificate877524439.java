/*
 * Validates TLS certificates at startup and publishes a supplier for them. deploy_0 loads the
 * TlsConfig mapping under the quarkus.tls prefix and reads the Vert.x runtime value that
 * VertxProcessor build stores under proxykey48, plus the shutdown context. It then calls
 * validateCertificates and stores recorder.getSupplier() under proxykey51.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.tls.runtime.CertificateRecorder;
import io.quarkus.tls.runtime.config.TlsConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class CertificatesProcessor$initializeCertificate877524439 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("CertificatesProcessor.initializeCertificate");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        CertificateRecorder recorder = new CertificateRecorder();
        {
            final TlsConfig config = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(TlsConfig.class, "quarkus.tls");
            final RuntimeValue vertx = (RuntimeValue) context
                    .getValue("proxykey48");
            final ShutdownContext shutdown = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            recorder.validateCertificates(config,
                    vertx,
                    shutdown);
            // Called after validateCertificates on the same recorder instance; the initRuntime
            // synthetic-bean step later wraps this value as proxykey60.
            context.putValue("proxykey51", recorder.getSupplier());
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
