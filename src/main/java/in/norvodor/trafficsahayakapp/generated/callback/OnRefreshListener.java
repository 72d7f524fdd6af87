package in.norvodor.trafficsahayakapp.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Forwards each refresh to the listener with the source id captured at construction. The source id
 * never changes afterwards.
 */
public final class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final Listener mListener;
    final int mSourceId;

    public OnRefreshListener(Listener listener, int sourceId) {
        super();
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener._internalCallbackOnRefresh(mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId);
    }

}
