/*
 * Singleton that records microphone PCM into one file per start or resume segment and merges the
 * segments into a WAV file when recording stops. The call order is: createAudio or
 * createDefaultAudio sets the buffer size, the AudioRecord, the file name and READY. startRecord
 * then starts the hardware and runs recordToFile on a pool thread. That loop writes and streams
 * chunks while status is START. pauseRecord and stopRecord change status, which ends the loop.
 * stopRecord calls release, which merges the listed segments on a new thread into a WAV named
 * after fileName. canel drops the segment list without merging.
 */
package com.quavador.companionapp.sdk.record;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppConstants;
import unnamed.PcmFileUtils;
import unnamed.WavFileMerger;
import unnamed.ThreadPoolManager;
import unnamed.RecordStopCallback;
import unnamed.RecordCallback;

public class AudioRecorder {

    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static AudioRecorder instance;
    private AudioRecord audioRecord;
    private int bufferSize = 0;
    private String fileName;
    /**
     * Written by caller threads and polled by the recording loop thread, so it is volatile; the
     * loop runs only while this is STATUS_START.
     */
    private volatile Status status = Status.STATUS_NO_READY;
    /**
     * Segment names in the order they were recorded. They are added on the recording thread and
     * read or cleared by caller threads.
     */
    private List<String> pcmFilePaths = new CopyOnWriteArrayList<>();
    private String tag = getClass().getSimpleName();


    public static AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    private AudioRecorder() {

    }

