/*
 * Read-only review log entry: no setters, so its values are filled from outside. The numeric
 * status picks a colour resource, while the display text is stored separately.
 */
package com.tortator.police.rongmedia.bean;

import com.tortator.police.rongmedia.R;

/**
 * One entry of a document's review log.
 */
public class ReviewRecord {
    /**
     * 0 awaiting, 1 accepted, 2 rejected, as in DocumentEntity.
     */
    private int reviewStatus;
    /**
     * Stored apart from reviewStatus and never derived from it, so the two can disagree.
     */
    private String reviewStatusText;
    private String reason;
    private String reviewerTime;
    private String reviewerName;

    public String getReviewStatusText() {
        return reviewStatusText;
    }

    public String getReason() {
        return reason;
    }

    public String getReviewerTime() {
        return reviewerTime;
    }

    public String getReviewerName() {
        return reviewerName;
    }

    /**
     * Same mapping as DocumentEntity.getReviewStatusTextColorResId: an unknown status gives -1.
     */
    public int getReviewStatusTextColorResId() {
        // Placing default first does not change matching: a listed case still wins. For example,
        // status 3 or -5 falls to default and gives -1. The case labels must stay compile-time
        // constants of DocumentEntity.
        switch (reviewStatus) {
            default:
                return -1;
            case DocumentEntity.REVIEW_STATUS_AWAIT:
                return R.color.text_review_status0;
            case DocumentEntity.REVIEW_STATUS_ACCEPTED:
                return R.color.text_review_status1;
            case DocumentEntity.REVIEW_STATUS_REJECTED:
                return R.color.text_review_status2;
        }
    }
}
