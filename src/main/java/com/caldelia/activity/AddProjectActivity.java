/*
 * Lets a store add a service item: the user picks a two-level service type, a project image and
 * two discount switches, then fills in name, prices and a quantity, and the result is uploaded as
 * one multipart request. Top-level types load in initView, and their children load when a
 * first-level row is tapped. Image picking runs through a permission request, then the Matisse
 * picker, then onActivityResult, which previews the image and starts a Luban compression whose
 * output lands in fw_file. The submit branch of onClick checks the fields, builds a ProjectModel
 * as JSON and sends it with the image part, then closes the screen on success.
 */
package com.caldelia.activity;

import android.Manifest;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.uber.autodispose.SingleSubscribeProxy;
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

public class AddProjectActivity extends BaseSimpleActivity {

    Intent intent;

    /**
     * Tied to sj_yh, which is sent as the non-universal ticket flag; switchView2 is tied to pt_yh,
     * the universal ticket flag.
     */
    @BindView(R.id.switchview)
    SwitchView switchView1;
    @BindView(R.id.switchview2)
    SwitchView switchView2;

    /**
     * Initializes the map SDK with the application context each time the layout id is requested,
     * then returns the add-project layout.
     */
    @Override
    protected int getResouseId() {
        SDKInitializer.initialize(getApplicationContext());//加载地图
        return R.layout.add_project;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status-bar icons so they stay readable over a light title bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);

    }

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.c_type)
    TextView type_tv;
    @BindView(R.id.yyzz)
    ImageView yingye;
    @BindView(R.id.btn_get_shopimg)
    ImageView mendian;
    @BindView(R.id.p_name)
    EditText p_name;
    @BindView(R.id.p_market)
    EditText p_market;
    @BindView(R.id.p_price)
    EditText p_price;
    @BindView(R.id.p_number)
    EditText p_number;

    /**
     * Says which picker result is expected: 1 for the project image shown in mendian, 2 for the
     * image shown in yingye. onClick sets it before asking for permissions, and onActivityResult
     * reads it to route the returned path.
     */
    int imgtype = 1;


    String imgurl1 = "";
    String imgurl2 = "";
    /**
     * Path of the picked project image; an empty string means none is picked, and the submit
     * checks stop there.
     */
    String realPathFromUri = "";
    /**
     * Path of the second picked image, used only for its preview.
     */
    String realPathFromUri2 = "";
    String res_type = "1";
    /**
     * Rebuilt on each submit from fw_file or the picked path, under the form field name "image".
     */
    MultipartBody.Part filePart;
    MultipartBody.Part filePart2;
    /**
     * Compressed copy of the project image; null until the compressor reports success for the
     * current pick.
     */
    File fw_file;
    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("添加服务");
        // Must exist before any requestPersmissions call, because that method subscribes to it.
        mPermissions = new RxPermissions(this);
        mFileList = new ArrayList<>();
        // Empties the first-level list so the type dialog's size check fails until the request
        // below succeeds.
        typeArrayList.clear();

        // Parent id "0" asks for the top-level service types; the rows' own ids are later sent the
        // same way to fetch their children.
        NetWorkManager.getInstance().getService()
                .getFuwu_data("0")
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<FuWuTypeModel>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(FuWuTypeModel model) {
                        // Replaces the list object itself, so adapters built earlier keep the old
                        // list.
                        typeArrayList = model.getRecords();
                    }
                });

        // Both switches start on, which matches the initial value 0 of sj_yh and pt_yh.
        switchView1.setOpened(true);
        switchView2.setOpened(true);
        switchView1.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                SwitchView switchView = (SwitchView) view;
                switchView.setOpened(true);
                // On maps to 0 and off maps to 1; the same mapping is used for pt_yh below.
                sj_yh=0;
            }

            @Override
            public void toggleToOff(View view) {
                SwitchView switchView = (SwitchView) view;
                switchView.setOpened(false);
                sj_yh=1;
            }
        });
        switchView2.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                SwitchView switchView = (SwitchView) view;
                switchView.setOpened(true);
                pt_yh=0;
            }

            @Override
            public void toggleToOff(View view) {
                SwitchView switchView = (SwitchView) view;
                switchView.setOpened(false);
                pt_yh=1;
            }
        });
    }

    /**
     * Discount flags sent as-is in the model: 0 when the matching switch is on, 1 when it is off.
     */
    int pt_yh = 0;
    int sj_yh = 0;
    /**
     * -1 means no second-level type has been picked yet, and submit refuses to go on while it
     * stays -1.
     */
    int ServiceTypeId = -1;

    @Override
    public void initData() {
    }

    /**
     * One handler for the back icon, both image views, the type label and the submit view.
     */
    @OnClick({R.id.layout_title_bar_back_iv, R.id.btn_get_shopimg, R.id.c_type, R.id.link,R.id.yyzz})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yyzz:
                // Set before the permission request so that the picker result is routed to the
                // second image.
                imgtype = 2;
                requestPersmissions("允许读写权限", AddProjectActivity.RW, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.btn_get_shopimg:
                imgtype = 1;
                requestPersmissions("允许读写权限", AddProjectActivity.RW, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.c_type:

                // Tapping before the top-level request has returned, or after it returned no rows,
                // only shows a toast.
                if (typeArrayList.size() == 0) {
                    ToastUtils.showShort("暂未获取到数据,请重新加载");
                    return;
                }
                // 一级
                View inflate = getLayoutInflater().inflate(R.layout.choice_type_layout, null);
                // First-level dialog; a touch outside closes it.
                Dialog typeDialog = new Dialog(AddProjectActivity.this, R.style.transparentFrameWindowStyle);
                typeDialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                typeDialog.setCanceledOnTouchOutside(true);
                typeDialog.show();
                SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView) inflate.findViewById(R.id.recyclerView);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(manager);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.addItemDecoration(new SpaceItemDecoration(10));
                // The adapter holds the current typeArrayList; positions from its clicks index
                // that same list.
                Choise_TypeAdapter xadapter = new Choise_TypeAdapter(this, typeArrayList);
                recyclerView.setAdapter(xadapter);
                xadapter.notifyDataSetChanged();
                xadapter.setOnItemClickListener(new Choise_TypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Emptied before the request; on success the field is replaced by the
                        // response list.
                        typeArrayList2.clear();
                        // Fetches the children of the tapped type by sending its id as the parent
                        // id, e.g. id 5 is sent as "5".
                        NetWorkManager.getInstance().getService()
                                .getFuwu_data(typeArrayList.get(position).getServiceTypeId() + "")
                                .compose(RxUtil.handleResultAsync())
                                .as(AddProjectActivity.this.bindLifecycle())
                                .subscribe(new ErrorHandleSubscriber<FuWuTypeModel>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }

                                    @Override
                                    public void onSuccess(FuWuTypeModel model) {
                                        typeArrayList2 = model.getRecords();
                                        // 二级
                                        View inflate = getLayoutInflater().inflate(R.layout.choice_zi_type_layout, null);
                                        Dialog typeDialog2 = new Dialog(AddProjectActivity.this, R.style.transparentFrameWindowStyle);
                                        typeDialog2.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        // The second-level dialog ignores touches outside, so it
                                        // closes only through its back button or a choice.
                                        typeDialog2.setCanceledOnTouchOutside(false);
                                        typeDialog2.show();
                                        SwipeMenuRecyclerView recyclerView2 = (SwipeMenuRecyclerView) inflate.findViewById(R.id.recyclerView2);
                                        LinearLayoutManager manager2 = new LinearLayoutManager(AddProjectActivity.this);
                                        recyclerView2.setLayoutManager(manager2);
                                        manager2.setOrientation(LinearLayoutManager.VERTICAL);
                                        recyclerView2.addItemDecoration(new SpaceItemDecoration(10));
                                        Zi_TypeAdapter zadapter = new Zi_TypeAdapter(AddProjectActivity.this, typeArrayList2);
                                        recyclerView2.setAdapter(zadapter);
                                        zadapter.notifyDataSetChanged();
                                        zadapter.setOnItemClickListener(new Zi_TypeAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                // A choice stores the child id and name and closes
                                                // both dialogs, leaving the form ready to submit.
                                                typeDialog2.dismiss();
                                                ServiceTypeId = typeArrayList2.get(position).getServiceTypeId();
                                                type_tv.setText("已选择:" + typeArrayList2.get(position).getServiceTypeName());
                                                // The first dialog may already have been closed by a
                                                // touch outside, hence the check.
                                                if (typeDialog.isShowing()) {
                                                    typeDialog.dismiss();
                                                }
                                            }
                                        });
                                        // Back closes only the second dialog, so the user returns
                                        // to the first-level list.
                                        inflate.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                typeDialog2.dismiss();
                                            }
                                        });
                                    }
                                });
                    }
                });
                // Cancel closes the first-level dialog without changing the selection.
                inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typeDialog.dismiss();
                    }
                });
                break;
            case R.id.link:
                // Checks run in this order: image, type, name, market price, store price,
                // quantity. The first one that fails shows a toast and returns before any dialog
                // or request.
                if (TextUtils.isEmpty(realPathFromUri)){
                    ToastUtils.showLong("请选择项目图片");
                    return;
                }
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
                // Shown only after every check passes; both the error and success callbacks below
                // dismiss it.
                LoadingDialog.show(this,"请稍后...",true);
                if (realPathFromUri.length() > 0) {
                    // The part uses fw_file, the output set by the compressor in onActivityResult,
                    // or the picked file itself while compression has not produced one.
                    File uploadFile = fw_file != null ? fw_file : new File(realPathFromUri);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), uploadFile);

                    // The part's file name is the name of the uploaded file, which is the
                    // compressed name when fw_file is set.
                    filePart = MultipartBody.Part.createFormData("image",
                            uploadFile.getName(), requestFile);
                } else {
                    filePart = MultipartBody.Part.createFormData("image", "");
                    Log.e("图片111111111", "------------111111111");
                }

                ProjectModel model = new ProjectModel();
                // The quantity is parsed as an int; text that is not a plain integer makes
                // Integer.valueOf throw NumberFormatException.
                model.setLimitedPurchaseQuantity(Integer.valueOf(p_number.getText().toString().trim()));
                model.setMarketPrice(p_market.getText().toString().trim());
                model.setServiceItemName(p_name.getText().toString().trim());
                model.setActualPrice(p_price.getText().toString().trim());
                // Sends the switch flags as they are: 0 when the switch is on, 1 when it is off.
                model.setUniversalTicket(pt_yh);
                model.setNonUniversalTicket(sj_yh);
                model.setServiceTypeId(ServiceTypeId);
                // The store id comes from the shared user info singleton, not from this screen.
                model.setStoreId(UserInfoStore.getInstance().getDefend_ID());
                String json = new Gson().toJson(model);

                Map<String, RequestBody> form = new HashMap<>(16);
                // The whole model travels as one JSON text part named merchantCarWashItem, next to
                // the image part.
                form.put("merchantCarWashItem", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
                ((SingleSubscribeProxy) NetWorkManager.getInstance().
                        getService()
                        .Add_project(form, filePart)
                        .compose(RxUtil.handleResultAsync()).as(bindLifecycle()))
                        .subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The loading dialog is dismissed after the base handler has
                                // processed the error.
                                LoadingDialog.dismiss(AddProjectActivity.this);
                            }

                            @Override
                            public void onSuccess(PartListBean.CoversBean coversBean) {
                                LoadingDialog.dismiss(AddProjectActivity.this);
                                Toast.makeText(AddProjectActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                // On success a toast is shown and the screen closes.
                                AddProjectActivity.this.finish();
                            }
                        });
                break;
        }
    }

    /**
     * First-level rows from the initial request and second-level rows from the last tapped parent;
     * both are replaced wholesale by each response.
     */
    ArrayList<FuWuTypeModel.FuwuType> typeArrayList = new ArrayList<>();
    ArrayList<FuWuTypeModel.FuwuType> typeArrayList2 = new ArrayList<>();

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    /**
     * Handles only a successful result for REQUEST_CODE_CHOOSE; other codes and cancelled picks
     * fall through to super only.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data == null) {
                ToastUtils.showShort("图片加载失败");
                return;
            }
            // The list is only cleared or recreated here.
            if (mFileList.size() != 0) {
                mFileList.clear();
            } else {
                mFileList = new ArrayList<>();
            }
            try {
                if (imgtype == 1) {
                    // The picker allows one image, so only the first path is read.
                    realPathFromUri = Matisse.obtainPathResult(data).get(0);
                    //调用工具类进行压缩
                    final File file = new File(realPathFromUri);
                    final String pickedPath = realPathFromUri;
                    // Cleared so that a submit during compression sends the newly picked file
                    // rather than the previous compressed one.
                    fw_file = null;

                    Luban.with(this)
                            .load(file)
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Rejects empty paths and GIFs by extension, case-insensitive,
                                    // so they are not compressed.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Shows the output size in whole kilobytes, e.g. 250000 bytes
                                    // gives 250000 / 1024 = 244, so "244k".
                                    ToastUtils.showLong(file.length() / 1024 + "k");
                                    // A slow callback for an earlier pick must not replace the
                                    // compressed file of a newer one, so the stored path is
                                    // compared first.
                                    if (pickedPath.equals(realPathFromUri)) {
                                        fw_file = file;
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            }).launch();


                    Log.e("onActivityResult: ", Matisse.obtainPathResult(data).get(0) + "/" + "\n" + Matisse.obtainResult(data));

                    // The preview loads from the original path, not from the compressed copy.
                    Glide.with(this)
                            .load(realPathFromUri)
                            .into(mendian);
                } else {
                    realPathFromUri2 = Matisse.obtainPathResult(data).get(0);

                    Log.e("onActivityResult2: ", Matisse.obtainPathResult(data).get(0) + "/" + "\n" + Matisse.obtainResult(data));

                    Glide.with(this)
                            .load(realPathFromUri2)
                            .into(yingye);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passed to Matisse and matched in onActivityResult.
     */
    public final int REQUEST_CODE_CHOOSE = 23;

    private RxPermissions mPermissions;
    /**
     * Type tags for requestPersmissions that select which success hook runs.
     */
    public static String LOC = "loc";
    public static String RW = "rw";
    public static String OTHER = "other";
    private List<File> mFileList;

    /**
     * RxPermission动态权限处理
     */
    public void requestPersmissions(String tip, final String type, String... permission) {
        // Emits one result that is true only when every requested permission is granted; the
        // subscription is disposed at ON_DESTROY.
        mPermissions.request(permission).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
        )).subscribe(granted -> {
            // A tag that matches none of the constants does nothing even when granted; a refusal
            // shows the tip text.
            if (granted) {
                if (type.equals(LOC)) {
                    requestLocSuccess();
                } else if (type.equals(RW)) {
                    requestRWSuccess();
                } else if (type.equals(OTHER)) {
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
     * Opens the Matisse picker for a single image with camera capture; the capture strategy's
     * authority must match a FileProvider declared for the app.
     */
    protected void requestRWSuccess() {
        Log.e("请求权限3", "33333");
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .thumbnailScale(0.85f)
                .captureStrategy(new CaptureStrategy(true, "com.prirario.cn.fileprovider"))
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and leaves mFileList null.
        mFileList.clear();
        mFileList = null;
    }

}
