package com.caldelia.http;

import com.caldelia.entity.AllIncomeModel;
import com.caldelia.entity.Ask_detail_ListBean;
import com.caldelia.entity.FengJiStatusEntity;
import com.caldelia.entity.FuWuTypeModel;
import com.caldelia.entity.FuwuModel;
import com.caldelia.entity.HistoryBookEntity;
import com.caldelia.entity.LoginModel;
import com.caldelia.entity.MatterDetialEntity;
import com.caldelia.entity.MessageDetailEntity;
import com.caldelia.entity.MessageListEntity;
import com.caldelia.entity.ModelEntry;
import com.caldelia.entity.Order_bean;
import com.caldelia.entity.PartListBean;
import com.caldelia.entity.PartListEntity;
import com.caldelia.entity.QuanModel;
import com.caldelia.entity.SearchRecordEntity;
import com.caldelia.entity.ShopModel;
import com.caldelia.entity.ShopMoneyModel;
import com.caldelia.entity.ShopTypeBean;
import com.caldelia.entity.StudyArticleDetail;
import com.caldelia.entity.TiXianModel;
import com.caldelia.entity.TicketModel;
import com.caldelia.entity.TodayModel;
import com.caldelia.entity.User;
import com.caldelia.entity.VerSionEntity;
import com.caldelia.location.base.BaseBean;
import com.caldelia.location.bean.CollectEntity;
import com.caldelia.location.bean.DataBean;
import com.caldelia.location.bean.DefendDataBean;
import com.caldelia.location.bean.EquipmentBean;
import com.caldelia.location.bean.FengxiangBean;
import com.caldelia.location.bean.HistroyDataBean;
import com.caldelia.location.bean.LineChartBean;
import com.caldelia.location.bean.OreDefendBean;
import com.caldelia.location.bean.OreSiteDetailBean;
import com.caldelia.location.bean.OreSiteListBean;
import com.caldelia.location.bean.PunchCardData;
import com.caldelia.location.bean.PunchCardEntity;
import com.caldelia.location.bean.PunchCardShareData;
import com.caldelia.location.bean.QuestionEntity;
import com.caldelia.location.bean.RatioBean;
import com.caldelia.location.bean.SensorBean;
import com.caldelia.location.bean.SensorDataBean;
import com.caldelia.location.bean.SensorInFormation;
import com.caldelia.location.bean.SensorListBean;
import com.caldelia.location.bean.SensorSiteBean;
import com.caldelia.location.bean.ToastBean;
import com.caldelia.location.bean.TrueQuestionBean;
import com.caldelia.location.bean.UserBean;
import com.caldelia.location.bean.WaringDeviceBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 服务端接口。每个接口的返回外层都是 BaseBean（status/msg/result）。
 */
public interface ApiStores {

    /* ---------------- 搜索 / 内容 ---------------- */

    @FormUrlEncoded
    @POST("askList")
    Single<BaseBean<PartListEntity>> askList(@Field("page") int page, @Field("prePage") int prePage, @Field("searchText") String searchText);

    @FormUrlEncoded
    @POST("textList")
    Single<BaseBean<PartListEntity>> textList(@Field("page") int page, @Field("prePage") int prePage, @Field("searchText") String searchText);

    @FormUrlEncoded
    @POST("dictList")
    Single<BaseBean<PartListEntity>> dictList(@Field("page") int page, @Field("prePage") int prePage, @Field("searchText") String searchText);

    @FormUrlEncoded
    @POST("classicList")
    Single<BaseBean<PartListEntity>> classicList(@Field("page") int page, @Field("prePage") int prePage, @Field("searchText") String searchText);

    @FormUrlEncoded
    @POST("studyList")
    Single<BaseBean<PartListEntity>> studyList(@Field("page") int page, @Field("prePage") int prePage, @Field("searchText") String searchText);

    @FormUrlEncoded
    @POST("searchRecord")
    Single<BaseBean<SearchRecordEntity>> searchRecord(@Field("type") String type);

