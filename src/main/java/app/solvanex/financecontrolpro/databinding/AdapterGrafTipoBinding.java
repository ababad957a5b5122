/*
 * Binds the adapter_graf_tipo layout, whose ConstraintLayout root is exposed both through getRoot
 * and as CategoriasAdapter. bind needs just one descendant, NombTipo, and throws a
 * NullPointerException naming its id when it is absent.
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

public final class AdapterGrafTipoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not to a child.
   */
  @NonNull
  public final ConstraintLayout CategoriasAdapter;

  @NonNull
  public final TextView NombTipo;

  private AdapterGrafTipoBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterGrafTipoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGrafTipoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only to build LayoutParams; addView below runs only on request and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_graf_tipo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGrafTipoBinding bind(@NonNull View rootView) {
    // The root is cast, not looked up, since findChildViewById searches only its descendants; a
    // root of another type throws ClassCastException.
    ConstraintLayout CategoriasAdapter = (ConstraintLayout) rootView;

    int id = R.id.NombTipo;
    TextView NombTipo = ViewBindings.findChildViewById(rootView, id);
    if (NombTipo == null) {
      // With a single required view there is no labelled block; the throw happens inline.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterGrafTipoBinding((ConstraintLayout) rootView, CategoriasAdapter, NombTipo);
  }
}
