/*
 * Tests for ProgressBarWidget and its UGProgressBar view. In that view, child 0 is the filled
 * part, child 1 the remainder and child 2 the text label. inLayout puts a fresh widget on screen,
 * and set applies name/value pairs and runs the looper so that layout completes. The tests check
 * colours, label text and size, and that fill widths follow later progress and width changes.
 */
package com.bytedance.adsdk.ugeno.widget.progressbar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProgressBarWidgetTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void set(ProgressBarWidget widget, String... attributes) {
        for (int i = 0; i < attributes.length; i += 2) {
            widget.setAttribute(attributes[i], attributes[i + 1]);
        }
        widget.applyAttributes();
        // Runs the pending layout pass so the children's widths reflect the new attributes.
        ShadowLooper.idleMainLooper();
    }

    private ProgressBarWidget inLayout() {
        ProgressBarWidget widget = new ProgressBarWidget(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(widget.getView());
        activity.setContentView(layout);
        return widget;
    }

    private static int color(View view) {
        // Each background must be a ColorDrawable, or the cast throws ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void showsItsSizeColorsAndLabel() {
        ProgressBarWidget widget = inLayout();
        set(widget, "width", "300", "height", "24", "progressColor", "#FF00AA00",
                "progressBgColor", "#FF333333", "text", "40%", "textColor", "#FFFFFF00", "textSize", "12");

        UGProgressBar bar = (UGProgressBar) widget.getView();
        TextView label = (TextView) bar.getChildAt(2);
        assertEquals(300, bar.getWidth());
        assertEquals(24, bar.getHeight());
        // Both the bar itself and child 1 are expected to show progressBgColor.
        assertEquals(0xFF333333, color(bar));
        assertEquals(0xFF00AA00, color(bar.getChildAt(0)));
        assertEquals(0xFF333333, color(bar.getChildAt(1)));
        assertEquals("40%", label.getText().toString());
        assertEquals(0xFFFFFF00, label.getCurrentTextColor());
        assertEquals(12f, label.getTextSize(), 0f);
    }

    @Test
    public void fillsProgressAfterLayoutUpdateAndResize() {
        ProgressBarWidget widget = inLayout();
        UGProgressBar bar = (UGProgressBar) widget.getView();
        set(widget, "width", "300", "progress", "40");
        // Progress 40 over 300 pixels: 300 * 40 / 100 = 120 filled and 180 left.
        assertEquals(120, bar.getChildAt(0).getWidth());
        assertEquals(180, bar.getChildAt(1).getWidth());

        set(widget, "progress", "75");
        // 75 percent of the earlier width of 300 gives 225 filled and 75 left.
        assertEquals(225, bar.getChildAt(0).getWidth());
        assertEquals(75, bar.getChildAt(1).getWidth());

        set(widget, "width", "200");
        // A new width of 200 with progress still 75 gives 150 and 50, so a resize alone refills
        // the bar.
        assertEquals(150, bar.getChildAt(0).getWidth());
        assertEquals(50, bar.getChildAt(1).getWidth());
    }
}
