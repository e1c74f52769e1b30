/*
 * Wraps each PicBookApi endpoint in an asynchronous call that reports back through the SDK's own
 * Callback type. Every method builds the Retrofit Call, enqueues it at once, and returns it so the
 * caller can cancel it later. Replies of any HTTP status go to onSuccess with the parsed body;
 * network or conversion failures go to onFailure with code -1 and the exception message, and
 * failures caused by cancellation are dropped.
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
import com.quavador.companionapp.sdk.http.Callback;
import com.quavador.companionapp.sdk.http.kidsistudy.IKidsistudyApiClient;

import retrofit2.Call;
import retrofit2.Response;

public class PicBookApiClient implements IKidsistudyApiClient {

    /**
     * The Retrofit service proxy that creates each Call; supplied by the constructor and shared by
     * all methods.
     */
    private PicBookApi api;

    public PicBookApiClient(PicBookApi api) {
        this.api = api;
    }

    @Override
    public Call getPicBookRecommend(PicBookRecommendRequest body, final Callback<PicBookRecommend> callback) {
        Call<PicBookRecommend> call = api.getPicBookRecommend(body);
        call.enqueue(new retrofit2.Callback<PicBookRecommend>() {
            @Override
            public void onResponse(Call<PicBookRecommend> call, Response<PicBookRecommend> response) {
                // Retrofit invokes onResponse for HTTP error statuses too; body() is then null,
                // and that null reaches onSuccess.
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<PicBookRecommend> call, Throwable t) {
                // A cancelled call also lands in onFailure; the isCanceled check keeps
                // cancellation silent, so the caller gets no callback at all.
                if (!call.isCanceled()) {
                    // -1 is the fixed code for every transport failure here; the message may be
                    // null when the throwable carries none.
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    @Override
    public Call getPicBookRecommendDetail(RecommendDetailRequest body, final Callback<RecommendDetail> callback) {
        Call<RecommendDetail> call = api.getPicBookRecommendDetail(body);
        call.enqueue(new retrofit2.Callback<RecommendDetail>() {
            @Override
            public void onResponse(Call<RecommendDetail> call, Response<RecommendDetail> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<RecommendDetail> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    @Override
    public Call getPicBookInfo(PicBookInfoRequest body, final Callback<PicBookInfo> callback) {
        Call<PicBookInfo> call = api.getPicBookInfo(body);
        call.enqueue(new retrofit2.Callback<PicBookInfo>() {
            @Override
            public void onResponse(Call<PicBookInfo> call, Response<PicBookInfo> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<PicBookInfo> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    @Override
    public Call getUserReadRecordData(ReadRecordDataRequest body, final Callback<ReadingRecordDetail> callback) {
        Call<ReadingRecordDetail> call = api.getUserReadRecordData(body);
        call.enqueue(new retrofit2.Callback<ReadingRecordDetail>() {
            @Override
            public void onResponse(Call<ReadingRecordDetail> call, Response<ReadingRecordDetail> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<ReadingRecordDetail> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    @Override
    public Call getUserReadRecordStatistics(final Callback<ReadStatistics> callback) {
        Call<ReadStatistics> call = api.getUserReadRecordStatistics();
        call.enqueue(new retrofit2.Callback<ReadStatistics>() {
            @Override
            public void onResponse(Call<ReadStatistics> call, Response<ReadStatistics> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<ReadStatistics> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    @Override
    public Call saveReadRecordData(PicBookRecordRequest body, final Callback<PicBookRecordResponse> callback) {
        Call<PicBookRecordResponse> call = api.saveReadRecordData(body);
        call.enqueue(new retrofit2.Callback<PicBookRecordResponse>() {
            @Override
            public void onResponse(Call<PicBookRecordResponse> call, Response<PicBookRecordResponse> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<PicBookRecordResponse> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }
}
