/*
 * Plays a study article's audio on a paired companion device and mirrors its progress in this
 * screen. getDetail fetches the article, fills in the title and text, builds the share link and
 * stores the sibling entries in Datalist, which play-list selection, next and prev move through by
 * music_position. Playback commands (playSong, pause, resume, seekTo) go to the device through the
 * SDK media control client. The local progress bar is driven by a CountDownTimer that starts once
 * a throwaway MediaPlayer has measured the track's duration. Device events arriving over MQTT and
 * local AudioPlayer events update the shared flags is_play and device_online and call the same
 * pause, resume, next and prev paths as the buttons.
 */
package com.caldelia.location.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.entity.StudyArticleDetail;
import com.caldelia.http.ApiStores;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.adapter.MusicAdapter;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.mvp.view.AlbumCoverView;
import com.caldelia.location.mvp.view.ButtomDialogView;
import com.caldelia.location.publicview.PlayListBottomAnimDialog;
import com.caldelia.music.lrc.SearchLrc;
import com.caldelia.music.model.Music;
import com.caldelia.music.service.AudioPlayer;
import com.caldelia.music.service.OnPlayerEventListener;
import com.caldelia.music.utils.CoverLoader;
import com.caldelia.music.utils.FileUtils;
import com.caldelia.music.utils.SystemUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.wcy.lrcview.LrcView;

import retrofit2.Call;

/**
 * Acts as its own share callback, player-event listener and seek-bar listener; the player and MQTT
 * registrations made in initView are undone in onDestroy.
 */
