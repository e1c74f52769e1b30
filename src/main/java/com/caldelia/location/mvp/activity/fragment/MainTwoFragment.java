/*
 * Shows a screen built around a WebView, with a button that opens WebViewDetailActivity and an
 * image view that can display a picked picture. ButterKnife binds the views in onCreateView and
 * releases them in onDestroyView. initView hides the back arrow, then sets the WebView up for
 * scaling, DOM storage and app caching before loading its page. Image picking is a chain:
 * openCamera asks for two storage permissions under request code 100, and the permission result
 * starts the system picker only when both are granted. onActivityResult then turns the returned
 * URI into a file path, and showImg decodes that path into the image view.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quavador.dca.web.WebType;
import com.quavador.dca.web.WebViewFragment;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.caldelia.activity.WebViewDetailActivity;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseFragment;
import com.caldelia.location.publicview.ZoomImageView;
import com.caldelia.location.util.GlideImageEngine;
import com.caldelia.location.util.RealPathFromUriUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Arrays;

public class MainTwoFragment extends BaseFragment implements OnItemClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.imageView)
    ZoomImageView mShowImg;
    @BindView(R.id.button3)
    Button mButton3;
    @BindView(R.id.myweb)
    WebView wv;

    /**
     * Kept from onCreateView so that onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;
    private String mProductId;
    private WebType mWebType;
    /**
     * Only handleGoBack reads this; while it is null, pressing back leaves the arrow's visibility
     * unchanged.
     */
    private WebViewFragment mFragment;

    @Override
    public void onItemClick(int position) {

    }


    /**
     * Request code passed to the Matisse picker in getPortraitImg.
     */
    private static final int REQUEST_CODE_CHOOSE = 20;
    /**
     * Request code for the system image picker that getImage starts and onActivityResult matches.
     */
    public static final int REQUEST_PICK_IMAGE = 11101;
    /**
     * Order matters: onRequestPermissionsResult reads grantResults[0] as the write permission and
     * grantResults[1] as the read permission.
     */
    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };

    final Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
        }
    });

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragmenttwo;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addOnClick() {

    }


    @Override
    protected void initView() {
        // Hidden at start; only handleGoBack makes it visible again.
        back.setVisibility(View.GONE);

        /**
         * 打开标准页面
         */

        mButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent carries no extras, so the detail screen gets no data from this
                // fragment.
                Intent intent=new Intent(getContext(),WebViewDetailActivity.class);
                startActivity(intent);
            }
        });



        WebSettings webSettings = wv.getSettings();
        //启用JavaScript支持
        webSettings.setJavaScriptEnabled(true);

        // setMixedContentMode exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.LOAD_NORMAL);
        }

        //设置自适应屏幕
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //设置可以访问网络
        webSettings.setBlockNetworkImage(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        wv.setWebViewClient(new WebViewClient());
        wv.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String url) {
                boolean contains = url.isEmpty();
            }
        });


        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(9863168L);
        // App cache files go under the app's private cache directory.
        String appCachePath = getActivity().getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        wv.getSettings().setSupportZoom(true);//能够执行缩放工作
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // This later call sets the limit to 10 * 1024 * 1024 = 10485760 bytes, replacing the
        // earlier value.
        webSettings.setAppCacheMaxSize(10 * 1024 * 1024);
        webSettings.setBuiltInZoomControls(true);//开启缩放功能
        webSettings.setDisplayZoomControls(false);  //隐藏缩放的按钮
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // SINGLE_COLUMN reflows page content into one column as wide as the view.
        wv.getSettings()
                .setLayoutAlgorithm(
                        WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setLoadWithOverviewMode(true);

        // Loaded last so that every setting above is already in place for the first request.
        wv.loadUrl("http://roadway.example/roadwayDrawings/#/wellLaneView?oreInfoId=1");

    }


    /**
     * Opens the Matisse picker limited to one item, with thumbnails at 0.85 scale loaded through
     * Glide. It adds a camera entry whose photos are shared through the given FileProvider
     * authority, and the result comes back under REQUEST_CODE_CHOOSE.
     */
    private void getPortraitImg() {
        Matisse.from(this)
                .choose(MimeType.ofAll())
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .thumbnailScale(0.85f)
                .captureStrategy(
                        new CaptureStrategy(true, "com.caldelia.makeng.fileprovider"))
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding its result fills the @BindView fields and
        // registers the back-arrow click.
        View view  = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the request code sent by openCamera.
        if (requestCode == 100) {
            // A missing entry counts as denied, so an empty array, as when the request is
            // interrupted, makes both flags false and leads to the toast.
            boolean writeExternal =
                    grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean readExternal =
                    grantResults.length > 1 && grantResults[1]==PackageManager.PERMISSION_GRANTED;
            Log.e("MainActivity",Arrays.toString(grantResults));

            // Both permissions must be granted; for example, results {0, -1} mean write granted
            // but read denied, so the toast asks the user to set the permissions.
            if (grantResults.length > 0 &&
                    writeExternal&&readExternal) {
                getImage();
            } else {

                Toast.makeText(getActivity(), "请设置必要权限", Toast.LENGTH_SHORT).show();

            }
        }
    }


    private void getImage() {
        // Below API 19 the picker uses ACTION_GET_CONTENT; from API 19 it uses
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE, so only images that can be opened as a
        // stream are offered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent;
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } else {
            Intent intent;
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 puts the returned URI on the image view as it is, with no path
        // conversion.
        if (requestCode == 2 && data != null) {
            Uri uri = data.getData();
            mShowImg.setImageURI(uri);
        }
        // For the system picker, the content URI is resolved to a file path so showImg can decode
        // it from disk; a null intent on success shows the damaged-image toast instead.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {
            if (data != null) {
                String imagePath = RealPathFromUriUtils.getRealPathFromUri(getActivity(), data.getData());
                    Log.e("MainActivity",imagePath);
                showImg(imagePath);
            } else {
                Toast.makeText(getActivity(), "图片损坏，请重新选择", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void openCamera() {
        // Despite the name, this only starts the storage permission request; the picker follows
        // from onRequestPermissionsResult.
        requestPermissions(mPermissionList, 100);
    }


    public void showImg(String photoPath) {
        // decodeFile loads the image at full size with no sampling options, and returns null when
        // the file can't be decoded, which leaves the view with no bitmap.
        Bitmap compressBm = BitmapFactory.decodeFile(photoPath);
        mShowImg.setImageBitmap(compressBm);
    }


    /**
     * 返回按钮响应
     */
    private void handleGoBack() {
        // Shows the back arrow when mFragment.goBack() returns true and hides it when it returns
        // false.
        if (mFragment != null) {
            if(mFragment.goBack()){
                back.setVisibility(View.VISIBLE);
            }else{
                back.setVisibility(View.GONE);
            }
        }
    }



    @OnClick(R.id.back)
    public void onViewClicked(View view) {
            // The binding routes only the back arrow here, so other ids reach the empty default.
            switch (view.getId()) {
                case R.id.back:
                    handleGoBack();
                    break;
                default:
                    break;
            }
        }
    }
