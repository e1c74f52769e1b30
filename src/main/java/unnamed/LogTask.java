package unnamed;

/**
 * 写一条日志到文件的任务: onStart, writeLog, 然后 onFinished(是否写成功)。
 */
public abstract class LogTask implements Runnable {
    public String filePath;
    public long maxSize;
    public long keepSize;
    public String message;

    abstract void onStart();

    abstract void onFinished(boolean success);

    abstract void writeLog(String message);

    void log(String tag, String msg) {
        Logger.logInfo(tag, msg);
    }

    @Override
    public void run() {
        onStart();
        boolean success;
        try {
            writeLog(message);
            success = true;
        } catch (RuntimeException e) {
            success = false;
        }
        onFinished(success);
    }
}
