/*
 * init runs initServices and then ServiceStarter.start. initServices first attaches the
 * application context to SdkCore and then makes the service and receiver setup calls, so all of it
 * happens before start.
 */
package unnamed;

import android.content.Context;

import com.netease.nimlib.service.NimReceiver;
import com.netease.nimlib.service.NimService;

public final class SdkInitializer {
    public SdkInitializer() {
    }

    public static void init(Context context) {
        initServices(context);
        ServiceStarter.start(context);
    }

    public static void initServices(Context context) {
        SdkCore.getInstance().attach(context.getApplicationContext());
        NimService.a();
        NimReceiver.b(context);
        ReceiverRegistrar.register(context);
    }
}
