/*
 * HiltVideoRecordWidgetProvider casts its Hilt component to this type to inject a
 * VideoRecordWidgetProvider.
 */
package in.norvodor.trafficsahayakapp.services;

public interface VideoRecordWidgetComponent  {
    void injectProvider(VideoRecordWidgetProvider videoRecordWidgetProvider);
}
