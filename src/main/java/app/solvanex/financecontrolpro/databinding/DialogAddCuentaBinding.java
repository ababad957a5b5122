/*
 * Wraps the views of the dialog_add_cuenta layout in typed, final fields so calling code can reach
 * them without repeating id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds 18 child views by id, throws on the first absent one, and only then calls the
 * private constructor. The object holds nothing beyond these references, and every field points
 * into the tree whose top LinearLayout getRoot returns.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind, so each public field is non-null once an object exists; all
 * fields are final, so a binding stays tied to one inflated tree for its whole life.
 */
public final class DialogAddCuentaBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CabeceraNuevaCuenta;

  @NonNull
  public final TextInputEditText ImporteCuenta;

  @NonNull
  public final TextView TextoTpcat;

  @NonNull
  public final Button buttonAceptar;

  @NonNull
  public final Button buttonCancelar;

  @NonNull
  public final ImageButton imagenColor;

  @NonNull
  public final ImageButton imagenIcono;

  @NonNull
  public final TextInputEditText inputNombreCuenta;

  @NonNull
  public final LinearLayout layCuentaGroup;

  @NonNull
  public final LinearLayout layIconos;

  @NonNull
  public final TextInputLayout layImportecuenta;

  @NonNull
  public final TextInputLayout layNombreCuenta;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final MaterialButton radioCuenta;

  @NonNull
  public final MaterialButton radioTarjeta;

  @NonNull
  public final MaterialTextView textView8;

  @NonNull
  public final MaterialButtonToggleGroup tipCuentaGroup;

  @NonNull
  public final RecyclerView ventanaIconos;

  /**
   * Private so callers cannot pass null or unrelated views; bind is its only caller and passes
   * arguments in field declaration order.
   */
  private DialogAddCuentaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CabeceraNuevaCuenta, @NonNull TextInputEditText ImporteCuenta,
      @NonNull TextView TextoTpcat, @NonNull Button buttonAceptar, @NonNull Button buttonCancelar,
      @NonNull ImageButton imagenColor, @NonNull ImageButton imagenIcono,
      @NonNull TextInputEditText inputNombreCuenta, @NonNull LinearLayout layCuentaGroup,
      @NonNull LinearLayout layIconos, @NonNull TextInputLayout layImportecuenta,
      @NonNull TextInputLayout layNombreCuenta, @NonNull LinearLayout linearLayout3,
      @NonNull MaterialButton radioCuenta, @NonNull MaterialButton radioTarjeta,
      @NonNull MaterialTextView textView8, @NonNull MaterialButtonToggleGroup tipCuentaGroup,
      @NonNull RecyclerView ventanaIconos) {
    this.rootView = rootView;
    this.CabeceraNuevaCuenta = CabeceraNuevaCuenta;
    this.ImporteCuenta = ImporteCuenta;
    this.TextoTpcat = TextoTpcat;
    this.buttonAceptar = buttonAceptar;
    this.buttonCancelar = buttonCancelar;
    this.imagenColor = imagenColor;
    this.imagenIcono = imagenIcono;
    this.inputNombreCuenta = inputNombreCuenta;
    this.layCuentaGroup = layCuentaGroup;
    this.layIconos = layIconos;
    this.layImportecuenta = layImportecuenta;
    this.layNombreCuenta = layNombreCuenta;
    this.linearLayout3 = linearLayout3;
    this.radioCuenta = radioCuenta;
    this.radioTarjeta = radioTarjeta;
    this.textView8 = textView8;
    this.tipCuentaGroup = tipCuentaGroup;
    this.ventanaIconos = ventanaIconos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; with a null parent the inflater ignores the
   * root's layout_ attributes.
   */
  @NonNull
  public static DialogAddCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the inflater returns the layout's own
    // top view rather than parent, which bind needs; parent, if given, still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_add_cuenta, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCuentaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A break skips the return at the block's end and falls to the error code after it, while a
    // complete set of views returns from inside.
    missingId: {
      // The lookup order decides which view is reported: if both imagenColor and ventanaIconos
      // were absent, the break at imagenColor ends the search and only its id appears in the
      // message.
      id = R.id.Cabecera_nueva_cuenta;
      // findChildViewById is generic, so this assignment casts to TextView; a view with this id
      // but another class throws ClassCastException here instead of yielding null.
      TextView CabeceraNuevaCuenta = ViewBindings.findChildViewById(rootView, id);
      if (CabeceraNuevaCuenta == null) {
        break missingId;
      }

      id = R.id.ImporteCuenta;
      TextInputEditText ImporteCuenta = ViewBindings.findChildViewById(rootView, id);
      if (ImporteCuenta == null) {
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

      id = R.id.imagenColor;
      ImageButton imagenColor = ViewBindings.findChildViewById(rootView, id);
      if (imagenColor == null) {
        break missingId;
      }

      id = R.id.imagenIcono;
      ImageButton imagenIcono = ViewBindings.findChildViewById(rootView, id);
      if (imagenIcono == null) {
        break missingId;
      }

      id = R.id.input_nombre_cuenta;
      TextInputEditText inputNombreCuenta = ViewBindings.findChildViewById(rootView, id);
      if (inputNombreCuenta == null) {
        break missingId;
      }

      id = R.id.lay_cuenta_group;
      LinearLayout layCuentaGroup = ViewBindings.findChildViewById(rootView, id);
      if (layCuentaGroup == null) {
        break missingId;
      }

      id = R.id.lay_iconos;
      LinearLayout layIconos = ViewBindings.findChildViewById(rootView, id);
      if (layIconos == null) {
        break missingId;
      }

      id = R.id.lay_importecuenta;
      TextInputLayout layImportecuenta = ViewBindings.findChildViewById(rootView, id);
      if (layImportecuenta == null) {
        break missingId;
      }

      id = R.id.lay_nombre_cuenta;
      TextInputLayout layNombreCuenta = ViewBindings.findChildViewById(rootView, id);
      if (layNombreCuenta == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.radio_cuenta;
      MaterialButton radioCuenta = ViewBindings.findChildViewById(rootView, id);
      if (radioCuenta == null) {
        break missingId;
      }

      id = R.id.radio_tarjeta;
      MaterialButton radioTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (radioTarjeta == null) {
        break missingId;
      }

      id = R.id.textView8;
      MaterialTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tip_cuenta_group;
      MaterialButtonToggleGroup tipCuentaGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipCuentaGroup == null) {
        break missingId;
      }

      id = R.id.ventana_iconos;
      RecyclerView ventanaIconos = ViewBindings.findChildViewById(rootView, id);
      if (ventanaIconos == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException even when all ids are present.
      return new DialogAddCuentaBinding((LinearLayout) rootView, CabeceraNuevaCuenta, ImporteCuenta,
          TextoTpcat, buttonAceptar, buttonCancelar, imagenColor, imagenIcono, inputNombreCuenta,
          layCuentaGroup, layIconos, layImportecuenta, layNombreCuenta, linearLayout3, radioCuenta,
          radioTarjeta, textView8, tipCuentaGroup, ventanaIconos);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
