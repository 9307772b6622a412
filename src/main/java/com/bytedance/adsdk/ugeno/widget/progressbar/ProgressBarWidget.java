/*
 * Holds progress bar attributes parsed from strings and hands them to a UGProgressBar that reports
 * its lifecycle back to this widget. Colors go through ColorParser, progress through NumberParser
 * and text size through DimensionParser. The stored values reach the view in applyAttributes.
 */
package com.bytedance.adsdk.ugeno.widget.progressbar;

import android.content.Context;
import android.view.View;

import sdk.render.engine.core.widget.BaseWidget;
import sdk.render.engine.core.util.ColorParser;
import sdk.render.engine.core.util.DimensionParser;
import sdk.render.engine.core.util.NumberParser;

/**
 * Wraps UGProgressBar. Attributes are kept as they arrive and pushed to the view in
 * applyAttributes; progress is pushed again whenever the bar changes size.
 */
public class ProgressBarWidget extends BaseWidget {

    private int progressBgColor;
    private int progressColor;
    private float progress;
    private String text;
    private float textSize;
    private int textColor;

    public ProgressBarWidget(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return createProgressBar();
    }

    public UGProgressBar createProgressBar() {
        UGProgressBar progressBar = new UGProgressBar(context);
        progressBar.setListener(this);
        return progressBar;
    }

    @Override
    public void setAttribute(String attrName, String attrValue) {
        super.setAttribute(attrName, attrValue);

        // Names not listed are ignored here, after the base class has already seen them.
        switch (attrName) {
            case "progressBgColor":
                progressBgColor = ColorParser.parseColor(attrValue);
                break;
            case "progressColor":
                progressColor = ColorParser.parseColor(attrValue);
                break;
            case "progress":
                progress = NumberParser.parseFloat(attrValue,0);
                break;
            case "text":
                text = attrValue;
                break;
            case "textSize":
                textSize = DimensionParser.parseSize(context, attrValue);
                break;
            case "textColor":
                textColor = ColorParser.parseColor(attrValue);
                break;
            default:
                break;
        }
    }

    @Override
    public void applyAttributes() {
        super.applyAttributes();
        // The container background also takes the remaining-part color. Any strip that neither
        // child covers, such as the whole bar while both children still have width 0, shows that
        // color instead of being transparent.
        view.setBackgroundColor(progressBgColor);
        ((UGProgressBar) view).setText(text);
        ((UGProgressBar) view).setProgressBgColor(progressBgColor);
        ((UGProgressBar) view).setProgressColor(progressColor);
        ((UGProgressBar) view).setTextColor(textColor);
        ((UGProgressBar) view).setProgress(progress);
        // Without a positive size, the label keeps the 16 it was created with. The parsed size is
        // handed over as pixels.
        if (textSize > 0) {
            ((UGProgressBar) view).setTextSize(textSize);
        }
    }

    /**
     * If setProgress first ran while getWidth() was still 0, both parts got width 0; this call
     * recomputes them from the new width.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Posted, because a requestLayout made during the layout pass is dropped.
        view.post(() -> ((UGProgressBar) view).setProgress(progress));
    }
}
