/*
 * Binds the adapter_notificaciones layout to seven typed view fields plus its LinearLayout root.
 * The inflate overloads build the view tree and hand it to bind, which resolves each id in turn
 * and builds the object only if every view exists. The first missing id ends the search and is
 * reported, by resource name, in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

import com.google.android.material.card.MaterialCardView;

public final class AdapterNotificacionesBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It comes from an unchecked cast in bind, so the layout's top-level
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Fecha;

  @NonNull
  public final TextView NombCategoria;

  @NonNull
  public final ConstraintLayout NotificacionesAdapter;

  @NonNull
  public final TextView TipoNotificacion;

  @NonNull
  public final ImageButton botonEliminar;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView visto;

  /**
   * Private constructor, called only by bind once all seven lookups have succeeded.
   */
  private AdapterNotificacionesBinding(@NonNull LinearLayout rootView, @NonNull TextView Fecha,
      @NonNull TextView NombCategoria, @NonNull ConstraintLayout NotificacionesAdapter,
      @NonNull TextView TipoNotificacion, @NonNull ImageButton botonEliminar,
      @NonNull MaterialCardView card, @NonNull ImageView visto) {
    this.rootView = rootView;
    this.Fecha = Fecha;
    this.NombCategoria = NombCategoria;
    this.NotificacionesAdapter = NotificacionesAdapter;
    this.TipoNotificacion = TipoNotificacion;
    this.botonEliminar = botonEliminar;
    this.card = card;
    this.visto = visto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNotificacionesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_* attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNotificacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; attachToRoot is false so the method returns
    // the inflated view, and attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.adapter_notificaciones, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNotificacionesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Storing each id before its lookup means a break leaves id set to the first absent view.
    // Example: if boton_eliminar is missing, the four earlier lookups pass, id equals
    // R.id.boton_eliminar, and card and visto are never looked up.
    missingId: {
      id = R.id.Fecha;
      TextView Fecha = ViewBindings.findChildViewById(rootView, id);
      if (Fecha == null) {
        break missingId;
      }

      id = R.id.NombCategoria;
      TextView NombCategoria = ViewBindings.findChildViewById(rootView, id);
      if (NombCategoria == null) {
        break missingId;
      }

      id = R.id.Notificaciones_adapter;
      ConstraintLayout NotificacionesAdapter = ViewBindings.findChildViewById(rootView, id);
      if (NotificacionesAdapter == null) {
        break missingId;
      }

      id = R.id.Tipo_notificacion;
      TextView TipoNotificacion = ViewBindings.findChildViewById(rootView, id);
      if (TipoNotificacion == null) {
        break missingId;
      }

      id = R.id.boton_eliminar;
      ImageButton botonEliminar = ViewBindings.findChildViewById(rootView, id);
      if (botonEliminar == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.visto;
      ImageView visto = ViewBindings.findChildViewById(rootView, id);
      if (visto == null) {
        break missingId;
      }

      // Only reached once all seven lookups have returned a view. The arguments follow the
      // constructor's order, which the three TextView parameters leave open to silent swaps.
      return new AdapterNotificacionesBinding((LinearLayout) rootView, Fecha, NombCategoria,
          NotificacionesAdapter, TipoNotificacion, botonEliminar, card, visto);
    }
    // Converts the int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
