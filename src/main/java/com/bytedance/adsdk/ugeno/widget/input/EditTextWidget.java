/*
 * Turns string attributes into an editable text field. setAttribute parses each known name into a
 * field, and applyAttributes later pushes all fields at once onto the EditText that createView
 * built. That view is a UGEditText whose lifecycle listener is this widget, so its measure and
 * layout callbacks come back here. A value set after applyAttributes stays stored until the next
 * applyAttributes call.
 */
package com.bytedance.adsdk.ugeno.widget.input;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import sdk.render.engine.core.widget.BaseWidget;
import sdk.render.engine.core.util.ColorParser;

public class EditTextWidget extends BaseWidget {

    /**
     * Defaults to plain text, so a widget with no inputType attribute accepts ordinary text.
     */
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private String text;
    private float textSize;
    private int textColor;
    private String textStyle;
    private String ellipsize;
    private int lines;
    private int maxLines = Integer.MAX_VALUE;
    // Raw gravity value 2, also used when the alignment name is unknown
    private int textAlign = 2;
    private String hint;

    public EditTextWidget(Context context) {
        super(context);
    }

    /**
     * Unlisted names fall through to plain text, so "url" gives the same flags as "text". Email
     * and password combine the text class with a variation flag by bitwise OR.
     */
    private int toInputType(String type) {
        switch (type) {
            case "phone":
                return InputType.TYPE_CLASS_PHONE;
            case "number":
                return InputType.TYPE_CLASS_NUMBER;
            case "email":
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case "password":
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            case "text":
                return InputType.TYPE_CLASS_TEXT;
        }

        return InputType.TYPE_CLASS_TEXT;
    }

    private int toGravity(String type) {
        switch (type) {
            case "left":
                return Gravity.LEFT;
            case "right":
                return Gravity.RIGHT;
            case "center":
                return Gravity.CENTER;
        }
        return 2;
    }

    /**
     * Only single words match: "bold|italic" is not a case and yields NORMAL, and a null style
     * also gives NORMAL.
     */
    private int toTypefaceStyle(String style) {
        if (style == null) {
            return Typeface.NORMAL;
        }
        switch (style) {
            case "bold":
                return Typeface.BOLD;
            case "italic":
                return Typeface.ITALIC;
        }
        return Typeface.NORMAL;
    }

    /**
     * Returning null makes setEllipsize turn truncation off, which is what an absent or unknown
     * ellipsize value leads to.
     */
    private TextUtils.TruncateAt toTruncateAt(String type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case "start":
                return TextUtils.TruncateAt.START;
            case "middle":
                return TextUtils.TruncateAt.MIDDLE;
            case "end":
                return TextUtils.TruncateAt.END;
        }
        return null;
    }

    @Override
    public View createView() {
        return createEditText();
    }

    public EditText createEditText() {
        UGEditText editText = new UGEditText(context);
        editText.setListener(this);
        return editText;
    }

    @Override
    public void setAttribute(String attrName, String attrValue) {
        // A null or empty name returns before the base class sees it.
        if (TextUtils.isEmpty(attrName)) {
            return;
        }

        // The base class gets every attribute first; names not matched below are left to it alone.
        super.setAttribute(attrName, attrValue);

        switch (attrName) {
            case "inputType":
                inputType = toInputType(attrValue);
                break;
            case "lines":
                // Integer.parseInt throws NumberFormatException on non-integer text such as "2.5",
                // and nothing here catches it.
                lines = Integer.parseInt(attrValue);
                break;
            case "maxLines":
                maxLines = Integer.parseInt(attrValue);
                break;
            case "text":
                text = attrValue;
                break;
            case "textColor":
                textColor = ColorParser.parseColor(attrValue);
                break;
            case "textStyle":
                textStyle = attrValue;
                break;
            case "textSize":
                // Stored as a plain number and applied in dip units, so "14" becomes 14dp.
                textSize = Float.parseFloat(attrValue);
                break;
            case "textAlign":
                textAlign = toGravity(attrValue);
                break;
            case "hint":
                hint = attrValue;
                break;
            case "ellipsize":
                ellipsize = attrValue;
                break;
            default:
                break;
        }
    }

    @Override
    public void applyAttributes() {
        super.applyAttributes();
        ((EditText) view).setInputType(inputType);
        ((EditText) view).setText(text);
        ((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        ((EditText) view).setTextColor(textColor);
        ((EditText) view).setLines(lines);
        ((EditText) view).setMaxLines(maxLines);
        ((EditText) view).setGravity(textAlign);
        ((EditText) view).setHint(hint);
        ((EditText) view).setTypeface(null, toTypefaceStyle(textStyle));
        ((EditText) view).setEllipsize(toTruncateAt(ellipsize));
    }

}
