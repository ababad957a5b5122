/*
 * Binds the adapter_importeshome_11 layout: the ConstraintLayout root, also exposed as
 * CategoriasAdapter, and seven required descendants found by id. inflate creates the tree and
 * calls bind, which checks Barra, Icono, IconoCircular, Importe, Nombre_elemento, Space and group
 * in that order. bind returns an immutable holder only if each is present. The first missing id
 * ends the search with a NullPointerException naming it.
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

import com.google.android.material.divider.MaterialDivider;

public final class AdapterImporteshome11Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider Barra;

  @NonNull
  public final ConstraintLayout CategoriasAdapter;

  @NonNull
  public final ImageView Icono;

  /**
   * Declared as CardView, so bind's generic lookup result is cast to that type; a view of another
   * type under this id throws ClassCastException.
   */
  @NonNull
  public final CardView IconoCircular;

  @NonNull
  public final TextView Importe;

  @NonNull
  public final TextView NombreElemento;

  /**
   * Plain View, so any view type may carry the Space id.
   */
  @NonNull
  public final View Space;

  /**
   * ConstraintLayout helper controlling visibility of its referenced views.
   */
  @NonNull
  public final Group group;

  private AdapterImporteshome11Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider Barra, @NonNull ConstraintLayout CategoriasAdapter,
      @NonNull ImageView Icono, @NonNull CardView IconoCircular, @NonNull TextView Importe,
      @NonNull TextView NombreElemento, @NonNull View Space, @NonNull Group group) {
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
  public static AdapterImporteshome11Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImporteshome11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, not the parent; attaching is then
    // optional and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_importeshome_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImporteshome11Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, leaving id on that view.
    missingId: {
      id = R.id.Barra;
      MaterialDivider Barra = ViewBindings.findChildViewById(rootView, id);
      if (Barra == null) {
        break missingId;
      }

      // The root is cast instead of looked up, since findChildViewById inspects only descendants.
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

      // Reached only after all seven lookups succeed; the same root fills both rootView and
      // CategoriasAdapter.
      return new AdapterImporteshome11Binding((ConstraintLayout) rootView, Barra,
          CategoriasAdapter, Icono, IconoCircular, Importe, NombreElemento, Space, group);
    }
    // If Icono were missing, id would be R.id.Icono here, even when later views such as group were
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
