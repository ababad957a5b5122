/*
 * Wraps the adapter_movimientos layout in an object that holds a typed reference to each child
 * view, so callers can reach those views without their own findViewById calls. Both inflate
 * overloads build the view tree and pass it to bind; bind on its own wraps a tree that already
 * exists. bind looks up eleven child views by id, one after another, and throws a
 * NullPointerException naming the first one it cannot find. Every field is final and is set only
 * in the private constructor, so an instance exists only when all eleven views were found.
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

public final class AdapterMovimientosBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to LinearLayout,
   * so a layout whose root is some other type fails there with a ClassCastException.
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
  public final TextView Presupuesto;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageButton editMovimiento;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null.
   */
  private AdapterMovimientosBinding(@NonNull LinearLayout rootView, @NonNull TextView Categoria,
      @NonNull ConstraintLayout CategoriasAdapter, @NonNull TextView Cuenta,
      @NonNull TextView Detalle, @NonNull TextView Fecha, @NonNull ImageView Icono,
      @NonNull CardView IconoCircular, @NonNull TextView Importe, @NonNull TextView Presupuesto,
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
    this.Presupuesto = Presupuesto;
    this.card = card;
    this.editMovimiento = editMovimiento;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMovimientosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMovimientosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout params. Attaching is
    // done separately below, which keeps root as the inflated view rather than the parent that
    // LayoutInflater would otherwise return.
    View root = inflater.inflate(R.layout.adapter_movimientos, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMovimientosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so breaking out of this labelled block leaves id
    // holding the first view that was not found, and later ids are never checked. Example: if
    // Cuenta is absent, Categoria and CategoriasAdapter succeed, the break leaves id equal to
    // R.id.Cuenta, and the exception names that resource.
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

      id = R.id.Presupuesto;
      TextView Presupuesto = ViewBindings.findChildViewById(rootView, id);
      if (Presupuesto == null) {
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

      // This line runs only when all eleven lookups returned a view. The arguments must follow the
      // constructor's parameter order, because several of them share the TextView type and a swap
      // would still compile.
      return new AdapterMovimientosBinding((LinearLayout) rootView, Categoria, CategoriasAdapter,
          Cuenta, Detalle, Fecha, Icono, IconoCircular, Importe, Presupuesto, card, editMovimiento);
    }
    // Turns the numeric id into its full resource name so the exception message names the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