public class PlayActivity extends BaseSimpleActivity  implements UMShareListener, OnPlayerEventListener,
        SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "PlayActivity";
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_iv)
    ImageView layoutTitleBarRightIv;
    @BindView(R.id.album_cover_view)
    AlbumCoverView albumCoverView;
    @BindView(R.id.music_name)
    TextView musicName;
    /**
     * Local collect toggle; it starts false each time the screen opens and is flipped by the
     * collect button before the matching request is sent.
     */
    boolean collect;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_list)
    ImageView ivList;
    @BindView(R.id.lrc_view_single)
            LrcView lrcViewSingle;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.view_album)
    View mViewAlbum;
    @BindView(R.id.sv_content)
    ScrollView mScrollContent;
    @BindView(R.id.iv_content)
    ImageView mIvContent;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Drives the local progress display. getDetail, playSong and pause cancel it and set it to
     * null, and startCountDown replaces it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Share payload built in getDetail; it stays null until a detail loads, and share() checks for
     * that.
     */
    private UMWeb web;
    /**
     * Tags the lyric search in flight, so results from an older search can be recognised and
     * dropped.
     */
    private Music nowDownMusicLrc;
    /**
     * True between touch start and stop on the seek bar, so onPublish does not move the thumb
     * under the user's finger.
     */
    private boolean isDraggingProgress;
    /**
     * Chooses whether the album view or the scrolling article text is visible.
     */
    private boolean showContent;
    /**
     * Progress value last written to the current-time label; onProgressChanged rewrites the label
     * only after a move of at least one second from this value.
     */
    private int mLastProgress;
    /**
     * Sibling entries from the latest detail response; each successful getDetail replaces the
     * list.
     */
    List<StudyArticleDetail.ListBean> Datalist = new ArrayList<>();
    /**
     * Index into Datalist of the entry being played; next, prev and list selection move it, and
     * getDetail recomputes it by id.
     */
    int music_position = 0;
    /**
     * Article id currently shown; getDetail overwrites it with the id it was asked to load.
     */
    private int id;
    /**
     * Audio URL sent to the device by playSong and also opened locally to measure the track's
     * duration.
     */
    String play_url = "";
    String title = "";
    /**
     * This screen's view of whether the device is playing. The play button, next, prev, list
     * selection and MQTT pause/resume events set it.
     */
    boolean is_play = false;
    boolean is_online = true;
    /**
     * Starts true. getDeviceBasicInfo sets it from the Wi-Fi state and MQTT online/offline events
     * update it; next, prev and list selection refuse to act while it is false.
     */
    boolean device_online = true;
    /**
     * Elapsed milliseconds at the last timer tick; resume restarts the countdown from this point.
     */
    private int nowDurtion;
    /**
     * Last bean sent by playSong. While it is non-null, the play button resumes playback instead
     * of sending the track again.
     */
    private MusicBean mMusicBean;
    /**
     * Main-looper handler created in initData; the back button uses it to re-enable itself after a
     * delay.
     */
    protected Handler handler;
    /**
     * SDK calls still pending; onDestroy cancels each of them.
     */
    private List<Call> mCalls = new ArrayList<>();
    @Override
    protected int getResouseId() {
        return R.layout.activity_play;
    }

    @Override
    protected void initView() {
        // Light status-bar flag, so the status icons are drawn dark on this screen's light header.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        // Registers the MQTT listener only when a device id is stored, so device events reach this
        // screen only in that case.
        prepareGlobalInfo();
        getDeviceBasicInfo();
        // Article id from the launching intent, or 0 when the extra is absent.
        id = getIntent().getIntExtra("id", 0);
        getDetail(id);
        layoutTitleBarRightIv.setImageResource(R.drawable.nav_share);
        // Subscribes to local AudioPlayer events; onDestroy removes the subscription.
        AudioPlayer.get().addOnPlayEventListener(this);
        sbProgress.setOnSeekBarChangeListener(this);

    }

    /**
     * Loads one article and resets the screen to it. It fills the title and text, recomputes
     * music_position, rebuilds the share link and replaces the AudioPlayer queue with a single
     * Music pointing at the article's audio. It runs at start-up and again after every track
     * change, so the header and list follow the selected entry, but it sends nothing to the device
     * itself.
     */
    private void getDetail(int id) {
        // Stored before the request, so the matching loop in onSuccess compares entries against
        // the id that was requested.
        this.id = id;
        NetWorkManager.getInstance().getService()
                .studyArticleDetail(id)

                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<StudyArticleDetail>() {
                    @Override
                    public void onSuccess(StudyArticleDetail baseBean) {


                        // A response without a detail only shows a toast; the screen keeps its
                        // previous title, list and URL.
                        if (baseBean.getDetail() == null) {
                            ToastUtils.showShort("无数据类型");

                        } else {
                            // An empty title falls back to the chapter text for both the title bar
                            // and the track name.
                            if (baseBean.getDetail().getTitle().equals("")) {
                                layoutTitleBarTitleTv.setText(baseBean.getDetail().getChapter());
                                musicName.setText(baseBean.getDetail().getChapter());
                            } else {
                                layoutTitleBarTitleTv.setText(baseBean.getDetail().getTitle());
                                musicName.setText(baseBean.getDetail().getTitle());
                            }
                            // A later play tap with no bean sent yet plays this URL.
                            play_url = baseBean.getDetail().getUse_audio().getFull();
                            // Stops the local progress display for the old track; it restarts only
                            // when playSong measures the new track.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;

                            }
                            // The content image is made visible only here, when the text is empty,
                            // and no code shown here hides it again.
                            if (baseBean.getDetail().getContent().isEmpty()) {
                                mIvContent.setVisibility(View.VISIBLE);

                            }
                            mTvContent.setText(baseBean.getDetail().getContent());
                            Datalist = baseBean.getList();
                            // The last entry with a matching id wins. If none matches,
                            // music_position keeps its previous value (0 on first load), or 0 when
                            // the list has become shorter than that.
                            for (int i = 0; i < Datalist.size(); i++) {
                                if (PlayActivity.this.id == Datalist.get(i).getId()) {
                                    music_position = i;
                                }
                            }
                            // Example: the previous position was 7, the new list has 3 entries and
                            // none matches the id, so music_position drops back to 0 instead of
                            // pointing past the end.
                            if (music_position >= Datalist.size()) {
                                music_position = 0;
                            }
                            Log.e("数组大小==", "------" + Datalist.size() + "position==" + music_position);

                            // The share link carries the current id, and its title comes from the
                            // list entry at music_position when the list is not empty.
                            UMImage image = new UMImage(PlayActivity.this, R.mipmap.logo);
                            web = new UMWeb("http://www.share-host.example/home/article_detail?type=0&article_id=" + PlayActivity.this.id );
                            LogUtils.i("http://www.share-host.example/home/article_detail?type=0&article_id=" + PlayActivity.this.id );
                            if (Datalist.size() > 0) {
                                web.setTitle(Datalist.get(music_position).getTitle());//标题
                            }
                            web.setThumb(image);  //缩略图
                            // Replaces the local queue with one Music of type 1. setLrc treats any
                            // type other than 0 by loading a file from the lyric directory,
                            // without searching.
                            AudioPlayer.get().clearAll();
                            Music music = new Music();
                            music.setType(1);
                            music.setPath(play_url);
                            AudioPlayer.get().add(music);

                        }

                    }


                });


    }

    /**
     * Sends add-collect or cancel-collect depending on the flag. The type is passed only to the
     * add request, and a toast appears only on success.
     */
    private void collect(int id, String type, boolean isCollect) {
        ApiStores service = NetWorkManager.getInstance().getService();
        (isCollect ? service.addCollect(id, type) : service.cancelCollect(id))
                .compose(RxUtil.handleResultAsync())
                .as(RxUtil.bindLifecycle(this))
                .subscribe(response -> ToastUtils.showShort((isCollect ? "收藏成功" : "取消收藏")), throwable -> {
                });

    }

    @Override
    protected void initData() {
        // Created on the main looper; the back-button branch of onViewClicked posts to it.
        handler = new Handler(Looper.getMainLooper());

    }

    /**
     * Resyncs the player panel to a newly selected Music. It sets the seek bar to the AudioPlayer
     * position and the track duration, resets the labels, loads the cover and lyrics, and matches
     * the play icon and spinning cover to whether the player is playing or preparing. A null music
     * changes nothing.
     */
    private void onChangeImpl(Music music) {

        if (music == null) {
            return;
        }
        sbProgress.setProgress((int) AudioPlayer.get().getAudioPosition());
        sbProgress.setSecondaryProgress(0);
        sbProgress.setMax((int) music.getDuration());
        // Reset so that the first move of one second or more rewrites the current-time label.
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


    /**
     * 更新封面
     */
    private void setCoverAndBg(Music music) {
        albumCoverView.setCoverBitmap(CoverLoader.get().loadRound(music));
    }
    /**
     * 加载歌词
     */
    private void setLrc(Music music) {
        // For type 0, a lyric file path from FileUtils is used when it finds one, and otherwise an
        // online search runs. Any other type builds the path from the lyric directory plus a file
        // name made from artist and title.
        if (music.getType() == 0) {
            String lrcPath = FileUtils.getLrcFilePath(music);
            if (!TextUtils.isEmpty(lrcPath)) {
                loadLrc(lrcPath);
            } else {
                // 绑定已经在播放的歌词，防止歌词下载完成但已切换歌曲
                new SearchLrc(music.getArtist(), music.getTitle()) {

                    @Override
                    public void onPrepare() {

                        // Marks this search as the current one; the two result callbacks compare
                        // against it by reference.
                        nowDownMusicLrc = music;
                        loadLrc("");
                        setLrcLabel("正在搜索歌词");
                    }

                    @Override
                    public void onExecuteSuccess(@NonNull String lrcPath) {
                        // Another song's search has started since, so this result is dropped and
                        // that song's lyrics are kept.
                        if (nowDownMusicLrc != music) return;
                        nowDownMusicLrc = null;
                        loadLrc(lrcPath);
                        setLrcLabel("暂无歌词");
                    }

                    @Override
                    public void onExecuteFail(Exception e) {
                        if (nowDownMusicLrc != music) return;
                        nowDownMusicLrc = null;
                        setLrcLabel("暂无歌词");
                    }
                }.execute();
            }
        } else {
            loadLrc(FileUtils.getLrcDir() + FileUtils.getLrcFileName(music.getArtist(), music.getTitle()));
        }
    }

    private void loadLrc(String path) {

        File file = new File(path);
        lrcViewSingle.loadLrc(file);
    }

    /**
     * 设置歌词提示label
     */
    private void setLrcLabel(String label) {
        lrcViewSingle.setLabel(label);
    }

    /**
     * One click handler for every button on the screen, dispatched on the view id.
     */
    @OnClick({R.id.iv_collect, R.id.iv_play, R.id.iv_next, R.id.iv_prev, R.id.iv_list, R.id.layout_title_bar_right_iv, R.id.view_convert, R.id.iv_content, R.id.tv_content, R.id.layout_title_bar_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_convert:
            case R.id.tv_content:
            case R.id.iv_content:
                // The three content views flip between the album cover and the article text.
                showContent = !showContent;
                if (showContent) {
                    mViewAlbum.setVisibility(View.GONE);
                    mScrollContent.setVisibility(View.VISIBLE);
                } else {
                    mViewAlbum.setVisibility(View.VISIBLE);
                    mScrollContent.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_title_bar_back_iv:

                onBackPressed();
                // The button stays disabled for 300 ms, so a quick second tap does not trigger the
                // back action twice.
                view.setEnabled(false);
                handler.postDelayed(() -> view.setEnabled(true), 300);
                break;
            case R.id.layout_title_bar_right_iv:
                share_show_dialog();


                break;
            case R.id.iv_collect:
                // The icon flips at once and the request is sent with the article type; the toast
                // waits for the server's answer.
                collect = !collect;
                if (collect) {
                    ivCollect.setImageResource(R.drawable.player_collect_select);
                    collect(id, "study", true);
                } else {
                    ivCollect.setImageResource(R.drawable.player_collect);
                    collect(id, "study", false);
                }
                break;
            case R.id.iv_list:
                // Until a detail with entries has loaded, the list button does nothing.
                if (Datalist.size() == 0) {
                    return;
                }
                PlayListBottomAnimDialog playListBottomAnimDialog = new PlayListBottomAnimDialog(this);
                playListBottomAnimDialog.setData(Datalist, music_position);
                playListBottomAnimDialog.show();
                // The click listener is set on the dialog's adapter after the dialog has been
                // shown.
                playListBottomAnimDialog.musicAdapter.setOnItemClickListener(new MusicAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View v, int position) {
                        Log.e("歌名==", Datalist.get(position).getTitle() + "第几个==" + position);
                        // Same checks as next and prev: with no stored device id, or with the
                        // device offline, a toast appears, the dialog closes and the selection is
                        // not changed.
                        String pre_devive_id = LoginSP.getInstance().getDevice_id();
                        if (TextUtils.isEmpty(pre_devive_id)) {
                            Toast.makeText(PlayActivity.this, "暂无设备连接,请先连接设备", Toast.LENGTH_LONG).show();
                            playListBottomAnimDialog.dismiss();
                            return;
                        }
                        if (!device_online) {
                            Toast.makeText(PlayActivity.this, "设备离线,请先连接设备", Toast.LENGTH_LONG).show();
                            playListBottomAnimDialog.dismiss();
                            return;
                        }

                        // Plays the chosen entry on the device, then reloads its detail. getDetail
                        // then derives music_position again by matching ids.
                        music_position = position;
                        playListBottomAnimDialog.set_postion(music_position);
                        Log.e("第几条==", "------" + music_position);
                        play_url = Datalist.get(music_position).getUse_audio().getFull();
                        ivPlay.setSelected(true);
                        is_play = true;
                        playSong();

                        getDetail(Datalist.get(position).getId());
                        playListBottomAnimDialog.dismiss();
                    }
                });
                break;

            case R.id.iv_play:

                String devive_id = LoginSP.getInstance().getDevice_id();


                // Unlike next, prev and list selection, this toggle runs no device checks. is_play
                // starts false, so the first tap sends playSong; after a pause a tap resumes the
                // track sent last. MQTT pause and resume events also update is_play.
                if (!is_play) {
                    Log.e("点击了播放", "------");
                    //播放
                    if (mMusicBean == null) {
                        // No bean has been sent yet, so the whole track is sent with the current
                        // play_url; otherwise playback resumes from nowDurtion.
                        playSong();
                    } else {
                        resume();
                    }
                    ivPlay.setSelected(true);
                    is_play = true;

                } else {
                    //暂停

                    pause();
                    is_play = false;
                    ivPlay.setSelected(false);

                }
                break;

            case R.id.iv_next:
                String next_devive_id = LoginSP.getInstance().getDevice_id();
                // Skipping needs a stored device id and device_online to be true, and otherwise
                // shows a toast.
                if (TextUtils.isEmpty(next_devive_id)) {
                    Toast.makeText(PlayActivity.this, "暂无设备连接,请先连接设备", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!device_online) {
                    Toast.makeText(PlayActivity.this, "设备离线,请先连接设备", Toast.LENGTH_LONG).show();
                    return;
                }
                // Icon and flag are set before next(), which itself returns early when the list is
                // empty.
                ivPlay.setSelected(true);
                is_play = true;
                next();
                break;
            case R.id.iv_prev:
                String pre_devive_id = LoginSP.getInstance().getDevice_id();
                if (TextUtils.isEmpty(pre_devive_id)) {
                    Toast.makeText(PlayActivity.this, "暂无设备连接,请先连接设备", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!device_online) {
                    Toast.makeText(PlayActivity.this, "设备离线,请先连接设备", Toast.LENGTH_LONG).show();
                    return;
                }
                ivPlay.setSelected(true);
                is_play = true;
                prev();
                break;

            default:
                break;
        }
    }

    /**
     * Cancels the old timer, starts a local duration probe that restarts the timer once it is
     * ready, stores a new MusicBean carrying only the URL, and asks the device to play it. Results
     * of the device call are not acted on.
     */
    private void playSong() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;

        }
        getMaxDurtion();
        MusicBean musicBean = new MusicBean();
        musicBean.setPlay_url(play_url);
        // Replaced here, so later taps on the play button resume this track instead of sending it
        // again.
        mMusicBean = musicBean;
        AppSdk.get()
                .getMediaCtrlApiClient()
                .playSong(false, mMusicBean, new Callback() {
                    @Override
                    public void onSuccess(Object o) {
                    }

                    @Override
                    public void onFailure(int i, String s) {
                    }
                });
    }

    /**
     * Uses a local MediaPlayer only to learn the track length. It prepares asynchronously, and
     * when prepared it reads the duration in milliseconds, starts the countdown from 0 and
     * releases the player. It never calls start, so no sound plays locally. An IOException from
     * setDataSource is only printed, and then no timer starts.
     */
    private void getMaxDurtion() {
        // Each call creates a new player; the prepared callback releases it.
        MediaPlayer mediaPlayer = getMediaPlayer(this);
        try {
            Log.e(TAG,"play_url:" + play_url);
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(play_url);

            mediaPlayer.setOnPreparedListener(mediaPlayer1 -> {//准备
                int CurrentDuration = mediaPlayer1.getDuration();
                startCountDown(CurrentDuration, 0);
                mediaPlayer1.release();

            });
            mediaPlayer.prepareAsync();//开始准备
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * Returns a new MediaPlayer. On API 19 and above it uses reflection to build a hidden
     * SubtitleController whose mHandler is a Handler created on the calling thread, and attaches
     * it as the player's subtitle anchor. Any reflection failure is caught and the plain player is
     * returned.
     */
    public MediaPlayer getMediaPlayer(Context context) {
        MediaPlayer mediaPlayer = new MediaPlayer();

        if (Build.VERSION.SDK_INT < 19)
            return mediaPlayer;

        try {
            Class<?> cMediaTimeProvider = Class.forName( "android.media.MediaTimeProvider" );
            Class<?> cSubtitleController = Class.forName( "android.media.SubtitleController" );
            Class<?> iSubtitleControllerAnchor = Class.forName( "android.media.SubtitleController$Anchor" );
            Class<?> iSubtitleControllerListener = Class.forName( "android.media.SubtitleController$Listener" );

            Constructor constructor = cSubtitleController.getConstructor(new Class[]{Context.class, cMediaTimeProvider, iSubtitleControllerListener});

            // The controller is built with no time provider and no listener.
            Object subtitleInstance = constructor.newInstance(context, null, null);

            Field f = cSubtitleController.getDeclaredField( "mHandler" );

            f.setAccessible( true );
            try {
                // A no-argument Handler binds to the calling thread's Looper, so this must run on
                // a thread that has one; here it is the main thread.
                f.set( subtitleInstance, new Handler() );
            }
            catch ( IllegalAccessException e ) {
                return mediaPlayer;
            }
            finally {
                // Runs even when the assignment fails, so the field's accessible flag is restored.
                f.setAccessible( false );
            }

            Method setsubtitleanchor=mediaPlayer.getClass().getMethod("setSubtitleAnchor", cSubtitleController, iSubtitleControllerAnchor);

            setsubtitleanchor.invoke(mediaPlayer, subtitleInstance, null);
        }
        catch ( Exception e ) {

        }
        return mediaPlayer;
    }

    /**
     * Local progress display: sets the bar's max to duration, resets the labels, then counts
     * elapsed time from nowDuration up to duration. An earlier timer is cancelled first.
     */
    private void startCountDown(final int duration, int nowDuration) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Log.e(TAG,"duration:" +  duration );
        Log.e(TAG,"nowDuration:" + nowDuration );
        sbProgress.setMax(duration);
        tvCurrentTime.setText(R.string.play_time_start);
        tvTotalTime.setText(formatTime(duration));
        sbProgress.setSecondaryProgress(0);
        // Example: duration 180000 and nowDuration 60000 give a 120000 ms timer ticking every 100
        // ms. A tick with 119900 ms left sets the progress to 60100.
        countDownTimer = new CountDownTimer(duration - nowDuration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Guards against a tick arriving after the bound views are gone.
                if (sbProgress == null) return;
                // Saved on every tick, so pause followed by resume continues from the last tick
                // instead of from zero.
                nowDurtion = (int) (duration - millisUntilFinished);
                sbProgress.setProgress((int) (duration - millisUntilFinished));
                tvCurrentTime.setText(formatTime(duration - millisUntilFinished));
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    /**
     * Stops the local timer, leaving nowDurtion at its last tick, and sends pause to the device.
     */
    private void pause() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;

        }
        AppSdk.get()
                .getMediaCtrlApiClient()
                .pause(new Callback() {
                    @Override
                    public void onSuccess(Object o) {
                    }

                    @Override
                    public void onFailure(int i, String s) {
                    }
                });
    }

    /**
     * Restarts the timer from nowDurtion against the bar's current max, then sends resume to the
     * device.
     */
    private void resume() {
        startCountDown(sbProgress.getMax(), nowDurtion);
        AppSdk.get()
                .getMediaCtrlApiClient()
                .resume(new Callback() {
                    @Override
                    public void onSuccess(Object o) {
                    }
                    @Override
                    public void onFailure(int i, String s) {
                    }
                });
    }
    private void play() {

        AudioPlayer.get().playPause();
    }


    /**
     * Wraps from the last item to the first. With 5 items, position 4 becomes 5 and then 0.
     * Nothing happens while the list is empty (not loaded yet).
     */
    private void next() {
        if (Datalist.size() == 0) {
            return;
        }
        music_position++;
        Log.e("第几条==", "------" + music_position);
        if (music_position < Datalist.size()) {
            play_url = Datalist.get(music_position).getUse_audio().getFull();

            Log.e("play_url==", "------" + play_url);
            Log.e("标题==", "------" + Datalist.get(music_position).getTitle());
            musicName.setText(Datalist.get(music_position).getTitle());
            playSong();

        } else {
            music_position = 0;
            play_url = Datalist.get(music_position).getUse_audio().getFull();

            Log.e("标题==", "------" + Datalist.get(music_position).getTitle());
            musicName.setText(Datalist.get(music_position).getTitle());
            playSong();

        }
        // Reloads the detail for the new entry. getDetail matches ids again, and when ids repeat
        // in the list the last match wins.
        getDetail(Datalist.get(music_position).getId());

    }

    /**
     * Mirror of next: with 5 items, position 0 becomes -1 and then 4. An empty list does nothing.
     */
    private void prev() {
        if (Datalist.size() == 0) {
            return;
        }

        music_position--;
        Log.e("第几条==", "------" + music_position);
        if (music_position < 0) {
            music_position = Datalist.size() - 1;
            play_url = Datalist.get(music_position).getUse_audio().getFull();

            Log.e("play_url==", "------" + play_url);
            Log.e("标题==", "------" + Datalist.get(music_position).getTitle());
            musicName.setText(Datalist.get(music_position).getTitle());
            playSong();

        } else {
            play_url = Datalist.get(music_position).getUse_audio().getFull();
            Log.e("标题==", "------" + Datalist.get(music_position).getTitle());
            musicName.setText(Datalist.get(music_position).getTitle());
            playSong();

        }

        getDetail(Datalist.get(music_position).getId());
    }
    @Override
    public void onChange(Music music) {
        onChangeImpl(music);
    }

    /**
     * A local player start also restarts the timer and resumes the device, so local events drive
     * the device.
     */
    @Override
    public void onPlayerStart() {
        Log.e("继续", "------");
        //继续
        resume();
        ivPlay.setSelected(true);
        albumCoverView.start();
    }

    /**
     * A local player pause also stops the timer and pauses the device.
     */
    @Override
    public void onPlayerPause() {
        Log.e("暂停", "------");

        //暂停
        pause();
        ivPlay.setSelected(false);
        albumCoverView.pause();

    }

    @Override
    public void onPublish(int progress) {
        // While the user is dragging, the thumb is left alone but the lyrics still follow the
        // player.
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }

        if (lrcViewSingle.hasLrc()) {
            lrcViewSingle.updateTime(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Turns the buffer percentage into bar units: max 200000 and 25 percent give a secondary
        // progress of 50000.
        sbProgress.setSecondaryProgress(sbProgress.getMax() * percent / 100);
    }

    @Override
    public void onDuration(int duration) {
        // The player-reported duration replaces the max that startCountDown set from the local
        // probe.
        sbProgress.setMax((int) duration);
        tvTotalTime.setText(formatTime(duration));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Example: the label shows 4000. A progress of 4900 differs by 900 ms and is ignored,
        // while 5000 differs by 1000 ms and rewrites the label.
        if (seekBar == sbProgress && Math.abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS) {
            tvCurrentTime.setText(formatTime(progress));
            mLastProgress = progress;


        }
    }

    private String formatTime(long ms) {

        return SystemUtils.formatTime("mm:ss", ms);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {


            isDraggingProgress = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The dropped position in milliseconds is sent both to the local AudioPlayer and to the
        // device.
        int progress = seekBar.getProgress();
        AudioPlayer.get().seekTo(progress);
        Log.e("拖到当前到几秒==", progress + "");

        tvCurrentTime.setText(formatTime(progress));
        mLastProgress = progress;
        // After the label is set to the dropped value, the thumb is set to the position the local
        // player reports.
        sbProgress.setProgress((int) AudioPlayer.get().getAudioPosition());
        AppSdk.get().getMediaCtrlApiClient().seekTo(progress, new Callback() {
            @Override
            public void onSuccess(Object o) {
                Log.e("快进成功==", "哈哈==");

            }

            @Override
            public void onFailure(int i, String s) {
                Log.e("快进失败==", "哈哈==");

            }
        });

        if (seekBar == sbProgress) {


            isDraggingProgress = false;
            // If the local player is not playing, the thumb goes back to 0; lyrics are moved only
            // while it plays.
            if (AudioPlayer.get().isPlaying()) {
                if (lrcViewSingle.hasLrc()) {
                    lrcViewSingle.updateTime(progress);
                }
            } else {
                seekBar.setProgress(0);
            }
        }
    }

    /**
     * Receives device events. prepareGlobalInfo registers it only when a device id is stored, and
     * onDestroy unregisters it.
     */
    MqttListener mMqttListener = new MqttListener() {

        @Override
        public void onPlayerPlay(MusicBean musicBean) {
            Log.d(TAG, "onPlayerPlay : " + musicBean);
        }

        @Override
        public void onPlayerPause() {
            Log.d(TAG, "onPlayerPause");
            // Device-side pause is mirrored in the icon and is_play without sending any command.
            ivPlay.setSelected(false);
            is_play = false;
        }

        @Override
        public void onPlayerResume() {
            Log.d(TAG, "onPlayerResume");
            ivPlay.setSelected(true);
            is_play = true;

            // A device-side resume also sends a resume command back through the media client.
            AppSdk.get()
                    .getMediaCtrlApiClient()
                    .resume(new Callback() {
                        @Override
                        public void onSuccess(Object o) {
                        }

                        @Override
                        public void onFailure(int i, String s) {
                        }
                    });

        }

        @Override
        public void onPlayerPre(MusicBean musicBean) {
            Log.d(TAG, "onPlayerPre : " + musicBean);
            // A device-initiated previous checks only for a stored device id, not device_online,
            // and then runs the same prev() as the button.
            String pre_devive_id = LoginSP.getInstance().getDevice_id();
            if (TextUtils.isEmpty(pre_devive_id)) {
                Toast.makeText(PlayActivity.this, "暂无设备连接,请先连接设备", Toast.LENGTH_LONG).show();
                return;
            }

            prev();
        }

        @Override
        public void onPlayerNext(MusicBean musicBean) {
            Log.d(TAG, "onPlayerNext : " + musicBean);
            String next_devive_id = LoginSP.getInstance().getDevice_id();
            if (TextUtils.isEmpty(next_devive_id)) {
                Toast.makeText(PlayActivity.this, "暂无设备连接,请先连接设备", Toast.LENGTH_LONG).show();
                return;
            }
            next();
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
        public void onBlueToothState(boolean isBlueToothMode) {
            Log.d(TAG, "onBlueToothState : " + isBlueToothMode);
        }

        @Override
        public void onPlayerMode(int position) {
            Log.d(TAG, "onPlayerMode : " + position);
        }

        @Override
        public void onAppOnline() {
            Log.d(TAG, "onAppOnline");
            // Re-enables next, prev and list selection.
            device_online = true;
        }

        @Override
        public void onAppOffline() {
            Log.d(TAG, "onAppOffline");
            Toast.makeText(PlayActivity.this, "当前设备离线", Toast.LENGTH_LONG).show();

            // While false, next, prev and list selection show the offline toast instead of acting.
            device_online = false;
        }

        @Override
        public void onUnbind() {
        }
    };


    /**
     * Sets device_online from the device's Wi-Fi state; a failed request leaves the flag
     * unchanged. The returned call is kept so onDestroy can cancel it, and a null return is not
     * stored.
     */
    private void getDeviceBasicInfo() {

        Call call = AppSdk.get().getDeviceApiClient().
                getDeviceBasicInfo(new com.quavador.companionapp.sdk.http.Callback<DeviceBasicInfo>() {
                    @Override
                    public void onSuccess(DeviceBasicInfo deviceBasicInfo) {

                        if (!deviceBasicInfo.isWifiState()) {
                            device_online = false;
                        } else {
                            device_online = true;
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }
                });

        if (call != null) {
            mCalls.add(call);
        }
    }

    /**
     * Removes both listeners, releases the share API, sends pause to the device and cancels
     * pending SDK calls, all before the base class tears the activity down.
     */
    @Override
    public void onDestroy() {
        AudioPlayer.get().removeOnPlayEventListener(this);
        MqttManager.getInstance().unRegisterListener(mMqttListener);
        UMShareAPI.get(this).release();
        pause();
        for (Call call : mCalls) {
            call.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows a bottom dialog with five share targets, each mapped to a SHARE_MEDIA platform. Each
     * target shares the current link and closes the dialog; cancel only closes it.
     */
    public void share_show_dialog() {
        LayoutInflater inflater = LayoutInflater.from(PlayActivity.this);
        View v = inflater.inflate(R.layout.share_dialog_layout, null);//获取自定义布局
        final ButtomDialogView dialog = new ButtomDialogView(PlayActivity.this, v, true, true);
        dialog.show();

        v.findViewById(R.id.wecate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN);
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                dialog.dismiss();
            }
        });

        v.findViewById(R.id.QQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.QQ);
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.webo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.SINA);
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.kongjian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.QZONE);
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Puts the current user id into GlobalInfo. Without a stored device id it shows a toast and
     * returns before setting the device id or registering the MQTT listener, so device events are
     * not received while the screen is open.
     */
    private void prepareGlobalInfo() {
        GlobalInfo.setCurrentUserId("" + AccountManager.getInstance().getUserId());
        String device_id = LoginSP.getInstance().getDevice_id();
        if (TextUtils.isEmpty(device_id)) {
            Toast.makeText(PlayActivity.this, "暂无设备连接,请先连接设备", Toast.LENGTH_LONG).show();
            return;
        }
        GlobalInfo.setCurrentDeviceId(device_id);
        MqttManager.getInstance().registerListener(mMqttListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //分享
    private void share(SHARE_MEDIA platform) {
        // web is null until a detail has loaded; sharing before then only shows a toast.
        if (web != null) {
            new ShareAction(this).setPlatform(platform).withMedia(web)
                    .setCallback(this).share();
        } else {
            ToastUtils.showShort("缺少分享信息");

        }


    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

        // A toast appears only on a successful share; onStart and onError do nothing.
        ToastUtils.showShort("分享成功");

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.showShort("取消分享");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the activity result to UMShareAPI, which uses it to complete the platform share
        // flow and report back to this listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
