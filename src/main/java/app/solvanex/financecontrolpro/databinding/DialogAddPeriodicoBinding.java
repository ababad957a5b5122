/*
 * Wraps the dialog_add_periodico layout in an object whose public final fields point straight at
 * its views, so callers can reach the text fields, spinners, toggle groups and buttons without
 * their own findViewById calls. Each inflate overload builds the root view and hands it to bind.
 * bind looks up every required child by id and passes them to the private constructor only if all
 * are found. A missing view stops bind with a NullPointerException that names the id. An instance
 * keeps no state beyond these references, and getRoot gives the root to use as the dialog's
 * content.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogAddPeriodicoBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts it to LinearLayout, and it is kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it points at the same view for
   * the binding's lifetime. Swapping a view in the tree later does not update it.
   */
  @NonNull
  public final TextView CabeceraNuevoMovimiento;

  @NonNull
  public final TextInputEditText Detalle;

  @NonNull
  public final TextInputEditText Fecha;

  @NonNull
  public final TextInputEditText Importe;

  /**
   * Declared as a plain EditText, unlike Detalle, Fecha and Importe. The view under this id in the
   * layout must be an EditText or a subclass, or bind fails at the lookup.
   */
  @NonNull
  public final EditText Numrepe;

  @NonNull
  public final TextView TextoTpcat;

  @NonNull
  public final Button buttonAceptar;

  @NonNull
  public final Button buttonCancelar;

  @NonNull
  public final LinearLayout layCatGroup;

  @NonNull
  public final TextInputLayout layDetalle;

  @NonNull
  public final TextInputLayout layFecha;

  @NonNull
  public final TextInputLayout layImporte;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Though named radio, radioGasto, radioIngreso, radioLiquid and radioTransf are typed
   * MaterialButton, so checked state is read and set through MaterialButton's API.
   */
  @NonNull
  public final MaterialButton radioGasto;

  @NonNull
  public final MaterialButton radioIngreso;

  @NonNull
  public final MaterialButton radioLiquid;

  @NonNull
  public final MaterialButton radioTransf;

  @NonNull
  public final Spinner spinnerCategorias;

  @NonNull
  public final Spinner spinnerCuentas;

  @NonNull
  public final Spinner spinnerCuentas2;

  @NonNull
  public final Spinner spinnerTipoRep;

  @NonNull
  public final MaterialButtonToggleGroup tipCatGroup;

  @NonNull
  public final TextView titulNumRepe;

  @NonNull
  public final TextView titulSelecCategorias;

  @NonNull
  public final TextView titulSelecCuentas;

  @NonNull
  public final TextView titulSelecCuentas2;

  @NonNull
  public final MaterialButtonToggleGroup toggleTransf;

  /**
   * Only stores references and checks nothing. It relies on bind having rejected any null before
   * the call.
   */
  private DialogAddPeriodicoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CabeceraNuevoMovimiento, @NonNull TextInputEditText Detalle,
      @NonNull TextInputEditText Fecha, @NonNull TextInputEditText Importe,
      @NonNull EditText Numrepe, @NonNull TextView TextoTpcat, @NonNull Button buttonAceptar,
      @NonNull Button buttonCancelar, @NonNull LinearLayout layCatGroup,
      @NonNull TextInputLayout layDetalle, @NonNull TextInputLayout layFecha,
      @NonNull TextInputLayout layImporte, @NonNull LinearLayout linearLayout3,
      @NonNull MaterialButton radioGasto, @NonNull MaterialButton radioIngreso,
      @NonNull MaterialButton radioLiquid, @NonNull MaterialButton radioTransf,
      @NonNull Spinner spinnerCategorias, @NonNull Spinner spinnerCuentas,
      @NonNull Spinner spinnerCuentas2, @NonNull Spinner spinnerTipoRep,
      @NonNull MaterialButtonToggleGroup tipCatGroup, @NonNull TextView titulNumRepe,
      @NonNull TextView titulSelecCategorias, @NonNull TextView titulSelecCuentas,
      @NonNull TextView titulSelecCuentas2, @NonNull MaterialButtonToggleGroup toggleTransf) {
    this.rootView = rootView;
    this.CabeceraNuevoMovimiento = CabeceraNuevoMovimiento;
    this.Detalle = Detalle;
    this.Fecha = Fecha;
    this.Importe = Importe;
    this.Numrepe = Numrepe;
    this.TextoTpcat = TextoTpcat;
    this.buttonAceptar = buttonAceptar;
    this.buttonCancelar = buttonCancelar;
    this.layCatGroup = layCatGroup;
    this.layDetalle = layDetalle;
    this.layFecha = layFecha;
    this.layImporte = layImporte;
    this.linearLayout3 = linearLayout3;
    this.radioGasto = radioGasto;
    this.radioIngreso = radioIngreso;
    this.radioLiquid = radioLiquid;
    this.radioTransf = radioTransf;
    this.spinnerCategorias = spinnerCategorias;
    this.spinnerCuentas = spinnerCuentas;
    this.spinnerCuentas2 = spinnerCuentas2;
    this.spinnerTipoRep = spinnerTipoRep;
    this.tipCatGroup = tipCatGroup;
    this.titulNumRepe = titulNumRepe;
    this.titulSelecCategorias = titulSelecCategorias;
    this.titulSelecCuentas = titulSelecCuentas;
    this.titulSelecCuentas2 = titulSelecCuentas2;
    this.toggleTransf = toggleTransf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so layout_ attributes on
   * the XML root are not applied until the caller adds the view to a container.
   */
  @NonNull
  public static DialogAddPeriodicoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call. parent is still passed so the root gets
   * layout params suited to it, and attaching is done as a separate addView.
   */
  @NonNull
  public static DialogAddPeriodicoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_periodico, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is called on null
    // and throws NullPointerException. The view is added before bind runs, so a failing bind
    // leaves it already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. rootView must be a LinearLayout, or the cast in the
   * final return throws ClassCastException, and that cast only runs after every child lookup has
   * succeeded.
   */
  @NonNull
  public static DialogAddPeriodicoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block gives all failures one exit: any lookup that returns null breaks out with
    // id still holding the failed view and skips the return. Lookups run in a fixed order, so only
    // the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.Cabecera_nuevo_movimiento;
      // The generic result of findChildViewById is cast to the declared type at this assignment. A
      // view with this id but of an unrelated class therefore throws ClassCastException here, not
      // the missing-view error.
      TextView CabeceraNuevoMovimiento = ViewBindings.findChildViewById(rootView, id);
      if (CabeceraNuevoMovimiento == null) {
        break missingId;
      }

      id = R.id.Detalle;
      TextInputEditText Detalle = ViewBindings.findChildViewById(rootView, id);
      if (Detalle == null) {
        break missingId;
      }

      id = R.id.Fecha;
      TextInputEditText Fecha = ViewBindings.findChildViewById(rootView, id);
      if (Fecha == null) {
        break missingId;
      }

      id = R.id.Importe;
      TextInputEditText Importe = ViewBindings.findChildViewById(rootView, id);
      if (Importe == null) {
        break missingId;
      }

      id = R.id.Numrepe;
      EditText Numrepe = ViewBindings.findChildViewById(rootView, id);
      if (Numrepe == null) {
        break missingId;
      }

      id = R.id.Texto_tpcat;
      TextView TextoTpcat = ViewBindings.findChildViewById(rootView, id);
      if (TextoTpcat == null) {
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

      id = R.id.lay_cat_group;
      LinearLayout layCatGroup = ViewBindings.findChildViewById(rootView, id);
      if (layCatGroup == null) {
        break missingId;
      }

      id = R.id.lay_detalle;
      TextInputLayout layDetalle = ViewBindings.findChildViewById(rootView, id);
      if (layDetalle == null) {
        break missingId;
      }

      id = R.id.lay_fecha;
      TextInputLayout layFecha = ViewBindings.findChildViewById(rootView, id);
      if (layFecha == null) {
        break missingId;
      }

      id = R.id.lay_importe;
      TextInputLayout layImporte = ViewBindings.findChildViewById(rootView, id);
      if (layImporte == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.radio_gasto;
      MaterialButton radioGasto = ViewBindings.findChildViewById(rootView, id);
      if (radioGasto == null) {
        break missingId;
      }

      id = R.id.radio_ingreso;
      MaterialButton radioIngreso = ViewBindings.findChildViewById(rootView, id);
      if (radioIngreso == null) {
        break missingId;
      }

      id = R.id.radio_liquid;
      MaterialButton radioLiquid = ViewBindings.findChildViewById(rootView, id);
      if (radioLiquid == null) {
        break missingId;
      }

      id = R.id.radio_transf;
      MaterialButton radioTransf = ViewBindings.findChildViewById(rootView, id);
      if (radioTransf == null) {
        break missingId;
      }

      id = R.id.spinner_categorias;
      Spinner spinnerCategorias = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategorias == null) {
        break missingId;
      }

      id = R.id.spinner_cuentas;
      Spinner spinnerCuentas = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCuentas == null) {
        break missingId;
      }

      id = R.id.spinner_cuentas2;
      Spinner spinnerCuentas2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCuentas2 == null) {
        break missingId;
      }

      id = R.id.spinner_tipo_rep;
      Spinner spinnerTipoRep = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipoRep == null) {
        break missingId;
      }

      id = R.id.tip_cat_group;
      MaterialButtonToggleGroup tipCatGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipCatGroup == null) {
        break missingId;
      }

      id = R.id.titul_num_repe;
      TextView titulNumRepe = ViewBindings.findChildViewById(rootView, id);
      if (titulNumRepe == null) {
        break missingId;
      }

      id = R.id.titul_selec_categorias;
      TextView titulSelecCategorias = ViewBindings.findChildViewById(rootView, id);
      if (titulSelecCategorias == null) {
        break missingId;
      }

      id = R.id.titul_selec_cuentas;
      TextView titulSelecCuentas = ViewBindings.findChildViewById(rootView, id);
      if (titulSelecCuentas == null) {
        break missingId;
      }

      id = R.id.titul_selec_cuentas2;
      TextView titulSelecCuentas2 = ViewBindings.findChildViewById(rootView, id);
      if (titulSelecCuentas2 == null) {
        break missingId;
      }

      id = R.id.toggle_transf;
      MaterialButtonToggleGroup toggleTransf = ViewBindings.findChildViewById(rootView, id);
      if (toggleTransf == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. Arguments must follow the constructor's
      // parameter order, which the compiler checks only by type, so swapping two views of the same
      // type, such as spinnerCuentas and spinnerCuentas2, would still compile but bind the wrong
      // widgets.
      return new DialogAddPeriodicoBinding((LinearLayout) rootView, CabeceraNuevoMovimiento,
          Detalle, Fecha, Importe, Numrepe, TextoTpcat, buttonAceptar, buttonCancelar, layCatGroup,
          layDetalle, layFecha, layImporte, linearLayout3, radioGasto, radioIngreso, radioLiquid,
          radioTransf, spinnerCategorias, spinnerCuentas, spinnerCuentas2, spinnerTipoRep,
          tipCatGroup, titulNumRepe, titulSelecCategorias, titulSelecCuentas, titulSelecCuentas2,
          toggleTransf);
    }
    // Example: if Cabecera_nuevo_movimiento, Detalle and Fecha are found but Importe is not, the
    // break leaves id as R.id.Importe, and getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly filled binding. The message
    // carries only the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
