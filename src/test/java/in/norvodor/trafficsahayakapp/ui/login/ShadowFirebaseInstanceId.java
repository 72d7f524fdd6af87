package in.norvodor.trafficsahayakapp.ui.login;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's push registration: Firebase Instance ID gets its token from Google Play
 * services, which the test phone lacks (MISSING_INSTANCEID_SERVICE). This answers with a fixed token.
 */
@Implements(FirebaseInstanceId.class)
public class ShadowFirebaseInstanceId {
    static final String TOKEN = "push-token-of-this-phone";

    @Implementation
    protected Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return "instance-of-this-phone";
            }

            @Override
            public String getToken() {
                return TOKEN;
            }
        });
    }
}
