/*
 * Tests that UGEditText and UGProgressBar pass their view events to a listener set through
 * setListener. A Recorder logs each callback as a short string. assertForwards takes the view
 * through a full attach, measure, layout, focus and detach cycle in a 120x40 slot. It then checks
 * the first and last log entries and that each middle event occurred. One more edit-text test
 * shows that the specs returned from onMeasure, not the incoming ones, decide the measured size.
 */
package com.bytedance.adsdk.ugeno.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.widget.input.UGEditText;
import com.bytedance.adsdk.ugeno.widget.progressbar.UGProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import sdk.render.engine.core.ViewLifecycleListener;

@RunWith(RobolectricTestRunner.class)
public class ViewEventsTest {

    /**
     * The activity is taken through setup, so views placed in its content are attached to its
     * window.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static class Recorder implements ViewLifecycleListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onAttached() {
            events.add("attached");
        }

        @Override
        public void onDetached() {
            events.add("detached");
        }

        @Override
        public void onLayout(int l, int t, int r, int b) {
            // For example, edges 0, 0, 120, 40 are logged as "layout 120x40".
            events.add("layout " + (r - l) + "x" + (b - t));
        }

        @Override
        public int[] onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Only the width's size is logged; its mode and the height spec are ignored.
            events.add("measure " + View.MeasureSpec.getSize(widthMeasureSpec));
            // Returning the specs unchanged lets measuring go on as it would without a listener.
            return new int[]{widthMeasureSpec, heightMeasureSpec};
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            events.add("size " + w + "x" + h);
        }

        @Override
        public void onWindowFocusChanged(boolean hasWindowFocus) {
            events.add("focus " + hasWindowFocus);
        }
    }

    private void assertForwards(View view, Recorder recorder) {
        FrameLayout layout = new FrameLayout(activity);
        // Exact 120x40 params give the sizes that the assertions below expect.
        layout.addView(view, new FrameLayout.LayoutParams(120, 40));
        activity.setContentView(layout);
        // Runs pending main-looper work, including the traversal that attaches, measures and lays
        // out the view.
        ShadowLooper.idleMainLooper();
        // Sent through the parent, which passes it on to the child, so "focus true" gets logged.
        layout.dispatchWindowFocusChanged(true);
        // Removing the view from its attached parent detaches it, which must produce the last log
        // entry.
        layout.removeView(view);

        List<String> events = recorder.events;
        assertEquals("attached", events.get(0));
        // contains is used because the order and count of the middle events are not pinned down.
        assertTrue(events.toString(), events.contains("measure 120"));
        assertTrue(events.toString(), events.contains("size 120x40"));
        assertTrue(events.toString(), events.contains("layout 120x40"));
        assertTrue(events.toString(), events.contains("focus true"));
        assertEquals("detached", events.get(events.size() - 1));
    }

    @Test
    public void editTextForwardsItsEvents() {
        UGEditText editText = new UGEditText(activity);
        Recorder recorder = new Recorder();
        editText.setListener(recorder);
        assertForwards(editText, recorder);
    }

    @Test
    public void editTextMeasuresWithTheListenersSpecs() {
        UGEditText editText = new UGEditText(activity);
        editText.setListener(new Recorder() {
            @Override
            public int[] onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                return new int[]{View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY)};
            }
        });
        // The incoming exact 120x40 specs are replaced by the listener's exact 80x30, so the
        // measured size is 80 by 30.
        editText.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        assertEquals(80, editText.getMeasuredWidth());
        assertEquals(30, editText.getMeasuredHeight());
    }

    @Test
    public void progressBarForwardsItsEvents() {
        UGProgressBar progressBar = new UGProgressBar(activity);
        Recorder recorder = new Recorder();
        progressBar.setListener(recorder);
        assertForwards(progressBar, recorder);
    }
}
