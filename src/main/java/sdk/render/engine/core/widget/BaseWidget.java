/*
 * Base for widgets that build a single view lazily, store the common width and height attributes,
 * and write them into the view's layout params. Callers pass attributes by name to setAttribute
 * and then call applyAttributes, which creates the view if it does not exist yet. getView returns
 * that same instance from then on. Every ViewLifecycleListener callback does nothing except
 * onMeasure, which hands back the incoming specs unchanged, so subclasses override only the events
 * they care about.
 */
package sdk.render.engine.core.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import sdk.render.engine.core.ViewLifecycleListener;
import sdk.render.engine.core.util.DimensionParser;

/**
 * Base of the widgets: makes the view once, keeps the base attributes "width" and "height" (dp)
 * and listens to the view's events. Subclasses call super first in setAttribute and
 * applyAttributes.
 */
public abstract class BaseWidget implements ViewLifecycleListener {

    protected Context context;
    protected View view;
    // Layout size in pixels, null while the side is not given.
    private Integer width;
    private Integer height;

    public BaseWidget(Context context) {
        this.context = context;
    }

    public abstract View createView();

    public View getView() {
        // The view is created on the first call only. If createView returns null, it runs again on
        // the next call.
        if (view == null) {
            view = createView();
        }
        return view;
    }

    public void setAttribute(String attrName, String attrValue) {
        if ("width".equals(attrName)) {
            // The cast truncates the float pixel size, so 10.5 px becomes 10. An unparsable value
            // gives 0, not null, so that side is then set to zero. Names other than these two are
            // ignored here.
            width = (int) DimensionParser.parseSize(context, attrValue);
        } else if ("height".equals(attrName)) {
            height = (int) DimensionParser.parseSize(context, attrValue);
        }
    }

    /**
     * A side that is not given wraps its content; with neither given the layout params are left
     * alone. Params the view already has are changed in place, so that they keep their layout's
     * type.
     */
    public void applyAttributes() {
        // Makes sure view is non-null before its layout params are read below.
        getView();
        if (width == null && height == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // The zero sizes are placeholders that the next two lines overwrite.
            params = new ViewGroup.LayoutParams(0, 0);
        }
        params.width = width != null ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = height != null ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
    }

    @Override
    public void onAttached() {
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void onLayout(int l, int t, int r, int b) {
    }

    @Override
    public int[] onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        return new int[]{widthMeasureSpec, heightMeasureSpec};
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
    }
}
