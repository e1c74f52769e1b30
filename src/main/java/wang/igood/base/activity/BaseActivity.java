package wang.igood.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import wang.igood.base.handler.IDataLoadListener;

/**
 * 基础Activity：onCreate（setContentView）之后依次调用 initView、initData，数据加载完毕后调用 config。
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initView();
        initData(new IDataLoadListener() {
            @Override
            public void onLoadFinish(Object obj) {
                config();
            }
        });
    }

    /**
     * 查找并初始化控件
     */
    protected abstract void initView();

    /**
     * 加载数据，完毕后调用 listener.onLoadFinish
     */
    protected abstract void initData(IDataLoadListener listener);

    /**
     * 用数据刷新界面
     */
    protected abstract void config();

    /**
     * 询问弹窗（确定 / 取消），不可取消
     */
    protected void questionDialog(String title, String content, MaterialDialog.SingleButtonCallback onPositive, MaterialDialog.SingleButtonCallback onNegative) {
        new MaterialDialog.Builder(this)
                .title(title)
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(onPositive)
                .onNegative(onNegative)
                .cancelable(false)
                .show();
    }
}
