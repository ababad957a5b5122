/*
 * Binds the adapter_movimientos_fecha layout, keeping one final, typed reference per child view
 * alongside the LinearLayout root. The inflate overloads create the tree and then call bind; bind
 * can also be called directly on a tree inflated elsewhere. bind resolves ten ids in a fixed order
 * and stops at the first one that is absent, reporting it through a NullPointerException. Unlike
 * AdapterMovimientosBinding, it looks up no Presupuesto view, so this layout does not need to
 * define one.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

import com.google.android.material.card.MaterialCardView;

public final class AdapterMovimientosFechaBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. A root of any other type makes bind fail with a
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Categoria;

  @NonNull
  public final ConstraintLayout CategoriasAdapter;

  @NonNull
  public final TextView Cuenta;

  @NonNull
  public final TextView Detalle;

  @NonNull
  public final TextView Fecha;

  @NonNull
  public final ImageView Icono;

  @NonNull
  public final CardView IconoCircular;

  @NonNull
  public final TextView Importe;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageButton editMovimiento;

  /**
   * Reachable only from bind, which passes each view only after confirming it is non-null.
   */
  private AdapterMovimientosFechaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView Categoria, @NonNull ConstraintLayout CategoriasAdapter,
      @NonNull TextView Cuenta, @NonNull TextView Detalle, @NonNull TextView Fecha,
      @NonNull ImageView Icono, @NonNull CardView IconoCircular, @NonNull TextView Importe,
      @NonNull MaterialCardView card, @NonNull ImageButton editMovimiento) {
    this.rootView = rootView;
    this.Categoria = Categoria;
    this.CategoriasAdapter = CategoriasAdapter;
    this.Cuenta = Cuenta;
    this.Detalle = Detalle;
    this.Fecha = Fecha;
    this.Icono = Icono;
    this.IconoCircular = IconoCircular;
    this.Importe = Importe;
    this.card = card;
    this.editMovimiento = editMovimiento;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMovimientosFechaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMovimientosFechaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout params come from the parent
    // without attaching it, and makes inflate return the inflated view itself.
    View root = inflater.inflate(R.layout.adapter_movimientos_fecha, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMovimientosFechaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it identifies exactly the view that
    // failed. Example: with Icono absent, the first five lookups pass, id is R.id.Icono at the
    // break, and IconoCircular and the ids after it are never searched.
    missingId: {
      id = R.id.Categoria;
      TextView Categoria = ViewBindings.findChildViewById(rootView, id);
      if (Categoria == null) {
        break missingId;
      }

      id = R.id.Categorias_adapter;
      ConstraintLayout CategoriasAdapter = ViewBindings.findChildViewById(rootView, id);
      if (CategoriasAdapter == null) {
        break missingId;
      }

      id = R.id.Cuenta;
      TextView Cuenta = ViewBindings.findChildViewById(rootView, id);
      if (Cuenta == null) {
        break missingId;
      }

      id = R.id.Detalle;
      TextView Detalle = ViewBindings.findChildViewById(rootView, id);
      if (Detalle == null) {
        break missingId;
      }

      id = R.id.Fecha;
      TextView Fecha = ViewBindings.findChildViewById(rootView, id);
      if (Fecha == null) {
        break missingId;
      }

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

      id = R.id.Importe;
      TextView Importe = ViewBindings.findChildViewById(rootView, id);
      if (Importe == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.edit_movimiento;
      ImageButton editMovimiento = ViewBindings.findChildViewById(rootView, id);
      if (editMovimiento == null) {
        break missingId;
      }

      // Reached only after all ten views were found. The argument order mirrors the constructor's
      // parameters, and the compiler cannot catch a swap between the many TextView arguments.
      return new AdapterMovimientosFechaBinding((LinearLayout) rootView, Categoria,
          CategoriasAdapter, Cuenta, Detalle, Fecha, Icono, IconoCircular, Importe, card,
          editMovimiento);
    }
    // Resolves the int id to its resource name, which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
