/*
 * Shows one detail entry from the fragment arguments (title, date, read count, cover image, body
 * text and an audio track) and lets the user play that track on a paired device. initData fills
 * the views, queues the track in the shared AudioPlayer, sets the current user and device ids,
 * registers an MQTT listener and asks the device API for its Wi-Fi state. Taps on either play
 * button pass the same device checks, then flip is_play, swap icons and send play or pause to the
 * device. MQTT pause and resume events set the same icons and flag. onDestroy removes the player
 * and MQTT listeners and cancels pending calls.
 */
package com.caldelia.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavador.companionapp.sdk.AppSdk;
import com.quavador.companionapp.sdk.entity.child.MusicBean;
import com.quavador.companionapp.sdk.entity.device.DeviceBasicInfo;
import com.quavador.companionapp.sdk.entity.device.DeviceInfo;
import com.quavador.companionapp.sdk.global.GlobalInfo;
import com.quavador.companionapp.sdk.http.Callback;
import com.quavador.companionapp.sdk.mqtt.MqttListener;
import com.quavador.companionapp.sdk.mqtt.MqttManager;
import com.quavador.dui.account.AccountManager;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.activity.AskDetailActivity;
import com.caldelia.base.BaseFragment;
import com.caldelia.entity.MatterDetialEntity;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.publicview.MyScrollView;
import com.caldelia.music.model.Music;
import com.caldelia.music.service.AudioPlayer;
import com.caldelia.music.service.OnPlayerEventListener;
import com.caldelia.music.utils.SystemUtils;
import com.prirario.cn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * Listens to both the local AudioPlayer and the seek bar, so the seek bar and progress label
 * follow the local player while the play icons follow the device.
 */
