/*
 * Plays a single audio item on a player screen and mirrors its controls to a connected device.
 * initData builds a one-entry playlist from the entity passed through newInstance, loads it into
 * the shared AudioPlayer and registers this fragment for the player's events. Those callbacks then
 * drive the seek bar, the time labels, the album cover rotation and the lyrics. Button presses and
 * local start or pause events are sent to the device through the SDK's media control client. An
 * MQTT listener, registered only when a device id is stored, turns the device's previous and next
 * events into local track changes, and onDestroy removes both listeners.
 */
package com.caldelia.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.quavador.companionapp.sdk.entity.device.DeviceInfo;
import com.quavador.companionapp.sdk.global.GlobalInfo;
import com.quavador.companionapp.sdk.http.Callback;
import com.quavador.companionapp.sdk.mqtt.MqttListener;
import com.quavador.companionapp.sdk.mqtt.MqttManager;
import com.quavador.dui.account.AccountManager;
import com.caldelia.activity.AskDetailActivity;
import com.caldelia.activity.InfomationActivity;
import com.caldelia.base.BaseFragment;
import com.caldelia.entity.MatterDetialEntity;
import com.caldelia.entity.StudyArticleDetail;
import com.caldelia.location.adapter.MusicAdapter;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.mvp.view.AlbumCoverView;
import com.caldelia.location.publicview.PlayListBottomAnimDialog;
import com.caldelia.music.lrc.SearchLrc;
import com.caldelia.music.model.Music;
import com.caldelia.music.service.AudioPlayer;
import com.caldelia.music.service.OnPlayerEventListener;
import com.caldelia.music.utils.CoverLoader;
import com.caldelia.music.utils.FileUtils;
import com.caldelia.music.utils.SystemUtils;
import com.prirario.cn.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.wcy.lrcview.LrcView;

/**
 * 播放界面
 */
