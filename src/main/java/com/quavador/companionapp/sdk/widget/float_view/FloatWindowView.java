/*
 * Shows a floating video window whose screen position and size live in a
 * WindowManager.LayoutParams object that this view changes and hands to updateViewLayout, and it
 * reacts to touches on the content and on a zoom handle. A touch on the content counts as a tap or
 * a drag, judged by the system touch slop. A drag moves the window. A single tap reports onClick
 * after 300 ms. A second tap within 300 ms reports onDoubleClick and cycles through three preset
 * widths. Dragging the zoom handle grows or shrinks the width between minWidth and maxWidth, with
 * height set to width times ratio. When the finger lifts, the content margins and handle adapt to
 * the left and top edges, and the handle hides after two seconds.
 */
package com.quavador.companionapp.sdk.widget.float_view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavador.companion.sdk.R;

import unnamed.FloatViewListener;
import unnamed.FloatWindowParams;
import unnamed.FloatView;
import unnamed.WindowHelper;

/**
 * 悬浮窗视图
 */
public class FloatWindowView extends FrameLayout implements FloatView {


    private static final String TAG = "FloatWindowView";
    //第一下点击的时间
    private long lastClickTime;
    /**
     * Touch position inside the content view at ACTION_DOWN; moveWindow subtracts it from the raw
     * screen position so the same point of the window stays under the finger.
     */
    private float downX;
    private float downY;
    /**
     * Latest raw screen coordinates of the content touch, set on down and on every move; compared
     * with downRawX/downRawY to tell a tap from a drag.
     */
    private float lastRawX;
    private float lastRawY;
    private float downRawX;
    private float downRawY;
    private Context context;
    //视频播放区域
    private RelativeLayout videoViewWrap;
    //屏幕窗口显示处内容区域
    private RelativeLayout contentWrap;
    //缩放按钮
    private ImageView zoomButton;
    //WindowManager
    private WindowManager windowManager = null;
    //WindowManager Layout Params
    private WindowManager.LayoutParams windowParams = null;
    //悬浮窗参数
    private FloatWindowParams floatParams = null;
    /**
     * Receives click, double click, move, drag and close events; every call site checks for null,
     * so events are dropped until setFloatViewListener is called.
     */
    private FloatViewListener listener;


    //状态栏高度
    private int statusBarHeight = 0;
    //屏幕宽高
    private int screenWidth;
    private int screenHeight;
    //屏幕能显示的最小宽度
    private int minWidth;
    //屏幕能显示的最大宽度
    private int maxWidth;
    //边缘间距
    private int edgeMargin;
    //屏幕显示的宽高比
    private float ratio = 1.77f;
    //为true时缩放同时移动窗口位置
    private boolean resizeWithPosition = false;



    /**
     * Sum of half-deltas for the current zoom drag in resizeWithPosition mode; it is reset to 0 on
     * zoom down and up, so each gesture offsets from windowX/windowY afresh.
     */
    private int dragOffset = 0;
    /**
     * Left/top of the content inside the window, captured by snapToEdge and added to the window
     * position by SNAP_TO_EDGE_TASK.
     */
    private int snapOffsetX = 0;
    private int snapOffsetY = 0;
    /**
     * Anchor position, loaded from floatParams and replaced by each moveWindow; the
     * resize-with-position path offsets from this, not from windowParams.
     */
    private int windowX = 0;
    private int windowY = 0;

