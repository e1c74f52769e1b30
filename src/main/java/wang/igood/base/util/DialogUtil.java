/*
 * Builds a loading dialog from a layout resource and starts a frame animation on its image view.
 * The dialog cannot be cancelled, so the caller must show it and dismiss it.
 */
package wang.igood.base.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import wang.igood.base.R;

/**
 * 常用自定义弹窗工具类
 */

public class DialogUtil {


	/**
	 * loading dialog，不可取消
	 */
	public static Dialog loadingDialog(Context context) {
        Dialog dialog = new Dialog(context,R.style.LoaddingDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.dialog_loadding, null);

        ImageView loadding_im = (ImageView) v.findViewById(R.id.dialog_loadding_gifview);
        try {
            loadding_im.setBackgroundResource(R.drawable.dialog_loadding_anim);
            // If the background is not an AnimationDrawable, this cast throws, and the catch block
            // shows a static image instead.
            AnimationDrawable loadding_Anim = (AnimationDrawable) loadding_im.getBackground();
            loadding_Anim.start();
        } catch (Exception e) {
            // 动画不可用时显示静态图片
            loadding_im.setBackgroundResource(R.drawable.icon_loadding_1);
        }
        dialog.setContentView(v);
		// With this set, the back key cannot close the dialog, so only code can dismiss it.
		dialog.setCancelable(false);
		return dialog;
	}
}