public class PlayFragment extends BaseFragment implements OnPlayerEventListener,
        SeekBar.OnSeekBarChangeListener {

    /**
     * Bundle key that newInstance writes the serialized entity under and initData reads it back
     * from.
     */
    private static final String ENTITY = "entity";
    private static final String TAG = "PlayActivity";
    @BindView(R.id.album_cover_view)
    AlbumCoverView albumCoverView;
    @BindView(R.id.lrc_view_single)
    LrcView lrcViewSingle;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.iv_list)
    ImageView ivList;
    @BindView(R.id.music_name)
    TextView musicName;

    /**
     * The track whose lyric search is in flight; the search callbacks compare against it so that a
     * result for an earlier track is dropped.
     */
    private Music nowDownMusicLrc;
    /**
     * True while the user holds the seek bar thumb, so that onPublish leaves the bar alone and
     * playback ticks don't pull it out from under the finger.
     */
    private boolean isDraggingProgress;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_play)
    ImageView ivPlay;

    /**
     * Holds the single entry built in initData; the playlist dialog shows it, and item clicks
     * index into it by position.
     */
    private List<StudyArticleDetail.ListBean> datalist;
    /**
     * The URL that playSong sends to the device. It starts as the entity's full audio and is
     * replaced when a playlist item is picked.
     */
    String play_url = "";
    int music_position=0;
    /**
     * Records whether the play button last took its start branch; the button's two branches set it
     * to true and false.
     */
    boolean is_play = false;
    boolean is_online = true;
    protected Handler handler;

    private MusicBean mMusicBean;
    /**
     * The progress value at which the current-time label was last redrawn, used to limit redraws
     * to steps of one second or more.
     */
    private int mLastProgress;

    /**
     * Build the fragment through this factory, since initData reads the entity back from the
     * arguments.
     */
    public static PlayFragment newInstance(MatterDetialEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTITY,entity);
        PlayFragment fragment = new PlayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_play,container,false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // INVISIBLE hides the collect button but keeps its space in the layout.
        mIvCollect.setVisibility(View.INVISIBLE);
        MatterDetialEntity matterDetialEntity = (MatterDetialEntity) getArguments().getSerializable(ENTITY);
        datalist = new ArrayList<>();
        // The entity is copied into the list-bean type that the playlist dialog's setData takes,
        // keeping only the title, id and both audio URLs.
        StudyArticleDetail.ListBean studyArticle = new StudyArticleDetail.ListBean();
        StudyArticleDetail.ListBean.UseAudioBeanX useAudioBeanX = new StudyArticleDetail.ListBean.UseAudioBeanX();
        studyArticle.setTitle(matterDetialEntity.getTitle());
        studyArticle.setId(matterDetialEntity.getId());
        useAudioBeanX.setLess(matterDetialEntity.getUse_audio().getLess());
        useAudioBeanX.setFull(matterDetialEntity.getUse_audio().getFull());
        studyArticle.setUse_audio(useAudioBeanX);
        datalist.add(studyArticle);
        play_url = matterDetialEntity.getUse_audio().getFull();
        musicName.setText(matterDetialEntity.getTitle());
        // The listener is registered before the shared queue is reset so that this fragment
        // receives the player events that follow; onDestroy removes it.
        AudioPlayer.get().addOnPlayEventListener(this);
        sbProgress.setOnSeekBarChangeListener(this);
        // The shared player's queue is emptied and refilled with one track of type 1. That type
        // makes setLrc load from the lyric directory instead of searching.
        AudioPlayer.get().clearAll();
        Music music = new Music();
        music.setType(1);
        music.setPath(play_url);
        AudioPlayer.get().add(music);
        handler = new Handler(Looper.getMainLooper());
        // Runs last because it may return early, after the no-device toast, without registering
        // the MQTT listener.
        prepareGlobalInfo();
    }

    /**
     * Resets the progress UI for a new track: the bar's max and the total label take the track's
     * duration, the current label restarts, and mLastProgress goes back to 0 so the next
     * one-second step redraws the time. The play button and cover rotation follow whether the
     * player is playing or preparing.
     */
    private void onChangeImpl(Music music) {
        if (music == null) {
            return;
        }
        sbProgress.setProgress((int) AudioPlayer.get().getAudioPosition());
        sbProgress.setSecondaryProgress(0);
        sbProgress.setMax((int) music.getDuration());
        mLastProgress = 0;
        tvCurrentTime.setText(R.string.play_time_start);
        tvTotalTime.setText(formatTime((int) music.getDuration()));
        setCoverAndBg(music);
        setLrc(music);
        if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
            ivPlay.setSelected(true);
            albumCoverView.start();
        } else {
            ivPlay.setSelected(false);
            albumCoverView.pause();
        }
    }

    private void setCoverAndBg(Music music) {
        albumCoverView.setCoverBitmap(CoverLoader.get().loadRound(music));
    }

    /**
     * 设置歌词
     */
    private void setLrc(final Music music) {
        // A type 0 track first looks for a local lyric file and searches for one if none is found.
        // Any other type loads straight from the lyric directory by artist and title.
        if (music.getType() == 0) {
            String lrcPath = FileUtils.getLrcFilePath(music);
            if (!TextUtils.isEmpty(lrcPath)) {
                loadLrc(lrcPath);
            } else {
                new SearchLrc(music.getArtist(), music.getTitle()) {
                    @Override
                    public void onPrepare() {
                        // 设置tag防止歌词下载完成后已切换歌曲
                        nowDownMusicLrc = music;
                        loadLrc(""); // 先重置lrcview
                        setLrcLabel("正在搜索歌词");
                    }

                    @Override
                    public void onExecuteSuccess(@NonNull String lrcPath) {
                        // A later search's onPrepare replaces nowDownMusicLrc, so a result that
                        // arrives for a track that is no longer current is ignored.
                        if (nowDownMusicLrc != music) {
                            return;
                        }
                        nowDownMusicLrc = null;
                        loadLrc(lrcPath);
                        setLrcLabel("暂无歌词");
                    }

                    @Override
                    public void onExecuteFail(Exception e) {
                        if (nowDownMusicLrc != music) {
                            return;
                        }
                        nowDownMusicLrc = null;
                        setLrcLabel("暂无歌词");
                    }
                }.execute();
            }
        } else {
            loadLrc(FileUtils.getLrcDir() + FileUtils.getLrcFileName(music.getArtist(), music.getTitle()));
        }
    }

    /**
     * 加载歌词
     */
    private void loadLrc(String path) {
        File file = new File(path);
        lrcViewSingle.loadLrc(file);
    }

    /**
     * 设置歌词标签
     */
    private void setLrcLabel(String label) {
        lrcViewSingle.setLabel(label);
    }
    /**
     * Only views whose ids appear in this list reach the switch below, so the list must match the
     * resource ids handled there.
     */
    @OnClick({2131296737, 2131296758, 2131296755, 2131296752, 2131296748, 2131297538})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_list:
                // The dialog is shown before its data and item listener are set. Picking an item
                // swaps play_url and the title, closes the dialog and sends the new URL to the
                // device.
                PlayListBottomAnimDialog playListBottomAnimDialog = new PlayListBottomAnimDialog(mContext);
                playListBottomAnimDialog.show();
                playListBottomAnimDialog.setData(datalist, 0);
                playListBottomAnimDialog.musicAdapter.setOnItemClickListener(new MusicAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        //播放
                        play_url = datalist.get(position).getUse_audio().getFull();
                        musicName.setText(datalist.get(position).getTitle());
                        playListBottomAnimDialog.dismiss();
                        playSong();
                    }
                });
                break;
            case R.id.iv_play:
                // The play, next and previous buttons need a stored device id. Without one, a
                // toast is shown and nothing is sent or toggled.
                if (TextUtils.isEmpty(LoginSP.getInstance().getDevice_id())) {
                    Toast.makeText(mActivity, "暂无设备连接,请先连接设备", Toast.LENGTH_LONG).show();
                    return;
                }
                // When is_play is false, the local player is toggled and the URL is sent to the
                // device. Otherwise the local player is toggled only if it is playing or
                // preparing, and the device is told to pause.
                if (!is_play) {
                    play();
                    Log.e("点击了播放","------");
                    playSong(); //播放
                    is_play = true;
                    ivPlay.setSelected(true);
                } else {
                    if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                        play();
                    }
                    pause(); //暂停
                    is_play = false;
                    ivPlay.setSelected(false);
                }
                break;
            case R.id.iv_next:
                if (TextUtils.isEmpty(LoginSP.getInstance().getDevice_id())) {
                    Toast.makeText(mActivity, "暂无设备连接,请先连接设备", Toast.LENGTH_LONG).show();
                    return;
                }
                next();
                break;
            case R.id.iv_prev:
                if (TextUtils.isEmpty(LoginSP.getInstance().getDevice_id())) {
                    Toast.makeText(mActivity, "暂无设备连接,请先连接设备", Toast.LENGTH_LONG).show();
                    return;
                }
                prev();
                break;
            case R.id.view_convert:
                // Both host activity types are checked because this fragment can sit in either;
                // whichever one hosts it is asked to switch to its fragment at index 0.
                if(mActivity instanceof AskDetailActivity ){
                    ((AskDetailActivity) mActivity).changeFragment(0);
                }
                if(mActivity instanceof InfomationActivity){
                    ((InfomationActivity) mActivity).changeFragment(0);
                }
                break;
        }
    }
    /**
     * Wraps the current play_url in a fresh MusicBean, keeps the bean in mMusicBean and asks the
     * device to play it.
     */
    private void playSong() {
        MusicBean bean = new MusicBean();
        bean.setPlay_url(play_url);
        mMusicBean = bean;
        AppSdk.get().getMediaCtrlApiClient().playSong(false, mMusicBean, new Callback() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(Object object) {

            }
        });
    }
    private void pause() {
        AppSdk.get().getMediaCtrlApiClient().pause(new Callback() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(Object object) {

            }
        });
    }

    /**
     * Called from onPlayerStart, so every local start, including one after a pause, is also sent
     * to the device as a resume.
     */
    private void resume() {
        AppSdk.get().getMediaCtrlApiClient().resume(new Callback() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(Object object) {

            }
        });

    }

    /**
     * Toggles the shared local player between playing and paused.
     */
    private void play() {
        AudioPlayer.get().playPause();
    }

    /**
     * Moves the local queue forward and then sends play_url, which holds whatever initData or the
     * playlist last set, to the device.
     */
    private void next() {
        AudioPlayer.get().next();
        playSong();
    }

    private void prev() {
        AudioPlayer.get().prev();
        playSong();
    }


    /**
     * Called by the shared player when its current track changes.
     */
    @Override
    public void onChange(Music music) {
        onChangeImpl(music);
    }

    /**
     * Local start and pause events are mirrored to the device, to the play button's selected state
     * and to the cover rotation.
     */
    @Override
    public void onPlayerStart() {
        Log.e("继续","------");
        resume();
        ivPlay.setSelected(true);
        albumCoverView.start();
    }

    @Override
    public void onPlayerPause() {
        Log.e("暂停","------");
        pause();
        ivPlay.setSelected(false);
        albumCoverView.pause();
    }

    /**
     * Called with the current playback position. The lyrics follow it even while the thumb is
     * being dragged.
     */
    @Override
    public void onPublish(int progress) {
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }

        if (lrcViewSingle.hasLrc()) {
            lrcViewSingle.updateTime(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == sbProgress) {
            // Redraws the label only when progress moves by at least a second, treating progress
            // as milliseconds. Starting from mLastProgress 0, a value of 900 is skipped, while
            // 1000 redraws and becomes the new baseline. Because the difference is absolute, a
            // backward jump of a second or more also redraws.
            if (Math.abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS) {
                tvCurrentTime.setText(formatTime(progress));
                mLastProgress = progress;
            }
        }
    }

    private String formatTime(long time) {
        return SystemUtils.formatTime("mm:ss", time);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = false;
            // A seek is applied only when a track is playing or paused. Otherwise the bar snaps
            // back to 0 rather than showing a position the player does not have.
            if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing()) {
                int progress = seekBar.getProgress();
                AudioPlayer.get().seekTo(progress);
                if (lrcViewSingle.hasLrc()) {
                    lrcViewSingle.updateTime(progress);
                }
            } else {
                seekBar.setProgress(0);
            }

        }
    }
    /**
     * Both listeners are removed before the base teardown so that neither the shared player nor
     * the MQTT manager calls into the destroyed fragment.
     */
    @Override
    public void onDestroy() {
        AudioPlayer.get().removeOnPlayEventListener(this);
        MqttManager.getInstance().unRegisterListener(mMqttListener);
        super.onDestroy();
    }

    /**
     * Replaces the values set from the Music's duration in onChangeImpl with the duration the
     * player reports.
     */
    @Override
    public void onDuration(int duration) {
        sbProgress.setMax(duration);
        tvTotalTime.setText(formatTime(duration));
    }

    /**
     * Stores the current user and device ids globally for the SDK and subscribes to device
     * messages. With no device id, it stores only the user id and shows the toast.
     */
    private void prepareGlobalInfo() {
        GlobalInfo.setCurrentUserId(AccountManager.getInstance().getUserId() + "");
        String deviceId = LoginSP.getInstance().getDevice_id();
        if (TextUtils.isEmpty(deviceId)) {
            Toast.makeText(mActivity, "暂无设备连接,请先连接设备", Toast.LENGTH_LONG).show();
            return;
        }
        GlobalInfo.setCurrentDeviceId(deviceId);
        MqttManager.getInstance().registerListener(mMqttListener);
    }

    /**
     * Most callbacks only log. Previous and next events from the device move the local queue and
     * resend the URL, and the online and offline callbacks set is_online.
     */
    MqttListener mMqttListener = new MqttListener() {
        @Override
        public void onPlayerPlay(MusicBean musicBean) {
            Log.d(TAG, "onPlayerPlay : " + musicBean);
        }

        @Override
        public void onPlayerPause() {
            Log.d(TAG, "onPlayerPause");
        }

        @Override
        public void onPlayerResume() {
            Log.d(TAG, "onPlayerResume");
        }

        @Override
        public void onPlayerPre(MusicBean musicBean) {
            Log.d(TAG, "onPlayerPre : " + musicBean);
            // Runs the same device-id check as the buttons, then takes the same path as the
            // previous button.
            if (TextUtils.isEmpty(LoginSP.getInstance().getDevice_id())) {
                Toast.makeText(mActivity, "暂无设备连接,请先连接设备", Toast.LENGTH_LONG).show();
                return;
            }
            prev();

        }

        @Override
        public void onPlayerNext(MusicBean musicBean) {
            Log.d(TAG, "onPlayerNext : " + musicBean);
            if (TextUtils.isEmpty(LoginSP.getInstance().getDevice_id())) {
                Toast.makeText(mActivity, "暂无设备连接,请先连接设备", Toast.LENGTH_LONG).show();
                return;
            }
            next();
        }

        @Override
        public void onUnbind() {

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
        public void onBlueToothState(boolean bluetoothState) {
            Log.d(TAG, "onBlueToothState : " + bluetoothState);
        }

        @Override
        public void onPlayerMode(int playerMode) {
            Log.d(TAG, "onPlayerMode : " + playerMode);
        }

        @Override
        public void onAppOnline() {
            Log.d(TAG, "onAppOnline");
            is_online = true;
        }

        // Shows a device-offline toast and clears is_online; onAppOnline sets it again.
        @Override
        public void onAppOffline() {
            Log.d(TAG, "onAppOffline");
            Toast.makeText(mActivity, "当前设备离线", Toast.LENGTH_LONG).show();
            is_online = false;
        }
    };
}
