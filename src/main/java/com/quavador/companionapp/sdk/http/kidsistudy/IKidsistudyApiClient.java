/*
 * Declares the picture-book reading requests: reading history and statistics, saving a reading
 * record, book info, and a two-level recommendation list. Each method takes a request object where
 * one is needed, plus a Callback for the typed result or an error code with a message, and returns
 * a retrofit2.Call for the request.
 */
package com.quavador.companionapp.sdk.http.kidsistudy;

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

import retrofit2.Call;

/**
 * getUserReadRecordStatistics is the only method here without a request object; the second-level
 * recommendation list is fetched with a RecommendDetailRequest, apart from the first-level
 * PicBookRecommend list.
 */
public interface IKidsistudyApiClient {

    //用户阅读历史记录查询
    Call getUserReadRecordData(ReadRecordDataRequest content, Callback<ReadingRecordDetail> callback);

    //统计查询
    Call getUserReadRecordStatistics(Callback<ReadStatistics> callback);

    //阅读记录保存
    Call saveReadRecordData(PicBookRecordRequest content, Callback<PicBookRecordResponse> callback);

    //获取绘本信息
    Call getPicBookInfo(PicBookInfoRequest content, Callback<PicBookInfo> callback);

    //绘本推荐一级列表
    Call getPicBookRecommend(PicBookRecommendRequest content, Callback<PicBookRecommend> callback);

    //绘本推荐对应二级列表
    Call getPicBookRecommendDetail(RecommendDetailRequest content, Callback<RecommendDetail> callback);

}
