/*
 * Gives typed access to the views of an inflated past-poll card layout: its vote list and its
 * question text. inflate builds the view tree, optionally adds it to the parent, and then hands it
 * to bind, which looks up each required child by id.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import in.norvodor.trafficsahayakapp.R;

public final class ItemPastPollBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView recyclerViewVotes;

  @NonNull
  public final TextView tvQuestion;

  private ItemPastPollBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recyclerViewVotes, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.recyclerViewVotes = recyclerViewVotes;
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view by hand means bind always gets the layout root
    // itself. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_past_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastPollBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the labeled block breaks out with id still holding that view's id, so one
    // error path can name it.
    missingId: {
      id = R.id.recycler_view_votes;
      RecyclerView recyclerViewVotes = rootView.findViewById(id);
      if (recyclerViewVotes == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView.
      return new ItemPastPollBinding((MaterialCardView) rootView, recyclerViewVotes, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
