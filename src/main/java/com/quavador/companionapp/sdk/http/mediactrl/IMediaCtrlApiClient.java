/*
 * Declares audio playback control requests: volume, song play, next and previous, pause and
 * resume, play mode, album and playlist playback, seeking, and a collection-play notice. Each
 * method returns a retrofit2.Call and reports through a Callback.
 */
package com.quavador.companionapp.sdk.http.mediactrl;

import com.quavador.companionapp.sdk.entity.child.AlbumBean;
import com.quavador.companionapp.sdk.entity.child.MusicBean;
import com.quavador.companionapp.sdk.entity.music.PlayerListResponse;
import com.quavador.companionapp.sdk.entity.music.PlayerMode;
import com.quavador.companionapp.sdk.entity.music.Volume;
import com.quavador.companionapp.sdk.http.Callback;

import retrofit2.Call;

/**
 * 音频控制请求
 */

public interface IMediaCtrlApiClient {

    Call getVolume(Callback<Volume> callback);

    /**
     * Takes a raw Callback, so the result type is not fixed by this signature.
     */
    Call setVolume(int volume, Callback callback);

    Call playSong(boolean isFromkidsListen, MusicBean musicBean, Callback<Object> callback);

    /**
     * Next and previous deliver a MusicBean, while the other play commands deliver untyped
     * results.
     */
    Call playNext(Callback<MusicBean> callback);

    Call playPrev(Callback<MusicBean> callback);

    Call resume(Callback<Object> callback);

    Call pause(Callback<Object> callback);

    Call getPlayerMode(Callback<PlayerMode> callback);

    Call setPlayerMode(int mode, Callback<Object> callback);

    Call playAlbum(AlbumBean albumBean, Callback<Object> callback);

    Call playMusicInPlayListByIndex(int position, Callback<Object> callback);

    Call getMusicPlayList(int page, int size, Callback<PlayerListResponse> callback);

    Call seekTo(long position, Callback<Object> callback);

    Call notifyCollectionPlay(Callback<Object> callback);
}
