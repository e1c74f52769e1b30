/*
 * Edits or deletes one service item. initView fills the form from Intent extras and loads the
 * top-level service types; tapping the type label opens a two-level picker whose second-level
 * choice sets ServiceTypeId. Image taps request storage and camera permissions, then open a
 * one-image picker whose result comes back in onActivityResult, where a type-1 image is shown and
 * compressed in the background. The submit tap checks the fields and sends the item as JSON with
 * an "image" part. The title-bar right text deletes the item by serviceItemId. The picker flow and
 * the submit path share imgtype, realPathFromUri and fw_file.
 */
package com.caldelia.activity;

import android.Manifest;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.caldelia.adapter.Choise_TypeAdapter;
import com.caldelia.adapter.Zi_TypeAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.FuWuTypeModel;
import com.caldelia.entity.PartListBean;
import com.caldelia.entity.ProjectModel;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.publicview.SwitchView;
import com.caldelia.location.util.GlideImageEngine;
import com.caldelia.location.util.SpaceItemDecoration;
import com.caldelia.view.LoadingDialog;
import com.google.gson.Gson;
import com.prirario.cn.R;
import com.luck.picture.lib.permissions.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EditProjectActivity extends BaseSimpleActivity {

    /**
     * These keys are passed as the compel argument of requestPersmissions to choose which success
     * callback runs; this activity passes only RW.
     */
    public static String LOC = "loc";
    public static String OTHER = "other";
    public static String RW = "rw";
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;

    private RxPermissions mPermissions;
    private List<File> mFileList;
    /**
     * Set to 1 or 2 by onClick before permissions are requested. onActivityResult reads it to
     * choose the target: 1 is the store photo view plus compression, and any other value is the
     * licence view.
     */
    int imgtype = 1;
    String imgurl1="";
    String imgurl2="";
    /**
     * Path of the last type-1 image picked. While it is empty, submit sends an "image" part with
     * an empty value instead of a file.
     */
    String realPathFromUri = "";
    String realPathFromUri2 = "";
    String res_type = "1";
    /**
     * Compressed copy of the realPathFromUri image. It is reset to null on each new pick, so
     * submit falls back to the original file until compression of the current pick succeeds.
     */
    File fw_file;
    //选中状态
    @BindView(R.id.switchview)
    SwitchView switchView1;
    @BindView(R.id.switchview2)
    SwitchView switchView2;
    @BindView(R.id.p_name)
    EditText p_name;
    @BindView(R.id.p_market)
    EditText p_market;
    @BindView(R.id.p_price)
    EditText p_price;
    @BindView(R.id.p_number)
    EditText p_number;
    @BindView(R.id.c_type)
    TextView type_tv;
    @BindView(R.id.btn_get_shopimg)
    ImageView mendian;
    @BindView(R.id.yyzz)
    ImageView yingye;
    /**
     * Passed to forResult in requestRWSuccess and checked in onActivityResult to recognise the
     * picker's result.
     */
    public final int REQUEST_CODE_CHOOSE = 23;
    MultipartBody.Part filePart;
    Intent intent;
    /**
     * Both flags are 0 when their switch is opened and 1 when it is closed. pt_yh follows
     * switchView2 and sj_yh follows switchView1, and they are sent as universalTicket and
     * nonUniversalTicket.
     */
    int pt_yh = 0;
    int sj_yh = 0;
    /**
     * -1 means no type is chosen and blocks submit. It is set from the service_id extra in
     * initView and replaced by a second-level pick in the type dialog.
     */
    int ServiceTypeId = -1;
    String service_id = "";//项目id
    String number = "";//数量
    String m_price = "";//市场价
    String m_name = "";

    String m_sjprice = "";
    String is_ptyh = "";//普通优惠
    String is_sjyh = "";//社交优惠
    String store_id = "";//店铺id
    String img_url = "";//店铺头像

    MultipartBody.Part filePart2;
    /**
     * Identifies the item in both the edit request and the delete request.
     */
    String serviceItemId="";
    /**
     * Initialises the map SDK with the application context before handing back the layout id.
     */
    @Override
    protected int getResouseId() {
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.edit_project_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //浅色状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Fields annotated with BindView and the OnClick handler are only wired after this call.
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("编辑项目");
        layoutTitleBarRightTv.setText("删除");
        // These values go into locals of the same names as the fields, so the fields are not
        // assigned here. Only serviceItemId is stored on the instance.
        String service_id = getIntent().getStringExtra("service_id");
        String number = getIntent().getStringExtra("number");
        String m_price = getIntent().getStringExtra("m_price");
        String m_name = getIntent().getStringExtra("m_name");
        String m_sjprice = getIntent().getStringExtra("m_sjprice");
        String is_ptyh = getIntent().getStringExtra("is_ptyh");
        String is_sjyh = getIntent().getStringExtra("is_sjyh");
        getIntent().getStringExtra("store_id");
        String img_url = getIntent().getStringExtra("img_url");
        serviceItemId = getIntent().getStringExtra("serviceItemId");
        mPermissions = new RxPermissions(this);
        mFileList = new ArrayList<>();
        typeArrayList.clear();
        // Integer.valueOf throws NumberFormatException if the service_id extra is missing or not
        // an integer, so callers must pass a numeric id.
        ServiceTypeId = Integer.valueOf(service_id);
        // img_url, is_ptyh and is_sjyh are dereferenced directly, so a missing extra throws
        // NullPointerException. An empty img_url keeps the layout's default image.
        if (!img_url.equals("")){
            Glide.with(this).load(img_url).into(mendian);
        }
        // Only "0" opens the switch. For example, is_ptyh "1" closes switchView2 and sets pt_yh to
        // 1, the same encoding the listeners below keep.
        if (is_ptyh.equals("0")){
            pt_yh = 0;
            switchView2.setOpened(true);
        }else {
            switchView2.setOpened(false);
            pt_yh = 1;
        }
        if (is_sjyh.equals("0")){
            sj_yh = 0;
            switchView1.setOpened(true);
        }else {
            switchView1.setOpened(false);
            sj_yh = 1;
        }
        p_name.setText(m_name);
        p_market.setText(m_price);
        p_price.setText(m_sjprice);
        p_number.setText(number);
        // The type label shows the item name until a type is picked in the dialog, which then
        // writes "已选择:" plus the type name.
        type_tv.setText(m_name);
        // Loads the top-level types with "0"; the same call later takes a chosen type's id to load
        // its children. Until this succeeds, typeArrayList stays empty and the c_type tap refuses
        // to open the picker.
        NetWorkManager.getInstance().getService()
                .getFuwu_data("0")
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<FuWuTypeModel>() {
                    @Override
                    public void onSuccess(FuWuTypeModel fuWuBean) {
                        typeArrayList = fuWuBean.getRecords();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        // Keeps sj_yh in step with what switchView1 shows, using the inverted 0-for-on encoding.
        switchView1.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                ((SwitchView) view).setOpened(true);
                sj_yh = 0;
            }

            @Override
            public void toggleToOff(View view) {
                ((SwitchView) view).setOpened(false);
                sj_yh = 1;
            }
        });
        // Same pairing for switchView2 and pt_yh.
        switchView2.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                ((SwitchView) view).setOpened(true);
                pt_yh = 0;
            }

            @Override
            public void toggleToOff(View view) {
                ((SwitchView) view).setOpened(false);
                pt_yh = 1;
            }
        });
    }

    /**
     * One handler dispatches every bound tap by view id: image picks, back, submit, delete and
     * type selection.
     */
    @OnClick({R.id.btn_get_shopimg, R.id.yyzz, R.id.layout_title_bar_back_iv, R.id.link,R.id.layout_title_bar_right_tv, R.id.c_type})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_get_shopimg://上传店铺照片
                // imgtype must be set before the permission request, because the picker result
                // arrives later in onActivityResult with no other hint of which image was tapped.
                imgtype=1;
                requestPersmissions("允许读写权限", RW, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.yyzz://上传营业执照
                imgtype=2;
                requestPersmissions("允许读写权限", RW, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.link:
                // Checks run in order and the first failure shows a toast and returns, so the
                // loading dialog is never shown for invalid input.
                if (ServiceTypeId==-1){
                    ToastUtils.showLong("请选择服务类型");
                    return;
                }
                if (TextUtils.isEmpty(p_name.getText().toString().trim())) {
                    ToastUtils.showLong("请输入项目名称");
                    return;
                }
                if (TextUtils.isEmpty(p_market.getText().toString().trim())) {
                    ToastUtils.showLong("请输入市场价格");
                    return;
                }
                if (TextUtils.isEmpty(p_price.getText().toString().trim())) {
                    ToastUtils.showLong("请输入本店价格");
                    return;
                }
                if (TextUtils.isEmpty(p_number.getText().toString().trim())) {
                    ToastUtils.showLong("请输入数量");
                    return;
                }
                // Shown only after validation passes; both onSuccess and onError below dismiss it.
                LoadingDialog.show(EditProjectActivity.this, "请稍后...", true);
                // Only type-1 picks set realPathFromUri, so the licence image never reaches this
                // request.
                if (realPathFromUri.length() > 0) {
                    //压缩未完成或失败时上传原图
                    File uploadFile = fw_file != null ? fw_file : new File(realPathFromUri);
                    RequestBody imgfile = RequestBody.create(MediaType.parse("image/*"), uploadFile);
                    filePart = MultipartBody.Part.createFormData("image", uploadFile.getName(), imgfile);
                } else {
                    // Without a new image the request still carries an "image" part, with an empty
                    // value.
                    filePart = MultipartBody.Part.createFormData("image", "");
                    Log.e("图片111111111", "------------111111111");
                }
                ProjectModel projectModel=new ProjectModel();
                // Integer.valueOf throws NumberFormatException here for text such as "1.5" or a
                // value above Integer.MAX_VALUE.
                projectModel.setLimitedPurchaseQuantity(Integer.valueOf(p_number.getText().toString().trim()));
                projectModel.setMarketPrice(p_market.getText().toString().trim());
                projectModel.setServiceItemName(p_name.getText().toString().trim());
                projectModel.setActualPrice(p_price.getText().toString().trim());
                projectModel.setUniversalTicket(pt_yh);
                projectModel.setNonUniversalTicket(sj_yh);
                projectModel.setServiceTypeId(ServiceTypeId);
                projectModel.setServiceItemId(serviceItemId);
                // The store id comes from UserInfoStore, not from the store_id extra.
                projectModel.setStoreId(UserInfoStore.getInstance().getDefend_ID());

                Gson gson1 = new Gson();
                String gsonlist = gson1.toJson(projectModel);
                Map<String, RequestBody> requestBodyMap = new HashMap<>(16);
                // The whole item travels as one JSON part named "merchantCarWashItem", next to the
                // file part.
                requestBodyMap.put("merchantCarWashItem", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonlist));

                // Both the JSON map and filePart go in one multipart call. On success the activity
                // finishes, and on error it stays open with the form intact.
                NetWorkManager.getInstance()
                        .getService().Edit_project(requestBodyMap, filePart)
                        .compose(RxUtil.handleResultAsync())
                        .as(this.bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {
                            @Override
                            public void onSuccess(PartListBean.CoversBean Bean) {
                                LoadingDialog.dismiss(EditProjectActivity.this);
                                Toast.makeText(EditProjectActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                LoadingDialog.dismiss(EditProjectActivity.this);
                            }
                        });

        break;
            case R.id.layout_title_bar_right_tv:
                // Confirmation dialog for deletion. Touches outside do not close it, so the user
                // must choose yes or no.
                View v = getLayoutInflater().inflate(R.layout.logout_layout, null);
                Dialog logoutDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
                logoutDialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                logoutDialog.setCanceledOnTouchOutside(false);
                logoutDialog.show();


                v.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletes by serviceItemId. The dialog closes only on success; on error it
                        // stays open and the error message is shown.
                        NetWorkManager.getInstance().getService()
                                .dele_project(serviceItemId)
                                .compose(RxUtil.handleResultAsync())
                                .as(bindLifecycle())
                                .subscribe(new ErrorHandleSubscriber<FuWuTypeModel>() {
                                    @Override
                                    public void onSuccess(FuWuTypeModel fuWuBean) {
                                        logoutDialog.dismiss();
                                        ToastUtils.showShort("删除成功");
                                        finish();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ToastUtils.showShort(e.getMessage());
                                    }
                                });
                    }
                });
                v.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        logoutDialog.dismiss();
                    }
                });
                break;
            case R.id.c_type:
                // Guards against the initial type load having failed or not yet returned.
                if (typeArrayList.size()==0){
                    ToastUtils.showShort("暂未获取到数据,请重新加载");
                    return;
                }
                View v2 = getLayoutInflater().inflate(R.layout.choice_type_layout, null);
                final Dialog typeDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
                typeDialog.setContentView(v2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                typeDialog.setCanceledOnTouchOutside(true);
                typeDialog.show();

                final SwipeMenuRecyclerView recyclerView = v2.findViewById(R.id.recyclerView);
                final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager);
                //设置为垂直布局，这也是默认的
                layoutManager.setOrientation(OrientationHelper.VERTICAL);
                //添加分隔线
                recyclerView.addItemDecoration(new SpaceItemDecoration(10));
                // Top-level list. Each tap fetches that type's children and opens a second dialog
                // over this one.
                Choise_TypeAdapter adapter = new Choise_TypeAdapter(EditProjectActivity.this, typeArrayList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                //子条目的点击事件
                adapter.setOnItemClickListener(new Choise_TypeAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view2, int postion) {
                        // Cleared before the request and replaced wholesale in onSuccess.
                        typeArrayList2.clear();
                        NetWorkManager.getInstance().getService()
                                .getFuwu_data(typeArrayList.get(postion).getServiceTypeId() + "")
                                .compose(RxUtil.handleResultAsync())
                                .as(bindLifecycle())
                                .subscribe(new ErrorHandleSubscriber<FuWuTypeModel>() {
                                    @Override
                                    public void onSuccess(FuWuTypeModel fuWuBean) {
                                        typeArrayList2 = fuWuBean.getRecords();
                                        View v3 = getLayoutInflater().inflate(R.layout.choice_zi_type_layout, null);
                                        // Local child dialog. Its name matches the delete dialog,
                                        // but it is a separate instance captured by the listeners
                                        // below.
                                        final Dialog logoutDialog = new Dialog(EditProjectActivity.this, R.style.transparentFrameWindowStyle);
                                        logoutDialog.setContentView(v3, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        logoutDialog.setCanceledOnTouchOutside(false);
                                        logoutDialog.show();

                                        final SwipeMenuRecyclerView recyclerView = v3.findViewById(R.id.recyclerView2);
                                        final LinearLayoutManager layoutManager = new LinearLayoutManager(EditProjectActivity.this);
                                        recyclerView.setLayoutManager(layoutManager);
                                        //设置为垂直布局，这也是默认的
                                        layoutManager.setOrientation(OrientationHelper.VERTICAL);
                                        //添加分隔线
                                        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
                                        Zi_TypeAdapter adapter = new Zi_TypeAdapter(EditProjectActivity.this, typeArrayList2);
                                        recyclerView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        adapter.setOnItemClickListener(new Zi_TypeAdapter.OnItemClickListener() {

                                            @Override
                                            public void onItemClick(View view2, int postion) {
                                                logoutDialog.dismiss();
                                                // Only a second-level pick changes ServiceTypeId.
                                                // Picking one closes both the child dialog and the
                                                // top-level dialog.
                                                ServiceTypeId = typeArrayList2.get(postion).getServiceTypeId();
                                                type_tv.setText("已选择:"+typeArrayList2.get(postion).getServiceTypeName());
                                                if (typeDialog.isShowing()){
                                                    typeDialog.dismiss();
                                                }
                                            }
                                        });
                                        // Back closes only the child dialog, leaving the top-level
                                        // list open for another choice.
                                        v3.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                logoutDialog.dismiss();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });


                    }
                });
                // Cancel closes the top-level dialog without changing ServiceTypeId.
                v2.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        typeDialog.dismiss();

                    }
                });
                break;
        }
    }

    /**
     * typeArrayList holds the top-level types and typeArrayList2 the children of the last tapped
     * type. Both are replaced by network results rather than appended to.
     */
    ArrayList<FuWuTypeModel.FuwuType> typeArrayList = new ArrayList<>();
    ArrayList<FuWuTypeModel.FuwuType> typeArrayList2 = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and results for other request codes are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {


            if (data == null) {
                ToastUtils.showShort("图片加载失败");
                return;
            }

            // Emptied or recreated on every accepted pick.
            if (mFileList.size() != 0) {
                mFileList.clear();
            } else {
                mFileList=new ArrayList<>();
            }
            try {
                //一般只有一张图片，多选可以要自己写循环
                if (imgtype==1){
                    // The picker allows one image, so only the first path is taken.
                    realPathFromUri = Matisse.obtainPathResult(data).get(0);
                    // Clearing the old compressed file means a submit made during compression
                    // uploads the new original, not the previous image.
                    fw_file = null;
                    // Captured so the compression callback can tell whether a newer pick has
                    // replaced this one.
                    final String pickedPath = realPathFromUri;
                    Log.e("onActivityResult: ", Matisse.obtainPathResult(data).get(0) + "/\n" + Matisse.obtainResult(data));
                    Glide.with(this).load(realPathFromUri).into(mendian);

                    //将照片进行压缩
                    File file = new File(realPathFromUri);
                    Luban.with(EditProjectActivity.this)
                            .load(file)
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Empty paths and GIFs are excluded from compression.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }

                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    //  压缩开始前调用，可以在方法内启动 loading UI
                                }

                                @Override
                                public void onSuccess(File fw_file) {
                                    //  压缩成功后调用，返回压缩后的图片文件
                                    ToastUtils.showLong(fw_file.length() / 1024 + "k");
                                    // Stale results are dropped. If image A is picked, then image
                                    // B before A finishes, A's callback sees pickedPath A differ
                                    // from realPathFromUri B and does not store its file.
                                    if (pickedPath.equals(realPathFromUri)) {
                                        EditProjectActivity.this.fw_file = fw_file;
                                    }
                                }

                                // On failure fw_file stays null, so submit uploads the original
                                // file.
                                @Override
                                public void onError(Throwable e) {
                                    //  当压缩过程出现问题时调用
                                }

                            }).launch();    //启动压缩
                }else {
                    // The licence image is only displayed; its path is stored but not sent by the
                    // submit request.
                    realPathFromUri2 = Matisse.obtainPathResult(data).get(0);
                    Log.e("onActivityResult2: ", Matisse.obtainPathResult(data).get(0) + "/\n" + Matisse.obtainResult(data));
                    Glide.with(this).load(realPathFromUri2).into(yingye);
                }

            } catch (Exception e) {
                // Any exception here, such as an empty result list, is only logged.
                e.printStackTrace();
            }

        }
    }




    /**
     * RxPermissions emits true only when every listed permission is granted; otherwise tip is
     * shown. The subscription is disposed at ON_DESTROY, so a late result cannot reach a destroyed
     * activity.
     */
    public void requestPersmissions(String tip, String compel, String... permissions) {
        mPermissions.request(permissions)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        if (compel.equals(LOC)) {
                            requestLocSuccess();
                        } else if (compel.equals(RW)) {
                            requestRWSuccess();
                        } else if (compel.equals(OTHER)) {
                            requestPerSuccess();
                        }
                    } else {
                        ToastUtils.showShort(tip);
                    }
                }, Throwable::printStackTrace);
    }

    protected void requestPerSuccess() {
        Log.e("请求权限1", "11111");
    }

    protected void requestLocSuccess() {
        Log.e("请求权限2", "22222");
    }

    /**
     * Runs when the RW permissions are granted. It opens a one-image picker that also allows
     * capture by camera, and the pick returns to onActivityResult under REQUEST_CODE_CHOOSE.
     */
    protected void requestRWSuccess() {
        Log.e("请求权限3", "33333");
 Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)//图片最大个数
                .capture(true)
                .thumbnailScale(0.85f)
                .captureStrategy(new CaptureStrategy(true, "com.caldelia.makeng.fileprovider"))//保存图片到本地并生成intent
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }


    /**
     * After this, mFileList is null, so it must not be touched once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFileList.clear();
        mFileList = null;
    }

    /**
     * No broadcasts are handled by this activity.
     */
    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
