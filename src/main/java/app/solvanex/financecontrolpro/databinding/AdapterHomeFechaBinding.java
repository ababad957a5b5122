/*
 * Binds the adapter_home_fecha layout: its ConstraintLayout root, exposed through getRoot and also
 * as CategoriasAdapter, plus the one required descendant NombTipo. inflate passes the new tree to
 * bind, which fails with a NullPointerException naming NombTipo's id if that view is absent.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

public final class AdapterHomeFechaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout CategoriasAdapter;

  @NonNull
  public final TextView NombTipo;

  private AdapterHomeFechaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CategoriasAdapter, @NonNull TextView NombTipo) {
    this.rootView = rootView;
    this.CategoriasAdapter = CategoriasAdapter;
    this.NombTipo = NombTipo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeFechaBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeFechaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_fecha, parent, false);
    // Adding happens separately from inflation, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeFechaBinding bind(@NonNull View rootView) {
    // No id check for the root: findChildViewById does not match the view it starts from, so only
    // the cast validates it.
    ConstraintLayout CategoriasAdapter = (ConstraintLayout) rootView;

    int id = R.id.NombTipo;
    TextView NombTipo = ViewBindings.findChildViewById(rootView, id);
    if (NombTipo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterHomeFechaBinding((ConstraintLayout) rootView, CategoriasAdapter, NombTipo);
  }
}
