package in.norvodor.trafficsahayakapp.p.a;

import android.view.View;

/**
 * Binds a fixed position to a click so one callback can serve many views. The position is captured
 * at construction and never updated.
 */
public final class PositionClickListener implements View.OnClickListener {

    final ClickCallback callback;
    final int position;

    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    /**
     * Receives a click together with the position this listener was created for.
     */
    public interface ClickCallback {
        /**
         * @param pos  The position this listener was created for.
         * @param view The view that was clicked.
         */
        void onItemClick(int pos, View view);
    }

}
