/*
 * Declares the HTTP endpoints of a mobile-app backend for Retrofit, whose generated implementation
 * returns each one as an unexecuted Call. All but the two news calls identify the caller with
 * user_id, app_id and device_id query parameters. The news calls use uid and app_id and decode
 * into HttpResultNews instead of HttpResult. Paths start with a slash, so Retrofit resolves them
 * against the host root of the base URL.
 */
package unnamed;

import com.quavador.companionapp.sdk.entity.HttpResult;
import com.quavador.companionapp.sdk.entity.child.AlbumResult;
import com.quavador.companionapp.sdk.entity.child.ChildAlbumDetail;
import com.quavador.companionapp.sdk.entity.child.ChildBatch;
import com.quavador.companionapp.sdk.entity.child.ChildBatchDetail;
import com.quavador.companionapp.sdk.entity.child.ChildCategory;
import com.quavador.companionapp.sdk.entity.child.ChildCategoryDetail;
import com.quavador.companionapp.sdk.entity.child.MusicBean;
import com.quavador.companionapp.sdk.entity.home.Carousel;
import com.quavador.companionapp.sdk.entity.music.CollectionResponse;
import com.quavador.companionapp.sdk.entity.news.Category;
import com.quavador.companionapp.sdk.entity.news.HttpResultNews;
import com.quavador.companionapp.sdk.entity.news.News;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MobileApi {

    /**
     * 获取轮播信息
     */
    @GET("/mobile-app/api/resource/carousel/index")
    Call<HttpResult<List<Carousel>>> getCarouselImg(@Query("user_id")String userId,
                                                    @Query("app_id")String appId,
                                                    @Query("device_id")String deviceId,
                                                    @Query("type")String type);

    /**
     * 儿童分类列表
     */
    @GET("/mobile-app/api/resource/category/list")
    Call<HttpResult<List<ChildCategory>>> getChildCategoryList(@Query("user_id")String userId,
                                                               @Query("app_id")String appId,
                                                               @Query("device_id")String deviceId);

    /**
     * 儿童分类详情
     */
    @GET("/mobile-app/api/resource/category/detail")
    Call<HttpResult<List<ChildCategoryDetail>>> getChildCategoryDetail(
            @Query("user_id")String userId,
            @Query("app_id")String appId,
            @Query("device_id")String deviceId,
            @Query("category_id")String categoryId,
            @Query("page")int page,
            @Query("count")int count
    );

    /**
     * 儿童专辑详情
     */
    @GET("/mobile-app/api/resource/album/detail")
    Call<HttpResult<ChildAlbumDetail>> getChildAlbumDetail(@Query("user_id")String userId, @Query("app_id")String appId,
                                             @Query("device_id")String deviceId, @Query("album_id")String albumId,
                                             @Query("album_source")String albumSource, @Query("album_type")String albumType);

    /**
     * 儿童专辑列表浏览接口
     */
    @GET("/mobile-app/api/resource/album/browse")
    Call<HttpResult<AlbumResult>> getChildAlbumList(@Query("user_id")String userId, @Query("app_id")String appId,
                                    @Query("device_id")String deviceId, @Query("album_id")String albumId,
                                    @Query("album_source")String albumSource, @Query("album_type")String albumType,
                                    @Query("information")String information,
                                    @Query("page")int page, @Query("count")int count);

    /**
     * 儿童资源模块列表
     */
    @GET("/mobile-app/api/resource/batch/list")
    Call<HttpResult<List<ChildBatch>>> getChildBatchList(@Query("user_id")String userId, @Query("app_id")String appId,
                                         @Query("device_id")String deviceId,
                                         @Query("type")String type,
                                         @Query("page")int page, @Query("count")int count);
    /**
     * 儿童资源模块详情
     */
    @GET("/mobile-app/api/resource/batch/detail")
    Call<HttpResult<ChildBatchDetail>> getChildBatchDetail(@Query("user_id")String userId,
                                                           @Query("app_id")String appId,
                                                           @Query("module_id")String moduleId,
                                                           @Query("device_id")String deviceId,
                                                           @Query("type")String type,
                                                           @Query("page")int page,
                                                           @Query("count")int count);

    /**
     * 添加收藏
     */
    @POST("/mobile-app/api/collection/create")
    Call<HttpResult<Object>> addCollection (@Query("device_id")String deviceId,
                                  @Query("user_id")String userId,
                                  @Query("app_id")String appId,
                                  @Body List<MusicBean> data);

    /**
     * 删除收藏
     */
    @POST("/mobile-app/api/collection/del")
    Call<HttpResult<Object>> deleteCollection (@Query("device_id")String deviceId,
                                               @Query("user_id")String userId,
                                               @Query("app_id")String appId,
                                               @Body List<MusicBean> data);

    /**
     * 收藏列表分页
     */
    @GET("/mobile-app/api/collection/list")
    Call<HttpResult<CollectionResponse>> getCollectionByPage (
            @Query("device_id")String deviceId,
            @Query("user_id")String userId,
            @Query("app_id")String appId,
            @Query("page")int page,
            @Query("count")int count
    );

    /**
     * 获取技能搜索历史列表
     */
    @GET("/mobile-app/api/skill/search/history/list")
    Call<HttpResult<List<String>>> getSkillsHistoryList(@Query("app_id")String appId,
                                                        @Query("user_id")String userId,
                                                        @Query("device_id")String deviceId);

    /**
     * 清除用户历史记录
     */
    @POST("/mobile-app/api/skill/search/history/clean")
    Call<HttpResult<Object>> getSkillsHotListClean(@Query("app_id")String appId,
                                             @Query("user_id")String userId,
                                             @Query("device_id")String deviceId);
    /**
     * 搜索故事
     */
    @GET("/mobile-app/api/resource/search/story")
    Call<HttpResult<AlbumResult>>  searchStory (
            @Query("app_id")String appId,
            @Query("user_id")String userId,
            @Query("device_id")String deviceId,
            @Query("q")String q,
            @Query("page")int page,
            @Query("count")int count
    );

    /**
     * The argument order is uid then app_id, the reverse of getNews.
     */
    @GET("/mobile-app/api/resource/forward/news/cats")
    Call<HttpResultNews<List<Category>>> getNewsCategory(@Query("uid") String uid, @Query("app_id") String appId);

    /**
     * The query name PageSize is sent with its capital letters as written; there is no page
     * parameter, so only the size is chosen.
     */
    @GET("/mobile-app/api/resource/forward/news/queryByCatId")
    Call<HttpResultNews<List<News>>> getNews(@Query("app_id") String appId, @Query("uid") String uid, @Query("catId") String catId, @Query("PageSize") int PageSize);
}
