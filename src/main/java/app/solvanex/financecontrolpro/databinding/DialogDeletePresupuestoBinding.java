/*
 * Gives typed access to the nine required views of the dialog_delete_presupuesto layout. The
 * inflate overloads build the view tree from that layout and delegate to bind. bind resolves each
 * child by id in a fixed order and stops at the first one absent, throwing an exception that names
 * it. Only bind calls the private constructor, so every instance holds views that were all found.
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

public final class DialogDeletePresupuestoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields are final and set once in the constructor, so they keep pointing at the views
   * found during bind.
   */
  @NonNull
  public final TextView CabeceraDeletePres;

  @NonNull
  public final Button buttonAceptar;

  @NonNull
  public final Button buttonCancelar;

  @NonNull
  public final CheckBox checkBorrarTodo;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final Spinner spinnerPresElim;

  @NonNull
  public final Spinner spinnerPresNueva;

  @NonNull
  public final TextView titulPresElim;

  @NonNull
  public final TextView titulPresNueva;

  private DialogDeletePresupuestoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CabeceraDeletePres, @NonNull Button buttonAceptar,
      @NonNull Button buttonCancelar, @NonNull CheckBox checkBorrarTodo,
      @NonNull LinearLayout linearLayout3, @NonNull Spinner spinnerPresElim,
      @NonNull Spinner spinnerPresNueva, @NonNull TextView titulPresElim,
      @NonNull TextView titulPresNueva) {
    // No null checks are needed here: bind calls this constructor only after all nine lookups
    // returned a view.
    this.rootView = rootView;
    this.CabeceraDeletePres = CabeceraDeletePres;
    this.buttonAceptar = buttonAceptar;
    this.buttonCancelar = buttonCancelar;
    this.checkBorrarTodo = checkBorrarTodo;
    this.linearLayout3 = linearLayout3;
    this.spinnerPresElim = spinnerPresElim;
    this.spinnerPresNueva = spinnerPresNueva;
    this.titulPresElim = titulPresElim;
    this.titulPresNueva = titulPresNueva;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeletePresupuestoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletePresupuestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, whatever the caller asked; the parent only supplies
    // layout params, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_delete_presupuesto, parent, false);
    // A true flag with a null parent throws, because addView is called on the parent with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeletePresupuestoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is
      // missing.
      id = R.id.Cabecera_delete_pres;
      TextView CabeceraDeletePres = ViewBindings.findChildViewById(rootView, id);
      if (CabeceraDeletePres == null) {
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

      // The ids checkBorrarTodo, linearLayout3 and both button ids are the same constants used by
      // the delete cuenta binding; lookups stay confined to this rootView.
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

      id = R.id.spinner_pres_elim;
      Spinner spinnerPresElim = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPresElim == null) {
        break missingId;
      }

      id = R.id.spinner_pres_nueva;
      Spinner spinnerPresNueva = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPresNueva == null) {
        break missingId;
      }

      id = R.id.titul_pres_elim;
      TextView titulPresElim = ViewBindings.findChildViewById(rootView, id);
      if (titulPresElim == null) {
        break missingId;
      }

      id = R.id.titul_pres_nueva;
      TextView titulPresNueva = ViewBindings.findChildViewById(rootView, id);
      if (titulPresNueva == null) {
        break missingId;
      }

      // A root view that is not a LinearLayout fails here with ClassCastException, even though
      // every child was found.
      return new DialogDeletePresupuestoBinding((LinearLayout) rootView, CabeceraDeletePres,
          buttonAceptar, buttonCancelar, checkBorrarTodo, linearLayout3, spinnerPresElim,
          spinnerPresNueva, titulPresElim, titulPresNueva);
    }
    // getResourceName gives "package:id/name", e.g.
    // "app.solvanex.financecontrolpro:id/spinner_pres_nueva" for the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind and therefore from both inflate overloads, so a changed layout fails at
    // inflation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
