package wang.igood.goodfinal.cell;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import java.util.List;

import wang.igood.base.adapter.cell.BaseCell;
import wang.igood.base.handler.IDataChangeListener;
import wang.igood.base.util.DebugUtil;
import wang.igood.base.widget.GoodSquareImageView;
import wang.igood.goodfinal.GoodFinalManager;
import wang.igood.goodfinal.activity.GoodFinalActivity;
import wang.igood.goodfinal.domain.PhotoInfo;

/**
 * 选图网格的一格（cell_final_image 的根控件）：正方形缩略图，右上角勾选框。
 * 勾选改变图片的选中状态并把当前列表交给监听器；已选满 maxPic 张时不能再选。点图片本身交给网格处理。
 */
public class FinalImageCell extends BaseCell<PhotoInfo> {
    private ImageView imageView;
    private CheckBox selected;
    private PhotoInfo photoInfo;
    private List<PhotoInfo> photos;
    private IDataChangeListener dataChangeListener;

    public FinalImageCell(Context context) {
        super(context);
    }

    public FinalImageCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        imageView = new GoodSquareImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        selected = new CheckBox(getContext());
        // 不抢焦点，网格的点击才能生效
        selected.setFocusable(false);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(selected, lp);
    }

    @Override
    public void config() {
        selected.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int max = GoodFinalManager.getConfig().getMaxPic();
                if (selected.isChecked() && GoodFinalActivity.currentPicNum >= max) {
                    selected.setChecked(false);
                    DebugUtil.Tost("最多选择" + max + "张", getContext());
                    return;
                }
                photoInfo.setSelected(selected.isChecked());
                dataChangeListener.onDataChange(photos);
            }
        });
    }

    @Override
    public void resetCell(PhotoInfo photoInfo, List<PhotoInfo> photos, IDataChangeListener dataChangeListener) {
        this.photoInfo = photoInfo;
        this.photos = photos;
        this.dataChangeListener = dataChangeListener;
        GoodFinalManager.getConfig().getUiImageLoader().displayImage(getContext(), photoInfo.getPhotoPath(), imageView, null, 200, 200);
        selected.setChecked(photoInfo.isSelected());
    }
}
