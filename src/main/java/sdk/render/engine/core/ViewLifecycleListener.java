/*
 * Callbacks that a view passes to its listener: attach and detach, measure, size change, layout
 * and window focus. Only onMeasure returns a value, and that value shapes the measure step that
 * follows.
 */
package sdk.render.engine.core;

/**
 * Receives the lifecycle, measure and layout events of a widget's view.
 */
public interface ViewLifecycleListener {

    void onAttached();

    void onDetached();

    /**
     * The four values are the view's edges, so the width is r - l and the height is b - t.
     */
    void onLayout(int l, int t, int r, int b);

    /**
     * Returns the specs to measure with: width at index 0, height at index 1.
     */
    int[] onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    void onSizeChanged(int w, int h, int oldw, int oldh);

    void onWindowFocusChanged(boolean hasWindowFocus);
}
