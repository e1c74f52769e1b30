package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Paths of recording files: "<external storage>/AudioRecord/pcm/<name>.pcm" and
 * ".../wav/<name>.wav"; the folders are created on demand.
 */
public class PcmFileUtils {
    private static final String ROOT = "AudioRecord";

    public static String getPcmFileAbsolutePath(String fileName) {
        return path("pcm", fileName + ".pcm");
    }

    public static String getWavFileAbsolutePath(String fileName) {
        return path("wav", fileName + ".wav");
    }

    private static String path(String folder, String name) {
        File dir = new File(new File(Environment.getExternalStorageDirectory(), ROOT), folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name).getAbsolutePath();
    }
}
