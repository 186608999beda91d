/*
 * A ScrollView that takes the touch stream from its children once the finger has moved vertically
 * farther than the system touch slop since the last ACTION_DOWN.
 */
package com.tortator.police.rongmedia.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class RecyclerScrollView extends ScrollView {
    /**
     * touch holds the raw Y of the last ACTION_DOWN; slop is the scaled touch slop in pixels, set
     * by every constructor.
     */
    private int touch, slop;

    private void setSlop(Context context) {
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RecyclerScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attr) {
        super(context, attr);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setSlop(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch(ev.getAction()){
            case MotionEvent.ACTION_MOVE: {
                int deltaX = (int) ev.getRawY() - touch;
                // With a slop of 24, a down at 500 and a move to 530 give 30 and intercept. A move
                // to 520 gives 20 and falls through to ScrollView.
                if(Math.abs(deltaX) > slop) {
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN:{
                touch = (int) ev.getRawY();
                break;
            }
            default: {
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

}
