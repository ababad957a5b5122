/*
 * Binds the views of layout adapter_limites to final, typed fields. inflate builds the tree and
 * passes its root to bind. bind looks up nine children in order: Icono, IconoCircular, Limite,
 * Limites_adapter, NombCategoria, TipoLimite, card, edit_limite and progressBar. It throws on the
 * first one that is absent. Here the root is a LinearLayout, and the ConstraintLayout
 * LimitesAdapter is a separate child found by id rather than the root itself.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

import com.google.android.material.card.MaterialCardView;

public final class AdapterLimitesBinding implements ViewBinding {
  /**
   * The inflated root, which bind requires to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView Icono;

  @NonNull
  public final CardView IconoCircular;

  @NonNull
  public final TextView Limite;

  /**
   * A descendant looked up under id Limites_adapter, unlike the Importeshome bindings where the
   * ConstraintLayout is the root.
   */
  @NonNull
  public final ConstraintLayout LimitesAdapter;

  @NonNull
  public final TextView NombCategoria;

  @NonNull
  public final TextView TipoLimite;

  /**
   * Must be a MaterialCardView in the layout, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageButton editLimite;

  /**
   * The lookup fails with ClassCastException unless the view with this id is a ProgressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  private AdapterLimitesBinding(@NonNull LinearLayout rootView, @NonNull ImageView Icono,
      @NonNull CardView IconoCircular, @NonNull TextView Limite,
      @NonNull ConstraintLayout LimitesAdapter, @NonNull TextView NombCategoria,
      @NonNull TextView TipoLimite, @NonNull MaterialCardView card,
      @NonNull ImageButton editLimite, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.Icono = Icono;
    this.IconoCircular = IconoCircular;
    this.Limite = Limite;
    this.LimitesAdapter = LimitesAdapter;
    this.NombCategoria = NombCategoria;
    this.TipoLimite = TipoLimite;
    this.card = card;
    this.editLimite = editLimite;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLimitesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLimitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of this call so that inflate returns the new root instead of the
    // parent.
    View root = inflater.inflate(R.layout.adapter_limites, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLimitesBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Unlike the Importeshome bindings, bind does not touch the root's type before this lookup;
      // the LinearLayout cast happens only at construction.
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

      id = R.id.Limites_adapter;
      // Looked up by id like any other child, so this ConstraintLayout can sit anywhere below the
      // root.
      ConstraintLayout LimitesAdapter = ViewBindings.findChildViewById(rootView, id);
      if (LimitesAdapter == null) {
        break missingId;
      }

      id = R.id.NombCategoria;
      TextView NombCategoria = ViewBindings.findChildViewById(rootView, id);
      if (NombCategoria == null) {
        break missingId;
      }

      id = R.id.TipoLimite;
      TextView TipoLimite = ViewBindings.findChildViewById(rootView, id);
      if (TipoLimite == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.edit_limite;
      // The field editLimite comes from id edit_limite; a change to either name must be matched in
      // this code.
      ImageButton editLimite = ViewBindings.findChildViewById(rootView, id);
      if (editLimite == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, so a root that is not a LinearLayout throws
      // ClassCastException after all nine lookups have passed.
      return new AdapterLimitesBinding((LinearLayout) rootView, Icono, IconoCircular, Limite,
          LimitesAdapter, NombCategoria, TipoLimite, card, editLimite, progressBar);
    }
    // For example, "app.solvanex.financecontrolpro:id/edit_limite" when the edit button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
