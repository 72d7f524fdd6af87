package in.norvodor.trafficsahayakapp.generated.callback;

import android.view.View;

/**
 * Binds a fixed source id to a click so one callback can serve many views. The source id is
 * captured at construction and never updated.
 */
public final class OnClickListener implements View.OnClickListener {

    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    /**
     * Receives a click together with the source id this listener was created for.
     */
    public interface Listener {
        /**
         * @param sourceId      The source id this listener was created for.
         * @param callbackArg_0 The view that was clicked.
         */
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

}
