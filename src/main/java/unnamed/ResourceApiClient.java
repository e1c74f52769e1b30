/*
 * Sends content requests for child batches, albums, carousel images, collections, story search,
 * news and skill lists through MobileApi. User, device and dynamic app identifiers come from
 * ApiClient's static fields. Replies reach the caller's Callback through ApiClient.HttpCallback,
 * or NewsHttpCallback for the two news requests. The first four methods report failure code -2;
 * all later ones report -4.
 */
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
 * Every request first checks the session in ApiClient. On failure it reports through the callback
 * and returns null without sending anything. Otherwise it enqueues the call and returns it, so the
 * caller can cancel it.
 */
public class ResourceApiClient implements IResourceApiClient {
    /**
     * The source of every request object; identifiers come from ApiClient instead.
     */
    private MobileApi api;

    public ResourceApiClient(MobileApi api) {
        this.api = api;
    }

    /**
     * Pages through child batches of one category; page and pageSize are passed on unchanged.
     */
    @Override
    public Call getChildBatchList(int page, int pageSize, String category, Callback<List<ChildBatch>> callback) {
        // The failure is delivered synchronously on the caller's thread, before null is returned.
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        String appId = ApiClient.getDynamicAppId();
        // Argument order follows each MobileApi method and differs between methods, so check it
        // when adding parameters.
        Call call = api.getChildBatchList(ApiClient.userId, appId, ApiClient.deviceId, category, page, pageSize);
        // The response reaches callback later through the HttpCallback wrapper; this method does
        // not wait.
        call.enqueue(new ApiClient.HttpCallback<List<ChildBatch>>(callback));
        return call;
    }

    /**
     * Its API call puts batchId between appId and deviceId.
     */
    @Override
    public Call getChildBatchDetail(String batchId, String category, int page, int pageSize, Callback<ChildBatchDetail> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        String appId = ApiClient.getDynamicAppId();
        Call call = api.getChildBatchDetail(ApiClient.userId, appId, batchId, ApiClient.deviceId, category, page, pageSize);
        call.enqueue(new ApiClient.HttpCallback<ChildBatchDetail>(callback));
        return call;
    }

    /**
     * Fetches carousel images for one display position, with no paging.
     */
    @Override
    public Call getCarouselImg(String position, Callback<List<Carousel>> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        String appId = ApiClient.getDynamicAppId();
        Call call = api.getCarouselImg(ApiClient.userId, appId, ApiClient.deviceId, position);
        call.enqueue(new ApiClient.HttpCallback<List<Carousel>>(callback));
        return call;
    }

    /**
     * Passes the four filters (category, singer, channel, search text) through unchanged.
     */
    @Override
    public Call getChildAlbumList(String category, String singer, String channel, String searchStr, int page, int pageSize, Callback<AlbumResult> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        String appId = ApiClient.getDynamicAppId();
        Call call = api.getChildAlbumList(ApiClient.userId, appId, ApiClient.deviceId, category, singer, channel, searchStr, page, pageSize);
        call.enqueue(new ApiClient.HttpCallback<AlbumResult>(callback));
        return call;
    }

    /**
     * Replaces a null device id with an empty string before sending.
     */
    @Override
    public Call getCollectionByPage(int index, int pageSize, Callback<CollectionResponse> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-4, "please check login info.");
            return null;
        }
        if (ApiClient.deviceId == null) {
            // This writes back into the shared ApiClient.deviceId, so every later request also
            // sees "" instead of null.
            ApiClient.deviceId = "";
        }
        Log.d("testtt", "getCollectionByPage DEVICE_ID : " + ApiClient.deviceId);

        // deviceId comes first here, ahead of userId.
        Call call = api.getCollectionByPage(ApiClient.deviceId, ApiClient.userId, ApiClient.getDynamicAppId(), index, pageSize);
        call.enqueue(new ApiClient.HttpCallback<CollectionResponse>(callback));
        return call;
    }

    /**
     * Validates with ApiClient.checkId rather than checkUserId, and sends deviceId without the
     * empty-string substitution.
     */
    @Override
    public Call addCollection(List<MusicBean> musicItems, Callback<Object> callback) {
        if (!ApiClient.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }

        Call call = api.addCollection(ApiClient.deviceId, ApiClient.userId, ApiClient.getDynamicAppId(), musicItems);
        call.enqueue(new ApiClient.HttpCallback<Object>(callback));
        return call;
    }

    /**
     * Same checks and argument order as addCollection.
     */
    @Override
    public Call deleteCollection(List<MusicBean> musicItems, Callback<Object> callback) {
        if (!ApiClient.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }

        Call call = api.deleteCollection(ApiClient.deviceId, ApiClient.userId, ApiClient.getDynamicAppId(), musicItems);
        call.enqueue(new ApiClient.HttpCallback<Object>(callback));
        return call;
    }

    /**
     * Sends appId first, then userId, deviceId, keyword and paging.
     */
    @Override
    public Call searchStory(String keyword, int index, int pageSize, Callback<AlbumResult> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }

        Call call = api.searchStory(ApiClient.getDynamicAppId(), ApiClient.userId, ApiClient.deviceId, keyword, index, pageSize);
        call.enqueue(new ApiClient.HttpCallback<AlbumResult>(callback));
        return call;
    }


    /**
     * Sends only userId and app id, with no device id.
     */
    public Call getNewsCategory(Callback<List<Category>> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }

        Call call = api.getNewsCategory(ApiClient.userId, ApiClient.getDynamicAppId());
        call.enqueue(new ApiClient.NewsHttpCallback<List<Category>>(callback));
        return call;
    }


    /**
     * Loads one category's news starting at offset.
     */
    public Call getNews(String categoryId, int offset, Callback<List<News>> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }

        Call call = api.getNews(ApiClient.getDynamicAppId(), ApiClient.userId, categoryId, offset);
        call.enqueue(new ApiClient.NewsHttpCallback<List<News>>(callback));
        return call;
    }


    /**
     * Substitutes an empty device id first, like getCollectionByPage.
     */
    @Override
    public Call skillsHotListClean(Callback<Object> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-4, "please check login info.");
            return null;
        }
        if (ApiClient.deviceId == null) {
            ApiClient.deviceId = "";
        }
        Call call = api.getSkillsHotListClean(ApiClient.getDynamicAppId(), ApiClient.userId, ApiClient.deviceId);
        call.enqueue(new ApiClient.HttpCallback<Object>(callback));
        return call;
    }

    /**
     * Same checks and identifier order as skillsHotListClean.
     */
    @Override
    public Call getSkillsHistoryList(Callback<List<String>> callback) {
        if (!ApiClient.checkUserId()){
            callback.onFailure(-4, "please check login info.");
            return null;
        }
        if (ApiClient.deviceId == null){
            ApiClient.deviceId = "";
        }
        Call call = api.getSkillsHistoryList(ApiClient.getDynamicAppId(), ApiClient.userId, ApiClient.deviceId);
        call.enqueue(new ApiClient.HttpCallback<List<String>>(callback));
        return call;
    }
}
