/*
 * Tests for EditTextWidget. build applies name/value pairs, puts the view into a LinearLayout
 * shown by the activity, and returns it as an EditText. The tests check that each attribute
 * reaches the view, that input type names become a text class plus variation, and that empty names
 * and bad colours are skipped while the other attributes still apply.
 */
package com.bytedance.adsdk.ugeno.widget.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EditTextWidgetTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private EditText build(String... attributes) {
        EditTextWidget widget = new EditTextWidget(activity);
        // Attributes come as name, value pairs, so the count must be even.
        for (int i = 0; i < attributes.length; i += 2) {
            widget.setAttribute(attributes[i], attributes[i + 1]);
        }
        widget.applyAttributes();
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(widget.getView());
        activity.setContentView(layout);
        // Lets the layout pass run so that getWidth and getHeight report real sizes.
        ShadowLooper.idleMainLooper();
        return (EditText) widget.getView();
    }

    @Test
    public void showsItsAttributesAndLayoutSize() {
        EditText editText = build("inputType", "number", "text", "42", "textSize", "20",
                "textColor", "#FF112233", "lines", "2", "maxLines", "3", "textAlign", "center",
                "hint", "amount", "width", "200", "height", "60");

        // "number" becomes the plain number class with no variation flags.
        assertEquals(InputType.TYPE_CLASS_NUMBER, editText.getInputType());
        assertEquals("42", editText.getText().toString());
        assertEquals(20f, editText.getTextSize(), 0f);
        assertEquals(0xFF112233, editText.getCurrentTextColor());
        // lines is expected to set the minimum line count and maxLines the maximum.
        assertEquals(2, editText.getMinLines());
        assertEquals(3, editText.getMaxLines());
        assertEquals(Gravity.CENTER, editText.getGravity());
        assertEquals("amount", editText.getHint().toString());
        // Values of 200 and 60 come out as 200 and 60 pixels, so this relies on the default
        // density of 1.
        assertEquals(200, editText.getWidth());
        assertEquals(60, editText.getHeight());
    }

    @Test
    public void passwordAndEmailGetTheTextClassStyleAndEllipsis() {
        EditText password = build("inputType", "password", "text", "secret", "textStyle", "bold",
                "ellipsize", "end");
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                password.getInputType());
        // The password variation also masks characters through a transformation method.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(Typeface.BOLD, password.getTypeface().getStyle());
        assertEquals(TextUtils.TruncateAt.END, password.getEllipsize());

        EditText email = build("inputType", "email", "textStyle", "italic", "ellipsize", "start");
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                email.getInputType());
        assertEquals(Typeface.ITALIC, email.getTypeface().getStyle());
        assertEquals(TextUtils.TruncateAt.START, email.getEllipsize());
    }

    @Test
    public void dropsEmptyNamesAndUnparsableColors() {
        // A null name and an empty name are passed with values; building must still apply the text
        // attribute.
        EditText editText = build(null, "x", "", "y", "textColor", "not-a-color", "text", "a");

        assertEquals("a", editText.getText().toString());
        // The unparsable colour leaves the text colour at 0, fully transparent.
        assertEquals(0, editText.getCurrentTextColor());
    }
}
