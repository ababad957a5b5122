/*
 * Gives typed access to the views of the adapter_cuentas layout. inflate creates the tree and
 * hands it to bind, which resolves nine required descendants by id, one after another. bind builds
 * an immutable holder only when every lookup succeeds. The first missing id aborts with a
 * NullPointerException that names it.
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

public final class AdapterCuentasBinding implements ViewBinding {
  /**
   * Root returned by getRoot and expected to be a LinearLayout; the nine public fields hang
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout CuentasAdapter;

  @NonNull
  public final ImageView Icono;

  @NonNull
  public final CardView IconoCircular;

  @NonNull
  public final TextView ImporteInicial;

  @NonNull
  public final TextView NombCuenta;

  @NonNull
  public final TextView TextImporInicial;

  @NonNull
  public final TextView TipoCuenta;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageButton editCuenta;

  private AdapterCuentasBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout CuentasAdapter, @NonNull ImageView Icono,
      @NonNull CardView IconoCircular, @NonNull TextView ImporteInicial,
      @NonNull TextView NombCuenta, @NonNull TextView TextImporInicial,
      @NonNull TextView TipoCuenta, @NonNull MaterialCardView card,
      @NonNull ImageButton editCuenta) {
    this.rootView = rootView;
    this.CuentasAdapter = CuentasAdapter;
    this.Icono = Icono;
    this.IconoCircular = IconoCircular;
    this.ImporteInicial = ImporteInicial;
    this.NombCuenta = NombCuenta;
    this.TextImporInicial = TextImporInicial;
    this.TipoCuenta = TipoCuenta;
    this.card = card;
    this.editCuenta = editCuenta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCuentasBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller receives a detached root whose
    // XML layout params are not yet applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCuentasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater create matching LayoutParams yet
    // return the new root itself; the optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.adapter_cuentas, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCuentasBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id left at the view just searched.
    // A completed block returns instead, so the code after it runs only on failure.
    missingId: {
      id = R.id.Cuentas_adapter;
      ConstraintLayout CuentasAdapter = ViewBindings.findChildViewById(rootView, id);
      if (CuentasAdapter == null) {
        break missingId;
      }

      // findChildViewById does not match rootView itself, so this id and the ones after it must
      // sit on descendants.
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

      id = R.id.ImporteInicial;
      TextView ImporteInicial = ViewBindings.findChildViewById(rootView, id);
      if (ImporteInicial == null) {
        break missingId;
      }

      id = R.id.NombCuenta;
      TextView NombCuenta = ViewBindings.findChildViewById(rootView, id);
      if (NombCuenta == null) {
        break missingId;
      }

      id = R.id.TextImporInicial;
      TextView TextImporInicial = ViewBindings.findChildViewById(rootView, id);
      if (TextImporInicial == null) {
        break missingId;
      }

      id = R.id.Tipo_cuenta;
      TextView TipoCuenta = ViewBindings.findChildViewById(rootView, id);
      if (TipoCuenta == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.edit_cuenta;
      ImageButton editCuenta = ViewBindings.findChildViewById(rootView, id);
      if (editCuenta == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if the
      // root element is not a LinearLayout.
      return new AdapterCuentasBinding((LinearLayout) rootView, CuentasAdapter, Icono, IconoCircular,
          ImporteInicial, NombCuenta, TextImporInicial, TipoCuenta, card, editCuenta);
    }
    // For example, a layout lacking Tipo_cuenta leaves id at R.id.Tipo_cuenta, and the message
    // ends with id/Tipo_cuenta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
