package unnamed;

import android.os.Handler;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton created lazily through the holder class on the first getInstance. Tasks run on the
 * AppRuntime handler and are tracked by callback id.
 */
public final class TaskQueue
{
    static final class Holder
    {

        private static final TaskQueue INSTANCE = new TaskQueue();

        Holder()
        {
        }
    }


    private TaskQueue()
    {
        pendingTasks = new ConcurrentHashMap<>();
        handler = AppRuntime.getInstance().getHandler();
    }

    public static TaskQueue getInstance()
    {
        return Holder.INSTANCE;
    }

    public final void submitRequest(ChatMessage chatmessage, FetchCallback fetchcallback, boolean flag)
    {
        ChatSendTask chatsendtask = new ChatSendTask(chatmessage, fetchcallback, flag);
        // A task already done when constructed is neither tracked nor posted.
        if(chatsendtask.isDone())
        {
            return;
        } else
        {
            // A second task with the same id replaces the first in the map. The first stays posted
            // and can no longer be removed through removeTask.
            pendingTasks.put(Integer.valueOf(fetchcallback.getId()), chatsendtask);
            handler.post(chatsendtask);
            return;
        }
    }

    public final void submitTask(FetchCallback fetchcallback, ResponseHandler responsehandler, boolean flag)
    {
        ResponseTask responsetask = new ResponseTask(fetchcallback, responsehandler, flag);
        if(responsetask.isDone())
        {
            return;
        } else
        {
            pendingTasks.put(Integer.valueOf(fetchcallback.getId()), responsetask);
            handler.post(responsetask);
            return;
        }
    }

    public final void cancelTask(FetchCallback fetchcallback)
    {
        PendingTask pendingtask = removeTask(fetchcallback);
        if(pendingtask != null)
            pendingtask.cancel();
    }

    /**
     * Unschedules the task if it is still queued but does not cancel it. Returns null for an
     * unknown id.
     */
    public final PendingTask removeTask(FetchCallback fetchcallback)
    {
        PendingTask pendingtask = pendingTasks.remove(Integer.valueOf(fetchcallback.getId()));
        if(pendingtask != null)
            handler.removeCallbacks(pendingtask);
        return pendingtask;
    }

    public final void post(Runnable runnable)
    {
        handler.post(runnable);
    }

    private ConcurrentHashMap<Integer, PendingTask> pendingTasks;
    private Handler handler;

}
