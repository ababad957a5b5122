/*
 * Binds the views of layout adapter_importeshome_13 to final, typed fields. An inflate overload
 * builds the tree and passes its root to bind. bind looks up seven children by id in order, stops
 * at the first one that is missing, and then throws with that view's resource name. An instance
 * can only come from bind, so every field it holds refers to a found view. The root must be a
 * ConstraintLayout and also serves as CategoriasAdapter.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

public final class AdapterImporteshome13Binding implements ViewBinding {
  /**
   * The same object as CategoriasAdapter, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the id Barra satisfies bind.
   */
  @NonNull
  public final View Barra;

  @NonNull
  public final ConstraintLayout CategoriasAdapter;

  @NonNull
  public final ImageView Icono;

  @NonNull
  public final CardView IconoCircular;

  @NonNull
  public final TextView Importe;

  @NonNull
  public final TextView NombreElemento;

  @NonNull
  public final View Space;

  @NonNull
  public final Group group;

  private AdapterImporteshome13Binding(@NonNull ConstraintLayout rootView, @NonNull View Barra,
      @NonNull ConstraintLayout CategoriasAdapter, @NonNull ImageView Icono,
      @NonNull CardView IconoCircular, @NonNull TextView Importe, @NonNull TextView NombreElemento,
      @NonNull View Space, @NonNull Group group) {
    this.rootView = rootView;
    this.Barra = Barra;
    this.CategoriasAdapter = CategoriasAdapter;
    this.Icono = Icono;
    this.IconoCircular = IconoCircular;
    this.Importe = Importe;
    this.NombreElemento = NombreElemento;
    this.Space = Space;
    this.group = group;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImporteshome13Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImporteshome13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of this call so that it returns the new root rather than the parent,
    // while the parent still provides layout params.
    View root = inflater.inflate(R.layout.adapter_importeshome_13, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImporteshome13Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.Barra;
      // No cast is involved beyond View, so only a missing id, not a class mismatch, can stop bind
      // at this step.
      View Barra = ViewBindings.findChildViewById(rootView, id);
      if (Barra == null) {
        break missingId;
      }

      // The root is reused as CategoriasAdapter; a root of any other class fails this cast with
      // ClassCastException.
      ConstraintLayout CategoriasAdapter = (ConstraintLayout) rootView;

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

      id = R.id.Importe;
      // Views later in the order are only searched once every earlier one was found.
      TextView Importe = ViewBindings.findChildViewById(rootView, id);
      if (Importe == null) {
        break missingId;
      }

      id = R.id.Nombre_elemento;
      TextView NombreElemento = ViewBindings.findChildViewById(rootView, id);
      if (NombreElemento == null) {
        break missingId;
      }

      id = R.id.Space;
      View Space = ViewBindings.findChildViewById(rootView, id);
      if (Space == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // Every lookup has passed at this point, so the constructor receives seven found children
      // plus the root twice.
      return new AdapterImporteshome13Binding((ConstraintLayout) rootView, Barra,
          CategoriasAdapter, Icono, IconoCircular, Importe, NombreElemento, Space, group);
    }
    // The message carries the full resource name, e.g. "app.solvanex.financecontrolpro:id/Icono".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the full resource name, not a lookup
    // failure returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
