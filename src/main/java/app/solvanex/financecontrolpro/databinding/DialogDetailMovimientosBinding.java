/*
 * Binds the four required views of the dialog_detail_movimientos layout to final fields. The
 * inflate overloads inflate that layout and call bind, which finds each child by id or throws,
 * naming the first one missing.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

public final class DialogDetailMovimientosBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CabeceraNuevaCuenta;

  @NonNull
  public final RecyclerView RecyclerDetalleMovimientos;

  @NonNull
  public final Button buttonCerrar;

  @NonNull
  public final ScrollView scroll;

  private DialogDetailMovimientosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CabeceraNuevaCuenta, @NonNull RecyclerView RecyclerDetalleMovimientos,
      @NonNull Button buttonCerrar, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.CabeceraNuevaCuenta = CabeceraNuevaCuenta;
    this.RecyclerDetalleMovimientos = RecyclerDetalleMovimientos;
    this.buttonCerrar = buttonCerrar;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailMovimientosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailMovimientosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attachToRoot is false, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.dialog_detail_movimientos, parent, false);
    // attachToParent true with a null parent throws, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailMovimientosBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Cabecera_nueva_cuenta is the same id constant used by dialog_edit_ahorro; the search
      // covers only this rootView.
      id = R.id.Cabecera_nueva_cuenta;
      TextView CabeceraNuevaCuenta = ViewBindings.findChildViewById(rootView, id);
      if (CabeceraNuevaCuenta == null) {
        break missingId;
      }

      id = R.id.RecyclerDetalleMovimientos;
      RecyclerView RecyclerDetalleMovimientos = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerDetalleMovimientos == null) {
        break missingId;
      }

      id = R.id.button_cerrar;
      Button buttonCerrar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCerrar == null) {
        break missingId;
      }

      // scroll is looked up last, so it is reported only when the three earlier views were all
      // found.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new DialogDetailMovimientosBinding((LinearLayout) rootView, CabeceraNuevaCuenta,
          RecyclerDetalleMovimientos, buttonCerrar, scroll);
    }
    // getResourceName gives e.g. "app.solvanex.financecontrolpro:id/button_cerrar" when that view
    // is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of both inflate overloads, so a layout lacking any of the four ids fails at
    // inflation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
