/*
 * Holds the views of one poll vote item, its ConstraintLayout root and a ProgressView, found by id
 * with no bound variables.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.skydoves.progressview.ProgressView;

import in.norvodor.trafficsahayakapp.R;

public final class ItemPollVoteBinding {
  private final ConstraintLayout rootView;

  public final ProgressView progressView;

  private ItemPollVoteBinding(ConstraintLayout rootView,
      ProgressView progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPollVoteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned root the item itself, which bind needs. When
    // attachToParent is true, the view is then added to parent, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.item_poll_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPollVoteBinding bind(View rootView) {
    // A missing progress_view throws NullPointerException naming the resource, and a root that is
    // not a ConstraintLayout makes the cast below throw.
    ProgressView progressView = (ProgressView) rootView.findViewById(R.id.progress_view);
    if (progressView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.progress_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemPollVoteBinding((ConstraintLayout) rootView, progressView);
  }
}
