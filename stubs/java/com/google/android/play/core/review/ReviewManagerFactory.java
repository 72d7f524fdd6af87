/*
 * Stand-in for Play Core's ReviewManagerFactory (com.google.android.play:core 1.9.0). The served
 * review manager asks the Play Store app for a review flow; without the Play Store (as here) the
 * request never completes. This factory hands out Play Core's own FakeReviewManager instead: the
 * review info comes at once and the flow completes without showing a dialog, as Play does when it
 * decides not to ask for a review.
 */
package com.google.android.play.core.review;

import android.content.Context;

import com.google.android.play.core.review.testing.FakeReviewManager;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new FakeReviewManager(context);
    }
}
