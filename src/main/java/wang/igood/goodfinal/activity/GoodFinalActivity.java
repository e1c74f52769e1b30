/*
 * Shows the photo folders returned by PhotoUtil in a grid, lets the user pick photos, and hands
 * the picked photos to the configured callback. Startup waits for storage permissions:
 * onRequestPermissionsResult builds the views, loads the folders, then calls config. config
 * recounts selections across every folder and refreshes the toolbar, the counters and the grid. A
 * folder popup swaps which folder's photos the grid shows. The preview screen, opened with
 * startActivityForResult, can send its own list back. The selected list and counts are rebuilt
 * from each photo's selected flag rather than updated incrementally.
 */
package wang.igood.goodfinal.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import wang.igood.base.activity.BaseActivity;
import wang.igood.base.adapter.DefaultAdapter;
import wang.igood.base.handler.IDataChangeListener;
import wang.igood.base.handler.IDataLoadListener;
import wang.igood.base.widget.GoodListPopupWindow.GoodListPopupWindow;
import wang.igood.base.widget.GoodListPopupWindow.GoodListPopupWindowManager;
import wang.igood.base.widget.GoodListPopupWindow.PopupItemInfo;
import wang.igood.goodfinal.GoodFinalManager;
import wang.igood.goodfinal.R;
import wang.igood.goodfinal.domain.PhotoFolder;
import wang.igood.goodfinal.domain.PhotoInfo;
import wang.igood.goodfinal.util.PhotoUtil;

