package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus on RxJava: events are int codes (for example 7906, network connected).
 */
public class RxEventManager {
    private static final RxEventManager DEFAULT = new RxEventManager();
    private final Subject<Integer> bus = PublishSubject.<Integer>create().toSerialized();

    public static RxEventManager getDefault() {
        return DEFAULT;
    }

    public void sendEmptyRxEvent(int code) {
        bus.onNext(code);
    }

    /** The events sent from now on, for a listener to subscribe to. */
    public Observable<Integer> toObservable() {
        return bus;
    }
}
