// Stand-in for FlycoTabLayout (com.flyco.tablayout) OnTabSelectListener, written for this project:
// told when a tab of a SegmentTabLayout is tapped.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tab other than the current one was tapped and is now current. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
