package com.tortator.police.rongmedia.view.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable part of a text, such as the agreement titles on the login screen; callers supply
 * onClick. The part is drawn in the link colour, without an underline.
 */
public abstract class TextMultiTypeSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        // Unlike ClickableSpan's default, the link drops its underline; its colour still follows
        // the TextView's link colour.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