public class AskDetailFragment extends BaseFragment implements OnPlayerEventListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Bundle key that newInstance writes the entity under and initData reads it back from.
     */
    private static final String ENTITY = "entity";
    private static final String TAG = "AskDetailFragment";

    /**
     * The only view bound through the imported base R class; its scroll position decides whether
     * the floating bottom bar shows.
     */
    @BindView(wang.igood.base.R.id.scrollView)
    MyScrollView myScrollView;

    @BindView(R.id.tv_detail_title)
    TextView mTvDetailTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_browse)
    TextView mTvBrowse;
    @BindView(R.id.view_top_play)
    View mViewPlayTop;


    @BindView(R.id.tv_progress_time)
    TextView mTvProgressTime;
    @BindView(R.id.seekBar)
    SeekBar mSeekBar;

    @BindView(R.id.iv_play)
    ImageView mIvPlayer;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.iv_content)
    ImageView mIvContent;
    @BindView(R.id.tv_content)
    TextView mTvContent;


    @BindView(R.id.view_play_bottom)
    View mViewPlayBottom;

    /**
     * Becomes true after the close tap; while true, the scroll listener keeps the bottom bar
     * hidden at any scroll position.
     */
    private boolean playClose;
    /**
     * Bottom edge of the top player view in pixels; stays 0 until the post in onViewCreated runs,
     * so before then any positive scroll counts as past it.
     */
    private int playHeight;


    @BindView(R.id.iv_covert)
    ImageView mIvConvert;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_current_time)
    TextView mTvCurrentTime;
    @BindView(R.id.tv_total_time)
    TextView mTvTotalTime;
    @BindView(R.id.iv_bottom_play)
    ImageView mIvBottomPlay;


    private MusicBean mMusicBean;
    /**
     * The entity must be non-null, because its id is logged here; it travels in the arguments
     * bundle so a recreated fragment can read it again.
     */
    public static AskDetailFragment newInstance(MatterDetialEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTITY, entity);
        AskDetailFragment fragment = new AskDetailFragment();
        fragment.setArguments(bundle);
        Log.e("详情播放地址id==","--"+entity.getId());
        return fragment;
    }

    @Override
    public View getView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ask_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the bottom bar once the top player has scrolled out of view and the user has not
        // closed it. The icon is chosen from is_play on every scroll, so it picks up changes made
        // by clicks or MQTT events.
        myScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (scrollY > playHeight && !playClose) {
                    mViewPlayBottom.setVisibility(View.VISIBLE);
                    if(!is_play){
                        mIvBottomPlay.setImageResource(R.drawable.float_player_play);
                    }else{
                        mIvBottomPlay.setImageResource(R.mipmap.float_player_suspend);
                    }

                } else {
                    mViewPlayBottom.setVisibility(View.GONE);
                }
            }
        });
        // Runs after layout, when getBottom returns the laid-out position rather than 0.
        mViewPlayTop.post(() -> playHeight = mViewPlayTop.getBottom());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Assumes the fragment was created through newInstance; without that bundle, getArguments
        // returns null.
        MatterDetialEntity entity = (MatterDetialEntity) getArguments().getSerializable(ENTITY);
        setData(entity);
        prepareGlobalInfo();
        getDeviceBasicInfo();
    }

    /**
     * One rounded-corner transform, radius 10, reused for every cover load.
     */
    private RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(10));

    private void setData(@NonNull MatterDetialEntity entity) {
        mTvDetailTitle.setText(entity.getTitle());
        // create_time holds seconds; multiplying by 1000L keeps the product a long, since int
        // arithmetic would overflow for any value above about 2,147,483 seconds.
        mTvTime.setText(TimeUtils.millis2String(entity.getCreate_time() * 1000L, "yyyy-MM-dd"));
        // A fixed locale formats the read count the same way whatever the device language is.
        mTvBrowse.setText(String.format(Locale.CHINA, "%d人阅读", entity.getBrowse()));
        Glide.with(mIvContent).load(entity.getCovers().getFull())
                .apply(requestOptions).into(mIvContent);
        mTvContent.setText(entity.getContent());
        mTvName.setText(entity.getTitle());
        mTvTag.setText(entity.getTypes().getValue() + "  | ");
        // The URL is kept for playSong, which sends it to the device; the same URL is also queued
        // locally just below.
        play_url = entity.getUse_audio().getFull();
        initMediaPlay(entity.getUse_audio().getFull());

    }

    boolean is_online = true;
    /**
     * Registers this fragment with the player and the seek bar, then replaces the player queue
     * with a single entry for this track.
     */
    private void initMediaPlay(String use_audio_full) {
        AudioPlayer.get().addOnPlayEventListener(this);
        mSeekBar.setOnSeekBarChangeListener(this);
        // Clearing first leaves the queue holding exactly this track, even if another screen had
        // queued entries.
        AudioPlayer.get().clearAll();
        Music music = new Music();
        music.setType(1);
        music.setPath(use_audio_full);
        AudioPlayer.get().add(music);
    }


    @OnClick({R.id.iv_bottom_play, R.id.iv_close, R.id.iv_content, R.id.tv_content, R.id.iv_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bottom_play://底部按钮

                // Both play buttons share this guard: with no stored device id, or with
                // device_online false, the tap only shows a toast. device_online starts true, so
                // taps pass before the Wi-Fi reply arrives.
                if(TextUtils.isEmpty(LoginSP.getInstance().getDevice_id())){
                    Toast.makeText(mActivity, "暂无设备连接,请先添加设备", Toast.LENGTH_LONG).show();
                    return;
                }else{
                    if(!device_online){
                        Toast.makeText(getActivity(), "设备离线,请先连接设备", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // is_play is flipped right after the request is sent; if playSong later fails, its
                // callback resets the icons and the flag.
                if (!is_play) {
                    mIvBottomPlay.setImageResource(R.mipmap.float_player_suspend);//播放开始
                    mIvPlayer.setImageResource(R.mipmap.page_player_suspend);
                    playSong();//播放
                    is_play = true;
                } else {
                    mIvBottomPlay.setImageResource(R.drawable.float_player_play);
                    mIvPlayer.setImageResource(R.drawable.page_player_play);
                    pause();//暂停
                    is_play = false;
                }
                break;
            case R.id.iv_close://关闭底部

                mViewPlayBottom.setVisibility(View.GONE);
                // Toggled rather than set, so the bar hides on every tap, and the flag controls
                // whether scrolling can bring it back.
                playClose = !playClose;
                break;
            case R.id.iv_content:
            case R.id.tv_content:
                // A tap on the content asks the host activity to switch to its fragment index 2,
                // but only when the host is an AskDetailActivity.
                if (mActivity instanceof AskDetailActivity) {
                    AskDetailActivity activity = (AskDetailActivity) mActivity;
                    activity.changeFragment(2);
                }
                break;

            case R.id.iv_play:


                if(TextUtils.isEmpty(LoginSP.getInstance().getDevice_id())){
                    Toast.makeText(mActivity, "暂无设备连接,请先添加设备", Toast.LENGTH_LONG).show();
                    return;
                }else{
                    if(!device_online){
                        Toast.makeText(getActivity(), "设备离线,请先连接设备", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // Unlike the bottom button, this path also toggles the local AudioPlayer before
                // sending the device command, and it changes only the top icon.
                AudioPlayer.get().playPause();
                if (!is_play) {
                    mIvPlayer.setImageResource(R.mipmap.page_player_suspend);
                    playSong();//播放
                    is_play = true;
                } else {
                    mIvPlayer.setImageResource(R.drawable.page_player_play);
                    pause();//暂停
                    is_play = false;
                }
                break;
        }
    }

    private String formatTime(long time) {
        // Formats with the mm:ss pattern through SystemUtils.
        return SystemUtils.formatTime("mm:ss", time);
    }

    /**
     * True only between the start and the end of a user drag on the seek bar.
     */
    private boolean isDraggingProgress;
    /**
     * Progress value last written to the label, used to throttle updates.
     */
    private int mLastProgress;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == mSeekBar) {
            // Skips updates smaller than one second in either direction. Example: with last 2000,
            // progress 2500 differs by 500 and is skipped, while 3100 differs by 1100, so it
            // updates the label and becomes the new last value.
            if (Math.abs(progress - mLastProgress) < DateUtils.SECOND_IN_MILLIS) {
                return;
            }
            mTvProgressTime.setText(formatTime(progress));
            mLastProgress = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == mSeekBar) {
            isDraggingProgress = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == mSeekBar) {
            isDraggingProgress = false;
            // Seeks only when the player has a track playing or paused; otherwise the bar snaps
            // back to 0.
            if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing()) {
                int progress = seekBar.getProgress();
                AudioPlayer.get().seekTo(progress);
            } else {
                seekBar.setProgress(0);
            }
        }
    }

    @Override
    public void onChange(Music music) {
        // music 为空时
        if (null == music) {
            return;
        }
        if (null != mSeekBar) {
            mSeekBar.setProgress((int) AudioPlayer.get().getAudioPosition());
            mSeekBar.setSecondaryProgress(0);
            mSeekBar.setMax((int) music.getDuration());
        }

        // Resetting here makes the first progress change of the new track pass the one-second
        // throttle.
        mLastProgress = 0;

        if (null != mTvProgressTime) {
            mTvProgressTime.setText("00:00/00:00");
        }
        if (null != mIvPlayer && !AudioPlayer.get().isPlaying()) {
            AudioPlayer.get().isPreparing();
        }
    }


    @Override
    public void onPlayerStart() {
        Log.e("继续","------");
        resume();

    }

    @Override
    public void onPlayerPause() {
        Log.e("暂停","------");
        pause();
    }

    @Override
    public void onPublish(int progress) {

    }

    @Override
    public void onDuration(int duration) {
        mSeekBar.setMax(duration);
        mTvProgressTime.setText(formatTime(duration));
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }


    private void playSong() {
        // The request carries only the play URL. A device failure switches the icons set by the
        // caller back.
        MusicBean musicBean = new MusicBean();
        musicBean.setPlay_url(play_url);
        mMusicBean = musicBean;
        AppSdk.get().getMediaCtrlApiClient().playSong(false, mMusicBean, new Callback() {

            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailure(int errorId, String message) {
                // The views may already be cleared by unbind when this callback arrives; in that
                // case only the flag is reset.
                if (mIvBottomPlay != null && mIvPlayer != null) {
                    mIvBottomPlay.setImageResource(R.drawable.float_player_play);
                    mIvPlayer.setImageResource(R.drawable.page_player_play);
                }
                is_play = false;
            }
        });
    }

    /**
     * 暂停播放
     */
    private void pause() {
        // Both outcomes are ignored, so icons and is_play set by the caller stay as they are even
        // when the device rejects the pause.
        AppSdk.get().getMediaCtrlApiClient().pause(new Callback() {

            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailure(int errorId, String message) {

            }
        });
    }

    /**
     * 继续播放
     */
    private void resume() {


        // As with pause, the result is ignored and no icon or flag changes here.
        AppSdk.get().getMediaCtrlApiClient().resume(new Callback() {

            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailure(int errorId, String message) {

            }
        });
    }

    /**
     * 获取设备信息，根据wifi状态判断设备是否在线
     */
    private void getDeviceBasicInfo() {
        // device_online follows the reported Wi-Fi state; a failed request leaves the previous
        // value in place.
        Call deviceApi = AppSdk.get().getDeviceApiClient().getDeviceBasicInfo(new Callback<DeviceBasicInfo>() {


            @Override
            public void onSuccess(DeviceBasicInfo deviceBasicInfo) {
                if (!deviceBasicInfo.isWifiState()) {
                    device_online = false;
                } else {
                    device_online = true;
                }
            }

            @Override
            public void onFailure(int errorId, String message) {

            }
        });
        // The call is kept so that onDestroy can cancel it if the fragment goes away before the
        // reply.
        if (deviceApi != null) {
            mCalls.add(deviceApi);
        }
    }

    /**
     * Receives events pushed by the device over MQTT. Only pause, resume, online and offline
     * change state here; the other events are only logged.
     */
    MqttListener mMqttListener = new MqttListener() {

        @Override
        public void onPlayerPlay(MusicBean musicBean) {
            Log.d(TAG, "onPlayerPlay : " + musicBean);
        }

        @Override
        public void onPlayerPause() {
            Log.d(TAG, "onPlayerPause");
            // Mirrors a pause on the device into both icons and is_play, keeping the buttons in
            // step when playback is controlled from elsewhere.
            mIvBottomPlay.setImageResource(R.drawable.float_player_play);
            mIvPlayer.setImageResource(R.drawable.page_player_play);
            is_play = false;
        }

        @Override
        public void onPlayerResume() {
            Log.d(TAG, "onPlayerResume");
            mIvBottomPlay.setImageResource(R.mipmap.float_player_suspend);
            mIvPlayer.setImageResource(R.mipmap.page_player_suspend);
            is_play = true;

        }

        @Override
        public void onPlayerPre(MusicBean musicBean) {
            Log.d(TAG, "onPlayerPre : " + musicBean);
        }

        @Override
        public void onPlayerNext(MusicBean musicBean) {
            Log.d(TAG, "onPlayerNext : " + musicBean);
        }

        @Override
        public void onDeviceInfo(DeviceInfo deviceInfo, MusicBean musicBean) {
            Log.d(TAG, "onDeviceInfo : " + deviceInfo + " musicBean : " + musicBean);
        }

        @Override
        public void onVolume(int volume) {
            Log.d(TAG, "onVolume : " + volume);
        }

        @Override
        public void onBlueToothState(boolean connected) {
            Log.d(TAG, "onBlueToothState : " + connected);
        }

        @Override
        public void onPlayerMode(int playMode) {
            Log.d(TAG, "onPlayerMode : " + playMode);
        }

        @Override
        public void onUnbind() {

        }

        @Override
        public void onAppOnline() {
            Log.d(TAG, "onAppOnline");//设备上线
            // Sets the flag that the play-button guards read.
            device_online = true;
        }

        @Override
        public void onAppOffline() {
            Log.d(TAG, "onAppOffline");
            Toast.makeText(mContext, "当前设备离线", Toast.LENGTH_LONG).show();
            device_online = false;
        }
    };
    /**
     * Audio URL from the entity, sent to the device by playSong.
     */
    String play_url = "";
    /**
     * Shared play state read by both buttons and the scroll listener, and written by the clicks,
     * the MQTT listener and the playSong failure path.
     */
    boolean is_play = false;

    /**
     * 上下文信息，主要包含用户id和设备id
     */
    private void prepareGlobalInfo() {
        // The user id is set even when no device is stored.
        GlobalInfo.setCurrentUserId("" + AccountManager.getInstance().getUserId());
        String device_id = LoginSP.getInstance().getDevice_id();
        // Without a device id, the MQTT listener is never registered; onDestroy still unregisters
        // it.
        if (TextUtils.isEmpty(device_id)) {
            Toast.makeText(mActivity, "暂无设备连接,请先添加设备", Toast.LENGTH_LONG).show();
            return;
        }
        GlobalInfo.setCurrentDeviceId(
                device_id);
        MqttManager.getInstance().registerListener(mMqttListener);
    }

    /**
     * Pending API calls, cancelled and cleared in onDestroy.
     */
    private List<Call> mCalls = new ArrayList<Call>();
    /**
     * Starts true and is later set by the Wi-Fi reply and by MQTT online and offline events.
     */
    boolean device_online = true;

    @Override
    public void onDestroy() {
        // Detaches from the player and MQTT, then cancels outstanding requests before the
        // superclass tears down.
        AudioPlayer.get().removeOnPlayEventListener(this);
        MqttManager.getInstance().unRegisterListener(mMqttListener);
        for (Call call : mCalls) {
            call.cancel();
        }
        mCalls.clear();
        super.onDestroy();
    }
}
