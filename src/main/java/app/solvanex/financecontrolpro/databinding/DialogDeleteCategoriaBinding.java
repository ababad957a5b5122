/*
 * Binds the dialog_delete_categoria layout under a LinearLayout root and exposes its header,
 * CheckBox, two Spinners with their title TextViews, and two Buttons as final fields. Inflation
 * always goes through bind, which finds each view by id in a fixed order and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * id. No view is configured here.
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

public final class DialogDeleteCategoriaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CabeceraNuevoMovimiento;

  @NonNull
  public final Button buttonAceptar;

  @NonNull
  public final Button buttonCancelar;

  /**
   * Its checked state is neither read nor set here, so until the caller changes it, the layout's
   * initial value applies.
   */
  @NonNull
  public final CheckBox checkBorrarTodo;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * spinnerCatElim and spinnerCatNueva are both Spinners with no adapter set here, so the caller
   * must fill each one. Their matching constructor arguments are easy to swap without a compile
   * error.
   */
  @NonNull
  public final Spinner spinnerCatElim;

  @NonNull
  public final Spinner spinnerCatNueva;

  @NonNull
  public final TextView titulCatElim;

  @NonNull
  public final TextView titulCatNueva;

  /**
   * Private and assignment-only, so every instance comes from bind with all references non-null.
   */
  private DialogDeleteCategoriaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CabeceraNuevoMovimiento, @NonNull Button buttonAceptar,
      @NonNull Button buttonCancelar, @NonNull CheckBox checkBorrarTodo,
      @NonNull LinearLayout linearLayout3, @NonNull Spinner spinnerCatElim,
      @NonNull Spinner spinnerCatNueva, @NonNull TextView titulCatElim,
      @NonNull TextView titulCatNueva) {
    this.rootView = rootView;
    this.CabeceraNuevoMovimiento = CabeceraNuevoMovimiento;
    this.buttonAceptar = buttonAceptar;
    this.buttonCancelar = buttonCancelar;
    this.checkBorrarTodo = checkBorrarTodo;
    this.linearLayout3 = linearLayout3;
    this.spinnerCatElim = spinnerCatElim;
    this.spinnerCatNueva = spinnerCatNueva;
    this.titulCatElim = titulCatElim;
    this.titulCatNueva = titulCatNueva;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCategoriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView is called separately, and it needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static DialogDeleteCategoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_categoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a view already added to parent stays there.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the final return throws ClassCastException
   * after all lookups succeed.
   */
  @NonNull
  public static DialogDeleteCategoriaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out with id naming the failed view, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.Cabecera_nuevo_movimiento;
      TextView CabeceraNuevoMovimiento = ViewBindings.findChildViewById(rootView, id);
      if (CabeceraNuevoMovimiento == null) {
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

      id = R.id.spinner_cat_elim;
      Spinner spinnerCatElim = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCatElim == null) {
        break missingId;
      }

      id = R.id.spinner_cat_nueva;
      Spinner spinnerCatNueva = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCatNueva == null) {
        break missingId;
      }

      id = R.id.titul_cat_elim;
      TextView titulCatElim = ViewBindings.findChildViewById(rootView, id);
      if (titulCatElim == null) {
        break missingId;
      }

      id = R.id.titul_cat_nueva;
      TextView titulCatNueva = ViewBindings.findChildViewById(rootView, id);
      if (titulCatNueva == null) {
        break missingId;
      }

      return new DialogDeleteCategoriaBinding((LinearLayout) rootView, CabeceraNuevoMovimiento,
          buttonAceptar, buttonCancelar, checkBorrarTodo, linearLayout3, spinnerCatElim,
          spinnerCatNueva, titulCatElim, titulCatNueva);
    }
    // Example: if checkBorrarTodo is missing, the three lookups before it succeed, id stays
    // R.id.checkBorrarTodo, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
