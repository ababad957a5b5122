/*
 * Binds the activity_admin_periodicos layout the same way. inflate creates the view tree without
 * attaching it, adds it to the parent only on request, and always finishes in bind. bind resolves
 * the toolbar from the root and builds the holder. A layout without that id makes bind throw
 * NullPointerException with the resource name, so a returned binding never lacks its toolbar.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the toolbar of layout activity_admin_periodicos. The activity looks up its other views
 * by id.
 */
public final class ActivityAdminPeriodicosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAdminPeriodicosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminPeriodicosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminPeriodicosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_admin_periodicos, parent, false);
    // When attachToParent is true and parent is null, addView throws NullPointerException. The
    // one-argument inflate avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminPeriodicosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAdminPeriodicosBinding((ConstraintLayout) rootView, toolbar);
    }
    // getResourceName turns the numeric id into a readable name for the exception message, such as
    // one ending in toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
