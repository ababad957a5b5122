/*
 * Maps the views of the dialog_delete_cuenta layout onto typed final fields, so callers reach them
 * without their own findViewById calls. Both inflate overloads inflate that layout and pass the
 * root to bind, which looks up nine required children in a fixed order. bind either builds the
 * binding or throws, naming the first id it could not find. A built instance never changes: the
 * private constructor is called only from bind, and every field is final.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

public final class DialogDeleteCuentaBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed LinearLayout because bind casts the given root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null by construction, since bind returns an instance only after
   * all of its lookups succeeded.
   */
  @NonNull
  public final TextView CabeceraDeleteCuenta;

  @NonNull
  public final Button buttonAceptar;

  @NonNull
  public final Button buttonCancelar;

  @NonNull
  public final CheckBox checkBorrarTodo;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final Spinner spinnerCuentaElim;

  @NonNull
  public final Spinner spinnerCuentaNueva;

  @NonNull
  public final TextView titulCuentaElim;

  @NonNull
  public final TextView titulCuentaNueva;

  private DialogDeleteCuentaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CabeceraDeleteCuenta, @NonNull Button buttonAceptar,
      @NonNull Button buttonCancelar, @NonNull CheckBox checkBorrarTodo,
      @NonNull LinearLayout linearLayout3, @NonNull Spinner spinnerCuentaElim,
      @NonNull Spinner spinnerCuentaNueva, @NonNull TextView titulCuentaElim,
      @NonNull TextView titulCuentaNueva) {
    // Plain assignments with no checks, because bind has already rejected every null before
    // calling this constructor.
    this.rootView = rootView;
    this.CabeceraDeleteCuenta = CabeceraDeleteCuenta;
    this.buttonAceptar = buttonAceptar;
    this.buttonCancelar = buttonCancelar;
    this.checkBorrarTodo = checkBorrarTodo;
    this.linearLayout3 = linearLayout3;
    this.spinnerCuentaElim = spinnerCuentaElim;
    this.spinnerCuentaNueva = spinnerCuentaNueva;
    this.titulCuentaElim = titulCuentaElim;
    this.titulCuentaNueva = titulCuentaNueva;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater has no container to build layout params for the root
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root, while
    // attachToRoot stays false; attaching, if asked for, is done on the next line.
    View root = inflater.inflate(R.layout.dialog_delete_cuenta, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCuentaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The lookups run in this fixed order; reordering them changes which id is reported when
      // several views are missing, not whether bind succeeds.
      id = R.id.Cabecera_delete_cuenta;
      TextView CabeceraDeleteCuenta = ViewBindings.findChildViewById(rootView, id);
      if (CabeceraDeleteCuenta == null) {
        break missingId;
      }

      id = R.id.button_aceptar;
      Button buttonAceptar = ViewBindings.findChildViewById(rootView, id);
      if (buttonAceptar == null) {
        break missingId;
      }

      id = R.id.button_cancelar;
      Button buttonCancelar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelar == null) {
        break missingId;
      }

      // checkBorrarTodo and linearLayout3 share their id constants with dialog_delete_presupuesto;
      // each lookup searches only under this rootView, so the shared ids do not clash.
      id = R.id.checkBorrarTodo;
      CheckBox checkBorrarTodo = ViewBindings.findChildViewById(rootView, id);
      if (checkBorrarTodo == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.spinner_cuenta_elim;
      Spinner spinnerCuentaElim = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCuentaElim == null) {
        break missingId;
      }

      id = R.id.spinner_cuenta_nueva;
      Spinner spinnerCuentaNueva = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCuentaNueva == null) {
        break missingId;
      }

      id = R.id.titul_cuenta_elim;
      TextView titulCuentaElim = ViewBindings.findChildViewById(rootView, id);
      if (titulCuentaElim == null) {
        break missingId;
      }

      id = R.id.titul_cuenta_nueva;
      TextView titulCuentaNueva = ViewBindings.findChildViewById(rootView, id);
      if (titulCuentaNueva == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new DialogDeleteCuentaBinding((LinearLayout) rootView, CabeceraDeleteCuenta,
          buttonAceptar, buttonCancelar, checkBorrarTodo, linearLayout3, spinnerCuentaElim,
          spinnerCuentaNueva, titulCuentaElim, titulCuentaNueva);
    }
    // Only the first missing id in lookup order is reported, e.g.
    // "app.solvanex.financecontrolpro:id/button_aceptar" if that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also escapes from both inflate overloads, so a layout lacking any listed id
    // fails as soon as it is inflated, not when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
