/*
 * Wraps the inflated video playback page so callers reach its seek bar, time labels, preview
 * image, stop button and drawing surface through typed fields instead of repeated id lookups.
 * Either inflate overload builds the view tree and hands it to bind, which resolves each child by
 * id and passes them all to the private constructor, so a binding exists only once every required
 * view was found. The root must be a ConstraintLayout, and the container field refers to that same
 * root object.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

/**
 * Holds one final reference per bound view, set once in the constructor, so a binding stays tied
 * to the tree it was built from.
 */
public final class VideoPlayPageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts to ConstraintLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogSeekTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot return the
   * same view.
   */
  @NonNull
  public final ConstraintLayout mediaPlayVideoContainer;

  @NonNull
  public final ImageView operate;

  @NonNull
  public final TextView playingtime;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView seekTip;

  @NonNull
  public final Button stop;

  @NonNull
  public final SurfaceView surfaceView;

  private VideoPlayPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogSeekTime,
      @NonNull TextView duration, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout mediaPlayVideoContainer, @NonNull ImageView operate,
      @NonNull TextView playingtime, @NonNull ImageView preview, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull SeekBar seekBar, @NonNull TextView seekTip,
      @NonNull Button stop, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.dialogSeekTime = dialogSeekTime;
    this.duration = duration;
    this.linearLayout = linearLayout;
    this.mediaPlayVideoContainer = mediaPlayVideoContainer;
    this.operate = operate;
    this.playingtime = playingtime;
    this.preview = preview;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.seekBar = seekBar;
    this.seekTip = seekTip;
    this.stop = stop;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent still supplies layout params; attaching is done by
    // hand below so the result is the inflated view and not the parent. A true attachToParent with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.video_play_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in this fixed order and id is updated before each lookup, so if duration
    // is absent, id still holds R.id.duration when the block is left, and that is the name
    // reported.
    missingId: {
      id = R.id.dialogSeekTime;
      TextView dialogSeekTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogSeekTime == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The container is the root cast, not a lookup, so this step can never break out.
      ConstraintLayout mediaPlayVideoContainer = (ConstraintLayout) rootView;

      id = R.id.operate;
      ImageView operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.playingtime;
      TextView playingtime = ViewBindings.findChildViewById(rootView, id);
      if (playingtime == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_tip;
      TextView seekTip = ViewBindings.findChildViewById(rootView, id);
      if (seekTip == null) {
        break missingId;
      }

      id = R.id.stop;
      Button stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new VideoPlayPageBinding((ConstraintLayout) rootView, dialogSeekTime, duration,
          linearLayout, mediaPlayVideoContainer, operate, playingtime, preview, relativeLayout,
          relativeLayout2, seekBar, seekTip, stop, surfaceView);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
