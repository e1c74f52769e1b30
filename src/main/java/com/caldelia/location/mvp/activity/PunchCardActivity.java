/*
 * Runs a timed daily check-in: the user picks one of three types, starts a session, and a Timer
 * posts a message every second to a Handler that redraws the elapsed time from the stored start
 * timestamp. Ending a session asks for confirmation, then uploads the start time, end time and
 * type. On success the returned streak is kept in preferences, and a second request fills the
 * share card views. That card is drawn to a bitmap for a bottom dialog, which can share it through
 * the Umeng SDK or save it to the gallery. The punchCarding flag, punchCardType and punchCardData
 * carry the state between these steps.
 */
package com.caldelia.location.mvp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.PunchCardData;
import com.caldelia.location.bean.PunchCardShareData;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.mvp.view.ButtomDialogView;
import com.caldelia.location.mvp.view.ChangeTextViewSpace;
import com.caldelia.location.publicview.RoundImageView;
import com.caldelia.location.util.SPUtils;
import com.caldelia.location.util.SystemBarHelper;
import com.caldelia.location.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements UMShareListener itself, so every share started by share() reports back to onResult,
 * onError or onCancel on this activity.
 */
public class PunchCardActivity extends BaseSimpleActivity implements UMShareListener {


    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.iv_meditation)
    ImageView ivMeditation;
    @BindView(R.id.ll_meditation)
    LinearLayout llMeditation;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.iv_study)
    ImageView ivStudy;
    @BindView(R.id.ll_study)
    LinearLayout llStudy;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_punch_card)
    TextView tvPunchCard;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.rlv_share)
    RelativeLayout rlvShare;
    @BindView(R.id.iv_share_image)
    ImageView ivShareImage;
    @BindView(R.id.riv_image)
    RoundImageView rivImage;
    @BindView(R.id.tv_share_name)
    TextView tvShareName;
    @BindView(R.id.tv_share_time_start_time)
    TextView tvShareTimeStartTime;
    @BindView(R.id.tv_share_time_end_time)
    TextView tvShareTimeEndTime;
    @BindView(R.id.tv_share_time_duration)
    TextView tvShareTimeDuration;
    @BindView(R.id.tv_share_time_duration_unit)
    TextView tvShareTimeDurationUnit;
    @BindView(R.id.tv_share_detail)
    TextView tvShareDetail;
    @BindView(R.id.tv_share_time_year)
    TextView tvShareTimeYear;
    @BindView(R.id.tv_share_time_day)
    TextView tvShareTimeDay;
    @BindView(R.id.tv_share_remind1)
    ChangeTextViewSpace tvShareRemind1;
    @BindView(R.id.tv_share_remind2)
    TextView tvShareRemind2;
    /**
     * A new Timer is made on each start(), because a cancelled Timer cannot schedule tasks again;
     * stop() drops the reference for the same reason.
     */
    private Timer timer;
    /**
     * True from the start tap until an upload succeeds. While it is true, the type choices are
     * locked and the back arrow or back key opens the end dialog instead of leaving.
     */
    private boolean punchCarding;
    /**
     * Elapsed whole seconds, overwritten by getTime() on every tick.
     */
    private int time;
    /**
     * Wall-clock start in milliseconds. Both the shown duration and the uploaded start time come
     * from it, so time spent paused in the background is still counted.
     */
    private long startTime;
    /**
     * Set only by a successful upload and cleared by start(); while null, the create button does
     * nothing.
     */
    private PunchCardData punchCardData;
    /**
     * Snapshot of rlvShare taken each time the share dialog opens; the long-press save writes this
     * same bitmap.
     */
    private Bitmap shareBitmap;

    @Override
    protected int getResouseId() {
        return R.layout.activity_punch_card;
    }

    @Override
    protected void initView() {

        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        // Status-bar dark mode is applied only on API 23 and later; older devices just get the
        // immersive bar from the call above.
        if (Build.VERSION.SDK_INT >= 23) {
            SystemBarHelper.immersiveStatusBar(this, 0);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        layoutTitleBarRightTv.setText("历史");
        layoutTitleBarTitleTv.setText("每日打卡");
        // The streak saved by the last successful upload is read back here, so it shows before any
        // network call. A stored 0 (also the default when the key is absent) hides the line, and
        // INVISIBLE keeps its layout space.
        if ((int) SPUtils.get(this,"punchCardDay0",0)!=0){
            tvDay.setVisibility(View.VISIBLE);
            tvDay.setText("您已连续坚持了" + (int) SPUtils.get(this,"punchCardDay0",0) + "天");
        }else {
            tvDay.setVisibility(View.INVISIBLE);
        }
        tvShareRemind1.setSpacing(5);
    }
    /**
     * Cancels any running timer first so only one task ever ticks. The first tick fires at once
     * (delay 0), then every 1000 ms. Clearing punchCardData and hiding the create button stops the
     * previous session's result from being shared while a new one runs.
     */
    private void start(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }

        timer = new Timer();
        timer.schedule(new MyTask(), 0, 1000);
        punchCardData = null;
        tvCreate.setVisibility(View.INVISIBLE);
    }
    /**
     * Only stops the ticks; punchCarding, startTime and time are left as they are, so start() can
     * resume the display.
     */
    private void stop(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }
    /**
     * Restarts ticking when returning to the screen mid-session. Because getTime() derives the
     * duration from startTime, the text jumps straight to the true elapsed time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (punchCarding){
            start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (punchCarding){
            stop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }


    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_tv, R.id.ll_meditation, R.id.ll_start, R.id.ll_study, R.id.tv_punch_card, R.id.tv_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // During a session the back arrow only opens the end-session dialog. It closes the
            // screen only when no session is running.
            case R.id.layout_title_bar_back_iv:
                if (punchCarding){
                    upPunchCard();
                }else {
                    onBackPressed();
                }
                break;
            case R.id.layout_title_bar_right_tv:
                startActivity(new Intent(this,PunchCardListActivity.class));
                break;
            // The three type options are mutually exclusive and set punchCardType to 0, 1 or 2,
            // the value later sent to clock_add. The early return keeps the type fixed once a
            // session has started.
            case R.id.ll_meditation:
                if (punchCarding){
                    return;
                }
                punchCardType = 0;
                ivMeditation.setImageResource(R.drawable.icon_c_selected);
                ivStart.setImageResource(R.drawable.icon_c_select);
                ivStudy.setImageResource(R.drawable.icon_c_select);
                break;
            case R.id.ll_start:
                if (punchCarding){
                    return;
                }
                punchCardType = 1;
                ivMeditation.setImageResource(R.drawable.icon_c_select);
                ivStart.setImageResource(R.drawable.icon_c_selected);
                ivStudy.setImageResource(R.drawable.icon_c_select);
                break;
            case R.id.ll_study:
                if (punchCarding){
                    return;
                }
                punchCardType = 2;
                ivMeditation.setImageResource(R.drawable.icon_c_select);
                ivStart.setImageResource(R.drawable.icon_c_select);
                ivStudy.setImageResource(R.drawable.icon_c_selected);
                break;
            case R.id.tv_punch_card:
                // -1 means no type is selected; it is the initial value and is restored after each
                // successful upload.
                if (punchCardType == -1){
                    ToastUtils.showToast(this, "请选择打卡类型");
                    return;
                }
                // The flag flips before the confirm dialog is shown; upPunchCard sets it back to
                // true, so the session carries on until an upload succeeds.
                punchCarding = !punchCarding;
                if (punchCarding){
                    // Resetting time and startTime here means each session counts from the tap,
                    // not from any earlier session.
                    time = 0;
                    startTime = System.currentTimeMillis();
                    tvPunchCard.setText("停止打卡");
                    start();
                }else {
                    upPunchCard();
                }
                break;
            // Opens the share dialog only after an upload has produced punchCardData.
            case R.id.tv_create:
                if (punchCardData == null){
                    return;
                }
                shareShowDialog();
                break;
        }
    }
    private int punchCardType = -1;
    /**
     * Expects seconds since the epoch as a decimal string; Long.valueOf throws
     * NumberFormatException on anything else. Callers pass milliseconds divided by 1000, so
     * 1700000000123 ms becomes "1700000000" and is formatted at whole-second precision in the
     * device's default time zone.
     */
    public static String getStrTime(String cc_time) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));

        return re_StrTime;
    }
    private void upPunchCard(){
        // Forcing the flag to true means cancelling the dialog leaves the session running, with
        // the timer still ticking and the button still reading stop.
        punchCarding = true;
        AlertDialog builder = new AlertDialog.Builder(PunchCardActivity.this)
                .setIcon(R.mipmap.logo)
                .setTitle("操作提示")
                .setMessage("是否结束打卡")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NetWorkManager.getInstance().getService()
                                .clock_add(getStrTime(startTime / 1000 + ""),getStrTime(System.currentTimeMillis() / 1000 + "") , punchCardType)
                                .compose(RxUtil.handleResultAsync())
                                .as(bindLifecycle())
                                .subscribe(new ErrorHandleSubscriber<PunchCardData>() {
                                    @Override
                                    public void onSuccess(PunchCardData data) {
                                        ToastUtils.showToast(PunchCardActivity.this, "打卡成功");
                                        // The order here matters: stopping the timer and clearing
                                        // punchCarding end the session, and resetting the type and
                                        // icons prepares for the next one. The streak from the
                                        // response is saved under the same key initView reads.
                                        stop();
                                        punchCarding = false;
                                        punchCardData = data;
                                        punchCardType = -1;
                                        ivMeditation.setImageResource(R.drawable.icon_c_select);
                                        ivStart.setImageResource(R.drawable.icon_c_select);
                                        ivStudy.setImageResource(R.drawable.icon_c_select);
                                        tvPunchCard.setText("开始打卡");
                                        tvDay.setText("您已连续坚持了"+data.getClock_number()+"天");
                                        SPUtils.put(PunchCardActivity.this,"punchCardDay0",data.getClock_number());
                                        tvDay.setVisibility(View.VISIBLE);
                                        tvCreate.setVisibility(View.VISIBLE);
                                        // A second request, keyed by the new record's id, fetches
                                        // the share text, times and QR code. The create button is
                                        // already visible at this point, so the share card may
                                        // still hold older content if this request fails or is
                                        // slow.
                                        NetWorkManager.getInstance().getService().
                                                clock_share(data.getClock().getId())
                                                .compose(RxUtil.handleResultAsync())
                                                .as(bindLifecycle())
                                                .subscribe(new ErrorHandleSubscriber<PunchCardShareData>() {
                                                    @Override
                                                    public void onSuccess(PunchCardShareData data) {
                                                        // User name and avatar come from the login store;
                                                        // the avatar falls back to the placeholder drawable
                                                        // while loading and on error.
                                                        tvShareName.setText(LoginSP.getInstance().getUserName());
                                                        Glide.with(PunchCardActivity.this)
                                                                .load(LoginSP.getInstance().getUserLitpic())
                                                                .apply(new RequestOptions()
                                                                        .placeholder(R.drawable.clock_icon_u_img)
                                                                        .error(R.drawable.clock_icon_u_img))
                                                                .into(rivImage);
                                                        tvShareTimeStartTime.setText(data.getStartTimeHour());
                                                        tvShareTimeEndTime.setText(data.getEndTimeHour());
                                                        tvShareTimeDuration.setText(data.getDurationHour());
                                                        tvShareTimeDurationUnit.setVisibility(View.VISIBLE);
                                                        Glide.with(PunchCardActivity.this)
                                                                .load(data.getDownQrcode().getImage().getFull())
                                                                .into(ivShareImage);
                                                        tvShareTimeYear.setText(data.getCurrentMonth());
                                                        // The day label stacks month and day on the first
                                                        // line and the first share text below it.
                                                        tvShareTimeDay.setText(data.getCurrentMonth()+data.getCurrentDay()+"\n"+data.getShareText().getOne());
                                                        tvShareRemind1.setText(data.getShareText().getTwo());
                                                        tvShareRemind2.setText(data.getShareText().getThree());
                                                    }
                                                    @Override
                                                    public void onError(Throwable e) {
                                                        super.onError(e);
                                                        ToastUtils.showToast(PunchCardActivity.this, e.toString());
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // A failed upload keeps the session active, so back still
                                        // prompts and the user can confirm again to retry.
                                        punchCarding = true;
                                        ToastUtils.showToast(PunchCardActivity.this, e.toString());
                                    }
                                });




                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog; since upPunchCard already set
                        // punchCarding to true, the session carries on.
                        dialog.dismiss();
                    }
                }).create();
            builder.show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // During a session the back key opens the end dialog and skips super, so the activity
            // is not finished. Once punchCarding is false, back behaves normally.
            if (punchCarding){
                upPunchCard();
                return false;
            }else {
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Draws the view at its current laid-out size into a new bitmap. Bitmap.createBitmap throws
     * for a zero width or height, so the view must have been measured. ARGB_4444 uses half the
     * memory of ARGB_8888 at a lower colour depth.
     */
    private static Bitmap viewToBitmap2(View v){
        Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bm);
        v.draw(canvas);
        return bm;
    }
    /**
     * Built from the latest snapshot each time the share dialog opens; share() refuses to run
     * while it is still null.
     */
    UMImage image;
    public void shareShowDialog(){
        // The snapshot is taken when the dialog opens, so it reflects whatever the share-data
        // request has filled in by then.
        shareBitmap  = viewToBitmap2(rlvShare);
        /**
         * 引入dialog信息
         */
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_punch_card_share, null);
        ImageView ivShare = view.findViewById(R.id.iv_share);
        ivShare.setImageBitmap(shareBitmap);
        image = new UMImage(this, shareBitmap);
        ivShare.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long press unconsumed.
                saveImageToGallery(PunchCardActivity.this,shareBitmap);
                return false;
            }
        });
        // Each platform button shares the same UMImage and then dismisses the dialog.
        final ButtomDialogView dialogView = new ButtomDialogView(this, view, true, true);
        dialogView.show();
        view.findViewById(R.id.wecate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                share(SHARE_MEDIA.WEIXIN);
                dialogView.dismiss();

            }
        });
        view.findViewById(R.id.friend).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                dialogView.dismiss();
            }
        });
        view.findViewById(R.id.QQ).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.QQ);
                dialogView.dismiss();

            }
        });
        view.findViewById(R.id.webo).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.SINA);
                dialogView.dismiss();
            }
        });

        view.findViewById(R.id.kongjian).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.QZONE);
                dialogView.dismiss();
            }
        });

    }
    /**
     * The app name is sent as the text and the card bitmap as the media; results come back through
     * this activity's UMShareListener methods.
     */
    private void share(SHARE_MEDIA shareMedia) {
        if (image!=null){

            new ShareAction(this).withText(getString(R.string.app_name)).setPlatform(shareMedia)
                    .withMedia(image)
                    .setCallback(this)
                    .share();
        }else {
            ToastUtils.showToast(this, "缺少分享信息");

        }

    }
    //保存图片到手机（自己手机找得到的相册）
    public void saveImageToGallery(Context context, Bitmap bmp) {
        //生成路径
        File root = Environment.getExternalStorageDirectory();
        String dirName = "cache";
        File appDir = new File(root, dirName);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        //文件名为时间
        long timeStamp = System.currentTimeMillis();
        // The millisecond timestamp serves as the file name, so two saves in the same millisecond
        // would write to the same file.
        String sd = timeStamp + ".jpg";
        File file = new File(appDir, sd);

        //写入文件
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100. A write failure is only printed, and the gallery insert below
            // is still attempted on whatever file exists.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //通知相册更新
        try {
            // insertImage copies the file into MediaStore and returns the new entry's URI string,
            // or null on failure. That URI is then broadcast for media scanning.
            String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), sd, null);
            if (url == null) {
                ToastUtils.showToast(PunchCardActivity.this,"保存失败");
                return;
            }
            //保存成功
            ToastUtils.showToast(PunchCardActivity.this,"保存成功");
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(url)));
        } catch (FileNotFoundException e) {
            ToastUtils.showToast(PunchCardActivity.this,"保存失败");
            e.printStackTrace();
        }
    }


    /**
     * Nothing needs to happen when a share starts; only the outcome is reported to the user.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showToast(this, "分享成功");

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Shows the SDK's own error message for a failed share.
        ToastUtils.showToast(this, throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.showToast(this, "取消分享");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from the target platform's app to the Umeng SDK, which needs them to
        // complete the share and call this activity's listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    /**
     * Created while the activity is constructed, so it is bound to the main looper. Tick messages
     * from the Timer thread therefore update tvTime on the UI thread. Only message code 1 is
     * handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 1){
                tvTime.setText(getTime());
            }
            return false;
        }
    });
    /**
     * Runs on the Timer's background thread, which must not touch views, so it only posts message
     * 1 to the handler.
     */
    private class MyTask extends TimerTask{

        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }

    }
    private String getTime(){
        // Recomputes from the wall clock on every call instead of counting ticks, so missed ticks
        // do not drift. For example, 3725 s shows as 01:02:05, and 125 s shows as 02:05 because
        // the hour part is dropped below 3600.
        time = (int) ((System.currentTimeMillis() - startTime) / 1000);
        if(time >= 3600){
            return getShowTime(time / 60 / 60) + ":" + getShowTime(time / 60 % 60) + ":" + getShowTime(time % 60);
        } else {
            return getShowTime(time / 60) + ":" + getShowTime(time % 60);
        }
    }
    private String getShowTime(int i){
        // Pads single digits with a leading zero: 7 becomes "07". Values of 100 or more are not
        // trimmed, so a 100-hour session shows three hour digits.
        return (i < 10 ? "0" : "") + i;
    }

}
