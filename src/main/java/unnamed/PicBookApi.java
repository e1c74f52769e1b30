/*
 * Declares Retrofit endpoints for picture-book info, recommendations and reading records. Each
 * method returns a Call that PicBookApiClient enqueues, and each request object is serialized as
 * the POST body.
 */
package unnamed;

import com.quavador.companionapp.sdk.entity.kidsistudy.PicBookInfo;
import com.quavador.companionapp.sdk.entity.kidsistudy.PicBookInfoRequest;
import com.quavador.companionapp.sdk.entity.kidsistudy.PicBookRecommend;
import com.quavador.companionapp.sdk.entity.kidsistudy.PicBookRecommendRequest;
import com.quavador.companionapp.sdk.entity.kidsistudy.PicBookRecordRequest;
import com.quavador.companionapp.sdk.entity.kidsistudy.PicBookRecordResponse;
import com.quavador.companionapp.sdk.entity.kidsistudy.ReadRecordDataRequest;
import com.quavador.companionapp.sdk.entity.kidsistudy.ReadStatistics;
import com.quavador.companionapp.sdk.entity.kidsistudy.ReadingRecordDetail;
import com.quavador.companionapp.sdk.entity.kidsistudy.RecommendDetail;
import com.quavador.companionapp.sdk.entity.kidsistudy.RecommendDetailRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PicBookApi {

    /**
     * This endpoint uses an absolute URL, so Retrofit ignores the configured base URL for it; the
     * other endpoints are paths resolved against the base URL.
     */
    @POST("https://mp.kidsistudy.com/mpPicbook/getMiniProgramBookInfo")
    Call<PicBookInfo> getPicBookInfo(@Body PicBookInfoRequest body);

    /**
     * A path starting with a slash resolves from the host root of the base URL, dropping any path
     * segments the base URL has.
     */
    @POST("/recommend/getCompleteSystemRecommend")
    Call<PicBookRecommend> getPicBookRecommend(@Body PicBookRecommendRequest request);

    @POST("/recommend/getRecommendDetailed")
    Call<RecommendDetail> getPicBookRecommendDetail(@Body RecommendDetailRequest request);

    @POST("/readrecord/getUserReadRecordStatisticsDetailed")
    Call<ReadingRecordDetail> getUserReadRecordData(@Body ReadRecordDataRequest request);

    /**
     * Takes no parameter, so the POST is sent without a request payload.
     */
    @POST("/readrecord/getUserReadRecordStatistics ")
    Call<ReadStatistics> getUserReadRecordStatistics();

    @POST("/readrecord/savePicBookReadRecord")
    Call<PicBookRecordResponse> saveReadRecordData(@Body PicBookRecordRequest request);

}
