/*
 * Keeps the poll screen's pull-to-refresh layout and title in step with a PollViewModel.
 * setViewModel stores the model and sets a dirty bit. executeBindings then reads the model's
 * past-polls LiveData and loading ObservableBoolean, registers them as local fields 0 and 1, and
 * writes the spinner state and the title visibility. Later changes to either observable come back
 * through onFieldChange, set their own bit and ask for another pass. A pull gesture travels
 * through refreshListener to _internalCallbackOnRefresh, which asks whichever model is set at that
 * moment to reload polls.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import in.norvodor.trafficsahayakapp.generated.callback.OnRefreshListener;
import in.norvodor.trafficsahayakapp.data.local.entities.PastPollEntity;
import in.norvodor.trafficsahayakapp.data.vo.Resource;
import in.norvodor.trafficsahayakapp.ui.poll.PollViewModel;
import in.norvodor.trafficsahayakapp.ui.widget.InkPageIndicator;

import java.util.List;

/**
 * Binds the poll screen. Pull-to-refresh calls the view model through OnRefreshListener. Past polls
 * and the loading flag are observed.
 */
public class FragmentPollBindingImpl extends FragmentPollBinding implements OnRefreshListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps layout view ids to slots in the bindings array; it is filled once in the static block.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final CoordinatorLayout coordinatorRoot;
    @NonNull
    private final SwipeRefreshLayout swipeRefresh;
    /**
     * Created once in the constructor with source id 1 and attached only when bit 8 is pending.
     */
    @NonNull
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Pending work as a bit set, guarded by this object's lock; executeBindings reads it and
     * clears it in one step.
     */
    private long dirtyFlags;

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        PollViewModel model = viewModel;
        boolean hasModel;
        if (model != null) {
            hasModel = true;
        } else {
            hasModel = false;
        }

        if (hasModel) {
            model.loadPolls();
        }

    }

    static {
        includes = null;
        // Views with ids take slots 3 to 8. Slots 0 to 2 are not listed here; they are the root,
        // the refresh layout and the title, whose tags the constructor clears.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.app_bar, 3);
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.toolbar, 4);
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.constraint_layout, 5);
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.view_pager, 6);
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.page_indicator, 7);
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.rv_past_polls, 8);
    }

    public FragmentPollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, FragmentPollBindingImpl.includes, FragmentPollBindingImpl.viewIdMap));
    }

    private FragmentPollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching registrations 0 (past polls)
        // and 1 (loading) in executeBindings.
        super(bindingComponent, root, 2, (AppBarLayout) bindings[3], (ConstraintLayout) bindings[5], (InkPageIndicator) bindings[7], (RecyclerView) bindings[8], (MaterialToolbar) bindings[4], (TextView) bindings[2], (ViewPager2) bindings[6]);
        // Every bit is set, so hasPendingBindings is true until the first pass; invalidateAll
        // below replaces this with bit 8 alone.
        this.dirtyFlags = -1L;
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        this.refreshListener = new OnRefreshListener(this, 1);
        // Schedules the first pass with bit 8, which attaches the refresh listener and computes
        // every value.
        this.invalidateAll();
    }

    /**
     * Reached for local field 1; only fieldId 0 sets bit 2, and any other id is reported as no
     * change.
     */
    private boolean onChangeModelRefreshing(ObservableBoolean refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Reached for local field 0; only fieldId 0 sets bit 1.
     */
    private boolean onChangeModelPastPolls(LiveData<Resource<List<PastPollEntity>>> pastPolls, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 8 alone already selects every update: masks 13
            // and 14 and the listener check all include 8.
            dirtyFlags = 8L;
        }

        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean changed;
        // localFieldId is the index passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeModelPastPolls((LiveData<Resource<List<PastPollEntity>>>) object, fieldId);
                break;
            case 1:
                changed = this.onChangeModelRefreshing((ObservableBoolean) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10 is accepted; any other id returns false, so the caller knows it was
        // not handled.
        if (variableId != 10) return false;
        setViewModel((PollViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable PollViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next pass re-read both observables, since a new model may hold
            // different LiveData and ObservableBoolean instances.
            dirtyFlags |= 4L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // Dirty flag bits: 1 = past polls, 2 = loading, 4 = view model, 8 = full rebind.
    @Override
    protected void executeBindings() {
        boolean refreshing = false;
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes that arrive during the pass
            // set fresh bits for the next one.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        PollViewModel model = viewModel;
        int titleVisibility;
        // 15 covers bits 1, 2, 4 and 8; with none of them set nothing is recomputed, and the
        // visible default for the title is never written.
        if ((15L & flags) != 0L) {
            ObservableBoolean loading = null;
            // 13 = 1|4|8, so past polls are recomputed when they change, when the model changes or
            // on a full rebind. For example, setViewModel alone gives flags 4, and 4 & 13 = 4
            // enters this branch.
            long pastPollsChanged = 13L & flags;
            if (pastPollsChanged != 0L) {
                LiveData<Resource<List<PastPollEntity>>> pastPolls;
                if (model != null) {
                    pastPolls = model.getPastPolls();
                } else {
                    pastPolls = null;
                }

                // Moves the field 0 observation to the current LiveData, or drops it when there is
                // no model, so later emissions reach onChangeModelPastPolls.
                this.updateLiveDataRegistration(0, pastPolls);
                Resource<List<PastPollEntity>> resource;
                if (pastPolls != null) {
                    resource = pastPolls.getValue();
                } else {
                    resource = null;
                }

                List<PastPollEntity> polls;
                if (resource != null) {
                    polls = resource.getData();
                } else {
                    polls = null;
                }

                // A null model, LiveData, resource or data list all leave empty false and the
                // title visible; only a non-null empty list hides it.
                boolean empty = false;
                if (polls != null) {
                    empty = polls.isEmpty();
                }

                if (pastPollsChanged != 0L) {
                    if (empty) {
                        flags |= 32L;
                    } else {
                        flags |= 16L;
                    }
                }

                if (empty) {
                    // 8 is View.GONE and the 0 below is View.VISIBLE.
                    titleVisibility = 8;
                } else {
                    titleVisibility = 0;
                }
            } else {
                titleVisibility = 0;
            }

            // 14 = 2|4|8, so the loading flag is re-read when it changes, when the model changes
            // or on a full rebind; with no model, loading stays null and refreshing stays false.
            if ((14L & flags) != 0L) {
                if (model != null) {
                    loading = model.getLoading();
                }

                // Registers the ObservableBoolean as local field 1, so its changes reach
                // onChangeModelRefreshing.
                updateRegistration(1, loading);
                if (loading != null) {
                    refreshing = loading.get();
                }
            }
        } else {
            titleVisibility = 0;
        }

        if ((8L & flags) != 0L) {
            // Only on a full rebind, because refreshListener never changes after construction.
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }

        if ((14L & flags) != 0L) {
            this.swipeRefresh.setRefreshing(refreshing);
        }

        if ((13L & flags) != 0L) {
            // Flags 2 alone skip this write, so a loading change never touches the title.
            this.titleView.setVisibility(titleVisibility);
        }

    }
}
