/*
 * Binds the infrared stream popover layout: a header, palette and isotherm selection panels, a
 * segmented button group, two image views and an isotherm switch. The inflate overloads inflate
 * the layout and delegate to bind. Bind resolves the seven children by ID in a fixed order and
 * constructs the holder only when all are found, so callers can use every field without a null
 * check. A failed lookup throws immediately and reports the first absent ID.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;
import dji.sampleV5.aircraft.widget.camera.infrared.InfraredStreamPaletteBarPanel;
import dji.sampleV5.aircraft.widget.camera.infrared.InfraredStreamSelectionPanelWidget;
import dji.v5.ux.core.ui.component.SegmentedButtonGroup;

/**
 * View binding for the infrared stream popover layout, holding the root view
 * and the child views that have IDs.
 */
@SuppressWarnings("ALL")
public final class InfraredStreamPopoverViewBinding implements ViewBinding {

	/**
	 * The view which is at the root of the layout.
	 */
	private final ConstraintLayout rootView;

	/**
	 * This field and the six after it are assigned once in the constructor and never change, so a
	 * binding always refers to the view tree it was created from.
	 */
	@NonNull
	public final FrameLayout header;

	@NonNull
	public final InfraredStreamPaletteBarPanel isothermSelectionPanel;

	@NonNull
	public final InfraredStreamSelectionPanelWidget paletteSelectionPanel;

	@NonNull
	public final SegmentedButtonGroup segmentedButtonGroup;

	@NonNull
	public final ImageView streamPaletteBar;

	@NonNull
	public final ImageView streamSelection;

	@NonNull
	public final SwitchCompat switchIsotherm;

	private InfraredStreamPopoverViewBinding(@NonNull ConstraintLayout rootView,
			@NonNull FrameLayout header, @NonNull InfraredStreamPaletteBarPanel isothermSelectionPanel,
			@NonNull InfraredStreamSelectionPanelWidget paletteSelectionPanel,
			@NonNull SegmentedButtonGroup segmentedButtonGroup,
			@NonNull ImageView streamPaletteBar, @NonNull ImageView streamSelection,
			@NonNull SwitchCompat switchIsotherm) {
		this.rootView = rootView;
		this.header = header;
		this.isothermSelectionPanel = isothermSelectionPanel;
		this.paletteSelectionPanel = paletteSelectionPanel;
		this.segmentedButtonGroup = segmentedButtonGroup;
		this.streamPaletteBar = streamPaletteBar;
		this.streamSelection = streamSelection;
		this.switchIsotherm = switchIsotherm;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static InfraredStreamPopoverViewBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static InfraredStreamPopoverViewBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent gives the root its layout params while attachment is left to the addView call
		// below. A null parent with attachToParent true fails there.
		View root = inflater.inflate(R.layout.infrared_stream_popover_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static InfraredStreamPopoverViewBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// The lookups follow field order. A missing header stops the search at once, with id
			// equal to R.id.header, and none of the other six IDs are checked.
			id = R.id.header;
			FrameLayout header = ViewBindings.findChildViewById(rootView, id);
			if (header == null) {
				break missingId;
			}

			id = R.id.isotherm_selection_panel;
			InfraredStreamPaletteBarPanel isothermSelectionPanel = ViewBindings.findChildViewById(rootView, id);
			if (isothermSelectionPanel == null) {
				break missingId;
			}

			id = R.id.palette_selection_panel;
			InfraredStreamSelectionPanelWidget paletteSelectionPanel = ViewBindings.findChildViewById(rootView, id);
			if (paletteSelectionPanel == null) {
				break missingId;
			}

			id = R.id.segmented_button_group;
			// The generic lookup is cast to SegmentedButtonGroup here, so an ID bound to a
			// different view class throws ClassCastException instead of reaching the missing-ID
			// path.
			SegmentedButtonGroup segmentedButtonGroup = ViewBindings.findChildViewById(rootView, id);
			if (segmentedButtonGroup == null) {
				break missingId;
			}

			id = R.id.stream_palette_bar;
			ImageView streamPaletteBar = ViewBindings.findChildViewById(rootView, id);
			if (streamPaletteBar == null) {
				break missingId;
			}

			id = R.id.stream_selection;
			ImageView streamSelection = ViewBindings.findChildViewById(rootView, id);
			if (streamSelection == null) {
				break missingId;
			}

			id = R.id.switch_isotherm;
			SwitchCompat switchIsotherm = ViewBindings.findChildViewById(rootView, id);
			if (switchIsotherm == null) {
				break missingId;
			}

			// The root must be a ConstraintLayout for this cast to succeed.
			return new InfraredStreamPopoverViewBinding((ConstraintLayout) rootView, header, isothermSelectionPanel, paletteSelectionPanel, segmentedButtonGroup, streamPaletteBar, streamSelection, switchIsotherm);
		}
		// Reached only by a break. The full resource name of the last assigned id identifies the
		// view the layout lacks.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
