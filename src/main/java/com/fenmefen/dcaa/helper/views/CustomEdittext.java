/*
 * EditText that applies one of four bundled fonts when it is constructed. The font is chosen by
 * the fontType attribute of the CustomFontTextView styleable. Both constructors call style after
 * the superclass constructor, so this typeface replaces any typeface set by the XML style.
 */
package com.fenmefen.dcaa.helper.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.fenmefen.dcaa.R;

public class CustomEdittext extends EditText {

    String customFont;

    public CustomEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        style(context, attrs);
    }

    public CustomEdittext(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        style(context, attrs);
    }

    private void style(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        // An absent attribute reads as 0 and takes the default regular font. So does any value
        // outside 1 to 3; for example, 7 also gives regular.
        int i = attributes.getInteger(R.styleable.CustomFontTextView_fontType, 0);
        switch (i) {
            case 1:
                customFont = getResources().getString(R.string.dubai_bold);
                break;
            case 2:
                customFont = getResources().getString(R.string.dubai_medium);
                break;
            case 3:
                customFont = getResources().getString(R.string.dubai_light);
                break;
            default:
                customFont = getResources().getString(R.string.dubai_regular);
                break;
    }
        // The string resource gives the file base name, so a resource value of N loads
        // assets/fonts/N.ttf. createFromAsset throws if that asset is absent.
        Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + customFont+".ttf");
        setTypeface(customFontTypeface);

        // Recycled only after the value is read; attributes must not be used after this.
        attributes.recycle();
    }
}
