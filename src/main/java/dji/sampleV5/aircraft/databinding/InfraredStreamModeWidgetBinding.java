/*
 * Binds the infrared stream mode widget layout, which holds a progress bar and two text views for
 * the mode and its range. The inflate overloads create the view tree and pass its root to bind.
 * Bind finds the three children by ID in order and either returns a holder with all of them or
 * throws, naming the first one missing.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

/**
 * View binding for the infrared stream mode widget layout, holding the root view
 * and the child views that have IDs.
 */
@SuppressWarnings("ALL")
public final class InfraredStreamModeWidgetBinding implements ViewBinding {

	/**
	 * The view which is at the root of the layout.
	 */
	private final ConstraintLayout rootView;

	/**
	 * progressBar, tvMode and tvModeRange are non-null on any constructed binding, since bind
	 * builds one only after all three lookups succeed.
	 */
	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final TextView tvMode;

	@NonNull
	public final TextView tvModeRange;

	private InfraredStreamModeWidgetBinding(@NonNull ConstraintLayout rootView,
			@NonNull ProgressBar progressBar, @NonNull TextView tvMode,
			@NonNull TextView tvModeRange) {
		this.rootView = rootView;
		this.progressBar = progressBar;
		this.tvMode = tvMode;
		this.tvModeRange = tvModeRange;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static InfraredStreamModeWidgetBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static InfraredStreamModeWidgetBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent is passed only so that layout params can be resolved. If attachToParent is
		// true and parent is null, addView throws.
		View root = inflater.inflate(R.layout.infrared_stream_mode_widget, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static InfraredStreamModeWidgetBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// A view with this ID but a class other than ProgressBar fails the cast at this
			// assignment.
			id = R.id.progress_bar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.tv_mode;
			TextView tvMode = ViewBindings.findChildViewById(rootView, id);
			if (tvMode == null) {
				break missingId;
			}

			id = R.id.tv_mode_range;
			TextView tvModeRange = ViewBindings.findChildViewById(rootView, id);
			if (tvModeRange == null) {
				break missingId;
			}

			// If progress_bar is present but tv_mode is not, the break leaves id at R.id.tv_mode,
			// and control never reaches this constructor.
			return new InfraredStreamModeWidgetBinding((ConstraintLayout) rootView, progressBar, tvMode, tvModeRange);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
