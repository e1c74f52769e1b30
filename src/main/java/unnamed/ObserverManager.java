/*
 * Registers and unregisters observers under a call key and fans events out to them. updateObserver
 * only acts on calls whose method or declaring class carries ObservedEvent and whose two arguments
 * are an Observer and a Boolean. True adds the observer and asks the StickyEventDispatcher to
 * replay cached state; false removes it. notifyObservers passes the call's first argument to every
 * observer listed under that call's key.
 */
package unnamed;

import android.os.Handler;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ObserverManager {
    private final Map<String, List<Observer>> observers = new ConcurrentHashMap<>();
    private final StickyEventDispatcher dispatcher;

    ObserverManager(Handler h) {
        this.dispatcher = new StickyEventDispatcher(h);
    }

    public final boolean updateObserver(FetchCallback call) {
        boolean annotated = call.getMethod().getDeclaringClass().getAnnotation(ObservedEvent.class) != null ||
                call.getMethod().getAnnotation(ObservedEvent.class) != null;
        if (!annotated) return false;

        // 如果是一对参数: 第一个是observer, 第二个是true/false
        Object[] args = call.getArgs();
        if (args != null && args.length == 2) {
            if (!(args[0] instanceof Observer) || !(args[1] instanceof Boolean)) return false;

            // 第一个参数是observer, 第二个是true/false, 以这两个参数注册/反注册事件
            Observer observer = (Observer) args[0];
            if ((Boolean) args[1]) {
                String key = call.getKey();
                List<Observer> list;
                // The map lock makes get-or-create atomic, so two first registrations for a key
                // share one list; after that each list is guarded by its own lock.
                synchronized (observers) {
                    list = observers.get(key);
                    if (list == null) {
                        list = new ArrayList<>();
                        observers.put(key, list);
                    }
                }
                synchronized(list) {
                    // Duplicates are allowed: adding the same observer twice lists it twice, and
                    // one remove drops a single occurrence.
                    list.add(observer);
                }
                logObserverChange(true, key);
                // Replay happens after the add, and the state is posted to the handler's thread
                // rather than delivered inline.
                dispatcher.deliverCachedStatus(call.getKey(), observer);
            } else {
                String key = call.getKey();
                List<Observer> list = observers.get(key);
                if (list != null) {
                    synchronized(list) {
                        list.remove(observer);
                    }
                    logObserverChange(false, key);
                }
            }

            return true;
        } else {
            return false;
        }
    }

    final boolean notifyObservers(FetchCallback call) {
        String key = call.getKey();
        List<Observer> list = observers.get(key);
        if (list != null) {
            List<Observer> dup;
            synchronized (list) {
                // Delivery walks a snapshot, so an observer that registers or unregisters from
                // onEvent cannot disturb the loop. The method returns true even when the list is
                // empty.
                dup = new ArrayList<>(list);
            }
            for (Observer ob : dup) {
                Object[] args = call.getArgs();
                ob.onEvent(args[0]);
            }
            return true;
        }
        return false;
    }

    private static void logObserverChange(boolean add, String eventName) {
        StringBuilder sb = new StringBuilder();
        sb.append("ObserverManager ");
        sb.append(add ? "add " : "remove ");
        sb.append(eventName);
        LogUtil.coreLog(sb.toString());
    }
}
