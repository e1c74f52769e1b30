package wang.igood.goodfinal.example;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import wang.igood.base.handler.IUIImageLoader;
import wang.igood.goodfinal.GoodFinalConfig;
import wang.igood.goodfinal.GoodFinalManager;
import wang.igood.goodfinal.domain.PhotoInfo;
import wang.igood.goodfinal.handler.FinalCallBack;

/**
 * 选图库的调用示例：配置图片加载器和回调后打开选图界面，选中图片的路径显示在本页。
 */
public class PickerExampleActivity extends Activity {
    private TextView pathsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pathsView = new TextView(this);
        setContentView(pathsView);

        GoodFinalConfig config = new GoodFinalConfig();
        // 图片加载由调用方提供：这里直接按路径解码
        config.setUiImageLoader(new IUIImageLoader() {
            @Override
            public void displayImage(Context context, String uri, ImageView imageView, Drawable defaultDraw, int minWidth, int minHeight) {
                Bitmap bitmap = null;
                if (uri != null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(uri, options);
                    options.inSampleSize = 1;
                    if (minWidth > 0 && minHeight > 0) {
                        while (options.outWidth / (options.inSampleSize * 2) >= minWidth
                                && options.outHeight / (options.inSampleSize * 2) >= minHeight) {
                            options.inSampleSize *= 2;
                        }
                    }
                    options.inJustDecodeBounds = false;
                    bitmap = BitmapFactory.decodeFile(uri, options);
                }
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    imageView.setImageDrawable(defaultDraw);
                }
            }

            @Override
            public void clearMemoryCache() {
            }
        });
        config.setCallBack(new FinalCallBack() {
            @Override
            public void onPictureSelected(List<PhotoInfo> photoInfos) {
                StringBuilder paths = new StringBuilder();
                for (PhotoInfo photo : photoInfos) {
                    paths.append(photo.getPhotoPath()).append('\n');
                }
                pathsView.setText(paths.toString().trim());
            }
        });
        GoodFinalManager.init(config);
        GoodFinalManager.startGoodFinal(this);
    }
}
