/*
 * Binds a tree inflated from fragment_detalle and holds typed references to its thirteen
 * id-bearing views plus the root ConstraintLayout. The two inflate overloads create the tree and
 * pass it to bind, and bind can also be called on a tree that is already inflated. bind resolves
 * every id before calling the private constructor, so an instance exists only when the whole set
 * of views is present. Ids such as card, button_add_movi and spinner_fecha are searched only
 * within this binding's own root, so other bindings that use the same ids do not interfere.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * bind is the only creator, since the constructor is private.
 */
public final class FragmentDetalleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView RecyclerGastos;

  @NonNull
  public final MaterialButtonToggleGroup botongroupmas;

  @NonNull
  public final MaterialButton botonmas;

  @NonNull
  public final ExtendedFloatingActionButton buttonAddMovi;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView dummyview;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Spinner spinnerCategoria;

  @NonNull
  public final Spinner spinnerCuenta;

  @NonNull
  public final Spinner spinnerFecha;

  @NonNull
  public final Spinner spinnerPresupuesto;

  @NonNull
  public final Spinner spinnerSubtipo;

  @NonNull
  public final Spinner spinnerTipo;

  /**
   * Copies the references in without validating them; bind has already ensured that none is null.
   */
  private FragmentDetalleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RecyclerGastos, @NonNull MaterialButtonToggleGroup botongroupmas,
      @NonNull MaterialButton botonmas, @NonNull ExtendedFloatingActionButton buttonAddMovi,
      @NonNull MaterialCardView card, @NonNull ImageView dummyview,
      @NonNull LinearLayout linearLayout, @NonNull Spinner spinnerCategoria,
      @NonNull Spinner spinnerCuenta, @NonNull Spinner spinnerFecha,
      @NonNull Spinner spinnerPresupuesto, @NonNull Spinner spinnerSubtipo,
      @NonNull Spinner spinnerTipo) {
    this.rootView = rootView;
    this.RecyclerGastos = RecyclerGastos;
    this.botongroupmas = botongroupmas;
    this.botonmas = botonmas;
    this.buttonAddMovi = buttonAddMovi;
    this.card = card;
    this.dummyview = dummyview;
    this.linearLayout = linearLayout;
    this.spinnerCategoria = spinnerCategoria;
    this.spinnerCuenta = spinnerCuenta;
    this.spinnerFecha = spinnerFecha;
    this.spinnerPresupuesto = spinnerPresupuesto;
    this.spinnerSubtipo = spinnerSubtipo;
    this.spinnerTipo = spinnerTipo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create suitable layout params; attachToRoot
    // stays false, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_detalle, parent, false);
    // A true attachToParent together with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetalleBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.RecyclerGastos;
      // Returns null instead of throwing when the id is not found below rootView, which is what
      // lets the break route the failure to a single exception.
      RecyclerView RecyclerGastos = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerGastos == null) {
        break missingId;
      }

      id = R.id.botongroupmas;
      MaterialButtonToggleGroup botongroupmas = ViewBindings.findChildViewById(rootView, id);
      if (botongroupmas == null) {
        break missingId;
      }

      id = R.id.botonmas;
      MaterialButton botonmas = ViewBindings.findChildViewById(rootView, id);
      if (botonmas == null) {
        break missingId;
      }

      id = R.id.button_add_movi;
      ExtendedFloatingActionButton buttonAddMovi = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddMovi == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.dummyview;
      ImageView dummyview = ViewBindings.findChildViewById(rootView, id);
      if (dummyview == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.spinner_categoria;
      Spinner spinnerCategoria = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategoria == null) {
        break missingId;
      }

      id = R.id.spinner_cuenta;
      Spinner spinnerCuenta = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCuenta == null) {
        break missingId;
      }

      id = R.id.spinner_fecha;
      Spinner spinnerFecha = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFecha == null) {
        break missingId;
      }

      id = R.id.spinner_presupuesto;
      Spinner spinnerPresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPresupuesto == null) {
        break missingId;
      }

      id = R.id.spinner_subtipo;
      Spinner spinnerSubtipo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubtipo == null) {
        break missingId;
      }

      id = R.id.spinner_tipo;
      Spinner spinnerTipo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipo == null) {
        break missingId;
      }

      // Needs fragment_detalle's root to be a ConstraintLayout, otherwise the cast throws
      // ClassCastException after all the lookups have passed.
      return new FragmentDetalleBinding((ConstraintLayout) rootView, RecyclerGastos,
          botongroupmas, botonmas, buttonAddMovi, card, dummyview, linearLayout,
          spinnerCategoria, spinnerCuenta, spinnerFecha, spinnerPresupuesto, spinnerSubtipo,
          spinnerTipo);
    }
    // The message carries the full resource name, for example
    // "app.solvanex.financecontrolpro:id/spinner_tipo" when that spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
