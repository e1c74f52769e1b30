/*
 * Describes, as a Retrofit service interface, the HTTP calls that control music playback on a
 * device: playing a song, album or list entry, stepping through tracks, pausing, resuming,
 * seeking, volume, play mode and paging through the play list. Each method only builds a Call;
 * nothing is sent until the caller executes or enqueues it, and every response is wrapped in
 * HttpResult. Every method carries device_id and app_id query parameters, and some add user_id.
 */
package unnamed;

import com.quavador.companionapp.sdk.entity.HttpResult;
import com.quavador.companionapp.sdk.entity.child.AlbumBean;
import com.quavador.companionapp.sdk.entity.child.MusicBean;
import com.quavador.companionapp.sdk.entity.music.PlayerListRequest;
import com.quavador.companionapp.sdk.entity.music.PlayerListResponse;
import com.quavador.companionapp.sdk.entity.music.PlayerMode;
import com.quavador.companionapp.sdk.entity.music.Volume;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths start with a slash, so Retrofit resolves them against the host root of the base URL and
 * drops any path the base URL carries.
 */
public interface MusicPlayerApi {

    /**
     * 播放音乐
     */
    @POST("/mobile-app/api/musicPlayer/play")
    Call<HttpResult<Object>> playSong(@Query("device_id") String deviceId,
                                      @Query("app_id") String appId,
                                      @Query("is_own") boolean is_own,
                                      @Body MusicBean musicBean);

    /**
     * A GET that sends only identifiers and no track data; its HttpResult payload is typed as
     * plain Object, so callers get no parsed content back.
     */
    @GET("/mobile-app/api/collection/play")
    Call<HttpResult<Object>> notifyCollectionPlay(@Query("device_id") String deviceId,
                                                  @Query("user_id") String userId,
                                                  @Query("app_id") String appId);

    /**
     * 播放专辑
     */
    @POST("/mobile-app/api/musicPlayer/playAlbum")
    Call<HttpResult<Object>> playAlbum(@Query("device_id") String deviceId,
                                       @Query("app_id") String appId,
                                       @Query("user_id") String userId,
                                       @Body AlbumBean album);

    /*
     * 播放列表中指定ID的歌曲，
     */
    @POST("/mobile-app/api/musicPlayer/list/play")
    Call<HttpResult<Object>> playMusicInList(@Query("app_id") String appId,
                                             @Query("device_id") String deviceId,
                                             @Body PlayerListRequest request);

    /**
     * 播放下一首
     */
    @GET("/mobile-app/api/musicPlayer/next")
    Call<HttpResult<MusicBean>> playNext(@Query("device_id") String deviceId,
                                         @Query("app_id") String appId,
                                         @Query("user_id") String userId);

    /**
     * 播放上一首
     */
    @GET("/mobile-app/api/musicPlayer/prev")
    Call<HttpResult<MusicBean>> playPrev(@Query("device_id") String deviceId,
                                         @Query("app_id") String appId,
                                         @Query("user_id") String userId);


    /**
     * 暂停当前播放的音乐
     */
    @GET("/mobile-app/api/musicPlayer/suspend")
    Call<HttpResult<Object>> pause(@Query("device_id") String deviceId,
                                   @Query("app_id") String appId);

    /**
     * 继续播放
     */
    @GET("/mobile-app/api/musicPlayer/continue/play")
    Call<HttpResult<Object>> resume(@Query("device_id") String deviceId,
                                    @Query("app_id") String appId);

    /**
     * seek到指定时间
     */
    @GET("/mobile-app/api/musicPlayer/dragPlay")
    Call<HttpResult<Object>> seekTo(@Query("device_id") String deviceId,
                                    @Query("app_id") String appId,
                                    @Query("duration") long duration);

    /**
     * 获取设备的音量
     */
    @GET("/mobile-app/api/musicPlayer/getVolume")
    Call<HttpResult<Volume>> getVolume(@Query("device_id") String deviceId,
                                       @Query("app_id") String appId);

    /**
     * Unlike setPlayerMode, which passes its value as the curmodel query parameter, this sends the
     * Volume object serialized as the POST body; getVolume returns the same Volume type, so a
     * value read there can be sent back here.
     */
    @POST("/mobile-app/api/musicPlayer/setVolume")
    Call<HttpResult<Object>> setVolume(@Query("device_id") String deviceId,
                                       @Query("app_id") String appId,
                                       @Body Volume volume);

    /**
     * 设置播放模式
     */
    @POST("/mobile-app/api/musicPlayer/model")
    Call<HttpResult<Object>> setPlayerMode(@Query("device_id") String deviceId,
                                           @Query("app_id") String appId,
                                           @Query("curmodel") int curmodel);

    /**
     * 获取当前播放模式
     */
    @GET("/mobile-app/api/musicPlayer/curmodel")
    Call<HttpResult<PlayerMode>> getPlayerMode(@Query("device_id") String deviceId,
                                               @Query("app_id") String appId);


    /**
     * Paging is driven by the caller: page and count go out as query parameters and the server's
     * slice comes back as a PlayerListResponse; for example page 2 with count 20 simply produces
     * page=2&count=20 in the URL, with no checks here on either value.
     */
    @GET("/mobile-app/api/musicPlayer/list")
    Call<HttpResult<PlayerListResponse>> getMusicPlayListByPage(@Query("device_id") String deviceId,
                                                                @Query("app_id") String appId,
                                                                @Query("user_id") String userId,
                                                                @Query("page") int page,
                                                                @Query("count") int count);
}
