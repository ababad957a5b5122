/*
 * Gives typed access to the views of the adapter_elemgrafico layout, whose root is a
 * ConstraintLayout. bind reuses that root as the ElementosgraficAdapter field and looks up five
 * descendants by id in order. All five must exist for an instance to be returned; otherwise a
 * NullPointerException names the first one missing.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

import com.google.android.material.card.MaterialCardView;

public final class AdapterElemgraficoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view, not a separate child; bind assigns it from the cast root.
   */
  @NonNull
  public final ConstraintLayout ElementosgraficAdapter;

  @NonNull
  public final ConstraintLayout ElementosgraficInside;

  @NonNull
  public final ImageView Icono;

  @NonNull
  public final MaterialCardView IconoCircular;

  @NonNull
  public final TextView NombElemento;

  @NonNull
  public final TextView Numero;

  private AdapterElemgraficoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ElementosgraficAdapter,
      @NonNull ConstraintLayout ElementosgraficInside, @NonNull ImageView Icono,
      @NonNull MaterialCardView IconoCircular, @NonNull TextView NombElemento,
      @NonNull TextView Numero) {
    this.rootView = rootView;
    this.ElementosgraficAdapter = ElementosgraficAdapter;
    this.ElementosgraficInside = ElementosgraficInside;
    this.Icono = Icono;
    this.IconoCircular = IconoCircular;
    this.NombElemento = NombElemento;
    this.Numero = Numero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterElemgraficoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached, without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterElemgraficoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for LayoutParams; a true attachToParent needs it non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.adapter_elemgrafico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterElemgraficoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by casting rather than by id because findChildViewById skips the root. No id is
      // assigned first, so this step can never be the one reported, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout ElementosgraficAdapter = (ConstraintLayout) rootView;

      // If Elementosgrafic_inside and Numero were both missing, the block would exit right here
      // with id set to R.id.Elementosgrafic_inside.
      id = R.id.Elementosgrafic_inside;
      ConstraintLayout ElementosgraficInside = ViewBindings.findChildViewById(rootView, id);
      if (ElementosgraficInside == null) {
        break missingId;
      }

      id = R.id.Icono;
      ImageView Icono = ViewBindings.findChildViewById(rootView, id);
      if (Icono == null) {
        break missingId;
      }

      id = R.id.IconoCircular;
      MaterialCardView IconoCircular = ViewBindings.findChildViewById(rootView, id);
      if (IconoCircular == null) {
        break missingId;
      }

      id = R.id.NombElemento;
      TextView NombElemento = ViewBindings.findChildViewById(rootView, id);
      if (NombElemento == null) {
        break missingId;
      }

      id = R.id.Numero;
      TextView Numero = ViewBindings.findChildViewById(rootView, id);
      if (Numero == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as ElementosgraficAdapter, so both fields refer
      // to one view.
      return new AdapterElemgraficoBinding((ConstraintLayout) rootView, ElementosgraficAdapter,
          ElementosgraficInside, Icono, IconoCircular, NombElemento, Numero);
    }
    // Names the first of the five looked-up ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
