/*
 * Binds the adapter_importeshome_10 layout, whose ConstraintLayout root doubles as the
 * CategoriasAdapter field. bind resolves five descendants by id, Barra, Importe, Nombre_elemento,
 * Space and group, in that order. It builds the holder only if all exist and otherwise throws a
 * NullPointerException that names the first missing id.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

import com.google.android.material.divider.MaterialDivider;

public final class AdapterImporteshome10Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider Barra;

  @NonNull
  public final ConstraintLayout CategoriasAdapter;

  @NonNull
  public final TextView Importe;

  @NonNull
  public final TextView NombreElemento;

  /**
   * Typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View Space;

  /**
   * A ConstraintLayout Group, which sets visibility for the views it references rather than
   * drawing anything itself.
   */
  @NonNull
  public final Group group;

  private AdapterImporteshome10Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider Barra, @NonNull ConstraintLayout CategoriasAdapter,
      @NonNull TextView Importe, @NonNull TextView NombreElemento, @NonNull View Space,
      @NonNull Group group) {
    this.rootView = rootView;
    this.Barra = Barra;
    this.CategoriasAdapter = CategoriasAdapter;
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
  public static AdapterImporteshome10Binding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root whose XML layout params are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImporteshome10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used just for LayoutParams; a true attachToParent needs it non-null for addView.
    View root = inflater.inflate(R.layout.adapter_importeshome_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImporteshome10Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Barra;
      MaterialDivider Barra = ViewBindings.findChildViewById(rootView, id);
      if (Barra == null) {
        break missingId;
      }

      // Cast from the root between two id lookups. It needs no id because findChildViewById never
      // matches the root, and it throws ClassCastException if the root is another type.
      ConstraintLayout CategoriasAdapter = (ConstraintLayout) rootView;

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

      return new AdapterImporteshome10Binding((ConstraintLayout) rootView, Barra,
          CategoriasAdapter, Importe, NombreElemento, Space, group);
    }
    // With Barra present but Space absent, id here is R.id.Space and the message ends with
    // id/Space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
