/*
 * Gives typed access to the adapter_vacio layout, which needs a ConstraintLayout root and two
 * TextViews found by id, SubTexto and Texto. inflate passes the new tree to bind. bind checks both
 * views and builds the binding through the private constructor, or throws with the missing id.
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

public final class AdapterVacioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind casts the root to fill it, so this field and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout CategoriasAdapter;

  @NonNull
  public final TextView SubTexto;

  @NonNull
  public final TextView Texto;

  private AdapterVacioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CategoriasAdapter, @NonNull TextView SubTexto,
      @NonNull TextView Texto) {
    this.rootView = rootView;
    this.CategoriasAdapter = CategoriasAdapter;
    this.SubTexto = SubTexto;
    this.Texto = Texto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVacioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached with addView only when attachToParent is true, which then needs a
   * non-null parent. parent is still passed to inflate so the root's layout params are resolved
   * against it.
   */
  @NonNull
  public static AdapterVacioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_vacio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVacioBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      ConstraintLayout CategoriasAdapter = (ConstraintLayout) rootView;

      // SubTexto is checked before Texto, so if both are missing the exception names SubTexto.
      id = R.id.SubTexto;
      TextView SubTexto = ViewBindings.findChildViewById(rootView, id);
      if (SubTexto == null) {
        break missingId;
      }

      id = R.id.Texto;
      TextView Texto = ViewBindings.findChildViewById(rootView, id);
      if (Texto == null) {
        break missingId;
      }

      return new AdapterVacioBinding((ConstraintLayout) rootView, CategoriasAdapter, SubTexto,
          Texto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
