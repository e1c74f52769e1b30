// Stand-in for PictureSelector, old API (not served here): opens the system gallery or camera for result; the result gives the picked image, compressed as the request asked.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PictureSelector {

    // Options of the last request, applied when its result is read.
    static boolean compress;
    static int minimumCompressSize;
    static String imageFormat = ".jpg";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }

    /** The camera app returns its picture as the "data" bitmap extra. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Bitmap shot = data.getParcelableExtra("data");
        List<String> paths;
        if (shot == null) {
            paths = Matisse.obtainPathResult(data);
        } else {
            boolean png = ".png".equalsIgnoreCase(imageFormat);
            paths = Collections.singletonList(write(shot, "camera_",
                    png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, imageFormat));
        }
        List<LocalMedia> result = new ArrayList<>();
        for (String path : paths) {
            result.add(new LocalMedia(compress && path != null ? compress(path) : null, compress));
        }
        return result;
    }

    private static String compress(String path) {
        if (new File(path).length() <= minimumCompressSize * 1024L) {
            return path;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap == null ? null : write(bitmap, "compress_", Bitmap.CompressFormat.JPEG, ".jpg");
    }

    private static String write(Bitmap bitmap, String prefix, Bitmap.CompressFormat format, String suffix) {
        File file = new File(app().getCacheDir(), prefix + System.currentTimeMillis() + suffix);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 80, out);
        } catch (IOException e) {
            return null;
        }
        return file.getPath();
    }

    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
