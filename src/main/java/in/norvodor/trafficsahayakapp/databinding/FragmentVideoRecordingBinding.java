/*
 * Holds the video-recording layout's views as public final fields plus the bindable view model,
 * and inflates fragment_video_recording through ViewDataBinding.inflateInternal. Setting the model
 * is left to a subclass through the abstract setViewModel.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.ui.videorecording.VideoRecordingViewModel;

public abstract class FragmentVideoRecordingBinding extends ViewDataBinding {
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton ibSwitchCamera;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarVideo;

  /**
   * Protected so a subclass can write it in setViewModel and read it when binding.
   */
  @Bindable
  protected VideoRecordingViewModel viewModel;

  /**
   * Views arrive by position, so a subclass must pass them in this order. The second ImageButton
   * parameter becomes ibSwitchCamera and the second ProgressBar becomes progressBarVideo.
   */
  protected FragmentVideoRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chronometer chronometer, ImageButton imageButton, ImageButton imageButton1,
      ImageButton imageButton2, PreviewView previewView, ProgressBar progressBar,
      ProgressBar progressBar2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chronometer = chronometer;
    this.imageButton = imageButton;
    this.ibSwitchCamera = imageButton1;
    this.imageButton2 = imageButton2;
    this.previewView = previewView;
    this.progressBar = progressBar;
    this.progressBarVideo = progressBar2;
  }

  public abstract void setViewModel(@Nullable VideoRecordingViewModel viewModel);

  public VideoRecordingViewModel getViewModel() { return viewModel; }

  @NonNull
  public static FragmentVideoRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is created. root and attachToRoot are passed to the
    // inflation unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_recording, root, attachToRoot, component);
  }
}