    @FormUrlEncoded
    @POST("matterDetail")
    Single<BaseBean<MatterDetialEntity>> matterDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("dictDetail")
    Single<BaseBean<MatterDetialEntity>> dictDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("textDetail")
    Single<BaseBean<MatterDetialEntity>> textDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("classicDetail")
    Single<BaseBean<MatterDetialEntity>> classicDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("studyArticleDetail")
    Single<BaseBean<StudyArticleDetail>> studyArticleDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("addCollect")
    Single<BaseBean<String>> addCollect(@Field("id") int id, @Field("type") String type);

    @FormUrlEncoded
    @POST("cancelCollect")
    Single<BaseBean<String>> cancelCollect(@Field("id") int id);

    /* ---------------- 登录 / 注册 / 个人资料 ---------------- */

    @FormUrlEncoded
    @POST("getVerificationCode")
    Single<BaseBean<ModelEntry>> getVerificationCode(@Field("phone") String phone, @Field("codeType") String codeType);

    @FormUrlEncoded
    @POST("login")
    Single<BaseBean<UserBean>> login(@Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("loginCode")
    Single<BaseBean<UserBean>> loginCode(@Field("phone") String phone, @Field("code") String code, @Field("type") int type);

    @FormUrlEncoded
    @POST("bindWx")
    Single<BaseBean<String>> bindWx(@Field("openId") String openId, @Field("accessToken") String accessToken);

    @FormUrlEncoded
    @POST("register")
    Single<BaseBean<LoginModel>> register(@Field("code") String code, @Field("phone") String phone, @Field("flag") String flag, @Field("fixedCode") String fixedCode);

    @FormUrlEncoded
    @POST("change_password")
    Single<BaseBean<DataBean>> change_password(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    @FormUrlEncoded
    @POST("info")
    Single<BaseBean<User>> info(@Field("type") String type);

    @FormUrlEncoded
    @POST("update")
    Single<BaseBean<String>> update(@Field("avatar") String avatar);

    @FormUrlEncoded
    @POST("updateSex")
    Single<BaseBean<String>> updateSex(@Field("sex") int sex);

    @FormUrlEncoded
    @POST("updateRegion_id")
    Single<BaseBean<String>> updateRegion_id(@Field("region_id") int regionId);

    @Multipart
    @POST("uploadImage")
    Single<BaseBean<PartListBean.CoversBean>> uploadImage(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part image);

    @FormUrlEncoded
    @POST("feedback")
    Single<BaseBean<String>> feedback(@Field("question") String question, @Field("image") String image, @Field("content") String content);

    @FormUrlEncoded
    @POST("matter_add")
    Single<BaseBean<String>> matter_add(@Field("question") String question, @Field("image") String image, @Field("content") String content);

    @FormUrlEncoded
    @POST("question")
    Single<BaseBean<QuestionEntity>> question(@Field("page") int page, @Field("prePage") int prePage);

    @FormUrlEncoded
    @POST("service_phone")
    Single<BaseBean<String>> service_phone(@Field("type") String type);

    @FormUrlEncoded
    @POST("get_Message_List")
    Single<BaseBean<MessageListEntity>> get_Message_List(@Field("pageNo") int pageNo, @Field("prePage") int prePage);

    @FormUrlEncoded
    @POST("getMessageDetail")
    Single<BaseBean<MessageDetailEntity>> getMessageDetail(@Field("notice_id") String noticeId);

    @FormUrlEncoded
    @POST("get_true_quewtion")
    Single<BaseBean<List<TrueQuestionBean>>> get_true_quewtion(@Field("page") int page, @Field("type") String type, @Field("catid") String catid);

    @FormUrlEncoded
    @POST("setUserInfo")
    Single<BaseBean<String>> setUserInfo(@Field("avatar") String avatar, @Field("nickname") String nickname);

    /* ---------------- 收藏 / 播放记录 / 打卡 ---------------- */

    @FormUrlEncoded
    @POST("fond")
    Single<BaseBean<CollectEntity>> fond(@Field("pageNo") int pageNo, @Field("prePage") int prePage, @Field("type") String type);

    @FormUrlEncoded
    @POST("fond_del")
    Single<BaseBean<String>> fond_del(@Field("ids") String ids);

    @FormUrlEncoded
    @POST("play_book")
    Single<BaseBean<HistoryBookEntity>> play_book(@Field("page") int page, @Field("prePage") int prePage);

    @FormUrlEncoded
    @POST("play_matter")
    Single<BaseBean<HistoryBookEntity>> play_matter(@Field("page") int page, @Field("prePage") int prePage);

    @FormUrlEncoded
    @POST("play_dels")
    Single<BaseBean<String>> play_dels(@Field("type") int type);

    @FormUrlEncoded
    @POST("clock")
    Single<BaseBean<PunchCardEntity>> clock(@Field("pageNo") int pageNo, @Field("prePage") int prePage);

    @FormUrlEncoded
    @POST("clock_add")
    Single<BaseBean<PunchCardData>> clock_add(@Field("start_time") String startTime, @Field("end_time") String endTime, @Field("type") int type);

    @FormUrlEncoded
    @POST("clock_share")
    Single<BaseBean<PunchCardShareData>> clock_share(@Field("id") int id);

    @FormUrlEncoded
    @POST("clock_del")
    Single<BaseBean<String>> clock_del(@Field("id") int id);

    @FormUrlEncoded
    @POST("clock_dels")
    Single<BaseBean<String>> clock_dels(@Field("type") int type);

    /* ---------------- 店铺 ---------------- */

    @FormUrlEncoded
    @POST("get_version")
    Single<BaseBean<VerSionEntity>> get_version(@Field("type") String type);

    @FormUrlEncoded
    @POST("shop_money")
    Single<BaseBean<ShopMoneyModel>> shop_money(@Field("storeId") String storeId);

    @FormUrlEncoded
    @POST("yue_money")
    Single<BaseBean<ShopMoneyModel>> yue_money(@Field("storeId") String storeId);

    @FormUrlEncoded
    @POST("search_zfb")
    Single<BaseBean<ShopMoneyModel>> search_zfb(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("bind_zfb")
    Single<BaseBean<DataBean>> bind_zfb(@Field("userId") String userId, @Field("alipayName") String alipayName, @Field("alipayAccount") String alipayAccount);

    @FormUrlEncoded
    @POST("get_tixian_yzcode")
    Single<BaseBean<DataBean>> get_tixian_yzcode(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("get_shopWithdraw")
    Single<BaseBean<DataBean>> get_shopWithdraw(@Field("userId") String userId, @Field("money") String money, @Field("code") String code, @Field("withdrawMethod") int withdrawMethod);

    @FormUrlEncoded
    @POST("TiXian_list")
    Single<BaseBean<TiXianModel>> TiXian_list(@Field("size") int size, @Field("current") int current, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("Today_list")
    Single<BaseBean<TodayModel>> Today_list(@Field("size") int size, @Field("current") int current, @Field("storeId") String storeId);

    @FormUrlEncoded
    @POST("leiji_list")
    Single<BaseBean<AllIncomeModel>> leiji_list(@Field("size") int size, @Field("current") int current, @Field("storeId") String storeId);

    @FormUrlEncoded
    @POST("today_order")
    Single<BaseBean<Order_bean>> today_order(@Field("size") int size, @Field("current") int current, @Field("storeId") String storeId);

    @FormUrlEncoded
    @POST("Order_list")
    Single<BaseBean<Order_bean>> Order_list(@Field("size") int size, @Field("current") int current, @Field("payType") String payType, @Field("storeId") String storeId);

    @FormUrlEncoded
    @POST("fuwu_list")
    Single<BaseBean<FuwuModel>> fuwu_list(@Field("storeId") String storeId, @Field("size") int size, @Field("current") int current);

    @FormUrlEncoded
    @POST("getFuwu_data")
    Single<BaseBean<FuWuTypeModel>> getFuwu_data(@Field("parentId") String parentId);

    @Multipart
    @POST("Add_project")
    Single<BaseBean<PartListBean.CoversBean>> Add_project(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part image);

    @Multipart
    @POST("Edit_project")
    Single<BaseBean<PartListBean.CoversBean>> Edit_project(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part image);

    @FormUrlEncoded
    @POST("dele_project")
    Single<BaseBean<FuWuTypeModel>> dele_project(@Field("serviceItemId") String serviceItemId);

    @FormUrlEncoded
    @POST("getShopType_data")
    Single<BaseBean<List<ShopTypeBean>>> getShopType_data(@Field("type") String type);

    /** 已保存的店铺资料（EditShopActivity） */
    @FormUrlEncoded
    @POST("shop_detail")
    Single<BaseBean<ShopModel>> shop_detail(@Field("storeId") String storeId);

    @Multipart
    @POST("uploadShop")
    Single<BaseBean<PartListBean.CoversBean>> uploadShop(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part storePic, @Part MultipartBody.Part businessLicense);

    @FormUrlEncoded
    @POST("ticket_list")
    Single<BaseBean<TicketModel>> ticket_list(@Field("storeId") String storeId, @Field("size") int size, @Field("current") int current);

    @FormUrlEncoded
    @POST("ticket_detail")
    Single<BaseBean<QuanModel>> ticket_detail(@Field("ticketId") String ticketId);

    @FormUrlEncoded
    @POST("ticket_open")
    Single<BaseBean<QuanModel>> ticket_open(@Field("ticketId") String ticketId, @Field("enable") String enable);

    @FormUrlEncoded
    @POST("dele_ticket")
    Single<BaseBean<FuWuTypeModel>> dele_ticket(@Field("storeId") String storeId, @Field("ticketId") String ticketId);

    @Multipart
    @POST("Add_quan")
    Single<BaseBean<PartListBean.CoversBean>> Add_quan(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part ticketImg);

    @FormUrlEncoded
    @POST("bind_device")
    Single<BaseBean<DataBean>> bind_device(@Field("code") String code, @Field("storeId") String storeId);

    /* ---------------- 矿山监测点 / 传感器 ---------------- */

    @FormUrlEncoded
    @POST("OreSite_list")
    Single<BaseBean<OreSiteListBean>> OreSite_list(@Field("pageNo") int pageNo, @Field("prePage") int prePage, @Field("oreInfoId") String oreInfoId);

    @FormUrlEncoded
    @POST("search_OreSite_list")
    Single<BaseBean<OreSiteListBean>> search_OreSite_list(@Field("pageNo") int pageNo, @Field("prePage") int prePage, @Field("oreInfoId") String oreInfoId, @Field("searchKey") String searchKey);

    @FormUrlEncoded
    @POST("device_list")
    Single<BaseBean<SensorInFormation>> device_list(@Field("oreInfoId") String oreInfoId);

    @FormUrlEncoded
    @POST("get_toast")
    Single<BaseBean<ToastBean>> get_toast(@Field("oreInfoId") String oreInfoId);

    @Multipart
    @POST("addOreSite")
    Single<BaseBean<PartListBean.CoversBean>> addOreSite(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("updateOreSite")
    Single<BaseBean<PartListBean.CoversBean>> updateOreSite(@PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("getOre_data")
    Single<BaseBean<OreSiteDetailBean>> getOre_data(@Field("oreSiteId") String oreSiteId);

    @FormUrlEncoded
    @POST("getOreDefend_data")
    Single<BaseBean<OreDefendBean>> getOreDefend_data(@Field("oreSiteId") String oreSiteId);

    @Multipart
    @POST("uploadDataDenfend")
    Single<BaseBean<PartListBean.CoversBean>> uploadDataDenfend(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part equipmentImg, @Part MultipartBody.Part installImg);

    @FormUrlEncoded
    @POST("getDefend_data")
    Single<BaseBean<DefendDataBean>> getDefend_data(@Field("oreInfoId") String oreInfoId);

    @FormUrlEncoded
    @POST("findOreSensorsBySiteId")
    Single<BaseBean<SensorDataBean>> findOreSensorsBySiteId(@Field("pageNo") int pageNo, @Field("prePage") int prePage, @Field("oreSiteId") String oreSiteId, @Field("sensorId") String sensorId);

    @FormUrlEncoded
    @POST("All_Device_list")
    Single<BaseBean<List<EquipmentBean>>> All_Device_list(@Field("oreSiteId") String oreSiteId);

    @FormUrlEncoded
    @POST("AllSite_list")
    Single<BaseBean<List<EquipmentBean>>> AllSite_list(@Field("oreInfoId") String oreInfoId);

    @FormUrlEncoded
    @POST("findAllSensors")
    Single<BaseBean<List<SensorListBean>>> findAllSensors(@Field("oreSiteId") String oreSiteId, @Field("sensorId") String sensorId);

    @FormUrlEncoded
    @POST("get_CurveInformation_data")
    Single<BaseBean<LineChartBean>> get_CurveInformation_data(@Field("sensorId") String sensorId, @Field("sensorType") String sensorType, @Field("showType") int showType, @Field("searchTime") String searchTime, @Field("flag") String flag);

    @FormUrlEncoded
    @POST("history_data")
    Single<BaseBean<HistroyDataBean>> history_data(@Field("pageNo") int pageNo, @Field("prePage") int prePage, @Field("sensorId") String sensorId, @Field("sensorType") String sensorType);

    @FormUrlEncoded
    @POST("sensor_type_list")
    Single<BaseBean<List<SensorSiteBean>>> sensor_type_list(@Field("oreInfoId") String oreInfoId, @Field("sensorType") String sensorType);

    @FormUrlEncoded
    @POST("WaringDevice_list")
    Single<BaseBean<List<WaringDeviceBean>>> WaringDevice_list(@Field("oreInfoId") String oreInfoId);

    @FormUrlEncoded
    @POST("add_sensor")
    Single<BaseBean<DataBean>> add_sensor(@Field("oreSiteId") String oreSiteId, @Field("sensorType") String sensorType, @Field("sensorName") String sensorName, @Field("sensorId") String sensorId, @Field("equipmentId") String equipmentId, @Field("remark") String remark);

    @FormUrlEncoded
    @POST("dele_device")
    Single<BaseBean<DataBean>> dele_device(@Field("oreSensorId") String oreSensorId);

    @FormUrlEncoded
    @POST("getSensor_data")
    Single<BaseBean<SensorBean>> getSensor_data(@Field("sensorId") String sensorId);

    @FormUrlEncoded
    @POST("save_sensor_data")
    Single<BaseBean<DataBean>> save_sensor_data(@Field("thresholdUp") String thresholdUp, @Field("thresholdDown") String thresholdDown, @Field("warningOpen") int warningOpen, @Field("sensorId") String sensorId);

    @FormUrlEncoded
    @POST("getFengJi_status")
    Single<BaseBean<FengJiStatusEntity>> getFengJi_status(@Field("sensorId") String sensorId);

    @FormUrlEncoded
    @POST("get_FengJi_yzcode")
    Single<BaseBean<DataBean>> get_FengJi_yzcode(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("get_FengJi_yz")
    Single<BaseBean<DataBean>> get_FengJi_yz(@Field("userId") String userId, @Field("code") String code);

    @FormUrlEncoded
    @POST("Control_FengJi_status")
    Single<BaseBean<DataBean>> Control_FengJi_status(@Field("sensorId") String sensorId, @Field("action") String action, @Field("value") String value);

    @FormUrlEncoded
    @POST("get_fx__data")
    Single<BaseBean<FengxiangBean>> get_fx__data(@Field("oreSiteId") String oreSiteId);

    @FormUrlEncoded
    @POST("submit_WindDegree")
    Single<BaseBean<DataBean>> submit_WindDegree(@Field("oreSiteId") String oreSiteId, @Field("windDegree") String windDegree);

    @FormUrlEncoded
    @POST("coefficient_data")
    Single<BaseBean<RatioBean>> coefficient_data(@Field("oreSiteId") String oreSiteId, @Field("count") String count);

    @FormUrlEncoded
    @POST("submit_coefficient_data")
    Single<BaseBean<DataBean>> submit_coefficient_data(@Field("values") String values, @Field("oreSiteId") String oreSiteId, @Field("count") String count, @Field("coefficient") String coefficient);

    @FormUrlEncoded
    @POST("ask_list_detail")
    Single<BaseBean<Ask_detail_ListBean>> ask_list_detail(@Field("mat_id") int matId);
}
