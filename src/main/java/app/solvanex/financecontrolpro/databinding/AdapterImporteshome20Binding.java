/*
 * Binds the views of layout adapter_importeshome_20 to final, typed fields. The inflate overloads
 * create the view tree and pass its root to bind. bind resolves six children in order: Barra,
 * Importe, Nombre_elemento, Space, Space2 and group. It throws on the first one that is absent.
 * This layout has no Icono or IconoCircular but adds Space2. The root must be a ConstraintLayout
 * and doubles as CategoriasAdapter.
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

public final class AdapterImporteshome20Binding implements ViewBinding {
  /**
   * Same object as CategoriasAdapter.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id Barra must be a MaterialDivider, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialDivider Barra;

  @NonNull
  public final ConstraintLayout CategoriasAdapter;

  @NonNull
  public final TextView Importe;

  @NonNull
  public final TextView NombreElemento;

  @NonNull
  public final View Space;

  /**
   * A second spacer view, separate from Space and looked up under its own id.
   */
  @NonNull
  public final View Space2;

  @NonNull
  public final Group group;

  private AdapterImporteshome20Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider Barra, @NonNull ConstraintLayout CategoriasAdapter,
      @NonNull TextView Importe, @NonNull TextView NombreElemento, @NonNull View Space,
      @NonNull View Space2, @NonNull Group group) {
    this.rootView = rootView;
    this.Barra = Barra;
    this.CategoriasAdapter = CategoriasAdapter;
    this.Importe = Importe;
    this.NombreElemento = NombreElemento;
    this.Space = Space;
    this.Space2 = Space2;
    this.group = group;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImporteshome20Binding inflate(@NonNull LayoutInflater inflater) {
    // The root returned is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImporteshome20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so that this call returns the new root instead of the parent.
    View root = inflater.inflate(R.layout.adapter_importeshome_20, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImporteshome20Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.Barra;
      MaterialDivider Barra = ViewBindings.findChildViewById(rootView, id);
      if (Barra == null) {
        break missingId;
      }

      // Casting the root is how the ConstraintLayout requirement is enforced; any other root class
      // throws ClassCastException.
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

      id = R.id.Space2;
      // Checked after Space, so if both spacers are missing the message names Space.
      View Space2 = ViewBindings.findChildViewById(rootView, id);
      if (Space2 == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // All six lookups succeeded, so the constructor gets no null argument.
      return new AdapterImporteshome20Binding((ConstraintLayout) rootView, Barra, CategoriasAdapter,
          Importe, NombreElemento, Space, Space2, group);
    }
    // Yields e.g. "app.solvanex.financecontrolpro:id/Space2" when Space2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only this one missing view is named, even if later ones were absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
