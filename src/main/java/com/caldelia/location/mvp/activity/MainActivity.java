/*
 * Hosts the main screen, where a three-tab bottom navigation bar swaps three fragments inside one
 * container. It also stores the device id after a runtime permission prompt and requires a double
 * back press to quit. initView() sets things up in this order: permissions, bar styling, status
 * bar, then the first fragment and the tab listener. Selecting a tab calls switchContent(), which
 * hides the current fragment and then adds or shows the chosen one, with currentFragment recording
 * what is visible. Back presses go to exit(), which uses isExit and mHandler so that a second
 * press must come within two seconds.
 */
package com.caldelia.location.mvp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quavador.dui.account.AccountListener;
import com.quavador.dui.account.AccountManager;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.caldelia.activity.fragment.MainOneFragment;
import com.caldelia.activity.fragment.MainSecondFragment;
import com.caldelia.base.BaseActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.location.R;
import com.caldelia.location.mvp.activity.fragment.MainThreeFragment;
import com.luck.picture.lib.permissions.RxPermissions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {
    public static boolean CONTACTS = false;

    @BindView(R.id.container)
    FrameLayout frameLayout;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;

    /**
     * True only during the two seconds after a first back press, until mHandler's delayed message
     * resets it.
     */
    boolean isExit;
    /**
     * Created without a Looper, so it runs on the thread that builds the activity, and any message
     * it handles clears isExit.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    private List<Fragment> fragmentList;
    private Fragment currentFragment;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        RxPermissions rxPermission = new RxPermissions(MainActivity.this);
        // requestEach emits one result per permission, and the success lambda ignores whether each
        // was granted: it reads the device id again and stores it under "deviceId" once for each
        // emission.
        rxPermission
                .requestEach(
                        "android.permission.READ_PHONE_STATE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.CAMERA",
                        "android.permission.READ_CONTACTS",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .as(bindLifecycle())
                .subscribe(permission -> {
                    String deviceId = PhoneUtils.getDeviceId();
                    SPUtils.getInstance().put("deviceId", deviceId);

                }, throwable -> {
                    // Only an error in the permission stream reaches this branch; a denial still
                    // arrives in the success branch.
                    showMessage("权限获取失败");
                });

        // The order of the items fixes the tab positions, which match fragmentList by index, so a
        // new tab needs a fragment at the same index.
        bottomNavigationBar.setActiveColor("#D5B85C")
                .setInActiveColor("#464646")
                .setMode(BottomNavigationBar.MODE_FIXED)
                .addItem(new BottomNavigationItem(R.mipmap.pt1, "店铺").setInactiveIconResource(R.drawable.kqgl))
                .addItem(new BottomNavigationItem(R.mipmap.pt2, "订单").setInactiveIconResource(R.drawable.jxst))
                .addItem(new BottomNavigationItem(R.mipmap.pt4, "我的").setInactiveIconResource(R.drawable.grzx))
                .initialise();

        // Runs after initialise() because the tab views it restyles exist only then. With pos 1,
        // iconSize 0 and textSize 10, each title gets 10 dp text and 10 dp bottom padding, and the
        // icons keep their layout.
        setBottomNavigationItem(bottomNavigationBar, 1, 0, 10);

        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        BarUtils.setStatusBarLightMode(this, true);


        // The null check keeps an existing list of fragments instead of building a second set.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>(3);
            fragmentList.add(new MainOneFragment());
            fragmentList.add(new MainSecondFragment());
            fragmentList.add(new MainThreeFragment());

        }

        // Only the first tab's fragment is added here; switchContent adds the other fragments the
        // first time their tab is selected.
        currentFragment = fragmentList.get(0);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, currentFragment)
                .commit();

        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.SimpleOnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                Log.e("点击了第几个", position + "");
                BarUtils.setStatusBarColor(MainActivity.this, ContextCompat.getColor(MainActivity.this, R.color.white));
                BarUtils.setStatusBarLightMode(MainActivity.this, true);
                // position indexes fragmentList directly, so the bar must not have more items than
                // the list has fragments.
                switchContent(currentFragment, fragmentList.get(position));

            }
        });

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }


    /**
     * Links the account only when no one is logged in and the id, token and sign are all
     * non-empty. Success just logs, and errors are ignored.
     */
    private void accountLink() {
        boolean logined = AccountManager.getInstance().isLogined();
        if (!logined) {

            String userId = String.valueOf(UserInfoStore.getInstance().getId());
            String userToken = UserInfoStore.getInstance().getToken();
            String userSign = "YOUR_DUI_ACCOUNT_SIGN";

            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userToken)
                    && !TextUtils.isEmpty(userSign)) {

                AccountManager.getInstance().linkAccount(userId, userToken, userSign, new AccountListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("123", "登录成功");

                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        }
    }

    /**
     * Does nothing if to is already current. Otherwise it hides from, then adds to on first use or
     * shows it again, so each fragment keeps its views between tabs. Callers pass currentFragment
     * as from before it is reassigned here.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (currentFragment != to) {
            currentFragment = to;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            if (!to.isAdded()) {
                transaction
                        .hide(from)
                        .add(R.id.container, to)
                        .commit();
            } else {
                transaction
                        .hide(from)
                        .show(to)
                        .commit();
            }
        }
    }

    /**
     * Restyles every tab by reading the bar's private mTabContainer field through reflection. Only
     * fields declared on the runtime class are scanned, so if no field has that name nothing
     * changes.
     */
    private void setBottomNavigationItem(BottomNavigationBar rb, int pos, int iconSize, int textSize) {
        Class<? extends BottomNavigationBar> classBottomBar = rb.getClass();
        Field[] fields = classBottomBar.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field fieldTabContain = fields[i];
            fieldTabContain.setAccessible(true);
            if (fieldTabContain.getName().equals("mTabContainer")) {
                try {
                    LinearLayout tabContain = (LinearLayout) fieldTabContain.get(rb);
                    for (int iTab = 0; iTab < tabContain.getChildCount(); iTab++) {
                        View tabView = tabContain.getChildAt(iTab);
                        // Each tab's inner container gets full width, a fixed height of 56 dp and
                        // 12 dp of padding on each side.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(56f));
                        FrameLayout view = tabView.findViewById(R.id.fixed_bottom_navigation_container);
                        view.setLayoutParams(layoutParams);
                        view.setPadding(SizeUtils.dp2px(12f), SizeUtils.dp2px(0f), SizeUtils.dp2px(12f), SizeUtils.dp2px(0f));
                        TextView textView = tabView.findViewById(R.id.fixed_bottom_navigation_title);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        textView.setIncludeFontPadding(false);
                        // Bottom padding is 20 - textSize - pos/2 dp with integer division, so
                        // textSize 10 and pos 1 give 20 - 10 - 0 = 10 dp.
                        textView.setPadding(0, 0, 0, SizeUtils.dp2px(20 - textSize - pos / 2));
                        // With iconSize 0, as in initView, the icon keeps its layout; otherwise it
                        // becomes a square iconSize dp box pinned to the bottom centre.
                        if (iconSize > 0) {
                            ImageView imageView = tabView.findViewById(R.id.fixed_bottom_navigation_icon);
                            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(SizeUtils.dp2px(iconSize), SizeUtils.dp2px(iconSize));
                            // This margin is in raw pixels, while the other sizes here are
                            // converted from dp.
                            layoutParams1.setMargins(0, 0, 0, pos / 2);
                            layoutParams1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                            imageView.setLayoutParams(layoutParams1);
                        }
                    }
                } catch (IllegalAccessException e) {
                    // If access fails after setAccessible, the error is only logged and the tabs
                    // keep their default look.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Has an empty body with lint's missing-super warning suppressed, so the activity saves no
     * instance state here, fragment state included.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }

    // 按下返回键执行exit()方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to exit() and super.onKeyDown is skipped, so the default back handling in
        // super is not reached; other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The first press shows a toast and schedules the flag reset for 2000 ms later. A second press
     * while isExit is still true ends the whole process with System.exit(0).
     */
    public void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次，退出应用", Toast.LENGTH_SHORT).show();
            // 利用handler延迟发送更改状态信息
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            System.exit(0);
        }
    }

    /**
     * Requests READ_CONTACTS with request code 1 only when it is not granted and no rationale is
     * due. If a rationale is due, nothing is requested or shown.
     */
    public void requestPower() {
        //判断是否已经赋予权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // 如果应用之前请求过此权限但用户拒绝了请求，shouldShowRequestPermissionRationale将返回true
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_CONTACTS)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        1);
            }
        }
    }

    /**
     * Returns true below API 23 or when READ_CONTACTS is already granted. Otherwise it asks for
     * storage write and contacts with code 1006 and returns false, leaving the outcome to
     * onRequestPermissionsResult.
     */
    public boolean requestMail(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_CONTACTS};
                activity.requestPermissions(permissions, 1006);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for codes 1 and 1006 are only passed to super; nothing here reacts to them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
