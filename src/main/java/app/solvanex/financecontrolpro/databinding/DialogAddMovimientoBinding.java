/*
 * Gives typed access to the 29 views that the dialog_add_movimiento layout must contain, plus its
 * top LinearLayout. Both inflate overloads build the tree from that layout and pass it to bind.
 * bind looks each view up by id in a fixed order, stops at the first absent one and throws with
 * its resource name; otherwise it builds the binding through the private constructor. The binding
 * stores only references; text, adapters, checked states and listeners on these views are set by
 * the code that uses it, on views inside the tree returned by getRoot.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

/**
 * Every public field is final and assigned once by the private constructor, which only bind calls
 * after checking each view, so no field is null on a constructed instance.
 */
public final class DialogAddMovimientoBinding implements ViewBinding {
  /**
   * The inflated top view, kept private so callers reach it only through getRoot as the
   * ViewBinding contract expects.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CabeceraNuevoMovimiento;

  @NonNull
  public final TextInputEditText Detalle;

  @NonNull
  public final TextInputEditText Fecha;

  @NonNull
  public final ImageView IconoAyuda;

  @NonNull
  public final TextInputEditText Importe;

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

  @NonNull
  public final MaterialButton radioGasto;

  @NonNull
  public final MaterialButton radioIngreso;

  @NonNull
  public final MaterialButton radioTransf;

  /**
   * Lookups search the tree by id, so whether other views sit inside this ScrollView does not
   * change how they are found.
   */
  @NonNull
  public final ScrollView scroll;

  /**
   * The four Spinner fields are only references; bind sets no adapter or listener on any of them.
   */
  @NonNull
  public final Spinner spinnerCategorias;

  @NonNull
  public final Spinner spinnerCuentas;

  @NonNull
  public final Spinner spinnerCuentas2;

  @NonNull
  public final Spinner spinnerPresupuestos;

  /**
   * Declared as CheckBox, a CompoundButton, so isChecked, setChecked and checked-change listeners
   * are what callers use on it.
   */
  @NonNull
  public final CheckBox switchPending;

  @NonNull
  public final CheckBox switchPresupuesto;

  @NonNull
  public final MaterialButtonToggleGroup tipCatGroup;

  @NonNull
  public final TextView titulSelecCategorias;

  @NonNull
  public final TextView titulSelecCuentas;

  @NonNull
  public final TextView titulSelecCuentas2;

  @NonNull
  public final TextView titulSelecPresupuestos;

  @NonNull
  public final MaterialButtonToggleGroup toggleTransf;

