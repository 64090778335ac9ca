/*
 * Binds the infrared palette bar panel layout: the isotherm range buttons, their container, the
 * range seekbar and the palette bar widget. Both inflate overloads create the view tree and hand
 * its root to bind. Bind looks up the nine children one at a time in a fixed order and constructs
 * the immutable holder only when every lookup succeeds. If any lookup fails it throws, naming the
 * first ID it could not find, so a caller either gets a fully populated binding or none at all.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;
import dji.sampleV5.aircraft.widget.camera.infrared.InfraredStreamPaletteBar;
import dji.sampleV5.aircraft.widget.camera.infrared.InfraredStreamPaletteRangeSeekbar;

/**
 * View binding for the infrared palette bar panel layout, holding the root view
 * and the child views that have IDs.
 */
@SuppressWarnings("ALL")
public final class InfraredPaletteBarPanelBinding implements ViewBinding {

	/**
	 * The view which is at the root of the layout.
	 */
	private final ConstraintLayout rootView;

	/**
	 * This field and the eight after it are filled only by bind, in the order their IDs are
	 * searched. They are never null on a built binding, because bind throws before reaching the
	 * constructor when any lookup misses.
	 */
	@NonNull
	public final AppCompatImageView btnBackIsothermRange;

	@NonNull
	public final TextView btnIsothermLowerMinus;

	@NonNull
	public final TextView btnIsothermLowerPlus;

	@NonNull
	public final TextView btnIsothermUpperMinus;

	@NonNull
	public final TextView btnIsothermUpperPlus;

	@NonNull
	public final AppCompatImageView btnSetIsothermRange;

	@NonNull
	public final LinearLayout layoutIsoTherm;

	@NonNull
	public final InfraredStreamPaletteRangeSeekbar seekbarIsotherm;

	@NonNull
	public final InfraredStreamPaletteBar widgetStreamPaletteBar;

	private InfraredPaletteBarPanelBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatImageView btnBackIsothermRange,
			@NonNull TextView btnIsothermLowerMinus, @NonNull TextView btnIsothermLowerPlus,
			@NonNull TextView btnIsothermUpperMinus, @NonNull TextView btnIsothermUpperPlus,
			@NonNull AppCompatImageView btnSetIsothermRange,
			@NonNull LinearLayout layoutIsoTherm,
			@NonNull InfraredStreamPaletteRangeSeekbar seekbarIsotherm,
			@NonNull InfraredStreamPaletteBar widgetStreamPaletteBar) {
		this.rootView = rootView;
		this.btnBackIsothermRange = btnBackIsothermRange;
		this.btnIsothermLowerMinus = btnIsothermLowerMinus;
		this.btnIsothermLowerPlus = btnIsothermLowerPlus;
		this.btnIsothermUpperMinus = btnIsothermUpperMinus;
		this.btnIsothermUpperPlus = btnIsothermUpperPlus;
		this.btnSetIsothermRange = btnSetIsothermRange;
		this.layoutIsoTherm = layoutIsoTherm;
		this.seekbarIsotherm = seekbarIsotherm;
		this.widgetStreamPaletteBar = widgetStreamPaletteBar;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static InfraredPaletteBarPanelBinding inflate(
			@NonNull LayoutInflater inflater) {
		// With no parent the root gets no layout params from a container and stays detached until
		// the caller adds it somewhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static InfraredPaletteBarPanelBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Giving the parent while passing false lets the root's layout attributes be resolved
		// against it, and attaching is done separately below. A null parent with attachToParent
		// true fails at addView.
		View root = inflater.inflate(R.layout.infrared_palette_bar_panel, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static InfraredPaletteBarPanelBinding bind(@NonNull View rootView) {
		int id;
		// The lookups run in a fixed sequence. For example, if the first five IDs resolve but
		// btn_set_isotherm_range is absent, id holds R.id.btn_set_isotherm_range at the break, and
		// the last three views are never searched.
		missingId: {
			id = R.id.btn_back_isotherm_range;
			// findChildViewById searches the children of rootView. The result is cast to the
			// declared type at this assignment, so a view with this ID but another class fails
			// with ClassCastException, not through the missing-ID path.
			AppCompatImageView btnBackIsothermRange = ViewBindings.findChildViewById(rootView, id);
			if (btnBackIsothermRange == null) {
				break missingId;
			}

			id = R.id.btn_isotherm_lower_minus;
			TextView btnIsothermLowerMinus = ViewBindings.findChildViewById(rootView, id);
			if (btnIsothermLowerMinus == null) {
				break missingId;
			}

			id = R.id.btn_isotherm_lower_plus;
			TextView btnIsothermLowerPlus = ViewBindings.findChildViewById(rootView, id);
			if (btnIsothermLowerPlus == null) {
				break missingId;
			}

			id = R.id.btn_isotherm_upper_minus;
			TextView btnIsothermUpperMinus = ViewBindings.findChildViewById(rootView, id);
			if (btnIsothermUpperMinus == null) {
				break missingId;
			}

			id = R.id.btn_isotherm_upper_plus;
			TextView btnIsothermUpperPlus = ViewBindings.findChildViewById(rootView, id);
			if (btnIsothermUpperPlus == null) {
				break missingId;
			}

			id = R.id.btn_set_isotherm_range;
			AppCompatImageView btnSetIsothermRange = ViewBindings.findChildViewById(rootView, id);
			if (btnSetIsothermRange == null) {
				break missingId;
			}

			id = R.id.layout_iso_therm;
			LinearLayout layoutIsoTherm = ViewBindings.findChildViewById(rootView, id);
			if (layoutIsoTherm == null) {
				break missingId;
			}

			id = R.id.seekbar_isotherm;
			InfraredStreamPaletteRangeSeekbar seekbarIsotherm = ViewBindings.findChildViewById(rootView, id);
			if (seekbarIsotherm == null) {
				break missingId;
			}

			id = R.id.widget_stream_palette_bar;
			InfraredStreamPaletteBar widgetStreamPaletteBar = ViewBindings.findChildViewById(rootView, id);
			if (widgetStreamPaletteBar == null) {
				break missingId;
			}

			// The cast assumes the layout root is a ConstraintLayout; any other root class throws
			// ClassCastException here.
			return new InfraredPaletteBarPanelBinding((ConstraintLayout) rootView, btnBackIsothermRange, btnIsothermLowerMinus, btnIsothermLowerPlus, btnIsothermUpperMinus, btnIsothermUpperPlus, btnSetIsothermRange, layoutIsoTherm, seekbarIsotherm, widgetStreamPaletteBar);
		}
		// getResourceName returns the full package:type/entry name of the ID, so the message
		// identifies the exact missing view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
