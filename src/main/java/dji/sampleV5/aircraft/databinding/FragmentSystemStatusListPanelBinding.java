/*
 * Binds the system status list panel layout so that callers reach its one required child widget
 * through a field instead of a lookup. Both inflate overloads build the view tree and pass its
 * root to bind, which finds the widget by ID, checks that it is present and creates the holder. A
 * view inflated elsewhere can be passed to bind directly.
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
import dji.sampleV5.aircraft.widget.panel.CustomSystemStatusListPanelV2Widget;

/**
 * View binding for the system status list panel layout, holding the root view
 * and the child views that have IDs.
 */
@SuppressWarnings("ALL")
public final class FragmentSystemStatusListPanelBinding implements ViewBinding {

	/**
	 * The view which is at the root of the layout.
	 */
	private final ConstraintLayout rootView;

	@NonNull
	public final CustomSystemStatusListPanelV2Widget widgetPanelSystemStatusList;

	private FragmentSystemStatusListPanelBinding(@NonNull ConstraintLayout rootView,
			@NonNull CustomSystemStatusListPanelV2Widget widgetPanelSystemStatusList) {
		this.rootView = rootView;
		this.widgetPanelSystemStatusList = widgetPanelSystemStatusList;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentSystemStatusListPanelBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentSystemStatusListPanelBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing parent with attachToRoot set to false lets the inflater build the root's layout
		// params from that parent, while attaching is left to the explicit addView below; parent
		// must be non-null whenever attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_system_status_list_panel, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentSystemStatusListPanelBinding bind(@NonNull View rootView) {
		int id;
		// When the lookup returns null, control breaks out of this labeled block with id still
		// holding the missing view's ID, which the exception then reports.
		missingId: {
			id = R.id.widget_panel_system_status_list;
			CustomSystemStatusListPanelV2Widget widgetPanelSystemStatusList = ViewBindings.findChildViewById(rootView, id);
			if (widgetPanelSystemStatusList == null) {
				break missingId;
			}

			return new FragmentSystemStatusListPanelBinding((ConstraintLayout) rootView, widgetPanelSystemStatusList);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
