/*
 * Binds HomeActivity's views to its fields and sends clicks from four views to its onViewClicked
 * method. The constructor looks up each id under a source view and stores the cast TextViews in
 * the activity. It keeps each clickable view so that unbind() can remove its listener and clear
 * every reference later. Binding runs on the UI thread after the layout is set, and unbind() may
 * run only once.
 */
package com.caldelia.location.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View takePhotoView;

  private View videoView;

  private View voiceView;

  private View myCenterView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches from the window's decor view, so the layout must already be attached, for example
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the tree, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'takePhoto' and method 'onViewClicked'");
    target.takePhoto = Utils.castView(view, R.id.take_photo, "field 'takePhoto'", TextView.class);
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'onViewClicked'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", TextView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice, "field 'voice' and method 'onViewClicked'");
    target.voice = Utils.castView(view, R.id.voice, "field 'voice'", TextView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // help is bound only as a field and gets no click listener, so nothing is kept for it to
    // detach later.
    target.help = Utils.findRequiredViewAsType(source, R.id.helppp, "field 'help'", TextView.class);
    // mycenter gets only a click listener and no activity field, so it is kept here just so
    // unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.mycenter, "method 'onViewClicked'");
    myCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind() call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takePhoto = null;
    target.video = null;
    target.voice = null;
    target.help = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    myCenterView.setOnClickListener(null);
    myCenterView = null;
  }
}
