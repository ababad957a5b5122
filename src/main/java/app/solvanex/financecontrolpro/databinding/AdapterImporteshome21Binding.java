/*
 * Binds the views of layout adapter_importeshome_21 to final, typed fields. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up Barra, Icono,
 * IconoCircular, Importe, Nombre_elemento, Space and group in that order. It breaks out at the
 * first view not found and throws with its resource name. The private constructor is reached only
 * from bind, so instances never hold a null view. The root must be a ConstraintLayout and is
 * stored both as the root and as CategoriasAdapter.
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

public final class AdapterImporteshome21Binding implements ViewBinding {
  /**
   * Shares its object with CategoriasAdapter; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout's Barra view must be a MaterialDivider for bind to succeed.
   */
  @NonNull
  public final MaterialDivider Barra;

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

  private AdapterImporteshome21Binding(@NonNull ConstraintLayout rootView,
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
  public static AdapterImporteshome21Binding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImporteshome21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that inflate returns the new root, not the parent; the parent, if
    // given, still sizes the root's layout params.
    View root = inflater.inflate(R.layout.adapter_importeshome_21, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachment is requested, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImporteshome21Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.Barra;
      // A view with this id but of another class fails the generic cast with ClassCastException
      // rather than breaking out.
      MaterialDivider Barra = ViewBindings.findChildViewById(rootView, id);
      if (Barra == null) {
        break missingId;
      }

      // The root fills the CategoriasAdapter field directly; a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout CategoriasAdapter = (ConstraintLayout) rootView;

      id = R.id.Icono;
      ImageView Icono = ViewBindings.findChildViewById(rootView, id);
      if (Icono == null) {
        break missingId;
      }

      id = R.id.IconoCircular;
      // IconoCircular is a CardView; Icono is looked up separately and not required to sit inside
      // it by this code.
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
      // Looked up by id Nombre_elemento although the field is named NombreElemento.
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

      // Reached only when all seven views were found.
      return new AdapterImporteshome21Binding((ConstraintLayout) rootView, Barra,
          CategoriasAdapter, Icono, IconoCircular, Importe, NombreElemento, Space, group);
    }
    // For example, "app.solvanex.financecontrolpro:id/Importe" when Importe is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
