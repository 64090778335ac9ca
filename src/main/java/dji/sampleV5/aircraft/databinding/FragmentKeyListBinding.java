/*
 * Gives typed access to the views of the fragment_key_list layout, whose root is a LinearLayout.
 * Each inflate overload creates the layout and passes its root to bind. bind finds each id under
 * that root, turns the two included layouts into their own binding objects, and passes everything
 * to the private constructor. The first id that cannot be found ends bind with a
 * NullPointerException naming it, so no instance is ever built with a missing view.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragmentKeyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFilter;

  @NonNull
  public final ImageView ivActionArrow;

  @NonNull
  public final ImageView ivActionArrow1;

  /**
   * Declared as a Switch widget, so callers read and set a checked state on it rather than an
   * image.
   */
  @NonNull
  public final Switch ivCapability;

  @NonNull
  public final ImageView ivQuestionMark;

  /**
   * Nested binding for an included layout; its inner views are reached through this object rather
   * than through fields here.
   */
  @NonNull
  public final LayoutDeliverHorizontalLineBinding layoutDeliverHorizontalLine;

  /**
   * Also a nested binding, built in bind from the view found at layout_key_operate.
   */
  @NonNull
  public final LayoutKeyOperateBinding layoutKeyOperate;

  @NonNull
  public final RelativeLayout llChannelFilterContainer;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFilterContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCapablity;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvOperateTitle;

  @NonNull
  public final LinearLayout tvOperateTitleLyt;

  /**
   * Private, so only bind creates instances, after it has verified that every argument is
   * non-null.
   */
  private FragmentKeyListBinding(@NonNull LinearLayout rootView, @NonNull EditText etFilter,
      @NonNull ImageView ivActionArrow, @NonNull ImageView ivActionArrow1,
      @NonNull Switch ivCapability, @NonNull ImageView ivQuestionMark,
      @NonNull LayoutDeliverHorizontalLineBinding layoutDeliverHorizontalLine,
      @NonNull LayoutKeyOperateBinding layoutKeyOperate,
      @NonNull RelativeLayout llChannelFilterContainer, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llFilterContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCapablity, @NonNull TextView tvCount, @NonNull TextView tvListTitle,
      @NonNull TextView tvOperateTitle, @NonNull LinearLayout tvOperateTitleLyt) {
    this.rootView = rootView;
    this.etFilter = etFilter;
    this.ivActionArrow = ivActionArrow;
    this.ivActionArrow1 = ivActionArrow1;
    this.ivCapability = ivCapability;
    this.ivQuestionMark = ivQuestionMark;
    this.layoutDeliverHorizontalLine = layoutDeliverHorizontalLine;
    this.layoutKeyOperate = layoutKeyOperate;
    this.llChannelFilterContainer = llChannelFilterContainer;
    this.llFilter = llFilter;
    this.llFilterContainer = llFilterContainer;
    this.recyclerView = recyclerView;
    this.tvCapablity = tvCapablity;
    this.tvCount = tvCount;
    this.tvListTitle = tvListTitle;
    this.tvOperateTitle = tvOperateTitle;
    this.tvOperateTitleLyt = tvOperateTitleLyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's layout_ attributes are ignored and the view is not attached.
   */
  @NonNull
  public static FragmentKeyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root, which bind
    // requires; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_key_list, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout containing every id below among its descendants,
   * or this throws ClassCastException or NullPointerException.
   */
  @NonNull
  public static FragmentKeyListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // id is assigned before each search, so a break leaves it holding the first failing id; if
    // et_filter and tv_count were both absent, only et_filter would be named.
    missingId: {
      id = R.id.et_filter;
      EditText etFilter = ViewBindings.findChildViewById(rootView, id);
      if (etFilter == null) {
        break missingId;
      }

      id = R.id.iv_action_arrow;
      ImageView ivActionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivActionArrow == null) {
        break missingId;
      }

      id = R.id.iv_action_arrow1;
      ImageView ivActionArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivActionArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_capability;
      Switch ivCapability = ViewBindings.findChildViewById(rootView, id);
      if (ivCapability == null) {
        break missingId;
      }

      id = R.id.iv_question_mark;
      ImageView ivQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMark == null) {
        break missingId;
      }

      id = R.id.layout_deliver_horizontal_line;
      View layoutDeliverHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliverHorizontalLine == null) {
        break missingId;
      }
      // The nested bind resolves the include's own views inside this subtree before the remaining
      // lookups continue.
      LayoutDeliverHorizontalLineBinding binding_layoutDeliverHorizontalLine = LayoutDeliverHorizontalLineBinding.bind(layoutDeliverHorizontalLine);

      id = R.id.layout_key_operate;
      View layoutKeyOperate = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyOperate == null) {
        break missingId;
      }
      // Bound immediately after its null check, in the same way as the first include.
      LayoutKeyOperateBinding binding_layoutKeyOperate = LayoutKeyOperateBinding.bind(layoutKeyOperate);

      id = R.id.ll_channel_filter_container;
      RelativeLayout llChannelFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChannelFilterContainer == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_container;
      LinearLayout llFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFilterContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_capablity;
      TextView tvCapablity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapablity == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tv_operate_title;
      TextView tvOperateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateTitle == null) {
        break missingId;
      }

      id = R.id.tv_operate_title_lyt;
      LinearLayout tvOperateTitleLyt = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateTitleLyt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's top element to be
      // a LinearLayout, matching the rootView field.
      return new FragmentKeyListBinding((LinearLayout) rootView, etFilter, ivActionArrow,
          ivActionArrow1, ivCapability, ivQuestionMark, binding_layoutDeliverHorizontalLine,
          binding_layoutKeyOperate, llChannelFilterContainer, llFilter, llFilterContainer,
          recyclerView, tvCapablity, tvCount, tvListTitle, tvOperateTitle, tvOperateTitleLyt);
    }
    // Converts the failing numeric id into a name of the form package:id/entry so the exception
    // message identifies the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
