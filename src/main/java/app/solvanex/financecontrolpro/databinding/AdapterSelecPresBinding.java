/*
 * Gives typed access to the views of the adapter_selec_pres layout. inflate produces the tree and
 * passes its root to bind. bind resolves the three child views by id, then takes the root itself,
 * and gives them all to the private constructor. The root cast cannot report a missing id; it
 * throws ClassCastException when the root is not a ConstraintLayout.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

public final class AdapterSelecPresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView Icono;

  @NonNull
  public final CardView IconoCircular;

  @NonNull
  public final TextView NombPresupuesto;

  /**
   * This is the same ConstraintLayout as rootView, exposed as its own field.
   */
  @NonNull
  public final ConstraintLayout PresupuestosAdapter;

  private AdapterSelecPresBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView Icono,
      @NonNull CardView IconoCircular, @NonNull TextView NombPresupuesto,
      @NonNull ConstraintLayout PresupuestosAdapter) {
    this.rootView = rootView;
    this.Icono = Icono;
    this.IconoCircular = IconoCircular;
    this.NombPresupuesto = NombPresupuesto;
    this.PresupuestosAdapter = PresupuestosAdapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelecPresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate for layout params, but the root is attached here, not by the
   * inflater. A null parent with attachToParent true ends in a NullPointerException from addView.
   */
  @NonNull
  public static AdapterSelecPresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_selec_pres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelecPresBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The first lookup that returns null leaves the block with id still holding its id. For
      // example, a missing IconoCircular skips the NombPresupuesto lookup and is the one reported.
      id = R.id.Icono;
      ImageView Icono = ViewBindings.findChildViewById(rootView, id);
      if (Icono == null) {
        break missingId;
      }

      id = R.id.IconoCircular;
      CardView IconoCircular = ViewBindings.findChildViewById(rootView, id);
      if (IconoCircular == null) {
        break missingId;
      }

      id = R.id.NombPresupuesto;
      TextView NombPresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (NombPresupuesto == null) {
        break missingId;
      }

      // The cast comes after the lookups. So a tree that has both the wrong root type and a
      // missing child reports the missing id, not a ClassCastException.
      ConstraintLayout PresupuestosAdapter = (ConstraintLayout) rootView;

      return new AdapterSelecPresBinding((ConstraintLayout) rootView, Icono, IconoCircular,
          NombPresupuesto, PresupuestosAdapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
