/*
 * Wraps the inflated fragment_presupuestos layout and exposes its RecyclerView, toggle group,
 * extended floating action button and two MaterialButtons as public final fields. Callers can
 * inflate the layout through either inflate overload or pass an already inflated root to bind.
 * Both paths end in bind, which looks up every child view by id and calls the private constructor
 * only after all five have been found. Nothing is cached between calls, so each bind builds a new
 * object from the root it is given.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Each field is set once in the constructor and never reassigned, so the references always point
 * into the root that was passed to bind.
 */
public final class FragmentPresupuestosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView RecyclerPresupuestos;

  @NonNull
  public final MaterialButtonToggleGroup ToggleLayout;

  @NonNull
  public final ExtendedFloatingActionButton buttonAddPres;

  @NonNull
  public final MaterialButton radioActivo;

  @NonNull
  public final MaterialButton radioArchivado;

  /**
   * Private, so instances come only from bind, after every view argument has been checked for
   * null.
   */
  private FragmentPresupuestosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RecyclerPresupuestos,
      @NonNull MaterialButtonToggleGroup ToggleLayout,
      @NonNull ExtendedFloatingActionButton buttonAddPres, @NonNull MaterialButton radioActivo,
      @NonNull MaterialButton radioArchivado) {
    this.rootView = rootView;
    this.RecyclerPresupuestos = RecyclerPresupuestos;
    this.ToggleLayout = ToggleLayout;
    this.buttonAddPres = buttonAddPres;
    this.radioActivo = radioActivo;
    this.radioArchivado = radioArchivado;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresupuestosBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresupuestosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attachToParent is true, so parent
    // only supplies layout parameters here and the addView below does the attaching. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_presupuestos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresupuestosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in this fixed order, so when several are absent only the first is
      // reported; for example, RecyclerPresupuestos is named before button_add_pres.
      id = R.id.RecyclerPresupuestos;
      RecyclerView RecyclerPresupuestos = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerPresupuestos == null) {
        break missingId;
      }

      id = R.id.ToggleLayout;
      MaterialButtonToggleGroup ToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ToggleLayout == null) {
        break missingId;
      }

      id = R.id.button_add_pres;
      ExtendedFloatingActionButton buttonAddPres = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPres == null) {
        break missingId;
      }

      id = R.id.radio_activo;
      MaterialButton radioActivo = ViewBindings.findChildViewById(rootView, id);
      if (radioActivo == null) {
        break missingId;
      }

      id = R.id.radio_archivado;
      MaterialButton radioArchivado = ViewBindings.findChildViewById(rootView, id);
      if (radioArchivado == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new FragmentPresupuestosBinding((ConstraintLayout) rootView, RecyclerPresupuestos,
          ToggleLayout, buttonAddPres, radioActivo, radioArchivado);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
