/*
 * Wraps a view tree inflated from dialog_edit_password and gives direct, typed access to thirteen
 * of its views plus the root LinearLayout. A caller gets an instance either from one of the two
 * inflate overloads, which build the tree and hand it on, or by calling bind on a tree inflated
 * elsewhere. bind looks up every view by id and creates the object only when all of them are
 * present. Because of that check, the public fields can be used afterward without null tests. Each
 * instance refers only to the views of the one tree it was built from.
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

/**
 * The constructor is private, so bind is the only way to create an instance, and an instance
 * exists only for a tree that holds every required view.
 */
public final class DialogEditPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CabeceraNuevaCuenta;

  @NonNull
  public final Button buttonAceptar;

  @NonNull
  public final Button buttonCancelar;

  @NonNull
  public final TextInputLayout layPassword;

  @NonNull
  public final TextInputLayout layPasswordrepeat;

  @NonNull
  public final TextInputLayout laySecanswer;

  @NonNull
  public final TextInputLayout laySecquestion;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText passwordrepeat;

  @NonNull
  public final TextInputEditText secanswer;

  @NonNull
  public final TextInputEditText secquestion;

  @NonNull
  public final TextView textView;

  /**
   * Stores each reference exactly as given and checks nothing; the non-null guarantee comes
   * entirely from bind.
   */
  private DialogEditPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView CabeceraNuevaCuenta,
      @NonNull Button buttonAceptar, @NonNull Button buttonCancelar,
      @NonNull TextInputLayout layPassword, @NonNull TextInputLayout layPasswordrepeat,
      @NonNull TextInputLayout laySecanswer, @NonNull TextInputLayout laySecquestion,
      @NonNull LinearLayout linearLayout3, @NonNull TextInputEditText password,
      @NonNull TextInputEditText passwordrepeat, @NonNull TextInputEditText secanswer,
      @NonNull TextInputEditText secquestion, @NonNull TextView textView) {
    this.rootView = rootView;
    this.CabeceraNuevaCuenta = CabeceraNuevaCuenta;
    this.buttonAceptar = buttonAceptar;
    this.buttonCancelar = buttonCancelar;
    this.layPassword = layPassword;
    this.layPasswordrepeat = layPasswordrepeat;
    this.laySecanswer = laySecanswer;
    this.laySecquestion = laySecquestion;
    this.linearLayout3 = linearLayout3;
    this.password = password;
    this.passwordrepeat = passwordrepeat;
    this.secanswer = secanswer;
    this.secquestion = secquestion;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // params from parent, and leaves attaching to the explicit step below.
    View root = inflater.inflate(R.layout.dialog_edit_password, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPasswordBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.Cabecera_nueva_cuenta;
      // findChildViewById searches below the root and returns null, rather than throwing, when no
      // view carries the id.
      TextView CabeceraNuevaCuenta = ViewBindings.findChildViewById(rootView, id);
      if (CabeceraNuevaCuenta == null) {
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

      id = R.id.lay_password;
      TextInputLayout layPassword = ViewBindings.findChildViewById(rootView, id);
      if (layPassword == null) {
        break missingId;
      }

      id = R.id.lay_passwordrepeat;
      TextInputLayout layPasswordrepeat = ViewBindings.findChildViewById(rootView, id);
      if (layPasswordrepeat == null) {
        break missingId;
      }

      id = R.id.lay_secanswer;
      TextInputLayout laySecanswer = ViewBindings.findChildViewById(rootView, id);
      if (laySecanswer == null) {
        break missingId;
      }

      id = R.id.lay_secquestion;
      TextInputLayout laySecquestion = ViewBindings.findChildViewById(rootView, id);
      if (laySecquestion == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordrepeat;
      TextInputEditText passwordrepeat = ViewBindings.findChildViewById(rootView, id);
      if (passwordrepeat == null) {
        break missingId;
      }

      id = R.id.secanswer;
      TextInputEditText secanswer = ViewBindings.findChildViewById(rootView, id);
      if (secanswer == null) {
        break missingId;
      }

      id = R.id.secquestion;
      TextInputEditText secquestion = ViewBindings.findChildViewById(rootView, id);
      if (secquestion == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new DialogEditPasswordBinding((LinearLayout) rootView, CabeceraNuevaCuenta,
          buttonAceptar, buttonCancelar, layPassword, layPasswordrepeat, laySecanswer,
          laySecquestion, linearLayout3, password, passwordrepeat, secanswer, secquestion, textView
      );
    }
    // getResourceName gives the full name, such as "app.solvanex.financecontrolpro:id/secanswer",
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
