package in.norvodor.trafficsahayakapp.services;

import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;

public final class VideoRecordWidgetInjectors {

    /**
     * Whatever the names say, setSource writes analyticsHelper and setCamera writes repository.
     * Neither checks for null.
     */
    public static void setSource(VideoRecordWidgetProvider instance, AnalyticsHelper helper) {
        instance.analyticsHelper = helper;
    }

    public static void setCamera(VideoRecordWidgetProvider instance, UserRepository repository) {
        instance.repository = repository;
    }
}
