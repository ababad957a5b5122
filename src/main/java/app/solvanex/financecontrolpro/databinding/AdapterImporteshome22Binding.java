/*
 * Binds the views of layout adapter_importeshome_22 to final, typed fields. inflate creates the
 * tree and passes its root to bind. bind casts the root first, then looks up Icono, IconoCircular,
 * Importe, Nombre_elemento, Space and group in order. It throws with the resource name of the
 * first view not found. Unlike its sibling layouts, this one has no Barra. The root must be a
 * ConstraintLayout and doubles as CategoriasAdapter.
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

public final class AdapterImporteshome22Binding implements ViewBinding {
  /**
   * Same object as CategoriasAdapter; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself rather than a child found by id.
   */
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

  private AdapterImporteshome22Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CategoriasAdapter, @NonNull ImageView Icono,
      @NonNull CardView IconoCircular, @NonNull TextView Importe, @NonNull TextView NombreElemento,
      @NonNull View Space, @NonNull Group group) {
    this.rootView = rootView;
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
  public static AdapterImporteshome22Binding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImporteshome22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is skipped here so that the call returns the new root instead of the parent.
    View root = inflater.inflate(R.layout.adapter_importeshome_22, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImporteshome22Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // With no Barra to check, this cast runs before any lookup, so a root that is not a
      // ConstraintLayout fails at once with ClassCastException.
      ConstraintLayout CategoriasAdapter = (ConstraintLayout) rootView;

      id = R.id.Icono;
      // A view with id Icono that is not an ImageView throws ClassCastException here instead of
      // breaking out.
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
      // Space is typed as plain View, so any class of view with this id is accepted.
      View Space = ViewBindings.findChildViewById(rootView, id);
      if (Space == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // All six lookups succeeded, so every constructor argument is non-null.
      return new AdapterImporteshome22Binding((ConstraintLayout) rootView, CategoriasAdapter, Icono,
          IconoCircular, Importe, NombreElemento, Space, group);
    }
    // Names the view in full, e.g. "app.solvanex.financecontrolpro:id/group".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name reports a missing view; later missing
    // views go unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
