/*
 * Shows an article detail page: header fields come from a serialized entity, the body is a web
 * page loaded by id, and there is an audio player whose play and pause commands go to a paired
 * device through the companion SDK. initData fills the header and queues the audio in the local
 * AudioPlayer, then sets the current user and device and registers an MQTT listener, then asks for
 * the device's wifi state. A click on either player checks for a saved device id and the
 * device_online flag, switches the icons, and sends playSong or pause to the device. MQTT pause
 * and resume events keep the icons and is_play in step. The scroll listener shows a floating
 * bottom player once the top player scrolls out of view, and onDestroy cancels pending calls and
 * unregisters both listeners.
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
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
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
import com.caldelia.activity.InfomationActivity;
import com.caldelia.base.BaseFragment;
import com.caldelia.entity.MatterDetialEntity;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.publicview.MyScrollView;
import com.caldelia.music.model.Music;
import com.caldelia.music.service.AudioPlayer;
import com.caldelia.music.service.OnPlayerEventListener;
import com.caldelia.music.utils.SystemUtils;
import com.caldelia.view.NoScrollWebView;
import com.prirario.cn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * 文章详情  文章点击搜索跳转
 */
public class InformationFragment extends BaseFragment implements OnPlayerEventListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Log tag used by the MQTT listener callbacks.
     */
    private static final String TAG = "InformationFragment";
    @BindView(R.id.iv_covert)
    ImageView mIvConvert;
    @BindView(R.id.tv_detail_title)
    TextView mTvDetailTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_browse)
    TextView mTvBrowse;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_current_time)
    TextView mTvCurrentTime;
    @BindView(R.id.seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_total_time)
    TextView mTvTotalTime;
    @BindView(R.id.iv_close)
    ImageView mIvcloce;
    @BindView(R.id.iv_play)
    ImageView mIvPlayer; //上方播放器
    @BindView(R.id.iv_bottom_play)
    ImageView mIvBottomPlay; //底部播放器
    @BindView(R.id.webView)
    NoScrollWebView mWebView;
    @BindView(wang.igood.base.R.id.scrollView)
    MyScrollView myScrollView;
    @BindView(R.id.view_top_play)
    View mViewPlayTop;
    @BindView(R.id.view_play_bottom)
    View mViewPlayBottom;
    @BindView(R.id.tv_progress_time)
    TextView mTvProgressTime;

    /**
     * Argument keys written by newInstance and read in initData and onViewCreated.
     */
    private static final String ENTITY = "entity";
    private static final String ID = "id";

    /**
     * Progress value last shown in mTvProgressTime, used to limit text updates to changes of at
     * least one second.
     */
    private int mLastProgress;
    /**
     * True while the user is dragging the seek bar. It stops onPublish from moving the thumb under
     * the finger.
     */
    private boolean isDraggingProgress;

    /**
     * Bottom edge of the top player, measured after layout. Until it is measured it is 0, so any
     * positive scroll counts as past the top player.
     */
    private int playHeight; //上方播放器高度
    /**
     * Toggled by the close button. While true, the floating bottom player stays hidden on every
     * scroll.
     */
    private boolean playClose;//底部播放器关闭

    public static boolean is_playing = false;

    /**
     * The entity must be Serializable for the Bundle. The id picks the web page that is loaded
     * into mWebView.
     */
    public static InformationFragment newInstance(MatterDetialEntity entity, int id) {
        Bundle args = new Bundle();
        args.putSerializable(ENTITY, entity);
        args.putInt(ID, id);
        InformationFragment fragment = new InformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_information, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The bottom player appears only when the top player has scrolled out of view and
                // the user has not closed it. Its icon is chosen from is_play on each scroll, so
                // it catches up with state changes made while it was hidden.
                if (scrollY > playHeight && !playClose) { //没有点击关闭
                    mViewPlayBottom.setVisibility(View.VISIBLE);
                    if (is_play == false) {
                        mIvBottomPlay.setImageResource(R.drawable.float_player_play);
                    } else {
                        mIvBottomPlay.setImageResource(R.mipmap.float_player_suspend);
                    }
                } else {
                    mViewPlayBottom.setVisibility(View.GONE);
                }
            }
        });

        //播放器视图
        mViewPlayTop.post(() -> {
            playHeight = mViewPlayTop.getBottom();
        });

        // A missing id falls back to 0. getArguments must not be null here.
        String html = "http://www.articles.example/home/new_box?id=" + getArguments().getInt(ID, 0);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(html);
        // When a touch on the web view is released, the host InfomationActivity is asked to switch
        // to fragment 2. Other hosts are ignored.
        mWebView.setOnTouchScreenListener(new NoScrollWebView.OnTouchScreenListener() {
            @Override
            public void onTouchScreen() {
            }

            @Override
            public void onReleaseScreen() {
                if (mActivity instanceof InfomationActivity) {
                    ((InfomationActivity) mActivity).changeFragment(2);
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // setData takes a @NonNull entity, so the ENTITY argument must be present.
        MatterDetialEntity matterDetialEntity = (MatterDetialEntity) arguments.getSerializable(ENTITY);
        // setData runs first so that play_url is set before any click can call playSong.
        // prepareGlobalInfo then sets the device before the device info request is made.
        setData(matterDetialEntity);
        prepareGlobalInfo();
        getDeviceBasicInfo();
    }

    /**
     * Starts true, so clicks are allowed until the device info request or an MQTT offline event
     * says otherwise.
     */
    boolean device_online = true;
    /**
     * Pending SDK requests, cancelled and cleared in onDestroy.
     */
    private List<Call> mCalls = new ArrayList<>();

    private void setData(@NonNull MatterDetialEntity entity) {
        mTvDetailTitle.setText(entity.getTitle());
        // The creation time is in seconds. Multiplying by 1000L does the math in long, because a
        // value such as 1,500,000,000 times 1000 would overflow an int.
        mTvTime.setText(TimeUtils.millis2String(entity.getCreate_time() * 1000L, "yyyy-MM-dd"));
        // Formats the read count with a fixed Chinese locale.
        mTvBrowse.setText(String.format(Locale.CHINA, "%d人阅读", entity.getBrowse()));
        mTvName.setText(entity.getTitle());
        mTvTag.setText(entity.getTypes().getValue() + "  | ");



        /*
         * 播放功能
         */
        play_url = entity.getUse_audio().getFull();
        // The same URL is stored in play_url for the device command and queued in the local
        // player, so the two players refer to one source.
        initMediaPlay(entity.getUse_audio().getFull());


    }

    /**
     * Registers this fragment for AudioPlayer events and for seek bar changes. It then empties the
     * player's queue, so only this article's track is in it.
     */
    private void initMediaPlay(String full) {
        //新加播放录音
        AudioPlayer.get().addOnPlayEventListener(this);
        mSeekBar.setOnSeekBarChangeListener(this);
        AudioPlayer.get().clearAll();
        Music music = new Music();
        music.setType(1);
        music.setPath(full);// 音乐路径
        Log.e("详情播放地址==","--"+full);
        AudioPlayer.get().add(music);
    }

    @OnClick({R.id.iv_close, R.id.iv_bottom_play, R.id.iv_play})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close: //关闭播放器
                Log.e("点击了关闭==","--");
                mViewPlayBottom.setVisibility(View.GONE);
                // Flips the flag rather than setting it to true, so a second press allows the
                // bottom player again on the next scroll.
                playClose = !playClose;
                break;
            case R.id.iv_bottom_play: //底部播放器
                // Both play buttons first require a saved device id and then an online device.
                // Either check failing shows a toast and sends nothing.
                if (TextUtils.isEmpty(LoginSP.getInstance().getDevice_id())) {
                    Toast.makeText(mActivity, "暂无设备连接,请先添加设备", Toast.LENGTH_LONG).show();
                    return;
                }

                if (!device_online) {
                    Toast.makeText(getActivity(), "设备离线,请先连接设备", Toast.LENGTH_LONG).show();
                    return;
                }
                // Both icons switch before the device answers. playSong's failure callback
                // switches them back and clears is_play.
                if (is_play == false) {
                    mIvBottomPlay.setImageResource(R.mipmap.float_player_suspend);  //底部播放器
                    mIvPlayer.setImageResource(R.mipmap.page_player_suspend);    //上方播放器
                    playSong();
                    is_play = true; //上方播放器
                } else {
                    mIvBottomPlay.setImageResource(R.drawable.float_player_play);
                    mIvPlayer.setImageResource(R.drawable.page_player_play);
                    pause();
                    is_play = false;
                }
                break;
            case R.id.iv_play: //上方播放器播放
                if (TextUtils.isEmpty(LoginSP.getInstance().getDevice_id())) {
                    Toast.makeText(mActivity, "暂无设备连接,请先添加设备", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!device_online) {
                    Toast.makeText(getActivity(), "设备离线,请先连接设备", Toast.LENGTH_LONG).show();
                    return;
                }
                // The top button also toggles the local AudioPlayer before sending the device
                // command. Only the top icon changes here, and the bottom icon follows is_play on
                // the next scroll.
                AudioPlayer.get().playPause();
                if (is_play == false) { //如果没播过
                    mIvPlayer.setImageResource(R.mipmap.page_player_suspend);
                    playSong();
                    is_play = true;
                } else { //播过
                    mIvPlayer.setImageResource(R.drawable.page_player_play);
                    pause();
                    is_play = false;
                }
                break;
            case R.id.webView:
                if (mActivity instanceof InfomationActivity) {
                    ((InfomationActivity) mActivity).changeFragment(2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 格式化时间
     */
    private String formatTime(long time) {
        // Passes the value and the "mm:ss" pattern to SystemUtils.formatTime.
        return SystemUtils.formatTime("mm:ss", time);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == mSeekBar) {
            isDraggingProgress = false;
            // Seeking is applied only while the local player is playing or paused. Otherwise the
            // thumb snaps back to 0.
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
        if (music == null) {
            return;
        }

        if (mSeekBar != null) {
            mSeekBar.setProgress((int) AudioPlayer.get().getAudioPosition());
            mSeekBar.setSecondaryProgress(0);
            mSeekBar.setMax((int) music.getDuration());
        }

        mLastProgress = 0;
        if (mTvProgressTime != null) {
            mTvProgressTime.setText("00:00/00:00");
        }

        if (mIvPlayer != null) {
            if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                mIvPlayer.setImageResource(R.drawable.page_player_suspend);
            } else {
                mIvPlayer.setImageResource(R.drawable.page_player_play);
            }
        }

    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Buffer percent is scaled to the seek bar range. With max 200000 and 50 percent, the
        // secondary progress becomes 100000. A value of 0 is ignored.
        if (percent != 0) {
            mSeekBar.setSecondaryProgress(mSeekBar.getMax() * percent / 100);
        }
    }

    @Override
    public void onDuration(int duration) {
        mSeekBar.setMax(duration);
        mTvProgressTime.setText(formatTime(duration));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Redraws the text only when progress moves at least DateUtils.SECOND_IN_MILLIS from the
        // last shown value. From 3000, a value of 3500 is skipped and 4000 is shown.
        if (seekBar == mSeekBar && Math.abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS) {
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
    public void onPublish(int progress) {
        if (!isDraggingProgress) {
            mSeekBar.setProgress(progress);
        }
    }

    String play_url = ""; //播放的路径
    boolean is_play = false;

    /**
     * 获取设备的基本信息
     */
    private void getDeviceBasicInfo() {
        // On success, device_online follows the device's wifi state. A failure leaves the flag
        // unchanged, and a non-null Call is kept so onDestroy can cancel it.
        Call call = AppSdk.get().getDeviceApiClient().getDeviceBasicInfo(new com.quavador.companionapp.sdk.http.Callback<DeviceBasicInfo>() {
            @Override
            public void onSuccess(DeviceBasicInfo deviceBasicInfo) {
                //wifi连接状态
                if (!deviceBasicInfo.isWifiState()) {
                    device_online = false;
                } else {
                    device_online = true;
                }

            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        if (call != null) {
            mCalls.add(call);
        }

    }

    /**
     * 控制设备播放
     */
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


//====================播放
    private MusicBean mMusicBean;

    /**
     * 播放歌曲
     */
    private void playSong() {
        // The request carries only the article's play_url, stored in mMusicBean.
        MusicBean musicBean = new MusicBean();
        musicBean.setPlay_url(play_url);  //详情的路径
        mMusicBean = musicBean;   //请求参数
        com.quavador.companionapp.sdk.http.Callback mCallback = new com.quavador.companionapp.sdk.http.Callback() {

            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFailure(int i, String s) {
                if (mIvBottomPlay != null && mIvPlayer != null) {
                    mIvBottomPlay.setImageResource(R.drawable.float_player_play);
                    mIvPlayer.setImageResource(R.drawable.page_player_play);
                }
                is_play = false;
            }
        };
        // The icons were already switched by the caller. A device failure switches them back.
        AppSdk.get().getMediaCtrlApiClient().playSong(false, mMusicBean, mCallback);
    }

    /**
     * 暂停播放
     */
    private void pause() {
        // Both results are ignored, so the icons already switched by the caller stay switched even
        // if the device rejects the command.
        AppSdk.get().getMediaCtrlApiClient().pause(new Callback() {
            @Override
            public void onFailure(int i, String s) {
            }

            @Override
            public void onSuccess(Object o) {
            }
        });
    }

    /**
     * 继续播放
     */
    private void resume() {
        AppSdk.get().getMediaCtrlApiClient().resume(new Callback() {
            @Override
            public void onFailure(int i, String s) {
            }

            @Override
            public void onSuccess(Object o) {
            }
        });
    }
    //======================================结束

    //====================开始连接设备
    private void prepareGlobalInfo() {
        // The user id is turned into a String by concatenation before it is stored globally.
        GlobalInfo.setCurrentUserId(AccountManager.getInstance().getUserId()+"");
        String device_id = LoginSP.getInstance().getDevice_id();
        // Without a device id, no device is set and the MQTT listener is not registered. onDestroy
        // still unregisters it.
        if(TextUtils.isEmpty(device_id)){
            Toast.makeText(mActivity, "暂无设备连接,请先添加设备", Toast.LENGTH_LONG).show();
            return;
        }
        GlobalInfo.setCurrentDeviceId(device_id); //设备id
        MqttManager.getInstance().registerListener(mMqttListener);
    }

    @Override
    public void onDestroy() {
        // Cancelling the pending requests keeps their callbacks from running after the fragment is
        // gone.
        for (Call call : mCalls) {
            call.cancel();
        }
        mCalls.clear();
        AudioPlayer.get().removeOnPlayEventListener(this);
        MqttManager.getInstance().unRegisterListener(mMqttListener);
        super.onDestroy();
    }

    boolean is_online  = true;
    /**
     * Receives pushes from the device. Pause and resume events update both icons and is_play,
     * online and offline events update device_online, and the other events only log.
     */
    MqttListener mMqttListener = new MqttListener() {
        @Override
        public void onPlayerPlay(MusicBean musicBean) {
            Log.d(TAG, "onPlayerPlay : " + musicBean);
        }

        @Override
        public void onPlayerPause() {
            Log.d(TAG, "onPlayerPause");
            mIvBottomPlay.setImageResource(R.drawable.float_player_play);
            mIvPlayer.setImageResource(R.drawable.page_player_play);
            // Keeps is_play in step with the device, so the next click or scroll picks the right
            // icon and action.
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
        public void onVolume(int i) {
            Log.d(TAG, "onVolume : " + i);

        }

        @Override
        public void onBlueToothState(boolean b) {
            Log.d(TAG, "onBlueToothState : " + b);

        }

        @Override
        public void onPlayerMode(int i) {
            Log.d(TAG, "onPlayerMode : " + i);

        }

        @Override
        public void onAppOnline() {
            Log.d(TAG, "onAppOnline");
            device_online = true;

        }

        @Override
        public void onAppOffline() {
            Log.d(TAG, "onAppOffline");
            // Besides showing the toast, the offline event makes both play buttons refuse commands
            // until an online event arrives.
            Toast.makeText(mContext, "当前设备离线", Toast.LENGTH_LONG).show();
            device_online = false;

        }

        @Override
        public void onUnbind() {

        }


    };
}
