/*
 * Exposes the nine required views of the dialog_detail_notificacion layout as typed final fields,
 * among them an ImageView, a CardView and a MaterialDivider. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up each child by id in a fixed order; once all are
 * found it builds the binding through the private constructor, otherwise it throws naming the
 * first missing id. Because bind is the only caller of that constructor, every field of an
 * instance refers to a view that was found.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

import com.google.android.material.divider.MaterialDivider;

public final class DialogDetailNotificacionBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout; bind casts the supplied root to that type before storing
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is final and non-null, holding exactly the view that bind found for its id.
   */
  @NonNull
  public final TextView FechaNotificacion;

  @NonNull
  public final ImageView Icono;

  @NonNull
  public final CardView IconoCircular;

  @NonNull
  public final TextView SubtituloNotificacion;

  @NonNull
  public final TextView TextoNotificacion;

  @NonNull
  public final TextView TipoNotificacion;

  @NonNull
  public final TextView TituloNotificacion;

  @NonNull
  public final Button buttonCerrar;

  @NonNull
  public final MaterialDivider materialDivider;

  private DialogDetailNotificacionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView FechaNotificacion, @NonNull ImageView Icono,
      @NonNull CardView IconoCircular, @NonNull TextView SubtituloNotificacion,
      @NonNull TextView TextoNotificacion, @NonNull TextView TipoNotificacion,
      @NonNull TextView TituloNotificacion, @NonNull Button buttonCerrar,
      @NonNull MaterialDivider materialDivider) {
    // The constructor stores its arguments unchecked, relying on bind having rejected every null
    // beforehand.
    this.rootView = rootView;
    this.FechaNotificacion = FechaNotificacion;
    this.Icono = Icono;
    this.IconoCircular = IconoCircular;
    this.SubtituloNotificacion = SubtituloNotificacion;
    this.TextoNotificacion = TextoNotificacion;
    this.TipoNotificacion = TipoNotificacion;
    this.TituloNotificacion = TituloNotificacion;
    this.buttonCerrar = buttonCerrar;
    this.materialDivider = materialDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailNotificacionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailNotificacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attachToRoot is false, so
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.dialog_detail_notificacion, parent, false);
    // Setting attachToParent while passing a null parent throws, because addView is called on the
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailNotificacionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.Fecha_notificacion;
      TextView FechaNotificacion = ViewBindings.findChildViewById(rootView, id);
      if (FechaNotificacion == null) {
        break missingId;
      }

      // Icono and IconoCircular have their own ids and are found independently, so either can be
      // missing on its own.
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

      id = R.id.Subtitulo_notificacion;
      TextView SubtituloNotificacion = ViewBindings.findChildViewById(rootView, id);
      if (SubtituloNotificacion == null) {
        break missingId;
      }

      id = R.id.Texto_notificacion;
      TextView TextoNotificacion = ViewBindings.findChildViewById(rootView, id);
      if (TextoNotificacion == null) {
        break missingId;
      }

      id = R.id.Tipo_notificacion;
      TextView TipoNotificacion = ViewBindings.findChildViewById(rootView, id);
      if (TipoNotificacion == null) {
        break missingId;
      }

      id = R.id.Titulo_notificacion;
      TextView TituloNotificacion = ViewBindings.findChildViewById(rootView, id);
      if (TituloNotificacion == null) {
        break missingId;
      }

      // button_cerrar is the same id constant that dialog_detail_movimientos uses; the lookup is
      // confined to this rootView.
      id = R.id.button_cerrar;
      Button buttonCerrar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCerrar == null) {
        break missingId;
      }

      // materialDivider is checked last, so it is reported only when the eight earlier views were
      // all present.
      id = R.id.materialDivider;
      MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is anything other than a LinearLayout.
      return new DialogDetailNotificacionBinding((LinearLayout) rootView, FechaNotificacion, Icono,
          IconoCircular, SubtituloNotificacion, TextoNotificacion, TipoNotificacion,
          TituloNotificacion, buttonCerrar, materialDivider);
    }
    // Reports the first missing view in lookup order, e.g.
    // "app.solvanex.financecontrolpro:id/Fecha_notificacion" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception also comes out of both inflate overloads, so any missing view is caught when
    // the layout is inflated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