    /**
     * @param fileName       录音文件名
     * @param audioSource    音频源
     * @param sampleRateInHz 采样率，注意，目前44100Hz是唯一可以保证兼容所有Android手机的采样率。
     * @param channelConfig  通道数的一个定义，开发者可以选择双通道或者单通道
     * @param audioFormat    数据位宽
     */
    public void createAudio(String fileName, int audioSource, int sampleRateInHz, int channelConfig, int audioFormat) {
        // 获得缓冲区字节大小
        bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz,
                channelConfig, audioFormat);
        // The minimum buffer size is also the chunk size that recordToFile reads and writes on
        // each pass.
        audioRecord = new AudioRecord(audioSource, sampleRateInHz,
                channelConfig, audioFormat, bufferSize);
        this.fileName = fileName;
        status = Status.STATUS_READY;
    }

    /**
     * @param fileName 录音文件名
     */
    public void createDefaultAudio(String fileName) {
        // 获得缓冲区字节大小
        bufferSize = AudioRecord.getMinBufferSize(16000,
                16, 2);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000,
                16, 2, bufferSize);
        this.fileName = fileName;
        // This path and createAudio mark the recorder READY, and startRecord requires READY.
        status = Status.STATUS_READY;
    }

    /**
     * 开始录音
     */
    public void startRecord(final RecordCallback recordStreamListener) {
        // Rejects a recorder that was never prepared or whose file name was cleared by canel or by
        // a finished merge; create* must be called again first.
        if (status == Status.STATUS_NO_READY || TextUtils.isEmpty(fileName)) {
            if (null != recordStreamListener) {
                recordStreamListener.recordError("录音尚未初始化,请检查是否禁止了录音权限~");
            }
            return;
        }
        // A second start while the loop is running is refused. Status turns START only inside
        // recordToFile, though.
        if (status == Status.STATUS_START) {
            if (null != recordStreamListener) {
                recordStreamListener.recordError("正在录音");
            }
            return;
        }
        Log.d(tag, "audioRecord: = " + audioRecord);
        Log.d("AudioRecorder", "===startRecordTest===" + audioRecord.getState());
        try {
            // The hardware is started before the loop is submitted; an AudioRecord that failed to
            // initialize throws IllegalStateException here.
            audioRecord.startRecording();

            ThreadPoolManager.getInstance().getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    recordToFile(recordStreamListener);
                }
            });
        } catch (IllegalStateException e) {
            Log.e(tag, Log.getStackTraceString(e));
            e.printStackTrace();
            // When status is READY, this releases and nulls audioRecord, so the retry below
            // rebuilds it with the default settings.
            stopRecord(null);
            // Retries after 5000 ms on a one-shot timer that cancels itself. A failed retry lands
            // back in this catch, so attempts repeat every 5 seconds until a start succeeds.
            final Timer retryTimer = new Timer();
            retryTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    retryTimer.cancel();
                    Log.i(tag, "重新开始录音");
                    // Only a released recorder is rebuilt, and the new file name comes from the
                    // current time in yyyyMMddHHmmss form.
                    if (audioRecord == null) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                        String fileName = format.format(new Date());
                        Log.i(tag, "fileName: " + fileName);
                        createDefaultAudio(fileName);
                    }
                    startRecord(recordStreamListener);
                }
            }, 5000);
        }
    }

    /**
     * 暂停录音
     */
    public void pauseRecord() {
        Log.d("AudioRecorder", "===pauseRecord===");

        // Only a running recording can be paused; in any other state the call just logs.
        if (status != Status.STATUS_START) {
            Log.i(tag, "pauseRecord: 没有在录音 ");

        } else {
            // Leaving STATUS_START ends the read loop in recordToFile. The files recorded so far
            // stay listed, and stop merges them with those recorded after a resume.
            audioRecord.stop();
            status = Status.STATUS_PAUSE;
        }
    }

    /**
     * 停止录音
     */
    public void stopRecord(RecordStopCallback recordStopCallback) {
        Log.d("AudioRecorder", "===stopRecord===");
        // If recording never started, only the recorder is released. There is no merge, and status
        // is left unchanged.
        if (status == Status.STATUS_NO_READY || status == Status.STATUS_READY) {
            Log.d("AudioRecorder", "===stopRecord===1");
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
            if (null != recordStopCallback) {
                recordStopCallback.isStartRecord(false);
            }
        } else {
            Log.d("AudioRecorder", "===stopRecord===2");
            // Stopping the hardware and leaving START ends the read loop. release then merges the
            // segments and resets the state to NO_READY.
            audioRecord.stop();
            status = Status.STATUS_STOP;
            release();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        Log.d("AudioRecorder", "===release===");
        //假如有暂停录音
        mergePendingPcmFiles();

        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        // After this, create* must run again before startRecord accepts a new recording.
        status = Status.STATUS_NO_READY;
    }

    /**
     * 合并多段录音
     *
     * @throws IllegalStateException
     */
    private synchronized void mergePendingPcmFiles() {
        try {
            // Empty names are skipped. The list is cleared before the merge starts, so a later
            // segment is never merged twice.
            if (pcmFilePaths.size() > 0) {
                //合并文件，必须全是pcm格式
                List<String> filePaths = new ArrayList<>();
                boolean needMerge = false;
                for (String filePath : pcmFilePaths) {
                    if (!TextUtils.isEmpty(filePath)) {
                        needMerge = true;
                        filePaths.add(PcmFileUtils.getPcmFileAbsolutePath(filePath));
                    }
            }
            pcmFilePaths.clear();
            //转换成wav可播放的音频文件
            if (needMerge) {
                //需异步处理
                mergeToWavFile(filePaths);
            }
        }
        } catch (IllegalStateException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * 取消录音
     */
    public void canel() {

        // Clearing the name makes startRecord refuse until create* runs again, and it makes a
        // merge thread that has not yet read fileName skip its work. Segment files already written
        // stay on disk.
        fileName = null;
        pcmFilePaths.clear();//停止录音会自动合并
        // Leaving START also ends the read loop on the recording thread.
        status = Status.STATUS_NO_READY;

        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }


    /**
     * 将录音数据写到文件里
     */
    private void recordToFile(RecordCallback recordStreamListener) {
        int readsize = 0;
        byte[] pcmData = new byte[bufferSize];
        Log.i(tag, "bufferSizeInBytes 大小: " + bufferSize);

        FileOutputStream fos = null;
        // When this flag equals "false", no segment file is created, and audio is only streamed to
        // the listener.
        String state = AppConstants.enabledFlag;
        try {//防止未关闭录音资源调用start()
            String currentFileName = fileName;
            // On resume, the current segment count is appended to the name, for example "rec" with
            // one segment listed becomes "rec1", so the first segment's file is not overwritten.
            if (status == Status.STATUS_PAUSE) {
                //假如是暂停录音 ，将文件名后面加个数字,防止重名文件内容被覆盖
                currentFileName += pcmFilePaths.size();
            }
            if (!TextUtils.equals(state, "false")) {
                // The segment is listed before its file is opened, and any old file with the same
                // name is deleted so the stream starts empty.
                pcmFilePaths.add(currentFileName);
                File file = new File(PcmFileUtils.getPcmFileAbsolutePath(currentFileName));
                if (file.exists()) {
                    file.delete();
                }
                fos = new FileOutputStream(file);// 建立一个可存取字节的文件
            }

        } catch (IllegalStateException e) {
            Log.e("AudioRecorder", e.getMessage());
            throw new IllegalStateException(e.getMessage());
        } catch (FileNotFoundException e) {
            Log.e("AudioRecorder", e.getMessage());
        }
        // The status becomes START only here, on the worker thread, just before the read loop
        // begins.
        status = Status.STATUS_START;
        while (status == Status.STATUS_START) {
            // Blocks until audio is read or an error code is returned. Error codes and empty
            // reads are skipped.
            readsize = audioRecord.read(pcmData, 0, bufferSize);
            if (readsize > 0) {
                try {
                    if (!TextUtils.equals(state, "false") && fos != null) {
                        fos.write(pcmData, 0, readsize);
                    }
                    if (null != recordStreamListener) {
                        Log.i(tag, "<<-------录音中-------->> readsize = " + readsize);
                        // The same pcmData array is reused on every read, so a listener must copy
                        // any bytes it keeps past this call.
                        recordStreamListener.recordOfByte(pcmData, 0, readsize);
                    }
                } catch (Exception e) {
                    Log.e("AudioRecorder", e.getMessage());
                }
            }
        }
        // The stream is closed only after pause, stop or cancel has moved status out of START.
        if (fos != null) {
            try {
                fos.close();// 关闭写入流
            } catch (IOException e) {
                Log.e("AudioRecorder", e.getMessage());
            }
        }
    }

    /**
     * 合并pcm文件为wav文件
     *
     * @param filePaths pcm文件集合
     */
    private void mergeToWavFile(final List<String> filePaths) {
        new Thread(new Runnable() {
            @Override
            public synchronized void run() {
                Log.i(tag, "fileName = " + fileName + " ,filePaths 大小: " + filePaths.size());
                // fileName is read when the thread runs, not when the merge was requested. It
                // names the WAV output and is cleared afterwards, which ends this recording
                // session.
                if (!TextUtils.isEmpty(fileName)) {
                    if (WavFileMerger.mergePCMFilesToWAVFile(filePaths, PcmFileUtils.getWavFileAbsolutePath(fileName))) {
                        //操作成功
                        Log.i(tag, "合并文件成功...");
                    } else {
                        Log.e("AudioRecorder", "mergePCMFilesToWAVFile fail");
                    }
                    fileName = null;
                }
            }
        }).start();
    }

    /**
     * Read by callers to tell whether a pause, resume or stop applies.
     */
    public Status getStatus() {
        return status;
    }

    public enum Status {
        //未开始
        STATUS_NO_READY,
        //预备
        STATUS_READY,
        //录音
        STATUS_START,
        //暂停
        STATUS_PAUSE,
        //停止
        STATUS_STOP;
    }

    /**
     * The number of segments recorded since the last merge or cancel.
     */
    public int getPcmFilesCount() {
        return pcmFilePaths.size();
    }

}
