/*
 * EditText that forwards its window, focus, size, layout and measure callbacks to an optional
 * ViewLifecycleListener, so the owning widget can react to them and replace the measure specs.
 * With no listener set, each callback behaves as in a plain EditText.
 */
package com.bytedance.adsdk.ugeno.widget.input;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EditText;

import sdk.render.engine.core.ViewLifecycleListener;

public class UGEditText extends EditText {
    private ViewLifecycleListener listener;

    public UGEditText(Context context) {
        super(context);
    }

    public void setListener(ViewLifecycleListener listener) {
        this.listener = listener;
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

        // The listener sees the new bounds before EditText performs its own layout.
        if (listener != null) {
            listener.onLayout(l, t, r, b);
        }

        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The listener returns replacement measure specs, width at index 0 and height at index 1,
        // which take the place of the parent's specs. The array must hold at least two entries.
        if (listener != null) {
            final int[] size = listener.onMeasure(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(size[0], size[1]);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The listener is told only after the view has recorded its new size.
        super.onSizeChanged(w, h, oldw, oldh);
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
}
