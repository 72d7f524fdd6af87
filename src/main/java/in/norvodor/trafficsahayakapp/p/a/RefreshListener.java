package in.norvodor.trafficsahayakapp.p.a;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Forwards each refresh to the callback with the position captured at construction. The position
 * never changes afterwards.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final RefreshCallback callback;
    final int position;

    public RefreshListener(RefreshCallback callback, int position) {
        super();
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        callback.onPositionRefresh(position);
    }

    public interface RefreshCallback {
        void onPositionRefresh(int position);
    }

}
