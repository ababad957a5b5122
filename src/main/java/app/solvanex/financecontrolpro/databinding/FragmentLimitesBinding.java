/*
 * Wraps a tree inflated from fragment_limites and holds typed references to eleven of its views
 * plus the root ConstraintLayout. Callers obtain an instance from inflate, which creates the tree
 * and delegates, or from bind on an existing tree. bind resolves all eleven ids first, so a
 * returned instance never has a null field. The spinner_fecha id also appears in another binding,
 * but each binding searches only its own root, so the two do not conflict.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Creatable only through bind, because the constructor is private.
 */
public final class FragmentLimitesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView RecyclerAhorro;

  @NonNull
  public final RecyclerView RecyclerCategorias;

  @NonNull
  public final MaterialButtonToggleGroup ToggleLayout;

  @NonNull
  public final TextView cabeceraAhorro;

  @NonNull
  public final TextView cabeceraGasto;

  @NonNull
  public final ImageButton editLimiteahorro;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final MaterialButton radioActual;

  @NonNull
  public final MaterialButton radioHistorico;

  @NonNull
  public final Spinner spinnerFecha;

  @NonNull
  public final Spinner spinnerTipoLim;

  /**
   * Accepts the references without checks and relies on bind to pass only views it has found.
   */
  private FragmentLimitesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RecyclerAhorro, @NonNull RecyclerView RecyclerCategorias,
      @NonNull MaterialButtonToggleGroup ToggleLayout, @NonNull TextView cabeceraAhorro,
      @NonNull TextView cabeceraGasto, @NonNull ImageButton editLimiteahorro,
      @NonNull LinearLayout linearLayout2, @NonNull MaterialButton radioActual,
      @NonNull MaterialButton radioHistorico, @NonNull Spinner spinnerFecha,
      @NonNull Spinner spinnerTipoLim) {
    this.rootView = rootView;
    this.RecyclerAhorro = RecyclerAhorro;
    this.RecyclerCategorias = RecyclerCategorias;
    this.ToggleLayout = ToggleLayout;
    this.cabeceraAhorro = cabeceraAhorro;
    this.cabeceraGasto = cabeceraGasto;
    this.editLimiteahorro = editLimiteahorro;
    this.linearLayout2 = linearLayout2;
    this.radioActual = radioActual;
    this.radioHistorico = radioHistorico;
    this.spinnerFecha = spinnerFecha;
    this.spinnerTipoLim = spinnerTipoLim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot false defers attaching to the step
    // below.
    View root = inflater.inflate(R.layout.fragment_limites, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitesBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.RecyclerAhorro;
      // findChildViewById looks below rootView and gives null for a missing id, which triggers the
      // break to the shared error path.
      RecyclerView RecyclerAhorro = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerAhorro == null) {
        break missingId;
      }

      id = R.id.RecyclerCategorias;
      RecyclerView RecyclerCategorias = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerCategorias == null) {
        break missingId;
      }

      id = R.id.ToggleLayout;
      MaterialButtonToggleGroup ToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ToggleLayout == null) {
        break missingId;
      }

      id = R.id.cabecera_ahorro;
      TextView cabeceraAhorro = ViewBindings.findChildViewById(rootView, id);
      if (cabeceraAhorro == null) {
        break missingId;
      }

      id = R.id.cabecera_gasto;
      TextView cabeceraGasto = ViewBindings.findChildViewById(rootView, id);
      if (cabeceraGasto == null) {
        break missingId;
      }

      id = R.id.edit_limiteahorro;
      ImageButton editLimiteahorro = ViewBindings.findChildViewById(rootView, id);
      if (editLimiteahorro == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.radio_actual;
      MaterialButton radioActual = ViewBindings.findChildViewById(rootView, id);
      if (radioActual == null) {
        break missingId;
      }

      id = R.id.radio_historico;
      MaterialButton radioHistorico = ViewBindings.findChildViewById(rootView, id);
      if (radioHistorico == null) {
        break missingId;
      }

      id = R.id.spinner_fecha;
      Spinner spinnerFecha = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFecha == null) {
        break missingId;
      }

      id = R.id.spinner_tipo_lim;
      Spinner spinnerTipoLim = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipoLim == null) {
        break missingId;
      }

      // The cast assumes fragment_limites has a ConstraintLayout root; any other type throws
      // ClassCastException at this point.
      return new FragmentLimitesBinding((ConstraintLayout) rootView, RecyclerAhorro,
          RecyclerCategorias, ToggleLayout, cabeceraAhorro, cabeceraGasto, editLimiteahorro,
          linearLayout2, radioActual, radioHistorico, spinnerFecha, spinnerTipoLim);
    }
    // getResourceName needs id to exist in the app's resources. The message then reads like
    // "app.solvanex.financecontrolpro:id/spinner_tipo_lim".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
