/*
 * Binds one poll card: the PollEntity's question goes into textView. The button sends clicks
 * through OnClickListener to _internalCallbackOnClick, which calls sharePoll on the current view
 * model. Neither variable is observed, so the question only changes when setPoll is called again.
 * The options list, bar chart and barrier are located but not written here.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.view.View;

import in.norvodor.trafficsahayakapp.generated.callback.OnClickListener;

/**
 * Binds a PollEntity's question text. Routes the button click, through OnClickListener with
 * source id 1, to the view model's sharePoll.
 */
public class ItemPollBindingImpl extends ItemPollBinding implements in.norvodor.trafficsahayakapp.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // These three views have no binding expression, so they are found by id at slots 3 to 5.
        // Slots 0 to 2 are the tagged card, text and button.
        viewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.recycler_view_options, 3);
        viewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.bar_chart, 4);
        viewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.barrier, 5);
    }
    // views
    private final com.google.android.material.card.MaterialCardView cardView;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ItemPollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots in the bindings array, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ItemPollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: poll and viewModel are plain variables, so changes inside a
        // PollEntity do not trigger a rebind.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.button.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks used by executeBindings (0x5 and 0x4), so a full invalidation
            // rewrites the text and attaches the listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (variableId == BR.poll) setPoll((in.norvodor.trafficsahayakapp.data.local.entities.PollEntity) variable);
        else if (variableId == BR.viewModel) setViewModel((in.norvodor.trafficsahayakapp.ui.poll.PollViewModel) variable);
        else return false;
        return true;
    }

    @Override
    public void setPoll(in.norvodor.trafficsahayakapp.data.local.entities.PollEntity poll) {
        this.poll = poll;
        synchronized(this) {
            // Bit 0x1 is in mask 0x5, so a new poll rewrites the question text.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.poll);
        super.requestRebind();
    }

    @Override
    public void setViewModel(in.norvodor.trafficsahayakapp.ui.poll.PollViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, so a new view model writes no view. The
            // click callback reads the field at the moment of the click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during the pass start another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String pollGetQuestion = null;
        in.norvodor.trafficsahayakapp.data.local.entities.PollEntity poll1 = this.poll;

        if ((dirtyFlags & 0x5L) != 0) {
                // read poll != null ? poll.question : null
                pollGetQuestion = (poll1) != (null) ? poll1.getQuestion() : null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidation; it stays in place after that.
            this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The binding adapter skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, pollGetQuestion);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        in.norvodor.trafficsahayakapp.ui.poll.PollViewModel viewModel = this.viewModel;
        boolean hasViewModel = false;

        // A click before a view model is set does nothing. The source id and view arguments are not
        // used.
        hasViewModel = (viewModel) != (null);
        if (hasViewModel) {
            viewModel.sharePoll();
        }
    }
    // dirty flag bits: 0x1 poll, 0x2 view model, 0x4 everything
    private  long dirtyFlags = -1L;
}