  /**
   * Private so that only bind, after its null checks, can create an instance; arguments arrive in
   * the same order as the field declarations.
   */
  private DialogAddMovimientoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CabeceraNuevoMovimiento, @NonNull TextInputEditText Detalle,
      @NonNull TextInputEditText Fecha, @NonNull ImageView IconoAyuda,
      @NonNull TextInputEditText Importe, @NonNull TextView TextoTpcat, @NonNull Button buttonAceptar,
      @NonNull Button buttonCancelar, @NonNull LinearLayout layCatGroup,
      @NonNull TextInputLayout layDetalle, @NonNull TextInputLayout layFecha,
      @NonNull TextInputLayout layImporte, @NonNull LinearLayout linearLayout3,
      @NonNull MaterialButton radioGasto, @NonNull MaterialButton radioIngreso,
      @NonNull MaterialButton radioTransf, @NonNull ScrollView scroll,
      @NonNull Spinner spinnerCategorias, @NonNull Spinner spinnerCuentas,
      @NonNull Spinner spinnerCuentas2, @NonNull Spinner spinnerPresupuestos,
      @NonNull CheckBox switchPending, @NonNull CheckBox switchPresupuesto,
      @NonNull MaterialButtonToggleGroup tipCatGroup, @NonNull TextView titulSelecCategorias,
      @NonNull TextView titulSelecCuentas, @NonNull TextView titulSelecCuentas2,
      @NonNull TextView titulSelecPresupuestos, @NonNull MaterialButtonToggleGroup toggleTransf) {
    this.rootView = rootView;
    this.CabeceraNuevoMovimiento = CabeceraNuevoMovimiento;
    this.Detalle = Detalle;
    this.Fecha = Fecha;
    this.IconoAyuda = IconoAyuda;
    this.Importe = Importe;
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
    this.radioTransf = radioTransf;
    this.scroll = scroll;
    this.spinnerCategorias = spinnerCategorias;
    this.spinnerCuentas = spinnerCuentas;
    this.spinnerCuentas2 = spinnerCuentas2;
    this.spinnerPresupuestos = spinnerPresupuestos;
    this.switchPending = switchPending;
    this.switchPresupuesto = switchPresupuesto;
    this.tipCatGroup = tipCatGroup;
    this.titulSelecCategorias = titulSelecCategorias;
    this.titulSelecCuentas = titulSelecCuentas;
    this.titulSelecCuentas2 = titulSelecCuentas2;
    this.titulSelecPresupuestos = titulSelecPresupuestos;
    this.toggleTransf = toggleTransf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater ignores the root's
   * layout_ attributes.
   */
  @NonNull
  public static DialogAddMovimientoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMovimientoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the layout's own top
    // view, which bind casts to LinearLayout; a supplied parent still provides layout parameters.
    View root = inflater.inflate(R.layout.dialog_add_movimiento, parent, false);
    // Attachment is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMovimientoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Success leaves through the return at the end of this block; any break skips that return and
    // lands on the error code after it.
    missingId: {
      // Lookups run in declaration order, so the first absent view is the one reported: with both
      // Fecha and toggleTransf absent, the break after Fecha ends the search and the message names
      // only Fecha's id.
      id = R.id.Cabecera_nuevo_movimiento;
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

      id = R.id.Icono_ayuda;
      ImageView IconoAyuda = ViewBindings.findChildViewById(rootView, id);
      if (IconoAyuda == null) {
        break missingId;
      }

      id = R.id.Importe;
      TextInputEditText Importe = ViewBindings.findChildViewById(rootView, id);
      if (Importe == null) {
        break missingId;
      }

      // Texto_tpcat, button_aceptar, button_cancelar and linearLayout3 are also looked up by
      // DialogAddCuentaBinding. Each bind searches only under its own root, so the shared ids
      // never mix views between the two layouts.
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

      id = R.id.radio_transf;
      MaterialButton radioTransf = ViewBindings.findChildViewById(rootView, id);
      if (radioTransf == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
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

      id = R.id.spinner_presupuestos;
      Spinner spinnerPresupuestos = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPresupuestos == null) {
        break missingId;
      }

      id = R.id.switch_pending;
      // The generic lookup casts to the assigned type, so a view with this id that is not a
      // CheckBox raises ClassCastException here rather than returning null.
      CheckBox switchPending = ViewBindings.findChildViewById(rootView, id);
      if (switchPending == null) {
        break missingId;
      }

      id = R.id.switch_presupuesto;
      CheckBox switchPresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (switchPresupuesto == null) {
        break missingId;
      }

      id = R.id.tip_cat_group;
      MaterialButtonToggleGroup tipCatGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipCatGroup == null) {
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

      id = R.id.titul_selec_presupuestos;
      TextView titulSelecPresupuestos = ViewBindings.findChildViewById(rootView, id);
      if (titulSelecPresupuestos == null) {
        break missingId;
      }

      id = R.id.toggle_transf;
      MaterialButtonToggleGroup toggleTransf = ViewBindings.findChildViewById(rootView, id);
      if (toggleTransf == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; bind called on another
      // view type fails here with ClassCastException even when every id is present.
      return new DialogAddMovimientoBinding((LinearLayout) rootView, CabeceraNuevoMovimiento,
          Detalle, Fecha, IconoAyuda, Importe, TextoTpcat, buttonAceptar, buttonCancelar,
          layCatGroup, layDetalle, layFecha, layImporte, linearLayout3, radioGasto, radioIngreso,
          radioTransf, scroll, spinnerCategorias, spinnerCuentas, spinnerCuentas2,
          spinnerPresupuestos, switchPending, switchPresupuesto, tipCatGroup, titulSelecCategorias,
          titulSelecCuentas, titulSelecCuentas2, titulSelecPresupuestos, toggleTransf);
    }
    // Only reached through a break; id still holds the failed lookup, and getResourceName renders
    // it as package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
