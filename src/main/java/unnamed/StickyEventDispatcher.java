/*
 * Replays the latest known state to a newly registered observer. Two StatusService keys are
 * answered from OnlineStatusHelper, and any other key is looked up in a StickyEventStore. Each
 * delivery is posted to the given Handler rather than run inline.
 */
package unnamed;

import android.os.Handler;

import com.netease.nimlib.sdk.Observer;

final class StickyEventDispatcher {
    private Handler handler;
    private StickyEventStore stickyStore;

    StickyEventDispatcher(Handler handler) {
        this.handler = handler;
        this.stickyStore = (StickyEventStore) ServiceRegistry.getInstance().getService(StickyEventStore.class);
    }

    final void deliverCachedStatus(String key, Observer observer) {
        // Keys take the form SimpleClassName/methodName, e.g. "StatusService/observeOnlineStatus".
        // These two keys are always posted, even when the value is null.
        if (key.equals(StatusService.class.getSimpleName() + '/' + "observeOnlineStatus")) {
            postEvent(observer, OnlineStatusHelper.getOnlineStatus());
        } else if (key.equals(StatusService.class.getSimpleName() + '/' + "observeOtherClients")) {
            postEvent(observer, OnlineStatusHelper.getOtherClients());
        } else {
            // If the registry returned no store, or no sticky event is cached for the key, nothing
            // is delivered.
            Object se = stickyStore == null ? null : stickyStore.getStickyEvent(key);
            if (se != null) {
                postEvent(observer, se);
            }
        }
    }

    /**
     * Delivers the event to the observer on the handler's thread.
     */
    private void postEvent(final Observer observer, final Object event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                observer.onEvent(event);
            }
        });
    }
}
