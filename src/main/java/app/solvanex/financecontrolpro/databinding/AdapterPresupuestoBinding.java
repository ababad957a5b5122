/*
 * Binds the adapter_presupuesto layout, keeping eight typed child views and the LinearLayout root
 * in final fields. The inflate overloads produce the tree and pass it to bind, which looks up each
 * id in order and constructs the object only after all eight are found. On the first id it cannot
 * resolve, bind throws a NullPointerException naming that resource. This layout includes a
 * ProgressBar, so the required views are not limited to text and image views.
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

public final class AdapterPresupuestoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from an unchecked cast in bind, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Consumido;

  @NonNull
  public final ImageView Icono;

  @NonNull
  public final CardView IconoCircular;

  @NonNull
  public final TextView NombPresupuesto;

  @NonNull
  public final ConstraintLayout PresupuestosAdapter;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageButton editPresupuesto;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private constructor, reached only from bind once every lookup has produced a non-null view.
   */
  private AdapterPresupuestoBinding(@NonNull LinearLayout rootView, @NonNull TextView Consumido,
      @NonNull ImageView Icono, @NonNull CardView IconoCircular, @NonNull TextView NombPresupuesto,
      @NonNull ConstraintLayout PresupuestosAdapter, @NonNull MaterialCardView card,
      @NonNull ImageButton editPresupuesto, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.Consumido = Consumido;
    this.Icono = Icono;
    this.IconoCircular = IconoCircular;
    this.NombPresupuesto = NombPresupuesto;
    this.PresupuestosAdapter = PresupuestosAdapter;
    this.card = card;
    this.editPresupuesto = editPresupuesto;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPresupuestoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout_* attributes are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPresupuestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned value is the inflated view itself, while parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.adapter_presupuesto, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPresupuestoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being searched, so after a break it names the view that was
    // not found. Example: if NombPresupuesto is absent, Consumido, Icono and IconoCircular
    // succeed, id is R.id.NombPresupuesto, and progressBar and the views before it in the list are
    // never reached.
    missingId: {
      id = R.id.Consumido;
      TextView Consumido = ViewBindings.findChildViewById(rootView, id);
      if (Consumido == null) {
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

      id = R.id.NombPresupuesto;
      TextView NombPresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (NombPresupuesto == null) {
        break missingId;
      }

      id = R.id.Presupuestos_adapter;
      ConstraintLayout PresupuestosAdapter = ViewBindings.findChildViewById(rootView, id);
      if (PresupuestosAdapter == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.edit_presupuesto;
      ImageButton editPresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (editPresupuesto == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The argument order must match the
      // constructor's parameters.
      return new AdapterPresupuestoBinding((LinearLayout) rootView, Consumido, Icono, IconoCircular,
          NombPresupuesto, PresupuestosAdapter, card, editPresupuesto, progressBar);
    }
    // Looks up the resource name for id and uses it to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