public class GoodFinalActivity extends BaseActivity {
    private Toolbar toolbar;
    private List<PhotoFolder> folders;
    private MenuItem sendMenuItem;
    private List<PhotoInfo> selectedPhotos;
    /**
     * Toolbar title and folder label; replaced with the chosen folder's name when the user picks
     * one from the popup.
     */
    private String title = "图片和视频";
    private IDataChangeListener dataChangeListener;
    private DefaultAdapter<PhotoInfo> photoAdapter;
    private GridView phohoGridView;
    private List<PhotoInfo> currentPhotos;
    /**
     * Request code for the preview screen; onActivityResult looks only at the result code, not at
     * this value.
     */
    private final int GOODPHOTOINFO = 0;
    private TextView perViewPicNumberTextView;
    private LinearLayout photoGridViewLay;
    private TextView thumbNames;
    private RelativeLayout bottomBarLayout;
    private RelativeLayout finalRelativeLayout;
    private GoodListPopupWindow goodListPopupWindows;
    /**
     * Selection limit taken from the config in onCreate; it appears in the send button text and is
     * passed to the preview.
     */
    private int MAXPHOTOSIZE = 10;
    /**
     * Static copy of the last count computed by config.
     */
    public static int currentPicNum = 0;
    /**
     * Permissions found missing by requestPermission; onRequestPermissionsResult rechecks exactly
     * these.
     */
    private List<String> requestPermission = new ArrayList<>();
    private final int MY_PERMISSION_REQUEST_CODE = 10102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_final);

        // Requires GoodFinalManager.init to have run with a non-null config.
        MAXPHOTOSIZE = GoodFinalManager.getConfig().getMaxPic();
        toolbar = (Toolbar) findViewById(R.id.activity_good_final_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        // Views and data are not set up here; that happens only after the permission result
        // arrives.
        requestPermission();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_goodfinal, menu);
        // Kept so config can update its title; config may run before the menu exists, hence its
        // null check.
        sendMenuItem = menu.findItem(R.id.menu_goodfinal_send);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sends whatever config last collected and closes the picker; with nothing selected,
        // sendPhotoInfo does nothing but the screen still finishes.
        if(item.getItemId() == sendMenuItem.getItemId()){
            sendPhotoInfo(selectedPhotos);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK, set by the preview's send item, forwards the preview's list and closes
        // the picker; backing out of the preview leaves the picker open and unchanged.
        switch(resultCode) {
            case RESULT_OK:
                sendPhotoInfo((List<PhotoInfo>) data.getSerializableExtra("SELECTEDPHOTOS"));
                finish();
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Every previously missing permission is rechecked; each one still denied opens its own
        // dialog, and the screen is built only if all are now granted.
        boolean permisssionOk = true;
        for(String p:requestPermission){
            if(PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, p)){
                permisssionOk = false;
                questionDialog("权限管理", "请允许APP获取系统以下权限。", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Level 9 and above open the app's details page in system settings by
                        // package URI; older levels address the settings app's details activity
                        // directly.
                        if(Build.VERSION.SDK_INT >= 9){
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                        }else if(Build.VERSION.SDK_INT <= 8){
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(intent);
                        // The picker closes on either button, so after changing settings the user
                        // must open it again.
                        finish();
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                });
            }
        }

        if(permisssionOk){
            // Order matters: initView creates the popup that initData fills, and initData's finish
            // callback runs config, which needs the adapter and text views.
            initView();
            initData(new IDataLoadListener() {
                @Override
                public void onLoadFinish(Object data) {
                    config();
                }
            });
        }
    }

    @Override
    protected void initView() {

        phohoGridView = (GridView)findViewById(R.id.activity_good_final_gridview);
        perViewPicNumberTextView = (TextView)findViewById(R.id.activity_good_final_perview);
        photoGridViewLay = (LinearLayout)findViewById(R.id.activity_good_final_gridview_lay);
        bottomBarLayout = (RelativeLayout)findViewById(R.id.activity_good_final_bottombar);
        thumbNames = (TextView)findViewById(R.id.activity_good_final_thumb_title);
        finalRelativeLayout = (RelativeLayout)findViewById(R.id.activity_good_final_relative);
        // The adapter reports changes with a photo list; that list becomes the shown one and
        // config recounts the selection.
        dataChangeListener = new IDataChangeListener() {
            @Override
            public void onDataChange(Object data) {
                currentPhotos = (List<PhotoInfo>)data;
                config();
            }
        };

        photoAdapter = new DefaultAdapter<PhotoInfo>(R.layout.cell_final_image, dataChangeListener, this);
        phohoGridView.setAdapter(photoAdapter);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId() == R.id.activity_good_final_thumb_title){
                    // The folder title opens the folder popup; the guard stops a second show while
                    // it is already open.
                    if(!goodListPopupWindows.isShowing()){
                        goodListPopupWindows.show(photoGridViewLay, bottomBarLayout);
                    }
                }else if(v.getId() == R.id.activity_good_final_perview){
                    // Preview opens only with at least one selection and shows the selected
                    // photos, not the whole folder.
                    if(selectedPhotos.size() > 0){
                        Intent intent = new Intent(GoodFinalActivity.this, GoodPhotoInfoActivity.class);
                        intent.putExtra("MAXPHOTOSIZE", MAXPHOTOSIZE);
                        intent.putExtra("SELECTEDPHOTOS", (Serializable)selectedPhotos);
                        startActivityForResult(intent, GOODPHOTOINFO);
                    }
                }
            }
        };

        phohoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping any cell routes to the preview action, so the tapped position is ignored
                // and the current selection is previewed.
                clickListener.onClick(perViewPicNumberTextView);
            }
        });

        perViewPicNumberTextView.setOnClickListener(clickListener);
        thumbNames.setOnClickListener(clickListener);
        // Must be assigned before initData, which calls init on this popup.
        goodListPopupWindows = GoodListPopupWindowManager.shareInstance(GoodFinalManager.getConfig().getUiImageLoader()).getPopupWindow();
    }

    @Override
    protected void initData(final IDataLoadListener listener) {
        // With a null or empty result, no folder is shown and no popup items are set.
        folders = PhotoUtil.getAllPhotoFolder(this, null);
        if(folders!= null && folders.size() > 0) {
            currentPhotos = folders.get(0).getPhotoList();
            List<PopupItemInfo> popuplist = new ArrayList<>();
            for(PhotoFolder pf:folders){
                PopupItemInfo pi = new PopupItemInfo();
                if(pf.getCoverPhoto() != null)
                    pi.setIcon(pf.getCoverPhoto().getPhotoPath());
                pi.setTitle(pf.getFolderName());
                // One popup line per folder; for example a folder of 12 photos reads 12张, and the
                // cover path is set only when a cover exists.
                pi.setDesc(pf.getPhotoList().size() + "张");
                popuplist.add(pi);
            }
            GoodListPopupWindow.OnPopupItemClickListener itemClickListener = new GoodListPopupWindow.OnPopupItemClickListener() {
                @Override
                public void OnItemClick(int position, Object data) {
                    goodListPopupWindows.dismiss();
                    // Popup positions match the folders list because popuplist was built in the
                    // same order.
                    currentPhotos = folders.get(position).getPhotoList();
                    title = folders.get(position).getFolderName();
                    config();
                }
            };
            goodListPopupWindows.init(popuplist, itemClickListener, this);
        }
        // Created after folder loading and before the callback, so config has a list to clear.
        selectedPhotos = new ArrayList<>();
        listener.onLoadFinish(folders);
    }

    @Override
    protected void config() {
        // With no folders nothing is drawn and the counts stay as they were.
        if(folders.size() == 0)return;
        int selectedPhotoNumber = 0;
        getSupportActionBar().setTitle(title);
        // The selected list is rebuilt by scanning every folder; a path already in the
        // comma-joined buffer is skipped, so a photo listed in two folders counts once. Example:
        // a.jpg selected in two folders plus b.jpg selected gives a count of 2.
        selectedPhotos.clear();
        StringBuffer sb = new StringBuffer();
        for(PhotoFolder pf:folders){
            for(PhotoInfo p:pf.getPhotoList()){
                if(p.isSelected() && !sb.toString().contains(p.getPhotoPath())) {
                    ++selectedPhotoNumber;
                    sb.append(p.getPhotoPath() + ",");
                    selectedPhotos.add(p);
                }
            }
        }
        currentPicNum = selectedPhotoNumber;
        // With 2 selected and a limit of 10 the button reads 发送（2/10).
        if(null != sendMenuItem)
            sendMenuItem.setTitle("发送（"+selectedPhotoNumber+ "/" + MAXPHOTOSIZE+")");

        perViewPicNumberTextView.setText("预览("+selectedPhotoNumber+")");
        thumbNames.setText(title);
        // Only the current folder goes to the grid; the counts above cover all folders.
        photoAdapter.setData(currentPhotos);
        photoAdapter.notifyDataSetChanged();
    }

    private void sendPhotoInfo(List<PhotoInfo> photos){
        // A null or empty list and a missing callback both end quietly; callers finish the screen
        // regardless.
        if(photos == null || photos.size() == 0)return;
        if(GoodFinalManager.getConfig().getCallBack() == null)return;
        GoodFinalManager.getConfig().getCallBack().onPictureSelected(photos);
    }

    private void requestPermission() {
        // Both storage permissions are checked; only those not yet granted are requested, and
        // their names are kept for the recheck.
        List<String>permissionList = new ArrayList<>();

        //添加要请求的权限
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        requestPermission.clear();
        for(String p:permissionList){
            if(PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this,p)){
                requestPermission.add(p);
            }
        }

        // No request is made when both are already granted.
        if(requestPermission.size()>0){
            ActivityCompat.requestPermissions(this,
                    requestPermission.toArray(new String[requestPermission.size()]),
                    MY_PERMISSION_REQUEST_CODE);
        }
    }
}
