/*
 * Binds the dialog_add_presupuesto layout by inflating or receiving its root view, looking up each
 * required child by id and exposing them as public final fields. Either inflate overload ends in
 * bind, and bind is the only path to the private constructor. bind either returns a binding with
 * every field set or throws a NullPointerException naming the first id it could not find. Nothing
 * is configured on the views; the caller does all setup after getting the binding.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogAddPresupuestoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CabeceraNuevoPres;

  @NonNull
  public final Button buttonAceptar;

  @NonNull
  public final Button buttonCancelar;

  /**
   * imagenColor and imagenIcono are ImageButtons with no listeners or images set here, so any
   * click handling or image changes must be added by the caller.
   */
  @NonNull
  public final ImageButton imagenColor;

  @NonNull
  public final ImageButton imagenIcono;

  @NonNull
  public final TextInputEditText inputImportePres;

  @NonNull
  public final TextInputEditText inputNombrePres;

  @NonNull
  public final LinearLayout layIconos;

  @NonNull
  public final TextInputLayout layImpPres;

  @NonNull
  public final TextInputLayout layNombrePres;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView8;

  /**
   * Returned exactly as inflated, with no adapter or layout manager set, so it shows nothing until
   * the caller supplies both.
   */
  @NonNull
  public final RecyclerView ventanaIconos;

  private DialogAddPresupuestoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CabeceraNuevoPres, @NonNull Button buttonAceptar,
      @NonNull Button buttonCancelar, @NonNull ImageButton imagenColor,
      @NonNull ImageButton imagenIcono, @NonNull TextInputEditText inputImportePres,
      @NonNull TextInputEditText inputNombrePres, @NonNull LinearLayout layIconos,
      @NonNull TextInputLayout layImpPres, @NonNull TextInputLayout layNombrePres,
      @NonNull LinearLayout linearLayout3, @NonNull TextView textView8,
      @NonNull RecyclerView ventanaIconos) {
    this.rootView = rootView;
    this.CabeceraNuevoPres = CabeceraNuevoPres;
    this.buttonAceptar = buttonAceptar;
    this.buttonCancelar = buttonCancelar;
    this.imagenColor = imagenColor;
    this.imagenIcono = imagenIcono;
    this.inputImportePres = inputImportePres;
    this.inputNombrePres = inputNombrePres;
    this.layIconos = layIconos;
    this.layImpPres = layImpPres;
    this.layNombrePres = layNombrePres;
    this.linearLayout3 = linearLayout3;
    this.textView8 = textView8;
    this.ventanaIconos = ventanaIconos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the same object on every call.
    return rootView;
  }

  @NonNull
  public static DialogAddPresupuestoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false when inflating. parent only supplies layout params, and attaching
   * is a separate step. A true attachToParent with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static DialogAddPresupuestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_presupuesto, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind throws, the view stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the final return casts it. Each child is looked up in
   * the order written, and a view of the wrong class under an id throws ClassCastException at its
   * assignment.
   */
  @NonNull
  public static DialogAddPresupuestoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id still set to the failed view, skipping the
    // return. Only the first missing view in the order written is reported.
    missingId: {
      id = R.id.Cabecera_nuevo_pres;
      TextView CabeceraNuevoPres = ViewBindings.findChildViewById(rootView, id);
      if (CabeceraNuevoPres == null) {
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

      id = R.id.input_importe_pres;
      TextInputEditText inputImportePres = ViewBindings.findChildViewById(rootView, id);
      if (inputImportePres == null) {
        break missingId;
      }

      id = R.id.input_nombre_pres;
      TextInputEditText inputNombrePres = ViewBindings.findChildViewById(rootView, id);
      if (inputNombrePres == null) {
        break missingId;
      }

      id = R.id.lay_iconos;
      LinearLayout layIconos = ViewBindings.findChildViewById(rootView, id);
      if (layIconos == null) {
        break missingId;
      }

      id = R.id.lay_imp_pres;
      TextInputLayout layImpPres = ViewBindings.findChildViewById(rootView, id);
      if (layImpPres == null) {
        break missingId;
      }

      id = R.id.lay_nombre_pres;
      TextInputLayout layNombrePres = ViewBindings.findChildViewById(rootView, id);
      if (layNombrePres == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.ventana_iconos;
      RecyclerView ventanaIconos = ViewBindings.findChildViewById(rootView, id);
      if (ventanaIconos == null) {
        break missingId;
      }

      // Argument order must match the constructor. inputImportePres and inputNombrePres share a
      // type, so swapping them would compile but connect the wrong fields.
      return new DialogAddPresupuestoBinding((LinearLayout) rootView, CabeceraNuevoPres,
          buttonAceptar, buttonCancelar, imagenColor, imagenIcono, inputImportePres,
          inputNombrePres, layIconos, layImpPres, layNombrePres, linearLayout3, textView8,
          ventanaIconos);
    }
    // Example: if only textView8 is absent, all earlier lookups succeed, id ends as
    // R.id.textView8, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
