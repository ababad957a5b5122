/*
 * Binds the views of the activity_admin_ajustes layout to typed, final fields. inflate builds the
 * layout and hands its root to bind, which fetches 25 required descendants by id in a fixed order.
 * If one is absent, bind stops at the first gap and throws NullPointerException naming that id;
 * otherwise it passes them all to the private constructor. As a result, every public field of an
 * instance is non-null. The class only holds references: no listeners, adapters or values are set
 * on these views here, so callers do that after binding.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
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

public final class ActivityAdminAjustesBinding implements ViewBinding {
  /**
   * The layout root, also the view the lookups below search under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names come from ids with underscores dropped and the next letter capitalized, so
   * IconoAyuda is bound from R.id.Icono_ayuda and TitulOtros from R.id.Titul_otros.
   */
  @NonNull
  public final ImageView IconoAyuda;

  /**
   * Password and Pending are both MaterialSwitch controls, bound from ids spelled exactly like the
   * field names.
   */
  @NonNull
  public final MaterialSwitch Password;

  @NonNull
  public final MaterialSwitch Pending;

  @NonNull
  public final TextView TitulOtros;

  @NonNull
  public final TextView TitulSeguridad;

  @NonNull
  public final AppBarLayout barlayout;

  /**
   * The six MaterialButton fields from here to buttonSecurity come from the button_ ids, for
   * example buttonDeleteall from R.id.button_deleteall.
   */
  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonDeleteall;

  @NonNull
  public final MaterialButton buttonLauncher;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final MaterialButton buttonPrivacy;

  @NonNull
  public final MaterialButton buttonSecurity;

  @NonNull
  public final TextView cabeceraInitiaload;

  /**
   * The four Spinner fields come from the input_ ids, such as inputFormatofecha from
   * R.id.input_formatofecha.
   */
  @NonNull
  public final Spinner inputDivisa;

  @NonNull
  public final Spinner inputFormatodivisa;

  @NonNull
  public final Spinner inputFormatofecha;

  @NonNull
  public final Spinner inputFormatonum;

  /**
   * textView3 to textView8 use ids matching their names; textViewHelp below is bound from
   * R.id.textView_help.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textViewHelp;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already rejected any null view. The
   * argument order matches the field list and the call at the end of bind.
   */
  private ActivityAdminAjustesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IconoAyuda, @NonNull MaterialSwitch Password,
      @NonNull MaterialSwitch Pending, @NonNull TextView TitulOtros,
      @NonNull TextView TitulSeguridad, @NonNull AppBarLayout barlayout,
      @NonNull MaterialButton buttonBack, @NonNull MaterialButton buttonDeleteall,
      @NonNull MaterialButton buttonLauncher, @NonNull MaterialButton buttonNext,
      @NonNull MaterialButton buttonPrivacy, @NonNull MaterialButton buttonSecurity,
      @NonNull TextView cabeceraInitiaload, @NonNull Spinner inputDivisa,
      @NonNull Spinner inputFormatodivisa, @NonNull Spinner inputFormatofecha,
      @NonNull Spinner inputFormatonum, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textViewHelp, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.IconoAyuda = IconoAyuda;
    this.Password = Password;
    this.Pending = Pending;
    this.TitulOtros = TitulOtros;
    this.TitulSeguridad = TitulSeguridad;
    this.barlayout = barlayout;
    this.buttonBack = buttonBack;
    this.buttonDeleteall = buttonDeleteall;
    this.buttonLauncher = buttonLauncher;
    this.buttonNext = buttonNext;
    this.buttonPrivacy = buttonPrivacy;
    this.buttonSecurity = buttonSecurity;
    this.cabeceraInitiaload = cabeceraInitiaload;
    this.inputDivisa = inputDivisa;
    this.inputFormatodivisa = inputFormatodivisa;
    this.inputFormatofecha = inputFormatofecha;
    this.inputFormatonum = inputFormatonum;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textViewHelp = textViewHelp;
    this.toolbar = toolbar;
  }

  /**
   * The same ConstraintLayout that bind received; every view above is one of its descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached to anything.
   */
  @NonNull
  public static ActivityAdminAjustesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminAjustesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the
    // inflater still returns the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.activity_admin_ajustes, parent, false);
    // With attachToParent true, the caller must pass a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminAjustesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block to the throw at the end. Lookups run in field
    // order, so if several ids are missing, only the first in this order is reported.
    missingId: {
      id = R.id.Icono_ayuda;
      ImageView IconoAyuda = ViewBindings.findChildViewById(rootView, id);
      if (IconoAyuda == null) {
        break missingId;
      }

      id = R.id.Password;
      MaterialSwitch Password = ViewBindings.findChildViewById(rootView, id);
      if (Password == null) {
        break missingId;
      }

      id = R.id.Pending;
      MaterialSwitch Pending = ViewBindings.findChildViewById(rootView, id);
      if (Pending == null) {
        break missingId;
      }

      id = R.id.Titul_otros;
      TextView TitulOtros = ViewBindings.findChildViewById(rootView, id);
      if (TitulOtros == null) {
        break missingId;
      }

      id = R.id.Titul_seguridad;
      TextView TitulSeguridad = ViewBindings.findChildViewById(rootView, id);
      if (TitulSeguridad == null) {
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

      id = R.id.button_deleteall;
      MaterialButton buttonDeleteall = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteall == null) {
        break missingId;
      }

      id = R.id.button_launcher;
      MaterialButton buttonLauncher = ViewBindings.findChildViewById(rootView, id);
      if (buttonLauncher == null) {
        break missingId;
      }

      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_privacy;
      MaterialButton buttonPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacy == null) {
        break missingId;
      }

      id = R.id.button_security;
      MaterialButton buttonSecurity = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecurity == null) {
        break missingId;
      }

      id = R.id.cabecera_initiaload;
      TextView cabeceraInitiaload = ViewBindings.findChildViewById(rootView, id);
      if (cabeceraInitiaload == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view with this id that is not a Spinner fails here with
      // ClassCastException, not with the missing-view exception.
      id = R.id.input_divisa;
      Spinner inputDivisa = ViewBindings.findChildViewById(rootView, id);
      if (inputDivisa == null) {
        break missingId;
      }

      id = R.id.input_formatodivisa;
      Spinner inputFormatodivisa = ViewBindings.findChildViewById(rootView, id);
      if (inputFormatodivisa == null) {
        break missingId;
      }

      id = R.id.input_formatofecha;
      Spinner inputFormatofecha = ViewBindings.findChildViewById(rootView, id);
      if (inputFormatofecha == null) {
        break missingId;
      }

      id = R.id.input_formatonum;
      Spinner inputFormatonum = ViewBindings.findChildViewById(rootView, id);
      if (inputFormatonum == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView_help;
      TextView textViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewHelp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAdminAjustesBinding((ConstraintLayout) rootView, IconoAyuda, Password,
          Pending, TitulOtros, TitulSeguridad, barlayout, buttonBack, buttonDeleteall, buttonLauncher,
          buttonNext, buttonPrivacy, buttonSecurity, cabeceraInitiaload, inputDivisa,
          inputFormatodivisa, inputFormatofecha, inputFormatonum, textView3, textView4, textView5,
          textView6, textView7, textView8, textViewHelp, toolbar);
    }
    // id is the last one tried: if Icono_ayuda was found but Password was not, the message ends
    // with the resource name for Password, in the form package:id/Password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
