/*
 * Shows the details of one notice, picked by the id passed in the launching intent. initView sets
 * up the status bar and title bar and reads that id. initData fetches the notice and, on success,
 * fills the title bar, cover image, body text, date line and read count. The back arrow closes the
 * screen.
 */
package com.caldelia.location.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.entity.MessageDetailEntity;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.util.SystemBarHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageDetailActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.riv_image)
    RoundedImageView rivImage;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    Intent intent;
    String notice_id = "";
    Dialog dialog;
    /**
     * The cover image is drawn with its corners rounded to a radius of 10 pixels.
     */
    private RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(10));

    @Override
    protected int getResouseId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initView() {
        // The title bar gets padding so its content sits below the immersive status bar. On API 23
        // and above the status bar also switches to dark mode.
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemBarHelper.immersiveStatusBar(this, 0);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        layoutTitleBarTitleTv.setText("消息中心详情");
        layoutTitleBarTitleTv.setTextSize(17);
        // getStringExtra returns null when "data_id" is absent, which replaces the empty default,
        // and that null is then sent as the request id.
        notice_id = getIntent().getStringExtra("data_id");

    }

    @Override
    protected void initData() {
        // The request uses the notice_id read in initView, so it depends on initView having run
        // first.
        NetWorkManager.getInstance().getService()
                .getMessageDetail(notice_id)
                .compose(RxUtil.<MessageDetailEntity>handleResultAsync())
                .as(this.<MessageDetailEntity>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<MessageDetailEntity>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onSuccess(MessageDetailEntity data) {
                        Log.e("消息===123", "" + data.getContent());
                        // A null body counts as "no notice": the method returns before any view
                        // changes, so the title bar keeps its placeholder text.
                        if (data.getContent() == null) {
                            return;
                        }
                        layoutTitleBarTitleTv.setText(data.getTitle());
                        // Long titles stay on one line about six ems wide and are cut with an
                        // ellipsis at the end.
                        layoutTitleBarTitleTv.setMaxEms(6);
                        layoutTitleBarTitleTv.setSingleLine();
                        layoutTitleBarTitleTv.setEllipsize(TextUtils.TruncateAt.END);
                        // An empty cover URL hides the image view completely, so no blank frame is
                        // left.
                        if(data.getCovers().getFull().equals("")){
                            rivImage.setVisibility(View.GONE);
                        }else {
                            Glide.with(MessageDetailActivity.this).load(data.getCovers().getFull()).apply(requestOptions).into(rivImage);
                        }
                        tvDetail.setText(data.getContent());
                        // create_time is parsed as seconds, so it is multiplied by 1000 to give
                        // milliseconds: 1500 becomes 1,500,000 ms. The date is formatted in the
                        // default time zone. A value that is not a number throws
                        // NumberFormatException.
                        long sjc = Long.valueOf(data.getCreate_time());
                        String res;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = new Date(sjc * 1000);
                        res = simpleDateFormat.format(date);
                        tvTime.setText(res + "公告消息");
                        tvTitle.setText(data.getTitle());
                        // The browse count is shown with a readers suffix after it.
                        tvNumber.setText(data.getBrowse() + "人阅读");
                    }
                });
    }


    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @OnClick({R.id.layout_title_bar_back_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_title_bar_back_iv) {
            finish();
        }
    }
}
