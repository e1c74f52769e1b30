package wang.igood.goodfinal.cell;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import wang.igood.base.adapter.cell.BaseCell;
import wang.igood.base.handler.IDataChangeListener;
import wang.igood.goodfinal.GoodFinalManager;
import wang.igood.goodfinal.domain.PhotoInfo;

/**
 * 预览底部缩略图条的一项（cell_normalimage_v2 的根控件）：60dp 缩略图，未选中的半透明；
 * 点击把自己的位置（Integer）交给监听器。
 */
public class NormalImageCellV2 extends BaseCell<PhotoInfo> {
    private ImageView imageView;
    private IDataChangeListener dataChangeListener;

    public NormalImageCellV2(Context context) {
        super(context);
    }

    public NormalImageCellV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        int size = (int) (60 * getResources().getDisplayMetrics().density);
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setPadding(size / 20, size / 20, size / 20, size / 20);
        addView(imageView, new LayoutParams(size, size));
    }

    @Override
    public void config() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dataChangeListener.onDataChange(getTag());
            }
        });
    }

    @Override
    public void resetCell(PhotoInfo photoInfo, List<PhotoInfo> photos, IDataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
        setAlpha(photoInfo.isSelected() ? 1f : 0.4f);
        GoodFinalManager.getConfig().getUiImageLoader().displayImage(getContext(), photoInfo.getPhotoPath(), imageView, null, 100, 100);
    }
}
