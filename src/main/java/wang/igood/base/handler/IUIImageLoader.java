package wang.igood.base.handler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface IUIImageLoader {


    /**
     * 获取输入流图片加载
     *
     * @param uri         图片地址
     * @param imageView   需要加载图片的ImageView
     * @param defaultDraw 默认显示图片（为空时使用空白默认图片）
     * @param minWidth    加载图片的最小宽
     * @param minHeight   加载图片的最小高
     */
    void displayImage(Context context, String uri,
                      ImageView imageView, Drawable defaultDraw, int minWidth, int minHeight);


    /**
     * 清除缓存数据
     */
    void clearMemoryCache();
}
