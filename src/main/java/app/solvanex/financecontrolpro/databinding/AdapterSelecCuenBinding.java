/*
 * Gives typed access to the views of the adapter_selec_cuen layout. Either inflate overload
 * inflates the tree and routes its root through bind. bind resolves every required child by id
 * before the private constructor stores them, and calling it directly wraps a tree inflated some
 * other way. The final fields keep the binding tied to one view tree.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

public final class AdapterSelecCuenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView. bind gets it by casting the root, not by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout CategoriasAdapter;

  @NonNull
  public final ImageView Icono;

  @NonNull
  public final CardView IconoCircular;

  @NonNull
  public final TextView NombCuenta;

  @NonNull
  public final TextView TipoCuenta;

  private AdapterSelecCuenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CategoriasAdapter, @NonNull ImageView Icono,
      @NonNull CardView IconoCircular, @NonNull TextView NombCuenta, @NonNull TextView TipoCuenta) {
    this.rootView = rootView;
    this.CategoriasAdapter = CategoriasAdapter;
    this.Icono = Icono;
    this.IconoCircular = IconoCircular;
    this.NombCuenta = NombCuenta;
    this.TipoCuenta = TipoCuenta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelecCuenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes get no container to resolve
    // against and the root is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to inflate only for layout params; the root is attached here by addView.
   * attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static AdapterSelecCuenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_selec_cuen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelecCuenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root of the inflated tree is not a
      // ConstraintLayout.
      ConstraintLayout CategoriasAdapter = (ConstraintLayout) rootView;

      // The lookups run in this fixed order and id keeps the current one. So a tree missing both
      // NombCuenta and Tipo_cuenta stops at NombCuenta and reports only that id.
      id = R.id.Icono;
      ImageView Icono = ViewBindings.findChildViewById(rootView, id);
      if (Icono == null) {
        break missingId;
      }

      id = R.id.IconoCircular;
      CardView IconoCircular = ViewBindings.findChildViewById(rootView, id);
      if (IconoCircular == null) {
        break missingId;
      }

      id = R.id.NombCuenta;
      TextView NombCuenta = ViewBindings.findChildViewById(rootView, id);
      if (NombCuenta == null) {
        break missingId;
      }

      id = R.id.Tipo_cuenta;
      TextView TipoCuenta = ViewBindings.findChildViewById(rootView, id);
      if (TipoCuenta == null) {
        break missingId;
      }

      return new AdapterSelecCuenBinding((ConstraintLayout) rootView, CategoriasAdapter, Icono,
          IconoCircular, NombCuenta, TipoCuenta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
