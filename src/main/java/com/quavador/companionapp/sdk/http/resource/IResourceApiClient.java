package com.quavador.companionapp.sdk.http.resource;

import com.quavador.companionapp.sdk.entity.child.AlbumResult;
import com.quavador.companionapp.sdk.entity.child.ChildBatch;
import com.quavador.companionapp.sdk.entity.child.ChildBatchDetail;
import com.quavador.companionapp.sdk.entity.child.MusicBean;
import com.quavador.companionapp.sdk.entity.home.Carousel;
import com.quavador.companionapp.sdk.entity.music.CollectionResponse;
import com.quavador.companionapp.sdk.http.Callback;

import java.util.List;

import retrofit2.Call;

/**
 * 资源相关操作接口：收藏歌单、收藏音乐、查询专辑、搜索资源
 */
public interface IResourceApiClient {
    /**
     * 查询专辑
     */
    Call getChildAlbumList(String category, String age, String chain,String sortBy,int page,int size, Callback<AlbumResult> callback);

    /**
     * 搜索故事
     *
     */
    Call searchStory(String keywords, int page, int size, Callback<AlbumResult> callback);

    /**
     * 查询轮播图片
     */
    Call getCarouselImg(String type, Callback<List<Carousel>> callback);

    /**
     * 查询批次
     */
    Call getChildBatchList(int pageNumber, int pageSize, String chainCode, Callback<List<ChildBatch>> callback);

    /**
     * 查询批次内的播放器
     */
    Call getChildBatchDetail(String chainCode, String batchId, int pageNumber, int pageSize, Callback<ChildBatchDetail> callback);

    /**
     * 收藏歌单查询
     */
    Call getCollectionByPage(int page, int pageSize, Callback<CollectionResponse> callback);

    /**
     * 添加收藏
     */
    Call addCollection(List<MusicBean> musics, Callback<Object> callback);

    /**
     * 移除收藏
     */
    Call deleteCollection(List<MusicBean> musics, Callback<Object> callback);

    /**
     * 技能搜索历史列表
     */
    Call getSkillsHistoryList(Callback<List<String>> callback);

    /**
     * 技能搜索历史列表删除
     */
    Call skillsHotListClean(Callback<Object> callback);

}
