/*
 * Binds the gimbal fine-tune layout, whose seven child views (two ImageViews and five TextViews)
 * are inflated directly into a caller-supplied parent rather than under a root of their own.
 * Because of that, inflate needs a non-null parent, and bind treats that parent as the root. bind
 * looks the seven children up in a fixed order and stops at the first one missing, throwing with
 * its resource name. Otherwise it returns a binding holding all of them.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

public final class UxsdkGimbalFineTuneBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever parent the views were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView fpvGimbalFinetuneMinusImg;

  @NonNull
  public final ImageView fpvGimbalFinetunePlusImg;

  @NonNull
  public final TextView fpvGimbalFinetuneValueTv;

  @NonNull
  public final TextView fpvGimbalOkBtn;

  @NonNull
  public final TextView fpvLeftTv;

  @NonNull
  public final TextView fpvMiddleTv;

  @NonNull
  public final TextView fpvRightTv;

  private UxsdkGimbalFineTuneBinding(@NonNull View rootView,
      @NonNull ImageView fpvGimbalFinetuneMinusImg, @NonNull ImageView fpvGimbalFinetunePlusImg,
      @NonNull TextView fpvGimbalFinetuneValueTv, @NonNull TextView fpvGimbalOkBtn,
      @NonNull TextView fpvLeftTv, @NonNull TextView fpvMiddleTv, @NonNull TextView fpvRightTv) {
    this.rootView = rootView;
    this.fpvGimbalFinetuneMinusImg = fpvGimbalFinetuneMinusImg;
    this.fpvGimbalFinetunePlusImg = fpvGimbalFinetunePlusImg;
    this.fpvGimbalFinetuneValueTv = fpvGimbalFinetuneValueTv;
    this.fpvGimbalOkBtn = fpvGimbalOkBtn;
    this.fpvLeftTv = fpvLeftTv;
    this.fpvMiddleTv = fpvMiddleTv;
    this.fpvRightTv = fpvRightTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkGimbalFineTuneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are added straight into it, so a null parent
    // fails at once with a NullPointerException naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate adds the layout's views to parent, so they become children of
    // parent and can be found from it.
    inflater.inflate(R.layout.uxsdk_gimbal_fine_tune, parent);
    // parent itself is passed to bind and becomes getRoot() of the returned binding.
    return bind(parent);
  }

  @NonNull
  public static UxsdkGimbalFineTuneBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break carries
    // that exact id to the error path. For example, with fpv_left_tv missing, the first four
    // lookups succeed, the message names fpv_left_tv, and fpv_middle_tv and fpv_right_tv are never
    // searched.
    missingId: {
      id = R.id.fpv_gimbal_finetune_minus_img;
      ImageView fpvGimbalFinetuneMinusImg = ViewBindings.findChildViewById(rootView, id);
      if (fpvGimbalFinetuneMinusImg == null) {
        break missingId;
      }

      id = R.id.fpv_gimbal_finetune_plus_img;
      ImageView fpvGimbalFinetunePlusImg = ViewBindings.findChildViewById(rootView, id);
      if (fpvGimbalFinetunePlusImg == null) {
        break missingId;
      }

      id = R.id.fpv_gimbal_finetune_value_tv;
      TextView fpvGimbalFinetuneValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fpvGimbalFinetuneValueTv == null) {
        break missingId;
      }

      id = R.id.fpv_gimbal_ok_btn;
      TextView fpvGimbalOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (fpvGimbalOkBtn == null) {
        break missingId;
      }

      id = R.id.fpv_left_tv;
      TextView fpvLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (fpvLeftTv == null) {
        break missingId;
      }

      id = R.id.fpv_middle_tv;
      TextView fpvMiddleTv = ViewBindings.findChildViewById(rootView, id);
      if (fpvMiddleTv == null) {
        break missingId;
      }

      id = R.id.fpv_right_tv;
      TextView fpvRightTv = ViewBindings.findChildViewById(rootView, id);
      if (fpvRightTv == null) {
        break missingId;
      }

      return new UxsdkGimbalFineTuneBinding(rootView, fpvGimbalFinetuneMinusImg,
          fpvGimbalFinetunePlusImg, fpvGimbalFinetuneValueTv, fpvGimbalOkBtn, fpvLeftTv,
          fpvMiddleTv, fpvRightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
