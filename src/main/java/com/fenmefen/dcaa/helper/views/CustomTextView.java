/*
 * TextView that applies one of four bundled fonts, chosen at construction from the fontType
 * attribute of the CustomFontTextView styleable. Both constructors run style after the superclass
 * constructor, so the chosen typeface overrides the one from the XML style.
 */
package com.fenmefen.dcaa.helper.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenmefen.dcaa.R;

public class CustomTextView extends TextView {

    String customFont;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        style(context, attrs);
    }

    private void style(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        // A missing attribute yields 0. It falls to the default branch together with any value
        // other than 1, 2 or 3, for example 5, which also gives the regular font.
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
        // The resource string is the asset base name, so a value of N resolves to
        // assets/fonts/N.ttf. createFromAsset throws if that file is missing.
        Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + customFont+".ttf");
        setTypeface(customFontTypeface);

        // Recycled after reading, so attributes is dead from here on.
        attributes.recycle();
    }
}