    /**
     * 滑动缩放
     */
    private final View.OnTouchListener zoomTouchListener = new View.OnTouchListener() {

        // Raw position of the previous zoom event; each move measures its step from here and then
        // overwrites it, so resizing is incremental.
        float startRawX = 0;
        float startRawY = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                //按住缩放按钮，不会触发移动悬浮窗
                zoomTouching = true;
                startRawX = event.getRawX();
                startRawY = event.getRawY();
                dragOffset = 0;
            } else if (action == MotionEvent.ACTION_UP) {
                if (listener != null) {
                    listener.onDragged();
                }
                scheduleHide();
                if (!resizeWithPosition) {
                    snapToEdge();
                }
                zoomTouching = false;
                dragOffset = 0;
            } else if (action == MotionEvent.ACTION_MOVE) {
                showZoomButton();
                onDrag(event);
            }
            return true;
        }

        // Turns the finger step into a width change. The step length is made negative (shrink)
        // when the finger moves right and down, and is positive (grow) otherwise. For example, a
        // step of (3, 4) gives length 5, which is down-right, so -5; then -5·cos45° ≈ -3.54
        // truncates to -3 px.
        private void onDrag(MotionEvent event) {
            zoomTouching = true;
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            float deltaX = rawX - startRawX;
            float deltaY = rawY - startRawY;
            double hypo = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
            if (hypo >= 2) {
                int width = contentWrap.getWidth();
                if (rawY > startRawY && rawX > startRawX) {
                    // At the limit the method returns before the start point is updated, so the
                    // next step is measured from the older point.
                    if (width == minWidth) {
                        return;
                    }
                    hypo = -hypo;
                } else {
                    if (width == maxWidth) {
                        return;
                    }
                }
                //        x = r * cos45°, y = r * sin45°
                int temp = (int) (hypo * Math.cos(Math.toRadians(45)));

                // The window is first widened to maxWidth so only the content grows or shrinks
                // inside it; snapToEdge later fits the window back to the content.
                if (!resizeWithPosition) {
                    if (windowParams.width != maxWidth) {
                        setWidth(maxWidth);
                    }
                    resizeByDelta(temp);
                } else {
                    resizeByDrag(temp);
                }
            }
            // Updated even when the step was under 2 px, so such tiny steps are thrown away rather
            // than added up.
            startRawX = rawX;
            startRawY = rawY;
        }
    };

    /**
     * 按内容偏移量移动窗口位置
     */
    private final Runnable SNAP_TO_EDGE_TASK = new Runnable() {
        @Override
        public void run() {
            updateWindowPosition(windowParams.x + snapOffsetX, windowParams.y + snapOffsetY);
        }
    };

    private boolean isDragging = false;
    private final OnTouchListener contentTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return onTouchEvent2(motionEvent);
        }
    };
    /**
     * Taps counted toward a double tap; reset by clickTask, by a completed double tap, or by a
     * drag.
     */
    private int clickCount = 0;

    /**
     * Runs 300 ms after a first tap; it reports onClick only if no second tap was counted and
     * clicks are not blocked after a double tap.
     */
    private final Runnable clickTask = new Runnable() {
        @Override
        public void run() {
            if (clickCount == 1 && clickEnabled) {
                if (listener != null) {
                    listener.onClick();
                }
            }
            clickCount = 0;
        }
    };

    /**
     * Set false for 1000 ms after a double tap and restored by enableClickTask.
     */
    private boolean clickEnabled = true;

    private final Runnable enableClickTask = new Runnable() {
        @Override
        public void run() {
            clickEnabled = true;
        }
    };

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Incremented on each double tap and read modulo 3 by cycleScale, so the first double tap
     * selects strategy 2.
     */
    private int scaleLevel = 1;
    //正在操作缩放按钮，此时不移动window
    private boolean zoomTouching = false;
    //缩放按钮是否显示
    private boolean zoomButtonVisible = false;


    private final Runnable hideZoomTask = new Runnable() {
        @Override
        public void run() {
            hideZoomButton();
        }
    };

    public FloatWindowView(Context context) {
        super(context);
        init();
    }

    /**
     * pair supplies screen metrics, limits, ratio and starting position; windowParams is changed
     * in place by every move and resize and passed to updateViewLayout.
     */
    public FloatWindowView(Context context, FloatWindowParams pair, WindowManager.LayoutParams windowParams) {
        super(context);
        floatParams = pair;
        this.windowParams = windowParams;
        init();
    }

    /**
     * 初始化参数和View
     */
    private void init() {
        //获取LayoutParams和floatWindowParam
        try {
            // Must run first: initViews reads the ratio that loadParams sets.
            loadParams();
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化VideoView View
     */
    private void initViews() {
        View innerView = LayoutInflater.from(getContext()).inflate(R.layout.float_view_inner_layout, null);
        contentWrap = innerView.findViewById(R.id.content_wrap);
        videoViewWrap = innerView.findViewById(R.id.videoViewWrap);
        zoomButton = innerView.findViewById(R.id.iv_zoom_btn);
        zoomButton.setOnTouchListener(zoomTouchListener);
        contentWrap.setOnTouchListener(contentTouchListener);
        innerView.findViewById(R.id.iv_close_window).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        int contentWidth = floatParams.contentWidth;
        // Height comes from width; for example, contentWidth 300 with ratio 1.5 gives 450.
        int contentHeight = (int) (contentWidth * ratio);
        setContentSize(contentWidth, contentHeight);
        addView(innerView);
        // Deferred through post, which runs after the view is attached and laid out, so the window
        // is sized to match the content.
        contentWrap.post(new Runnable() {
            @Override
            public void run() {
                FloatWindowView.this.updateWindowSize(contentWidth, contentHeight);
            }
        });
    }

    //初始化LayoutParams,WindowManager
    private void loadParams() {
        //获取Context
        context = getContext();
        //获取WindowManager
        windowManager = WindowHelper.getWindowManager(context);
        //状态栏高度
        statusBarHeight = floatParams.statusBarHeight;
        //屏幕宽度
        screenWidth = floatParams.screenWidth;
        //屏幕高度（去掉状态栏）
        screenHeight = floatParams.screenHeight - statusBarHeight;
        //边距
        edgeMargin = floatParams.margin;
        //窗口最大宽度
        maxWidth = floatParams.maxWidth;
        //窗口最小宽度
        minWidth = floatParams.minWidth;
        //显示比例
        ratio = floatParams.ratio;
        //窗口X坐标
        windowX = floatParams.x;
        //窗口Y坐标
        windowY = floatParams.y;

    }

    /**
     * No-op until contentWrap is inflated; replaces the content's own width and height.
     */
    private void setContentSize(int width, int height) {
        if (contentWrap != null) {
            RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) contentWrap.getLayoutParams();
            temp.height = height;
            temp.width = width;
            contentWrap.setLayoutParams(temp);
        }
    }

    /**
     * Resizes window and content together and shifts the origin by half the change, so the window
     * grows or shrinks around its centre rather than its top-left corner.
     */
    private void resizeByDrag(int delta) {
        int width = windowParams.width;
        width = width + delta;
        width = clampWidth(width);
        int height = (int) (width * ratio);

        //x,y的变化量 = 上一次x，y的变化量 + d/2
        setFloatViewXYPostion(delta);

        updateWindowSize(width, height);
        setContentSize(width, height);
    }

    private void setFloatViewXYPostion(int delta) {
        // Integer division truncates toward zero, so a delta of 3 adds 1 and a delta of -3
        // subtracts 1.
        dragOffset += delta / 2;

        int x = windowX - dragOffset;
        int y = (int) (windowY - dragOffset * ratio);

        int windowWid = windowParams.width;
        // Only stored here; the updateWindowSize call that follows in resizeByDrag sends these x
        // and y with the new size.
        if (windowWid >= minWidth && windowWid <= maxWidth) {
            windowParams.x = x;
            windowParams.y = y;
        }
    }

    /**
     * Measures the content's offset, pulls the window on screen and sets the window to the content
     * width; setWidth sends the clamped position as well.
     */
    private void snapToEdge() {
        snapOffsetX = contentWrap.getLeft();
        snapOffsetY = contentWrap.getTop();
        clampPosition();
        setWidth(contentWrap.getWidth());

        // Posted rather than run inline, and only when the content is inset on both axes; it then
        // moves the window by that inset.
        if (snapOffsetX > 0 && snapOffsetY > 0) {
            removeCallbacks(SNAP_TO_EDGE_TASK);
            postDelayed(SNAP_TO_EDGE_TASK, 0);
        }
    }

    public int getContentViewWidth() {
        return contentWrap != null ? contentWrap.getWidth() : minWidth;
    }

    /**
     * Changes only the content's size; the window keeps its current size.
     */
    private void resizeByDelta(int delta) {
        int width = contentWrap.getWidth();
        width = width + delta;
        width = clampWidth(width);
        int height = (int) (width * ratio);
        setContentSize(width, height);
    }

    private void setWidth(int width) {
        width = clampWidth(width);
        int height = (int) (width * ratio);
        updateWindowSize(width, height);
    }

    /**
     * Writes the size into the shared windowParams and applies it at once; nothing happens while
     * windowManager is null.
     */
    private synchronized void updateWindowSize(int width, int height) {
        if (windowManager != null) {
            //设置悬浮窗口长宽数据
            windowParams.width = width;
            windowParams.height = height;
            windowManager.updateViewLayout(this, windowParams); //刷新显示
        }
    }

    /**
     * Upper bound first, then lower, so if maxWidth were below minWidth the result would be
     * minWidth.
     */
    private int clampWidth(int width) {
        if (width > maxWidth) {
            width = maxWidth;
        }
        if (width < minWidth) {
            width = minWidth;
        }
        return width;
    }

    /**
     * Adjusts windowParams only, without calling updateViewLayout. Example: screenWidth 1080,
     * content 400 wide, x 700; 700+400 ≥ 1080, so x becomes 679.
     */
    private void clampPosition() {
        //浮动窗口的右边不超出屏幕右侧边缘
        int width = contentWrap.getWidth();
        if ((windowParams.x + width) >= screenWidth) {
            windowParams.x = screenWidth - width - 1;
        }
        //坐边停靠屏幕最左侧
        if (windowParams.x <= 0) {
            windowParams.x = 0;
        }
        //确定浮动窗口不超出屏幕
        int height = contentWrap.getHeight();
        if ((windowParams.y + height) >= screenHeight) {
            windowParams.y = screenHeight - height - 1;
        }
        if (windowParams.y <= statusBarHeight) {
            windowParams.y = statusBarHeight;
        }
    }

    /**
     * 拖动
     */
    public boolean onTouchEvent2(MotionEvent event) {
        if (zoomTouching) {
            //说明正在拖动缩放按钮
            return true;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            isDragging = false;
            downX = event.getX();
            downY = event.getY();
            downRawX = event.getRawX();
            downRawY = event.getRawY();
            lastRawX = downRawX;
            lastRawY = downRawY;
        } else if (action != MotionEvent.ACTION_MOVE) {
            if (action == MotionEvent.ACTION_UP) {
                if (isClickGesture()) {
                    //点击场景
                    clickCount++;
                    if (clickCount == 1) {
                        //第一下点击
                        lastClickTime = System.currentTimeMillis();
                        handler.removeCallbacks(clickTask);
                        handler.postDelayed(clickTask, 300);
                    } else if (clickCount == 2) {//双击
                        // The second tap counts only within 300 ms of the first, the same delay
                        // clickTask waits before reporting a single click.
                        if (System.currentTimeMillis() - lastClickTime < 300) {
                            if (listener != null) {
                                listener.onDoubleClick();
                            }
                            scaleLevel++;
                            cycleScale();
                            clickCount = 0;
                            clickEnabled = false;
                            handler.removeCallbacks(enableClickTask);
                            handler.postDelayed(enableClickTask, 1000);
                        }
                    }
                } else {
                    //滑动场景，拖动结束，隐藏边框
                    if (listener != null) {
                        listener.onMoved();
                    }
                    clickCount = 0;
                }

                settleEdge();
                isDragging = false;
            }
        } else {
            showZoomButton();
            lastRawX = event.getRawX();
            lastRawY = event.getRawY();
            // The first move only decides whether the finger has left the slop; the window starts
            // following on later moves.
            if (!isDragging) {
                isDragging = !isClickGesture();
            } else {
                moveWindow();
            }
        }
        return true;
    }

    /**
     * 循环缩放大小
     */
    private void cycleScale() {
        // Width is a fraction of screenWidth and is not clamped to min/max. With screenWidth 1080,
        // levels 2, 3 and 4 give 540, 324 and 432, and then the cycle repeats.
        int scaleStrategy = scaleLevel % 3;
        int width = getFloatWindowWidth(true, screenWidth, scaleStrategy);
        int height = (int) (width * ratio);
        updateWindowSize(width, height);
        setContentSize(width, height);
        Log.d("dq-fw", "handleScaleEvent width=" + width + ",height=" + height);
    }


    /**
     * The slop is the platform's scaled touch slop, compared on each axis against the down
     * position.
     */
    private boolean isClickGesture() {
        int dp = ViewConfiguration.get(context).getScaledTouchSlop();
        return Math.abs(downRawX - lastRawX) <= dp && Math.abs(downRawY - lastRawY) <= dp;
    }

    private void moveWindow() {
        //（移动后x坐标 - 按下时x坐标） = 移动后x坐标 + (按下前x坐标 - 按下时x坐标) - 按下前x坐标
        //窗口真实位移量
        int x = (int) (lastRawX - downX);
        int y = (int) (lastRawY - downY);
        if (y < statusBarHeight) {
            y = statusBarHeight;
        }

        // Stored as the anchor that resizeByDrag offsets from.
        windowX = x;
        windowY = y;
        updateWindowPosition(x, y);
    }

    private synchronized void updateWindowPosition(int x, int y) {
        if (windowManager != null) {
            windowParams.x = x;
            windowParams.y = y;
            windowManager.updateViewLayout(this, windowParams);
        }
    }

    /**
     * 到Layout边缘跳动
     */
    private void settleEdge() {
        //更新边缘数据
        updateEdgeState();
        scheduleHide();
    }

    /**
     * At the left or top edge the handle is hidden and the margin on that side is zeroed so the
     * content sits flush; away from both edges the handle is shown.
     */
    private void updateEdgeState() {
        boolean isLeft = windowParams.x <= 0;
        boolean isTop = windowParams.y <= statusBarHeight;
        if (isLeft || isTop) {
            hideZoomButton();
            if (isLeft && isTop) {
                setContentMargins(0, 0, edgeMargin, edgeMargin);
            } else if (isLeft) {
                setContentMargins(0, edgeMargin, edgeMargin, 0);
            } else if (isTop) {
                setContentMargins(edgeMargin, 0, 0, edgeMargin);
            }
        } else {
            showZoomButton();
        }
    }

    /**
     * Acts only on a change from hidden to shown, so repeated calls during a move keep the current
     * margins.
     */
    private void showZoomButton() {
        if (!zoomButtonVisible) {
            setContentMargins(edgeMargin, edgeMargin, 0, 0);
            zoomButton.setVisibility(VISIBLE);
            zoomButtonVisible = true;
        }
    }

    private void setContentMargins(int left, int top, int right, int bottom) {
        if (videoViewWrap != null) {
            RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) videoViewWrap.getLayoutParams();
            temp.setMargins(left, top, right, bottom);
            videoViewWrap.setLayoutParams(temp);
        }
    }

    private void hideZoomButton() {
        zoomButtonVisible = false;
        zoomButton.setVisibility(GONE);
    }


    /**
     * Restarts the 2000 ms timer, so the handle hides two seconds after the last release.
     */
    private void scheduleHide() {
        removeCallbacks(hideZoomTask);
        postDelayed(hideZoomTask, 2000);
    }

    @Override
    public FloatWindowParams getParams() {
        // Writes the current geometry into the same floatParams object passed in, then returns it.
        floatParams.contentWidth = getContentViewWidth();
        floatParams.x = windowParams.x;
        floatParams.y = windowParams.y;
        floatParams.width = windowParams.width;
        floatParams.height = windowParams.height;
        return floatParams;
    }

    public void setWindowType(int type) {

    }

    @Override
    public void setFloatViewListener(FloatViewListener listener) {
        this.listener = listener;
    }

    /**
     * Maps a strategy to a fraction of width: 0, 1 and 2 give 0.3/0.4/0.5 for video calls or
     * 0.45/0.65/0.92 otherwise, and any other value gives 0.
     */
    public int getFloatWindowWidth(boolean isVideoCall, int width, int scaleStrategy) {
        float multiple;
        if (scaleStrategy == 0) {
            //缩小
            multiple = isVideoCall ? 0.3f : 0.45f;
        } else if (scaleStrategy == 1) {
            //中间
            multiple = isVideoCall ? 0.4f : 0.65f;
        } else if (scaleStrategy == 2) {
            //最大
            multiple = isVideoCall ? 0.5f : 0.92f;
        } else {
            //其他情况宽度为0
            multiple = 0;
        }
        return (int) (width * multiple);
    }

}
