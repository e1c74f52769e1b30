package unnamed;

import android.util.Log;

import com.quavador.companionapp.sdk.entity.child.AlbumResult;
import com.quavador.companionapp.sdk.entity.child.ChildBatch;
import com.quavador.companionapp.sdk.entity.child.ChildBatchDetail;
import com.quavador.companionapp.sdk.entity.child.MusicBean;
import com.quavador.companionapp.sdk.entity.home.Carousel;
import com.quavador.companionapp.sdk.entity.music.CollectionResponse;
import com.quavador.companionapp.sdk.entity.news.Category;
import com.quavador.companionapp.sdk.entity.news.News;
import com.quavador.companionapp.sdk.http.Callback;
import com.quavador.companionapp.sdk.http.resource.IResourceApiClient;

import java.util.List;

import retrofit2.Call;

/**
 * Every request first checks the session in ApiSession. On failure it reports through the callback
 * and returns null without sending anything. Otherwise it enqueues the call and returns it, so the
 * caller can cancel it.
 */
public class ResourceApiClient implements IResourceApiClient {
    private MobileApi api;

    public ResourceApiClient(MobileApi api) {
        this.api = api;
    }

    @Override
    public Call getChildBatchList(int page, int pageSize, String category, Callback<List<ChildBatch>> callback) {
        // Child, album and carousel requests report a failed login check as -2. Collection,
        // search, news and skills requests use -4.
        if (!ApiSession.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        String appId = ApiSession.getDynamicAppId();
        // Arguments are positional and must follow the MobileApi signature. The order of userId,
        // appId and deviceId differs between endpoints.
        Call call = api.getChildBatchList(ApiSession.userId, appId, ApiSession.DEVICE_ID, category, page, pageSize);
        call.enqueue(new ApiSession.HttpCallback<List<ChildBatch>>(callback));
        return call;
    }

    @Override
    public Call getChildBatchDetail(String batchId, String category, int page, int pageSize, Callback<ChildBatchDetail> callback) {
        if (!ApiSession.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        String appId = ApiSession.getDynamicAppId();
        Call call = api.getChildBatchDetail(ApiSession.userId, appId, batchId, ApiSession.DEVICE_ID, category, page, pageSize);
        call.enqueue(new ApiSession.HttpCallback<ChildBatchDetail>(callback));
        return call;
    }

    @Override
    public Call getCarouselImg(String position, Callback<List<Carousel>> callback) {
        if (!ApiSession.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        String appId = ApiSession.getDynamicAppId();
        Call call = api.getCarouselImg(ApiSession.userId, appId, ApiSession.DEVICE_ID, position);
        call.enqueue(new ApiSession.HttpCallback<List<Carousel>>(callback));
        return call;
    }

    @Override
    public Call getChildAlbumList(String category, String singer, String channel, String searchStr, int page, int pageSize, Callback<AlbumResult> callback) {
        if (!ApiSession.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        String appId = ApiSession.getDynamicAppId();
        Call call = api.getChildAlbumList(ApiSession.userId, appId, ApiSession.DEVICE_ID, category, singer, channel, searchStr, page, pageSize);
        call.enqueue(new ApiSession.HttpCallback<AlbumResult>(callback));
        return call;
    }

    @Override
    public Call getCollectionByPage(int index, int pageSize, Callback<CollectionResponse> callback) {
        if (!ApiSession.checkUserId()) {
            callback.onFailure(-4, "please check login info.");
            return null;
        }
        // Writes into the shared session, so every later request also sends an empty device id
        // instead of null.
        if (ApiSession.DEVICE_ID == null) {
            ApiSession.DEVICE_ID = "";
        }
        Log.d("testtt", "getCollectionByPage DEVICE_ID : " + ApiSession.DEVICE_ID);

        Call call = api.getCollectionByPage(ApiSession.DEVICE_ID, ApiSession.userId, ApiSession.getDynamicAppId(), index, pageSize);
        call.enqueue(new ApiSession.HttpCallback<CollectionResponse>(callback));
        return call;
    }

    @Override
    public Call addCollection(List<MusicBean> musicItems, Callback<Object> callback) {
        // Add and delete use checkId instead of checkUserId. They send DEVICE_ID as it is, without
        // blanking a null.
        if (!ApiSession.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }

        Call call = api.addCollection(ApiSession.DEVICE_ID, ApiSession.userId, ApiSession.getDynamicAppId(), musicItems);
        call.enqueue(new ApiSession.HttpCallback<Object>(callback));
        return call;
    }

    @Override
    public Call deleteCollection(List<MusicBean> musicItems, Callback<Object> callback) {
        if (!ApiSession.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }

        Call call = api.deleteCollection(ApiSession.DEVICE_ID, ApiSession.userId, ApiSession.getDynamicAppId(), musicItems);
        call.enqueue(new ApiSession.HttpCallback<Object>(callback));
        return call;
    }

    @Override
    public Call searchStory(String keyword, int index, int pageSize, Callback<AlbumResult> callback) {
        if (!ApiSession.checkUserId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }

        // Here appId comes first, unlike the child endpoints, which put userId first.
        Call call = api.searchStory(ApiSession.getDynamicAppId(), ApiSession.userId, ApiSession.DEVICE_ID, keyword, index, pageSize);
        call.enqueue(new ApiSession.HttpCallback<AlbumResult>(callback));
        return call;
    }


    /**
     * News requests send no device id. They wrap the callback in NewsHttpCallback instead of
     * HttpCallback.
     */
    public Call getNewsCategory(Callback<List<Category>> callback) {
        if (!ApiSession.checkUserId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }

        Call call = api.getNewsCategory(ApiSession.userId, ApiSession.getDynamicAppId());
        call.enqueue(new ApiSession.NewsHttpCallback<List<Category>>(callback));
        return call;
    }


    /**
     * Pages by offset rather than by page number and page size.
     */
    public Call getNews(String categoryId, int offset, Callback<List<News>> callback) {
        if (!ApiSession.checkUserId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }

        Call call = api.getNews(ApiSession.getDynamicAppId(), ApiSession.userId, categoryId, offset);
        call.enqueue(new ApiSession.NewsHttpCallback<List<News>>(callback));
        return call;
    }


    @Override
    public Call skillsHotListClean(Callback<Object> callback) {
        if (!ApiSession.checkUserId()) {
            callback.onFailure(-4, "please check login info.");
            return null;
        }
        // Same null-to-empty normalisation as getCollectionByPage, applied before the device id is
        // sent.
        if (ApiSession.DEVICE_ID == null) {
            ApiSession.DEVICE_ID = "";
        }
        Call call = api.getSkillsHotListClean(ApiSession.getDynamicAppId(), ApiSession.userId, ApiSession.DEVICE_ID);
        call.enqueue(new ApiSession.HttpCallback<Object>(callback));
        return call;
    }

    @Override
    public Call getSkillsHistoryList(Callback<List<String>> callback) {
        if (!ApiSession.checkUserId()){
            callback.onFailure(-4, "please check login info.");
            return null;
        }
        if (ApiSession.DEVICE_ID == null){
            ApiSession.DEVICE_ID = "";
        }
        Call call = api.getSkillsHistoryList(ApiSession.getDynamicAppId(), ApiSession.userId, ApiSession.DEVICE_ID);
        call.enqueue(new ApiSession.HttpCallback<List<String>>(callback));
        return call;
    }
}
