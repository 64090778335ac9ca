/*
 * Binds the infrared panel layout, which groups six camera widgets: spectral display mode, stream
 * mode, palette bar, stream selector, zoom link button and laser toggle. The inflate overloads
 * create the view tree and delegate to bind. Bind resolves each widget by ID in declaration order
 * and builds the holder only when all six are found; otherwise it throws, naming the first missing
 * ID. The binding then keeps fixed references to the root and the widgets for callers to use.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;
import dji.sampleV5.aircraft.widget.camera.infrared.InfraredSpectralDisplayModeWidget;
import dji.sampleV5.aircraft.widget.camera.infrared.InfraredStreamModeWidget;
import dji.sampleV5.aircraft.widget.camera.infrared.InfraredStreamPaletteBar;
import dji.sampleV5.aircraft.widget.camera.infrared.InfraredStreamSelectorWidget;
import dji.sampleV5.aircraft.widget.camera.infrared.InfraredZoomLinkButtonWidget;
import dji.sampleV5.aircraft.widget.camera.laser.LaserToggleWidget;

/**
 * View binding for the infrared panel layout, holding the root view
 * and the child views that have IDs.
 */
@SuppressWarnings("ALL")
public final class InfraredPanelBinding implements ViewBinding {

	/**
	 * The view which is at the root of the layout.
	 */
	private final ConstraintLayout rootView;

	/**
	 * Each of the six widget fields is set once by the private constructor, which only bind calls
	 * after confirming that all six views exist.
	 */
	@NonNull
	public final InfraredSpectralDisplayModeWidget widgetInfraredSpectralDisplayMode;

	@NonNull
	public final InfraredStreamModeWidget widgetInfraredStreamMode;

	@NonNull
	public final InfraredStreamPaletteBar widgetInfraredStreamPaletteBar;

	@NonNull
	public final InfraredStreamSelectorWidget widgetInfraredStreamSelector;

	@NonNull
	public final InfraredZoomLinkButtonWidget widgetInfraredZoomLink;

	@NonNull
	public final LaserToggleWidget widgetLaserToggle;

	private InfraredPanelBinding(@NonNull ConstraintLayout rootView,
			@NonNull InfraredSpectralDisplayModeWidget widgetInfraredSpectralDisplayMode,
			@NonNull InfraredStreamModeWidget widgetInfraredStreamMode,
			@NonNull InfraredStreamPaletteBar widgetInfraredStreamPaletteBar,
			@NonNull InfraredStreamSelectorWidget widgetInfraredStreamSelector,
			@NonNull InfraredZoomLinkButtonWidget widgetInfraredZoomLink,
			@NonNull LaserToggleWidget widgetLaserToggle) {
		this.rootView = rootView;
		this.widgetInfraredSpectralDisplayMode = widgetInfraredSpectralDisplayMode;
		this.widgetInfraredStreamMode = widgetInfraredStreamMode;
		this.widgetInfraredStreamPaletteBar = widgetInfraredStreamPaletteBar;
		this.widgetInfraredStreamSelector = widgetInfraredStreamSelector;
		this.widgetInfraredZoomLink = widgetInfraredZoomLink;
		this.widgetLaserToggle = widgetLaserToggle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static InfraredPanelBinding inflate(@NonNull LayoutInflater inflater) {
		// A null parent means the root has no container layout params and is not attached to any
		// view.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static InfraredPanelBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Attaching is separated from inflation so that the parent can supply layout params even
		// when attachToParent is false. When it is true, parent must not be null.
		View root = inflater.inflate(R.layout.infrared_panel, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static InfraredPanelBinding bind(@NonNull View rootView) {
		int id;
		// Every step reassigns id before its lookup. For example, if widget_infrared_zoom_link is
		// missing, the break leaves id equal to R.id.widget_infrared_zoom_link, and
		// widget_laser_toggle is never looked up.
		missingId: {
			id = R.id.widget_infrared_spectral_display_mode;
			InfraredSpectralDisplayModeWidget widgetInfraredSpectralDisplayMode = ViewBindings.findChildViewById(rootView, id);
			if (widgetInfraredSpectralDisplayMode == null) {
				break missingId;
			}

			id = R.id.widget_infrared_stream_mode;
			InfraredStreamModeWidget widgetInfraredStreamMode = ViewBindings.findChildViewById(rootView, id);
			if (widgetInfraredStreamMode == null) {
				break missingId;
			}

			id = R.id.widget_infrared_stream_palette_bar;
			InfraredStreamPaletteBar widgetInfraredStreamPaletteBar = ViewBindings.findChildViewById(rootView, id);
			if (widgetInfraredStreamPaletteBar == null) {
				break missingId;
			}

			id = R.id.widget_infrared_stream_selector;
			InfraredStreamSelectorWidget widgetInfraredStreamSelector = ViewBindings.findChildViewById(rootView, id);
			if (widgetInfraredStreamSelector == null) {
				break missingId;
			}

			id = R.id.widget_infrared_zoom_link;
			InfraredZoomLinkButtonWidget widgetInfraredZoomLink = ViewBindings.findChildViewById(rootView, id);
			if (widgetInfraredZoomLink == null) {
				break missingId;
			}

			// This is the final check. Only when the laser toggle is also found does control reach
			// the constructor call below.
			id = R.id.widget_laser_toggle;
			LaserToggleWidget widgetLaserToggle = ViewBindings.findChildViewById(rootView, id);
			if (widgetLaserToggle == null) {
				break missingId;
			}

			// The root is cast without a check, so a layout whose root is not a ConstraintLayout
			// fails here with ClassCastException.
			return new InfraredPanelBinding((ConstraintLayout) rootView, widgetInfraredSpectralDisplayMode, widgetInfraredStreamMode, widgetInfraredStreamPaletteBar, widgetInfraredStreamSelector, widgetInfraredZoomLink, widgetLaserToggle);
		}
		// Reached only through a break. The resource name gives the package:type/entry form of the
		// first ID that could not be found.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
