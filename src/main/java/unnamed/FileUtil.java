package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

/**
 * 日志文件读写。 Failures are logged and swallowed.
 */
public final class FileUtil {

    public static void appendText(String text, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(text.getBytes(Charset.forName("UTF-8")));
        } catch (IOException e) {
            Logger.logError("FileUtil", "append failed: " + e);
        }
    }

    /**
     * Once the file is larger than maxSize, only its last keepSize bytes are kept.
     */
    public static void shrink(String path, long maxSize, long keepSize) {
        File file = new File(path);
        if (!file.exists() || file.length() <= maxSize) {
            return;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            long keep = Math.min(keepSize, raf.length());
            byte[] tail = new byte[(int) keep];
            raf.seek(raf.length() - keep);
            raf.readFully(tail);
            raf.setLength(0);
            raf.write(tail);
        } catch (IOException e) {
            Logger.logError("FileUtil", "shrink failed: " + e);
        }
    }
}
