/*
 * Edits one monitoring site. initView reads the site id from the "oreid" intent extra, loads the
 * site's stored details and pre-fills name, address, number, altitude and remark. Tapping link
 * checks the four required fields in order and parses the altitude. It then sends the edited site
 * as JSON with a loading dialog shown, and closes the screen once the update succeeds. ore_id
 * joins the two requests: it selects the site to load and is sent back as its OreSiteId.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.PartListBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.OreSiteDetailBean;
import com.caldelia.view.LoadingDialog;
import com.google.gson.Gson;
import com.prirario.cn.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditLocationActivity extends BaseSimpleActivity {

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.link)
    TextView link;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.number)
    EditText mNumber;
    @BindView(R.id.hight)
    EditText mHight;
    @BindView(R.id.remark)
    EditText mRemark;
    /**
     * Set in initView from the intent and sent back unchanged as the site id when saving.
     */
    String ore_id = "";
    Intent intent;
    private static final String TAG = "BleNetworkActivity";
    int is_select = 0;
    private int REQUEST_CODE_PERMISSION = 9;

    @Override
    protected int getResouseId() {
        return R.layout.edit_location_layout;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);


    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("编辑监测位置");
        // getStringExtra returns null when the extra is absent, and that null is then passed to
        // getOre_data.
        ore_id = getIntent().getStringExtra("oreid");
        NetWorkManager.getInstance().getService().getOre_data(ore_id).compose(RxUtil.handleResultAsync()).as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<OreSiteDetailBean>() {
            @Override
            public void onSuccess(OreSiteDetailBean oreSiteDetailBean) {
                // These string values are compared with equals, so each must be non-null. An empty
                // value leaves its field as the layout defines it.
                if (!oreSiteDetailBean.getName().equals("")) {
                    mName.setText(oreSiteDetailBean.getName());
                }
                if (!oreSiteDetailBean.getSite().equals("")) {
                    mAddress.setText(oreSiteDetailBean.getSite());
                }
                if (!oreSiteDetailBean.getNum().equals("")) {
                    mNumber.setText(oreSiteDetailBean.getNum());
                }
                if (!String.valueOf(oreSiteDetailBean.getAltitude()).equals("")) {
                    // The altitude is shown as its String.valueOf text, so 12.5 appears as "12.5"
                    // in the field.
                    mHight.setText(String.valueOf(oreSiteDetailBean.getAltitude()));
                }
                if (!oreSiteDetailBean.getRemark().equals("")) {
                    mRemark.setText(oreSiteDetailBean.getRemark());
                }
            }

            // A failed load only reaches the base error handling; no toast is shown here and the
            // fields keep their layout contents.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * One handler serves both views and switches on the clicked view's id: the back icon closes
     * the screen, and link saves.
     */
    @OnClick({R.id.layout_title_bar_back_iv, R.id.link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.link:
                // Checks run in the order name, address, number, altitude; the first trimmed value
                // that is empty shows its toast and stops. Remark is optional and may be sent
                // empty.
                if (TextUtils.isEmpty(mName.getText().toString().trim())) {
                    ToastUtils.showLong("请输入监测点名称");
                } else if (TextUtils.isEmpty(mAddress.getText().toString().trim())) {
                    ToastUtils.showLong("请输入监测点位置");
                } else if (TextUtils.isEmpty(mNumber.getText().toString().trim())) {
                    ToastUtils.showLong("请输入监测点编号");
                } else if (TextUtils.isEmpty(mHight.getText().toString().trim())) {
                    ToastUtils.showLong("请输入海拔高度");
                } else {
                    Float altitude;
                    // A non-numeric altitude such as "abc" throws NumberFormatException and gets
                    // the same toast as an empty one. break then leaves the switch before the
                    // dialog is shown or any request is sent.
                    try {
                        altitude = Float.valueOf(mHight.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ToastUtils.showLong("请输入海拔高度");
                        break;
                    }
                    // The dialog appears only after validation passes, and both callbacks below
                    // dismiss it.
                    LoadingDialog.show(this, "请稍后...", true);
                    OreSiteDetailBean siteDetailBean = new OreSiteDetailBean();
                    siteDetailBean.setAltitude(altitude);
                    siteDetailBean.setName(mName.getText().toString().trim());
                    siteDetailBean.setNum(mNumber.getText().toString().trim());
                    siteDetailBean.setRemark(mRemark.getText().toString().trim());
                    // OreInfoId comes from the stored defend ID, and OreSiteId is the id read from
                    // the intent.
                    siteDetailBean.setOreInfoId(UserInfoStore.getInstance().getDefend_ID());
                    siteDetailBean.setSite(mAddress.getText().toString().trim());
                    siteDetailBean.setOreSiteId(ore_id);

                    // The whole bean is serialized with Gson and sent as a single RequestBody
                    // under the key "oreSite". The map's initial capacity of 16 only sets its
                    // starting size.
                    String json = new Gson().toJson(siteDetailBean);
                    Map<String, RequestBody> map = new HashMap<>(16);
                    // The JSON content type with the utf-8 charset makes OkHttp encode the string
                    // as UTF-8 bytes.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                    map.put("oreSite", body);
                    NetWorkManager.getInstance().getService().updateOreSite(map).compose(RxUtil.handleResultAsync()).as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {
                        @Override
                        public void onSuccess(PartListBean.CoversBean coversBean) {
                            // On success the dialog is dismissed, a toast confirms the save, and
                            // finish returns to the previous screen.
                            LoadingDialog.dismiss(EditLocationActivity.this);
                            Toast.makeText(EditLocationActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On failure the dialog is dismissed but the activity stays open with
                            // the user's edits, so the save can be tried again.
                            LoadingDialog.dismiss(EditLocationActivity.this);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }


}
