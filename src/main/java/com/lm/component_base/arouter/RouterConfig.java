package com.lm.component_base.arouter;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts ARouter. ARouter looks for its generated route tables by scanning the installed APK's
 * dex files, which a host without dex (and a build without ARouter's register plugin) lacks, so
 * the tables are named here and their groups joined before ARouter starts: ARouter.init already
 * navigates to arouter-api's own interceptor service.
 */
public class RouterConfig {

    /** The route roots: the app's, then arouter-api's own (its interceptor and autowired services). */
    private static final String[] ROOTS = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
    };

    /** The application ARouter was started with. */
    private static Application started;

    /**
     * With debug set, ARouter logs and runs in debug mode. A later application in the same
     * process (a JVM host starts one per run) restarts ARouter, which would otherwise keep
     * starting activities from the first one.
     */
    public static void init(Application application, boolean debug) {
        if (debug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        if (started != null && started != application) {
            ARouter.getInstance().destroy();
        }
        joinRoots();
        ARouter.init(application);
        started = application;
    }

    private static void joinRoots() {
        for (String root : ROOTS) {
            try {
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                ((IRouteRoot) Class.forName(root).getConstructor().newInstance()).loadInto(groups);
                for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                    LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load the route table " + root, e);
            }
        }
    }
}
