/*
 * LogTask that appends each message to filePath and, only after a successful run, shrinks that
 * file using maxSize and keepSize.
 */
package unnamed;

public class ShrinkLogTask extends LogTask {

    @Override
    void onStart() {

    }

    @Override
    void onFinished(boolean success) {
        if(success){
            FileUtil.shrink(filePath, maxSize, keepSize);
            log("Log","shrink log success");
        }
    }

    @Override
    void writeLog(String message) {
        FileUtil.appendText(message, filePath);
    }
}
