/*
 * Gives typed access to the eight required views of the dialog_edit_ahorro layout, including two
 * TextInputEditText fields and two TextInputLayout fields. The inflate overloads inflate that
 * layout and delegate to bind. bind resolves the children by id in a fixed order and returns a
 * binding only if all exist, or throws naming the first one missing. Instances are immutable,
 * since every field is final and set once.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogEditAhorroBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CabeceraNuevaCuenta;

  /**
   * ImporteAnual, ImporteMensual, layAhorroanual and layAhorromensual each have their own id, so
   * bind finds and checks each of the four separately.
   */
  @NonNull
  public final TextInputEditText ImporteAnual;

  @NonNull
  public final TextInputEditText ImporteMensual;

  @NonNull
  public final Button buttonAceptar;

  @NonNull
  public final Button buttonCancelar;

  @NonNull
  public final TextInputLayout layAhorroanual;

  @NonNull
  public final TextInputLayout layAhorromensual;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * No view is validated here; bind constructs this object only after every lookup succeeded.
   */
  private DialogEditAhorroBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CabeceraNuevaCuenta, @NonNull TextInputEditText ImporteAnual,
      @NonNull TextInputEditText ImporteMensual, @NonNull Button buttonAceptar,
      @NonNull Button buttonCancelar, @NonNull TextInputLayout layAhorroanual,
      @NonNull TextInputLayout layAhorromensual, @NonNull LinearLayout linearLayout3) {
    this.rootView = rootView;
    this.CabeceraNuevaCuenta = CabeceraNuevaCuenta;
    this.ImporteAnual = ImporteAnual;
    this.ImporteMensual = ImporteMensual;
    this.buttonAceptar = buttonAceptar;
    this.buttonCancelar = buttonCancelar;
    this.layAhorroanual = layAhorroanual;
    this.layAhorromensual = layAhorromensual;
    this.linearLayout3 = linearLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditAhorroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAhorroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachToRoot is false, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_edit_ahorro, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAhorroBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Cabecera_nueva_cuenta is the same id constant used by dialog_detail_movimientos; only
      // views under this rootView are searched.
      id = R.id.Cabecera_nueva_cuenta;
      TextView CabeceraNuevaCuenta = ViewBindings.findChildViewById(rootView, id);
      if (CabeceraNuevaCuenta == null) {
        break missingId;
      }

      id = R.id.ImporteAnual;
      TextInputEditText ImporteAnual = ViewBindings.findChildViewById(rootView, id);
      if (ImporteAnual == null) {
        break missingId;
      }

      id = R.id.ImporteMensual;
      TextInputEditText ImporteMensual = ViewBindings.findChildViewById(rootView, id);
      if (ImporteMensual == null) {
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

      // These lookups run in a fixed order, so a missing lay_ahorroanual is reported only if the
      // five views before it were found.
      id = R.id.lay_ahorroanual;
      TextInputLayout layAhorroanual = ViewBindings.findChildViewById(rootView, id);
      if (layAhorroanual == null) {
        break missingId;
      }

      id = R.id.lay_ahorromensual;
      TextInputLayout layAhorromensual = ViewBindings.findChildViewById(rootView, id);
      if (layAhorromensual == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // A root view that is not a LinearLayout makes this cast throw ClassCastException after all
      // lookups have passed.
      return new DialogEditAhorroBinding((LinearLayout) rootView, CabeceraNuevaCuenta, ImporteAnual,
          ImporteMensual, buttonAceptar, buttonCancelar, layAhorroanual, layAhorromensual,
          linearLayout3);
    }
    // getResourceName yields e.g. "app.solvanex.financecontrolpro:id/ImporteMensual" for the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Escapes from both inflate overloads as well, so a layout missing any of these ids fails
    // during inflation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
