package wang.igood.goodfinal.cell;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.util.List;

import wang.igood.base.adapter.cell.BaseCell;
import wang.igood.base.handler.IDataChangeListener;
import wang.igood.goodfinal.GoodFinalManager;
import wang.igood.goodfinal.domain.PhotoInfo;

/**
 * 预览翻页的一页（cell_normalimage 的根控件）：整张图片居中显示。
 */
public class NormalImageCell extends BaseCell<PhotoInfo> {
    private ImageView imageView;

    public NormalImageCell(Context context) {
        super(context);
    }

    public NormalImageCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void config() {
    }

    @Override
    public void resetCell(PhotoInfo photoInfo, List<PhotoInfo> photos, IDataChangeListener dataChangeListener) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        GoodFinalManager.getConfig().getUiImageLoader().displayImage(getContext(), photoInfo.getPhotoPath(), imageView, null, dm.widthPixels, dm.heightPixels);
    }
}
