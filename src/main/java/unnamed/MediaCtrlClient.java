/*
 * Forwards media-player commands (playlist paging, play, previous/next, pause/resume, seek, mode,
 * volume, song and album playback) to a remote service through a Retrofit-style API. Each method
 * first checks the ids held in static fields of ApiClient. If the check fails, it reports an error
 * code synchronously through the callback and returns null; otherwise it builds a call from
 * deviceId, the dynamic app id and sometimes userId, enqueues it asynchronously wrapped in
 * ApiClient.HttpCallback, and returns the call. Those ids must be set in ApiClient before any
 * method here can reach the network.
 */
package unnamed;

import com.quavador.companionapp.sdk.entity.child.AlbumBean;
import com.quavador.companionapp.sdk.entity.child.MusicBean;
import com.quavador.companionapp.sdk.entity.music.PlayerListRequest;
import com.quavador.companionapp.sdk.entity.music.PlayerListResponse;
import com.quavador.companionapp.sdk.entity.music.PlayerMode;
import com.quavador.companionapp.sdk.entity.music.Volume;
import com.quavador.companionapp.sdk.http.Callback;
import com.quavador.companionapp.sdk.http.mediactrl.IMediaCtrlApiClient;

import retrofit2.Call;

public class MediaCtrlClient implements IMediaCtrlApiClient {

    /**
     * Source of every Call object; set once by the constructor and never reassigned.
     */
    private MusicPlayerApi mediaApi;

    public MediaCtrlClient(MusicPlayerApi musicPlayerApi){
        mediaApi = musicPlayerApi;
    }

    @Override
    public Call getMusicPlayList(int pageindex,int pagesize,Callback<PlayerListResponse>	callback) {
        // Failure is reported inside this method before it returns, so callers must handle both
        // the callback and a null return value.
        if (!ApiClient.checkId()){
            callback.onFailure(-4,"user or device info err.");
            return null;
        }
        // The page index and page size go through unchanged; no range or zero check is done here.
        Call call = mediaApi.getMusicPlayListByPage(ApiClient.deviceId, ApiClient.getDynamicAppId(),ApiClient.userId,pageindex,pagesize);
        // The request runs asynchronously and HttpCallback adapts its result to the SDK callback.
        // The returned call lets the caller cancel it.
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call	playMusicInPlayListByIndex(int index,Callback<Object> callback) {
        // Only the device id is checked because this request carries no user id; the failure code
        // is -3, unlike the -4 used by the other methods.
        if (!ApiClient.checkDeviceId()){
            callback.onFailure(-3,"please check device info.");
            return null;
        }
        PlayerListRequest playerListRequest=new PlayerListRequest();
        // The index is carried in the request body's play_count field, so index 3 is sent as
        // play_count 3.
        playerListRequest.setPlay_count(index);
        Call call = mediaApi.playMusicInList(ApiClient.getDynamicAppId(), ApiClient.deviceId, playerListRequest);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call	playPrev(Callback<MusicBean> callback) {
        if (!ApiClient.checkId()){
            callback.onFailure(-4,"user or device info err.");
            return null;
        }
        // Previous and next also send userId, after the app id.
        Call call = mediaApi.playPrev(ApiClient.deviceId, ApiClient.getDynamicAppId(), ApiClient.userId);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call	playNext(Callback<MusicBean> callback) {
        if (!ApiClient.checkId()){
            callback.onFailure(-4,"user or device info err.");
            return null;
        }
        Call call = mediaApi.playNext(ApiClient.deviceId, ApiClient.getDynamicAppId(), ApiClient.userId);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call pause(Callback<Object> callback) {
        if (!ApiClient.checkId()){
            callback.onFailure(-4,"user or device info err.");
            return null;
        }
        // Pause and resume send no user id, yet checkId still requires user info to be present.
        Call call = mediaApi.pause(ApiClient.deviceId, ApiClient.getDynamicAppId());
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call	resume(Callback<Object> callback) {
        if (!ApiClient.checkId()){
            callback.onFailure(-4,"user or device info err.");
            return null;
        }
        Call call = mediaApi.resume(ApiClient.deviceId, ApiClient.getDynamicAppId());
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call	seekTo(long milliseconds,Callback<Object> callback) {
        if (!ApiClient.checkId()){
            callback.onFailure(-4,"user or device info err.");
            return null;
        }
        // The offset is forwarded in milliseconds as given; it is not checked against the track
        // length.
        Call call = mediaApi.seekTo(ApiClient.deviceId, ApiClient.getDynamicAppId(),milliseconds);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call	getPlayerMode(Callback<PlayerMode> callback) {
        if (!ApiClient.checkId()){
            callback.onFailure(-4,"user or device info err.");
            return null;
        }
        Call call = mediaApi.getPlayerMode(ApiClient.deviceId, ApiClient.getDynamicAppId());
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call	setPlayerMode(int mode,Callback<Object> callback) {
        if (!ApiClient.checkId()){
            callback.onFailure(-4,"user or device info err.");
            return null;
        }
        // The mode number is passed through without being interpreted or validated here.
        Call call = mediaApi.setPlayerMode(ApiClient.deviceId, ApiClient.getDynamicAppId(),mode);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call	getVolume(Callback<Volume> callback) {
        if (!ApiClient.checkId()){
            callback.onFailure(-4,"user or device info err.");
            return null;
        }
        Call call = mediaApi.getVolume(ApiClient.deviceId, ApiClient.getDynamicAppId());
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call	setVolume(int percentage,Callback callback) {
        if (!ApiClient.checkId()){
            callback.onFailure(-4,"user or device info err.");
            return null;
        }
        Volume volume=new Volume();
        // The percentage is wrapped in a Volume body without clamping; for example, 40 is sent as
        // a volume of 40.
        volume.setVolume(percentage);
        Call call = mediaApi.setVolume(ApiClient.deviceId, ApiClient.getDynamicAppId(), volume);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call	playSong(boolean isFree ,MusicBean musicInfo,Callback<Object> callback) {
        if (!ApiClient.checkId()){
            callback.onFailure(-4,"user or device info err.");
            return null;
        }
        // The isFree flag and the full MusicBean are forwarded for the service to act on.
        Call call = mediaApi.playSong(ApiClient.deviceId, ApiClient.getDynamicAppId(),isFree,musicInfo);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call	playAlbum(AlbumBean albumInfo,Callback<Object> callback) {
        if (!ApiClient.checkId()){
            callback.onFailure(-4,"user or device info err.");
            return null;
        }
        // Album playback includes userId after the app id, like previous and next.
        Call call = mediaApi.playAlbum(ApiClient.deviceId, ApiClient.getDynamicAppId(),ApiClient.userId,albumInfo);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call	notifyCollectionPlay(Callback<Object> callback) {
        if (!ApiClient.checkId()){
            callback.onFailure(-4,"user or device info err.");
            return null;
        }
        // Argument order differs here: userId comes before the app id, so reordering these to
        // match the other methods would swap the values sent.
        Call call = mediaApi.notifyCollectionPlay(ApiClient.deviceId, ApiClient.userId, ApiClient.getDynamicAppId());
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

}
