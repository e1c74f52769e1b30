/*
 * Keeps one queue, created lazily through a holder class, that posts tasks to the handler taken
 * from AppRuntime when the instance is built. Submitted tasks are stored by their callback's id.
 * removeTask and cancelTask use that id to find a task and unpost it from the handler, and
 * cancelTask also cancels it.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.ConcurrentHashMap;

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

    public final void submitRequest(ChatMessage message, FetchCallback callback, boolean resend)
    {
        ChatSendTask task = new ChatSendTask(message, callback, resend);
        // A task that is already done when built is neither stored nor posted.
        if(task.isDone())
        {
            return;
        } else
        {
            // put replaces any task stored under the same id, and removeTask then only unposts the
            // newer one.
            pendingTasks.put(Integer.valueOf(callback.getId()), task);
            handler.post(task);
            return;
        }
    }

    public final void submitTask(FetchCallback callback, ResponseHandler responseHandler, boolean sync)
    {
        ResponseTask task = new ResponseTask(callback, responseHandler, sync);
        if(task.isDone())
        {
            return;
        } else
        {
            pendingTasks.put(Integer.valueOf(callback.getId()), task);
            handler.post(task);
            return;
        }
    }

    public final void cancelTask(FetchCallback callback)
    {
        PendingTask task = removeTask(callback);
        if(task != null)
            task.cancel();
    }

    /**
     * Returns null when no task is stored under the callback's id.
     */
    public final PendingTask removeTask(FetchCallback callback)
    {
        PendingTask task = pendingTasks.remove(Integer.valueOf(callback.getId()));
        if(task != null)
            handler.removeCallbacks(task);
        return task;
    }

    /**
     * Runnables posted here go to the same handler but are not tracked.
     */
    public final void post(Runnable runnable)
    {
        handler.post(runnable);
    }

    private ConcurrentHashMap<Integer, PendingTask> pendingTasks;
    private Handler handler;

}
