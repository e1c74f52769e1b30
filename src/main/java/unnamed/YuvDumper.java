/*
 * Writes video frames to a YUV4MPEG2 file of fixed even size through two single-threaded Handler
 * stages. writeFrame retains each frame and queues it on the encode thread, which center-crops,
 * scales and converts it to I420, then queues that buffer on the write thread. The write thread
 * rotates the buffer into a shared byte buffer and appends it to the file. Both queues are FIFO,
 * so frames are written in writeFrame order, and close drains the encode stage before closing the
 * file.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import com.netease.nrtc.base.Trace;
import com.netease.nrtc.sdk.common.YuvHelper;
import com.netease.nrtc.sdk.video.VideoFrame;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.concurrent.CountDownLatch;

public class YuvDumper {
  private final int width;
  private final int height;
  private final String outputPath;
  private final ByteBuffer frameBuffer;
  private final int frameSize;
  private final FileOutputStream output;
  private final HandlerThread encodeThread;
  private final Handler encodeHandler;
  private final HandlerThread writeThread;
  private final Handler writeHandler;
  private VideoEncoder encoder;
  private int frameCount;
  private FrameProcessor processor;

  public YuvDumper(String path, int width, int height, int frameRate, VideoEncoder.Options options) {
    // 4:2:0 chroma planes are half the width and height of the luma plane, so odd sizes cannot be
    // split evenly.
    if (width % 2 == 1 || height % 2 == 1) {
      throw new IllegalArgumentException("Does not support uneven width or height");
    }
    this.outputPath = path;
    this.width = width;
    this.height = height;
    // For example, 640x480 gives 307200 luma bytes plus 2 * 76800 chroma bytes, which is 460800.
    frameSize = (width * height * 3 / 2);
    frameBuffer = ByteBuffer.allocateDirect(frameSize);
    try {
      output = new FileOutputStream(path);
      output.write(("YUV4MPEG2 C420 W" + width + " H" + height + " Ip F" + frameRate + ":1 A1:1\n")
          .getBytes(Charset.forName("US-ASCII")));
    } catch (IOException e) {
      // 原样抛出 IOException, 构造函数不声明 throws
      throw sneakyThrow(e);
    }

    encodeThread = new HandlerThread("YuvDumpYuvDump_T1");
    encodeThread.start();
    encodeHandler = new Handler(encodeThread.getLooper());

    writeThread = new HandlerThread("YuvDumpYuvDump_T2");
    writeThread.start();
    writeHandler = new Handler(writeThread.getLooper());

    // Blocks until the encoder and processor exist, so they are set once the constructor returns.
    ThreadUtils.runOnHandler(encodeHandler, () -> {
      encoder = EncoderFactory.create(options, VideoEncoder.DEFAULT_MODE);
      encoder.start();
      encoder.prepare();
      processor = new FrameProcessor();
    });
  }

  public void writeFrame(final VideoFrame frame) {
    frame.retain();
    encodeHandler.post(() -> processFrame(frame));
  }

  private void processFrame(final VideoFrame frame) {
    final VideoFrame.a buffer = frame.getBuffer();
    // Width and height are swapped for 90 and 270 degree rotations, so the rotation applied later
    // yields width x height.
    int adaptedWidth = frame.getRotation() % 180 == 0 ? width : height;
    int adaptedHeight = frame.getRotation() % 180 == 0 ? height : width;
    float sourceAspectRatio = (float) buffer.getWidth() / buffer.getHeight();
    float targetAspectRatio = (float) adaptedWidth / adaptedHeight;

    // Crop the frame to match the target aspect ratio.
    int cropWidth = buffer.getWidth();
    int cropHeight = buffer.getHeight();
    // For example, a 1280x720 source with a 640x480 target takes the else branch: cropWidth = 1280
    // * (1.333 / 1.778) = 960, the crop starts at x = 160, y = 0, and the result is scaled to
    // 640x480.
    if (targetAspectRatio > sourceAspectRatio) {
      cropHeight = (int) (cropHeight * (sourceAspectRatio / targetAspectRatio));
    } else {
      cropWidth = (int) (cropWidth * (targetAspectRatio / sourceAspectRatio));
    }
    final VideoFrame.a croppedBuffer = buffer.cropAndScale((buffer.getWidth() - cropWidth) / 2,
        (buffer.getHeight() - cropHeight) / 2, cropWidth, cropHeight, adaptedWidth, adaptedHeight);
    // Balances the retain taken in writeFrame.
    frame.release();

    final VideoFrame.b i420Buffer = croppedBuffer.toI420();
    croppedBuffer.release();

    writeHandler.post(() -> {
      YuvHelper.I420Rotate(i420Buffer.getDataY(), i420Buffer.getStrideY(), i420Buffer.getDataU(), i420Buffer.getStrideU(),
          i420Buffer.getDataV(), i420Buffer.getStrideV(), frameBuffer, i420Buffer.getWidth(), i420Buffer.getHeight(),
          frame.getRotation());
      i420Buffer.release();
      try {
        // Each frame needs its own FRAME line before exactly frameSize bytes.
        output.write("FRAME\n".getBytes(Charset.forName("US-ASCII")));
        output.write(frameBuffer.array(), frameBuffer.arrayOffset(), frameSize);
      } catch (IOException e) {
        throw new RuntimeException("Error writing video to disk", e);
      }
      frameCount++;
    });
  }

  public void close() {
    CountDownLatch cleanupBarrier = new CountDownLatch(1);
    // Runs after every frame already queued on the encode thread. close waits for it at most 500
    // ms.
    encodeHandler.post(() -> {
      processor.flush();
      encoder.release();
      encodeThread.quit();
      cleanupBarrier.countDown();
    });
    ThreadUtils.awaitLatchWithTimeout(cleanupBarrier, 500);

    // Posted after the encode drain, so write tasks queued by that stage are written before the
    // file closes. Quitting the thread lets the join below finish.
    writeHandler.post(() -> {
      try {
        output.close();
        Trace.c("YuvDump", "Video written to disk as " + outputPath + ". The number of frames is "
            + frameCount + " and the dimensions of the frames are " + width + "x" + height + ".");
      } catch (IOException e) {
        throw new RuntimeException("Error closing output file", e);
      }
      writeThread.quit();
    });
    try {
      writeThread.join(500);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      Trace.b("YuvDump", "Interrupted while waiting for the write to disk to complete."+e);
    }
  }

  /**
   * Lets the constructor rethrow the IOException unchanged without declaring it.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
