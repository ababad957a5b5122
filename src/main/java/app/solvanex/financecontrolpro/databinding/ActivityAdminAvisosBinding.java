/*
 * Binds the views of the activity_admin_avisos layout to typed, final fields. inflate builds the
 * layout and passes its root to bind. bind looks up 15 required descendants by id in a fixed order
 * and either builds an instance from all of them or throws NullPointerException naming the first
 * missing id. Because the constructor is private and only bind calls it, every public field of an
 * instance is non-null. No listeners or states are set on these views here.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class ActivityAdminAvisosBinding implements ViewBinding {
  /**
   * The layout root; all the fields below are found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven MaterialSwitch fields from here to PresupuestoSobrepasado are bound from ids spelled
   * exactly like their names, such as R.id.AhorroKO.
   */
  @NonNull
  public final MaterialSwitch AhorroKO;

  @NonNull
  public final MaterialSwitch AhorroOK;

  @NonNull
  public final MaterialSwitch Automaticos;

  @NonNull
  public final MaterialSwitch CuentaNegativo;

  @NonNull
  public final MaterialSwitch GastoCercano;

  @NonNull
  public final MaterialSwitch GastoSobrepasado;

  @NonNull
  public final MaterialSwitch PresupuestoSobrepasado;

  /**
   * The three TextView fields named Titul... come from ids with an underscore, for example
   * TitulAhorro from R.id.Titul_ahorro.
   */
  @NonNull
  public final TextView TitulAhorro;

  @NonNull
  public final TextView TitulLimites;

  @NonNull
  public final TextView TitulOtros;

  @NonNull
  public final AppBarLayout barlayout;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonNext;

  /**
   * Bound from R.id.cabecera_initiaload: the underscore is dropped and the next letter
   * capitalized.
   */
  @NonNull
  public final TextView cabeceraInitiaload;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Argument order matches both the field list and the call at the end of bind; any reordering
   * must change both.
   */
  private ActivityAdminAvisosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialSwitch AhorroKO, @NonNull MaterialSwitch AhorroOK,
      @NonNull MaterialSwitch Automaticos, @NonNull MaterialSwitch CuentaNegativo,
      @NonNull MaterialSwitch GastoCercano, @NonNull MaterialSwitch GastoSobrepasado,
      @NonNull MaterialSwitch PresupuestoSobrepasado, @NonNull TextView TitulAhorro,
      @NonNull TextView TitulLimites, @NonNull TextView TitulOtros, @NonNull AppBarLayout barlayout,
      @NonNull MaterialButton buttonBack, @NonNull MaterialButton buttonNext,
      @NonNull TextView cabeceraInitiaload, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.AhorroKO = AhorroKO;
    this.AhorroOK = AhorroOK;
    this.Automaticos = Automaticos;
    this.CuentaNegativo = CuentaNegativo;
    this.GastoCercano = GastoCercano;
    this.GastoSobrepasado = GastoSobrepasado;
    this.PresupuestoSobrepasado = PresupuestoSobrepasado;
    this.TitulAhorro = TitulAhorro;
    this.TitulLimites = TitulLimites;
    this.TitulOtros = TitulOtros;
    this.barlayout = barlayout;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.cabeceraInitiaload = cabeceraInitiaload;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminAvisosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null for the addView call below.
   */
  @NonNull
  public static ActivityAdminAvisosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated view rather than the parent,
    // while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_admin_avisos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminAvisosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block to the throw below; the return inside runs
    // only when all 15 lookups succeeded.
    missingId: {
      // Lookups run in field order, so with several ids missing, only the first in this order is
      // named in the exception.
      id = R.id.AhorroKO;
      MaterialSwitch AhorroKO = ViewBindings.findChildViewById(rootView, id);
      if (AhorroKO == null) {
        break missingId;
      }

      id = R.id.AhorroOK;
      MaterialSwitch AhorroOK = ViewBindings.findChildViewById(rootView, id);
      if (AhorroOK == null) {
        break missingId;
      }

      id = R.id.Automaticos;
      MaterialSwitch Automaticos = ViewBindings.findChildViewById(rootView, id);
      if (Automaticos == null) {
        break missingId;
      }

      id = R.id.CuentaNegativo;
      MaterialSwitch CuentaNegativo = ViewBindings.findChildViewById(rootView, id);
      if (CuentaNegativo == null) {
        break missingId;
      }

      id = R.id.GastoCercano;
      MaterialSwitch GastoCercano = ViewBindings.findChildViewById(rootView, id);
      if (GastoCercano == null) {
        break missingId;
      }

      id = R.id.GastoSobrepasado;
      MaterialSwitch GastoSobrepasado = ViewBindings.findChildViewById(rootView, id);
      if (GastoSobrepasado == null) {
        break missingId;
      }

      id = R.id.PresupuestoSobrepasado;
      MaterialSwitch PresupuestoSobrepasado = ViewBindings.findChildViewById(rootView, id);
      if (PresupuestoSobrepasado == null) {
        break missingId;
      }

      id = R.id.Titul_ahorro;
      TextView TitulAhorro = ViewBindings.findChildViewById(rootView, id);
      if (TitulAhorro == null) {
        break missingId;
      }

      id = R.id.Titul_limites;
      TextView TitulLimites = ViewBindings.findChildViewById(rootView, id);
      if (TitulLimites == null) {
        break missingId;
      }

      id = R.id.Titul_otros;
      TextView TitulOtros = ViewBindings.findChildViewById(rootView, id);
      if (TitulOtros == null) {
        break missingId;
      }

      id = R.id.barlayout;
      AppBarLayout barlayout = ViewBindings.findChildViewById(rootView, id);
      if (barlayout == null) {
        break missingId;
      }

      id = R.id.button_back;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.cabecera_initiaload;
      TextView cabeceraInitiaload = ViewBindings.findChildViewById(rootView, id);
      if (cabeceraInitiaload == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAdminAvisosBinding((ConstraintLayout) rootView, AhorroKO, AhorroOK,
          Automaticos, CuentaNegativo, GastoCercano, GastoSobrepasado, PresupuestoSobrepasado,
          TitulAhorro, TitulLimites, TitulOtros, barlayout, buttonBack, buttonNext,
          cabeceraInitiaload, toolbar);
    }
    // id keeps the last id tried: with the four switches from AhorroKO to CuentaNegativo found and
    // GastoCercano absent, the message names GastoCercano in the resource-name form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
