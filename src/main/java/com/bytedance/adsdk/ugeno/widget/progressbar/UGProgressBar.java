/*
 * Draws a horizontal progress bar as a FrameLayout of three children: a filled view pinned left, a
 * remaining-part view pinned right and a centered label on top. setProgress splits the current
 * width between the two views by percentage and requests a new layout, so it only yields real
 * widths once the bar has been laid out. Lifecycle, layout and measure callbacks are forwarded to
 * an optional listener.
 */
package com.bytedance.adsdk.ugeno.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import sdk.render.engine.core.ViewLifecycleListener;

public class UGProgressBar extends FrameLayout {
    private View progressBgView;
    private View progressView;
    private TextView label;
    private ViewLifecycleListener listener;
    /**
     * Width from the last measure pass or size change. initViews runs in the constructor, while
     * this is still 0.
     */
    private int measuredWidth;

    public UGProgressBar(Context context) {
        super(context);

        initViews(context);
    }

    /**
     * EXACTLY uses the spec size, AT_MOST caps the default, and any other mode keeps the default.
     * With default 0, EXACTLY 300 gives 300, while AT_MOST 300 and UNSPECIFIED give 0.
     */
    private int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }
        return result;
    }

    private void initViews(Context context) {
        progressView = new View(context);

        progressBgView = new View(context);

        // Children are drawn in the order they are added, so the label, added last, is drawn above
        // both bars.
        addView(progressView);
        addView(progressBgView);

        // Filled part grows from the left, the remaining part sits on the right
        LayoutParams progressViewLayoutParams = (LayoutParams) progressView.getLayoutParams();
        progressViewLayoutParams.width = 0;
        progressViewLayoutParams.height = LayoutParams.MATCH_PARENT;
        progressViewLayoutParams.gravity = Gravity.LEFT;
        progressView.setLayoutParams(progressViewLayoutParams);

        // Height stays at the default the params got from addView. Width starts at measuredWidth,
        // which is 0 here, until setProgress resizes it.
        LayoutParams progressBgViewLayoutParams = (LayoutParams) progressBgView.getLayoutParams();
        progressBgViewLayoutParams.width = measuredWidth;
        progressBgViewLayoutParams.gravity = Gravity.RIGHT;
        progressBgView.setLayoutParams(progressBgViewLayoutParams);

        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(16);
        label.setGravity(Gravity.CENTER);
        addView(label);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onAttached();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onDetached();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        if (listener != null) {
            listener.onLayout(l, t, r, b);
        }

        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs the listener returns are not used here; the parent's specs go to FrameLayout
        // unchanged.
        if (listener != null) {
            listener.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This reads the parent's width spec, not the measured result, so an AT_MOST spec leaves 0
        // here.
        measuredWidth = measureSize(0, widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Overwrites the spec-based value with the real new width.
        measuredWidth = w;
        if (listener != null) {
            listener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (listener != null) {
            listener.onWindowFocusChanged(hasWindowFocus);
        }
    }

    // progress is a percentage of the current width
    public void setProgress(float progress) {
        // Width 300 and progress 40 give 120 px filled and 180 px remaining. Each part is
        // truncated on its own, so 33.3 of width 100 gives 33 and 66.
        int width = getWidth();
        LayoutParams progressViewLayoutParams = (LayoutParams) progressView.getLayoutParams();
        float progressWidth = progress / 100 * width;
        progressViewLayoutParams.width = (int) progressWidth;
        progressView.setLayoutParams(progressViewLayoutParams);

        LayoutParams progressBgViewLayoutParams = (LayoutParams) progressBgView.getLayoutParams();
        progressBgViewLayoutParams.width = (int) (width - progressWidth);
        progressBgView.setLayoutParams(progressBgViewLayoutParams);

        // The label params are changed in place without setLayoutParams; the requestLayout below
        // makes the new width take effect.
        LayoutParams labelLayoutParams = (LayoutParams) label.getLayoutParams();
        labelLayoutParams.width = width;
        labelLayoutParams.gravity = Gravity.CENTER;
        requestLayout();
    }

    public void setProgressBgColor(int color) {
        progressBgView.setBackgroundColor(color);
    }

    public void setProgressColor(int color) {
        progressView.setBackgroundColor(color);
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void setTextColor(int color) {
        label.setTextColor(color);
    }

    // size in pixels
    public void setTextSize(float size) {
        // Pixels, unlike the sp value set in initViews.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setListener(ViewLifecycleListener listener) {
        this.listener = listener;
    }
}
