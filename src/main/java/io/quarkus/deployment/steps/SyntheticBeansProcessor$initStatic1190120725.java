/*
 * Registers static-init synthetic beans at startup by calling ArcRecorder.initStaticSupplierBeans
 * with two empty maps, so no static supplier beans and no active checks are passed. Nothing is
 * read from or stored into the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        ArcRecorder recorder = new ArcRecorder();
        {
            final Map staticSupplierBeans = new HashMap();
            final Map staticCheckActiveSuppliers = new HashMap();
            recorder.initStaticSupplierBeans(staticSupplierBeans,
                    staticCheckActiveSuppliers);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
