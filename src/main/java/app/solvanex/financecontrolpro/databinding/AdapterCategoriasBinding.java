/*
 * Gives typed access to the views of the adapter_categorias layout. Either inflate overload builds
 * the view tree and passes it to bind. bind finds ten required descendants by id in a fixed order
 * and, when all are present, stores them with the root in an immutable instance. The first absent
 * id ends the search with a NullPointerException naming it, and a root that is not a LinearLayout
 * fails at the cast.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

import com.google.android.material.card.MaterialCardView;

public final class AdapterCategoriasBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; every public field is a descendant found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout CategoriasAdapter;

  @NonNull
  public final ImageView Icono;

  @NonNull
  public final CardView IconoCircular;

  @NonNull
  public final TextView Limite;

  @NonNull
  public final TextView NombCategoria;

  @NonNull
  public final TextView TextLimite;

  @NonNull
  public final TextView TipoCat;

  @NonNull
  public final TextView TipoLim;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageButton editCategoria;

  private AdapterCategoriasBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout CategoriasAdapter, @NonNull ImageView Icono,
      @NonNull CardView IconoCircular, @NonNull TextView Limite, @NonNull TextView NombCategoria,
      @NonNull TextView TextLimite, @NonNull TextView TipoCat, @NonNull TextView TipoLim,
      @NonNull MaterialCardView card, @NonNull ImageButton editCategoria) {
    this.rootView = rootView;
    this.CategoriasAdapter = CategoriasAdapter;
    this.Icono = Icono;
    this.IconoCircular = IconoCircular;
    this.Limite = Limite;
    this.NombCategoria = NombCategoria;
    this.TextLimite = TextLimite;
    this.TipoCat = TipoCat;
    this.TipoLim = TipoLim;
    this.card = card;
    this.editCategoria = editCategoria;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCategoriasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build LayoutParams for the root, so its layout_*
    // attributes take effect only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCategoriasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve LayoutParams. Attaching stays false so the inflater
    // returns the inflated root, not the parent, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.adapter_categorias, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, as it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCategoriasBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      // findChildViewById searches only beneath rootView, so every id here must be on a
      // descendant. Lookups stop at the first gap: if Icono and Limite were both absent, the block
      // exits with id equal to R.id.Icono.
      id = R.id.Categorias_adapter;
      ConstraintLayout CategoriasAdapter = ViewBindings.findChildViewById(rootView, id);
      if (CategoriasAdapter == null) {
        break missingId;
      }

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

      id = R.id.Limite;
      TextView Limite = ViewBindings.findChildViewById(rootView, id);
      if (Limite == null) {
        break missingId;
      }

      id = R.id.NombCategoria;
      TextView NombCategoria = ViewBindings.findChildViewById(rootView, id);
      if (NombCategoria == null) {
        break missingId;
      }

      id = R.id.Text_limite;
      TextView TextLimite = ViewBindings.findChildViewById(rootView, id);
      if (TextLimite == null) {
        break missingId;
      }

      id = R.id.Tipo_cat;
      TextView TipoCat = ViewBindings.findChildViewById(rootView, id);
      if (TipoCat == null) {
        break missingId;
      }

      id = R.id.Tipo_lim;
      TextView TipoLim = ViewBindings.findChildViewById(rootView, id);
      if (TipoLim == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.edit_categoria;
      ImageButton editCategoria = ViewBindings.findChildViewById(rootView, id);
      if (editCategoria == null) {
        break missingId;
      }

      return new AdapterCategoriasBinding((LinearLayout) rootView, CategoriasAdapter, Icono,
          IconoCircular, Limite, NombCategoria, TextLimite, TipoCat, TipoLim, card, editCategoria);
    }
    // getResourceName returns the package:type/entry form, so a missing edit_categoria is reported
    // with a name ending in id/edit_categoria.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
