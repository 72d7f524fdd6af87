/*
 * In mDirtyFlags, 0x1 marks a new video, 0x2 a new view model and 0x4 a full invalidation.
 * executeBindings recomputes the thumbnail and both texts under mask 0x5 and attaches the
 * listeners only under 0x4. Setting a view model therefore causes no view work. The click handler
 * reads mViewModel and mVideo when a click arrives and passes the current video to onVideoClick
 * for either source.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.text.format.DateUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import in.norvodor.trafficsahayakapp.BR;
import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.local.entities.SavedVideoEntity;
import in.norvodor.trafficsahayakapp.generated.callback.OnClickListener;
import in.norvodor.trafficsahayakapp.util.ImageLoaderKt;
import in.norvodor.trafficsahayakapp.ui.savedvideos.SavedVideosViewModel;

/**
 * Binds one saved video card. The thumbnail and texts come from the video, and clicks on the card
 * and the play button go to the view model.
 */
public class ItemSavedVideoBindingImpl extends ItemSavedVideoBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only ib_overflow is found by id, in slot 5; it is deleteButton, which VideoViewHolder gives
        // the overflow menu with the delete entry. Slots 0 to 4 are tagged views bound in the
        // constructor.
        sViewsWithIds.put(R.id.ib_overflow, 5);
    }
    /**
     * The card root has no public field; it carries the card's click listener.
     */
    private final MaterialCardView mboundView0;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public ItemSavedVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSavedVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable is registered, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.playButton.setTag(null);
        this.thumbnail.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // These ids are passed back to _internalCallbackOnClick: 2 for the play button and 1 for
        // the card.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits. 0x4 falls in both masks, so the next pass rebinds the
                // texts and the thumbnail and attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than video or viewModel returns false.
        if (variableId == BR.video) setVideo((SavedVideoEntity) variable);
        else if (variableId == BR.viewModel) setViewModel((SavedVideosViewModel) variable);
        else return false;
        return true;
    }

    @Override
    public void setVideo(SavedVideoEntity video) {
        this.mVideo = video;
        synchronized(this) {
            // 0x1 lies in mask 0x5, so the next pass redraws the thumbnail and both texts for this
            // video.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SavedVideosViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 lies outside both masks in executeBindings, so the new view model is picked up
            // by the next click rather than by a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SavedVideoEntity video = this.mVideo;
        long videoTimestamp = 0L;
        String videoLocality = null;
        String videoUri = null;
        String videoCity = null;
        CharSequence videoTimestampToRelative = null;
        String videoLocalityVideoCity = null;

        // Runs for a new video or a full invalidation. With a null video the timestamp stays 0,
        // and string concatenation turns the place text into "null, null".
        if ((dirtyFlags & 0x5L) != 0) {

                if (video != null) {
                    // read video.getCity()
                    videoCity = video.getCity();
                    // read video.getTimestamp()
                    videoTimestamp = video.getTimestamp();
                    // read video.getLocality()
                    videoLocality = video.getLocality();
                    // read video.getUri()
                    videoUri = video.getUri();
                }

                // read DateUtils.getRelativeTimeSpanString(video.getTimestamp())
                videoTimestampToRelative = DateUtils.getRelativeTimeSpanString(videoTimestamp);

                // read video.getLocality() + ", "
                videoLocalityVideoCity = videoLocality + ", ";

                // read video.getLocality() + ", " + video.getCity()
                videoLocalityVideoCity = videoLocalityVideoCity + videoCity;
        }
        // The listeners depend on no variable, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.playButton.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // For example, locality "Sector 5" and city "Pune" give dateText "Sector 5, Pune". A
        // timestamp two hours before now, passed to DateUtils as milliseconds, gives titleText a
        // relative text such as "2 hours ago" in an English locale.
        if ((dirtyFlags & 0x5L) != 0) {
            // loadUriImage receives the URI string as read, including null when no video is set.
            ImageLoaderKt.loadUriImage(this.thumbnail, videoUri);
            TextViewBindingAdapter.setText(this.titleText, videoTimestampToRelative);
            TextViewBindingAdapter.setText(this.dateText, videoLocalityVideoCity);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
            SavedVideosViewModel viewModel = mViewModel;
            SavedVideoEntity video = mVideo;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // Both sources lead to the same call, so a tap on the card or on the play button has
            // the same effect. A null view model drops the click, while a null video is still
            // passed through.
            switch(sourceId) {
                case 2: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onVideoClick(video);
                    }
                    break;
                }
                case 1: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onVideoClick(video);
                    }
                    break;
                }
            }
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces this value with
     * 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
