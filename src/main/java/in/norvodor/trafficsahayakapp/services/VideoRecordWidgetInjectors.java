/*
 * Static setters that write an AnalyticsHelper and a UserRepository into a
 * VideoRecordWidgetProvider's fields, one field per call. They touch different fields, so the
 * order in which they are called does not matter.
 */
package in.norvodor.trafficsahayakapp.services;

import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;

public final class VideoRecordWidgetInjectors {

    /**
     * Neither setter checks for null.
     */
    public static void setAnalyticsHelper(VideoRecordWidgetProvider instance, AnalyticsHelper helper) {
        instance.analyticsHelper = helper;
    }

    public static void setRepository(VideoRecordWidgetProvider instance, UserRepository repository) {
        instance.repository = repository;
    }
}
