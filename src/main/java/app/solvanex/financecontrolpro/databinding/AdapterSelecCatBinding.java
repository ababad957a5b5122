/*
 * Gives typed access to the views of the adapter_selec_cat layout. inflate builds the view tree
 * and passes its root to bind. bind finds each required child by id and hands them all to the
 * private constructor, and it can also wrap a tree inflated elsewhere. All fields are final, so a
 * binding stays tied to the tree it was built from.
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

public final class AdapterSelecCatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than by an id
   * lookup, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout CategoriasAdapter;

  @NonNull
  public final ImageView Icono;

  @NonNull
  public final CardView IconoCircular;

  @NonNull
  public final TextView NombCategoria;

  @NonNull
  public final TextView TipoCat;

  private AdapterSelecCatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CategoriasAdapter, @NonNull ImageView Icono,
      @NonNull CardView IconoCircular, @NonNull TextView NombCategoria, @NonNull TextView TipoCat) {
    this.rootView = rootView;
    this.CategoriasAdapter = CategoriasAdapter;
    this.Icono = Icono;
    this.IconoCircular = IconoCircular;
    this.NombCategoria = NombCategoria;
    this.TipoCat = TipoCat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelecCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToParent false and added afterwards. Passing parent still lets
   * it supply the root's layout params even when the root is not attached. parent must be non-null
   * whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static AdapterSelecCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_selec_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelecCatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // If the inflated root is not a ConstraintLayout, this cast throws ClassCastException before
      // any lookup runs.
      ConstraintLayout CategoriasAdapter = (ConstraintLayout) rootView;

      // id is set before each lookup, so a failed lookup leaves it naming the first missing view
      // in this order. For example, a tree lacking both IconoCircular and Tipo_cat reports only
      // IconoCircular.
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

      id = R.id.NombCategoria;
      TextView NombCategoria = ViewBindings.findChildViewById(rootView, id);
      if (NombCategoria == null) {
        break missingId;
      }

      id = R.id.Tipo_cat;
      TextView TipoCat = ViewBindings.findChildViewById(rootView, id);
      if (TipoCat == null) {
        break missingId;
      }

      return new AdapterSelecCatBinding((ConstraintLayout) rootView, CategoriasAdapter, Icono,
          IconoCircular, NombCategoria, TipoCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
