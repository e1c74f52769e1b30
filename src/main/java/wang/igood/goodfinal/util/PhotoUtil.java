package wang.igood.goodfinal.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import wang.igood.base.util.DebugUtil;
import wang.igood.goodfinal.domain.PhotoFolder;
import wang.igood.goodfinal.domain.PhotoInfo;

/**
 * 系统相册查询
 */
public class PhotoUtil {

    /**
     * 查询系统相册里的全部图片（新的在前），按所在文件夹分组。第一个文件夹"所有图片"包含全部图片，
     * 各文件夹共用同一个 PhotoInfo；路径在 selectedPhotos 中的图片标为已选。没有图片时返回空列表。
     */
    public static List<PhotoFolder> getAllPhotoFolder(Context context, List<PhotoInfo> selectedPhotos) {
        Set<String> selectedPaths = new HashSet<>();
        if (selectedPhotos != null) {
            for (PhotoInfo p : selectedPhotos) selectedPaths.add(p.getPhotoPath());
        }
        PhotoFolder allFolder = new PhotoFolder("所有图片");
        Map<String, PhotoFolder> bucketFolders = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) continue;
                PhotoInfo photo = new PhotoInfo(path);
                photo.setSelected(selectedPaths.contains(path));
                allFolder.getPhotoList().add(photo);
                PhotoFolder folder = bucketFolders.get(cursor.getString(1));
                if (folder == null) {
                    folder = new PhotoFolder(cursor.getString(2));
                    bucketFolders.put(cursor.getString(1), folder);
                }
                folder.getPhotoList().add(photo);
            }
        } catch (SecurityException e) {
            // 尚未获得读取存储权限
            DebugUtil.Log("read photos: " + e.getMessage());
        }

        List<PhotoFolder> folders = new ArrayList<>();
        if (!allFolder.getPhotoList().isEmpty()) {
            folders.add(allFolder);
            folders.addAll(bucketFolders.values());
        }
        return folders;
    }
}
