/*
 * Binds the views of layout adapter_importeshome_12 to final, typed fields so that callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds each required child in a fixed order and throws on the first one that is
 * absent. Only bind calls the private constructor, so an instance exists only when every view was
 * found. The root must be a ConstraintLayout, and CategoriasAdapter is that same root object, not
 * a separate child.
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

public final class AdapterImporteshome12Binding implements ViewBinding {
  /**
   * Holds the same object as CategoriasAdapter; getRoot hands it out typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MaterialDivider, so the view with id Barra in the layout must be of that class or
   * bind fails.
   */
  @NonNull
  public final MaterialDivider Barra;

  /**
   * Not found by id: bind assigns the root view itself here.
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

  private AdapterImporteshome12Binding(@NonNull ConstraintLayout rootView,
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
  public static AdapterImporteshome12Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImporteshome12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true, because inflate with
    // attachment would return the parent instead of the new root. The parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.adapter_importeshome_12, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImporteshome12Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.Barra;
      // findChildViewById returns a generic type. A view found under this id but of another class
      // throws ClassCastException at this assignment instead of breaking out of the block.
      MaterialDivider Barra = ViewBindings.findChildViewById(rootView, id);
      if (Barra == null) {
        break missingId;
      }

      // This cast is the only check on the root's type, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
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

      // The field name NombreElemento differs from its id Nombre_elemento, so renaming either one
      // leaves the other unchanged.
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

      // Reached only after all seven lookups succeed, so no field of the new binding is null.
      return new AdapterImporteshome12Binding((ConstraintLayout) rootView, Barra,
          CategoriasAdapter, Icono, IconoCircular, Importe, NombreElemento, Space, group);
    }
    // getResourceName gives the full name, e.g. "app.solvanex.financecontrolpro:id/Barra" for a
    // missing Barra.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. If Icono and Importe are both absent, the block stops
    // at Icono and the message names only Icono.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
