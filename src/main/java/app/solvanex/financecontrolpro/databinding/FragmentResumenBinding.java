/*
 * Wraps the inflated fragment_resumen layout, exposing its ConstraintLayout root and twelve child
 * views, from a RecyclerView, toggle group and buttons to three Spinners and two TextViews, as
 * public final fields. The inflate overloads create the view tree and hand it to bind, while bind
 * alone can wrap a tree inflated elsewhere. bind looks up all twelve children by id and throws if
 * any one is absent, so a returned binding has every field non-null. Apart from getRoot, instances
 * carry no behaviour of their own.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

/**
 * Layout helpers such as guideline and linearLayout2 are required just like the interactive views,
 * so removing either from the layout makes bind throw.
 */
public final class FragmentResumenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView RecyclerGrafico;

  @NonNull
  public final MaterialButtonToggleGroup botonestipograf;

  @NonNull
  public final MaterialButton botongraph1;

  @NonNull
  public final MaterialButton botongraph2;

  @NonNull
  public final MaterialCardView canvas;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final Spinner spinnerFecha;

  @NonNull
  public final Spinner spinnerTipo;

  @NonNull
  public final Spinner spinnerTramo;

  @NonNull
  public final TextView textoError;

  @NonNull
  public final TextView textoResumen;

  /**
   * Private; bind is its only caller and passes the views in the same order as the field
   * declarations.
   */
  private FragmentResumenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RecyclerGrafico, @NonNull MaterialButtonToggleGroup botonestipograf,
      @NonNull MaterialButton botongraph1, @NonNull MaterialButton botongraph2,
      @NonNull MaterialCardView canvas, @NonNull Guideline guideline,
      @NonNull LinearLayout linearLayout2, @NonNull Spinner spinnerFecha,
      @NonNull Spinner spinnerTipo, @NonNull Spinner spinnerTramo, @NonNull TextView textoError,
      @NonNull TextView textoResumen) {
    this.rootView = rootView;
    this.RecyclerGrafico = RecyclerGrafico;
    this.botonestipograf = botonestipograf;
    this.botongraph1 = botongraph1;
    this.botongraph2 = botongraph2;
    this.canvas = canvas;
    this.guideline = guideline;
    this.linearLayout2 = linearLayout2;
    this.spinnerFecha = spinnerFecha;
    this.spinnerTipo = spinnerTipo;
    this.spinnerTramo = spinnerTramo;
    this.textoError = textoError;
    this.textoResumen = textoResumen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already typed as ConstraintLayout through the cast in
    // bind.
    return rootView;
  }

  @NonNull
  public static FragmentResumenBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only provides layout parameters and attaching happens
    // through the explicit addView. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_resumen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The twelve lookups run in a fixed order. For example, if both spinner_tipo and texto_error
      // were missing, the break at spinner_tipo leaves id holding that resource id, and
      // texto_error is never checked.
      id = R.id.RecyclerGrafico;
      RecyclerView RecyclerGrafico = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerGrafico == null) {
        break missingId;
      }

      id = R.id.botonestipograf;
      MaterialButtonToggleGroup botonestipograf = ViewBindings.findChildViewById(rootView, id);
      if (botonestipograf == null) {
        break missingId;
      }

      id = R.id.botongraph1;
      MaterialButton botongraph1 = ViewBindings.findChildViewById(rootView, id);
      if (botongraph1 == null) {
        break missingId;
      }

      id = R.id.botongraph2;
      MaterialButton botongraph2 = ViewBindings.findChildViewById(rootView, id);
      if (botongraph2 == null) {
        break missingId;
      }

      id = R.id.canvas;
      MaterialCardView canvas = ViewBindings.findChildViewById(rootView, id);
      if (canvas == null) {
        break missingId;
      }

      // A Guideline is itself a View, so it is found by the same id lookup as the widgets.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.spinner_fecha;
      Spinner spinnerFecha = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFecha == null) {
        break missingId;
      }

      id = R.id.spinner_tipo;
      Spinner spinnerTipo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipo == null) {
        break missingId;
      }

      id = R.id.spinner_tramo;
      Spinner spinnerTramo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTramo == null) {
        break missingId;
      }

      id = R.id.texto_error;
      TextView textoError = ViewBindings.findChildViewById(rootView, id);
      if (textoError == null) {
        break missingId;
      }

      id = R.id.texto_resumen;
      TextView textoResumen = ViewBindings.findChildViewById(rootView, id);
      if (textoResumen == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all twelve children exist.
      return new FragmentResumenBinding((ConstraintLayout) rootView, RecyclerGrafico,
          botonestipograf, botongraph1, botongraph2, canvas, guideline, linearLayout2, spinnerFecha,
          spinnerTipo, spinnerTramo, textoError, textoResumen);
    }
    // Reached only through a break. id still holds the failing resource id because each assignment
    // happens before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
