/*
 * Gives typed access to the views of the dialog_add_categoria layout, whose root is a
 * LinearLayout. inflate builds the tree and passes the root to bind. bind looks up each child view
 * by id in a fixed order and stops at the first one that is absent. Only when every lookup
 * succeeds does it call the private constructor with all of them. No field aliases the root,
 * unlike the adapter bindings, so it is reached only through getRoot.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class DialogAddCategoriaBinding implements ViewBinding {
  /**
   * bind casts rootView to LinearLayout only after all lookups succeed. A wrong root type
   * therefore shows up as ClassCastException only when every child is present.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * CabeceraNuevaCat and the three Texto fields are declared as plain TextView, so callers see
   * only TextView methods through them.
   */
  @NonNull
  public final TextView CabeceraNuevaCat;

  @NonNull
  public final TextView TextoTpcat;

  @NonNull
  public final TextView TextoTpcat2;

  @NonNull
  public final TextView TextoTplim;

  /**
   * buttonAceptar and buttonCancelar are plain Button fields. No listener is set in this class, so
   * click handling belongs to whoever holds the binding.
   */
  @NonNull
  public final Button buttonAceptar;

  @NonNull
  public final Button buttonCancelar;

  @NonNull
  public final ImageButton imagenColor;

  @NonNull
  public final ImageButton imagenIcono;

  /**
   * inputImpLim and inputNombreCat are TextInputEditText fields. layImpLim and layNombreCat are
   * TextInputLayout, the Material wrapper type that carries hint and error text.
   */
  @NonNull
  public final TextInputEditText inputImpLim;

  @NonNull
  public final TextInputEditText inputNombreCat;

  @NonNull
  public final LinearLayout layCatGroup;

  @NonNull
  public final LinearLayout layCatGroup2;

  @NonNull
  public final LinearLayout layIconos;

  @NonNull
  public final TextInputLayout layImpLim;

  @NonNull
  public final TextInputLayout layNombreCat;

  @NonNull
  public final LinearLayout layTplimGroup;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * The seven radio fields are MaterialButtons, not RadioButtons. Their checked state therefore
   * comes from MaterialButton's checkable API, or from a MaterialButtonToggleGroup when one holds
   * them.
   */
  @NonNull
  public final MaterialButton radioFijo;

  @NonNull
  public final MaterialButton radioGasto;

  @NonNull
  public final MaterialButton radioIngreso;

  @NonNull
  public final MaterialButton radioMensual;

  @NonNull
  public final MaterialButton radioQuincenal;

  @NonNull
  public final MaterialButton radioSemanal;

  @NonNull
  public final MaterialButton radioVariable;

  /**
   * switchLimite is typed as CheckBox, so code reading it uses isChecked and
   * setOnCheckedChangeListener from CompoundButton.
   */
  @NonNull
  public final CheckBox switchLimite;

  @NonNull
  public final MaterialTextView textView8;

  /**
   * tipCatGroup, tipCatGroup2 and tipLimGroup are MaterialButtonToggleGroups, which report
   * selection by checked button id. For example, getCheckedButtonId returns View.NO_ID when
   * nothing is checked.
   */
  @NonNull
  public final MaterialButtonToggleGroup tipCatGroup;

  @NonNull
  public final MaterialButtonToggleGroup tipCatGroup2;

  @NonNull
  public final MaterialButtonToggleGroup tipLimGroup;

  /**
   * No adapter or layout manager is attached to ventanaIconos in this class, and a RecyclerView
   * shows nothing until both are set.
   */
  @NonNull
  public final RecyclerView ventanaIconos;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * argument has been found.
   */
  private DialogAddCategoriaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CabeceraNuevaCat, @NonNull TextView TextoTpcat,
      @NonNull TextView TextoTpcat2, @NonNull TextView TextoTplim, @NonNull Button buttonAceptar,
      @NonNull Button buttonCancelar, @NonNull ImageButton imagenColor,
      @NonNull ImageButton imagenIcono, @NonNull TextInputEditText inputImpLim,
      @NonNull TextInputEditText inputNombreCat, @NonNull LinearLayout layCatGroup,
      @NonNull LinearLayout layCatGroup2, @NonNull LinearLayout layIconos,
      @NonNull TextInputLayout layImpLim, @NonNull TextInputLayout layNombreCat,
      @NonNull LinearLayout layTplimGroup, @NonNull LinearLayout linearLayout3,
      @NonNull MaterialButton radioFijo, @NonNull MaterialButton radioGasto,
      @NonNull MaterialButton radioIngreso, @NonNull MaterialButton radioMensual,
      @NonNull MaterialButton radioQuincenal, @NonNull MaterialButton radioSemanal,
      @NonNull MaterialButton radioVariable, @NonNull CheckBox switchLimite,
      @NonNull MaterialTextView textView8, @NonNull MaterialButtonToggleGroup tipCatGroup,
      @NonNull MaterialButtonToggleGroup tipCatGroup2, @NonNull MaterialButtonToggleGroup tipLimGroup,
      @NonNull RecyclerView ventanaIconos) {
    this.rootView = rootView;
    this.CabeceraNuevaCat = CabeceraNuevaCat;
    this.TextoTpcat = TextoTpcat;
    this.TextoTpcat2 = TextoTpcat2;
    this.TextoTplim = TextoTplim;
    this.buttonAceptar = buttonAceptar;
    this.buttonCancelar = buttonCancelar;
    this.imagenColor = imagenColor;
    this.imagenIcono = imagenIcono;
    this.inputImpLim = inputImpLim;
    this.inputNombreCat = inputNombreCat;
    this.layCatGroup = layCatGroup;
    this.layCatGroup2 = layCatGroup2;
    this.layIconos = layIconos;
    this.layImpLim = layImpLim;
    this.layNombreCat = layNombreCat;
    this.layTplimGroup = layTplimGroup;
    this.linearLayout3 = linearLayout3;
    this.radioFijo = radioFijo;
    this.radioGasto = radioGasto;
    this.radioIngreso = radioIngreso;
    this.radioMensual = radioMensual;
    this.radioQuincenal = radioQuincenal;
    this.radioSemanal = radioSemanal;
    this.radioVariable = radioVariable;
    this.switchLimite = switchLimite;
    this.textView8 = textView8;
    this.tipCatGroup = tipCatGroup;
    this.tipCatGroup2 = tipCatGroup2;
    this.tipLimGroup = tipLimGroup;
    this.ventanaIconos = ventanaIconos;
  }

  /**
   * The return type is LinearLayout rather than View, so callers can use LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout attributes of the root have nothing to resolve against
   * and the root is left unattached.
   */
  @NonNull
  public static DialogAddCategoriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root. It is added by addView only when attachToParent is true,
   * which then requires a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static DialogAddCategoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_categoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCategoriaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Each id is stored before its lookup so the code after the block knows which view was
      // missing. For example, if button_aceptar is absent, the lookups from button_cancelar on
      // never run and the message names button_aceptar.
      id = R.id.Cabecera_nueva_cat;
      TextView CabeceraNuevaCat = ViewBindings.findChildViewById(rootView, id);
      if (CabeceraNuevaCat == null) {
        break missingId;
      }

      id = R.id.Texto_tpcat;
      TextView TextoTpcat = ViewBindings.findChildViewById(rootView, id);
      if (TextoTpcat == null) {
        break missingId;
      }

      id = R.id.Texto_tpcat2;
      TextView TextoTpcat2 = ViewBindings.findChildViewById(rootView, id);
      if (TextoTpcat2 == null) {
        break missingId;
      }

      id = R.id.Texto_tplim;
      TextView TextoTplim = ViewBindings.findChildViewById(rootView, id);
      if (TextoTplim == null) {
        break missingId;
      }

      id = R.id.button_aceptar;
      Button buttonAceptar = ViewBindings.findChildViewById(rootView, id);
      if (buttonAceptar == null) {
        break missingId;
      }

      id = R.id.button_cancelar;
      Button buttonCancelar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelar == null) {
        break missingId;
      }

      // The local variable's type fixes the cast. If a view with this id exists but is another
      // class, the assignment throws ClassCastException instead of taking the missing-view path.
      id = R.id.imagenColor;
      ImageButton imagenColor = ViewBindings.findChildViewById(rootView, id);
      if (imagenColor == null) {
        break missingId;
      }

      id = R.id.imagenIcono;
      ImageButton imagenIcono = ViewBindings.findChildViewById(rootView, id);
      if (imagenIcono == null) {
        break missingId;
      }

      id = R.id.input_imp_lim;
      TextInputEditText inputImpLim = ViewBindings.findChildViewById(rootView, id);
      if (inputImpLim == null) {
        break missingId;
      }

      id = R.id.input_nombre_cat;
      TextInputEditText inputNombreCat = ViewBindings.findChildViewById(rootView, id);
      if (inputNombreCat == null) {
        break missingId;
      }

      id = R.id.lay_cat_group;
      LinearLayout layCatGroup = ViewBindings.findChildViewById(rootView, id);
      if (layCatGroup == null) {
        break missingId;
      }

      id = R.id.lay_cat_group2;
      LinearLayout layCatGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (layCatGroup2 == null) {
        break missingId;
      }

      id = R.id.lay_iconos;
      LinearLayout layIconos = ViewBindings.findChildViewById(rootView, id);
      if (layIconos == null) {
        break missingId;
      }

      id = R.id.lay_imp_lim;
      TextInputLayout layImpLim = ViewBindings.findChildViewById(rootView, id);
      if (layImpLim == null) {
        break missingId;
      }

      id = R.id.lay_nombre_cat;
      TextInputLayout layNombreCat = ViewBindings.findChildViewById(rootView, id);
      if (layNombreCat == null) {
        break missingId;
      }

      id = R.id.lay_tplim_group;
      LinearLayout layTplimGroup = ViewBindings.findChildViewById(rootView, id);
      if (layTplimGroup == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.radio_fijo;
      MaterialButton radioFijo = ViewBindings.findChildViewById(rootView, id);
      if (radioFijo == null) {
        break missingId;
      }

      id = R.id.radio_gasto;
      MaterialButton radioGasto = ViewBindings.findChildViewById(rootView, id);
      if (radioGasto == null) {
        break missingId;
      }

      id = R.id.radio_ingreso;
      MaterialButton radioIngreso = ViewBindings.findChildViewById(rootView, id);
      if (radioIngreso == null) {
        break missingId;
      }

      id = R.id.radio_mensual;
      MaterialButton radioMensual = ViewBindings.findChildViewById(rootView, id);
      if (radioMensual == null) {
        break missingId;
      }

      id = R.id.radio_quincenal;
      MaterialButton radioQuincenal = ViewBindings.findChildViewById(rootView, id);
      if (radioQuincenal == null) {
        break missingId;
      }

      id = R.id.radio_semanal;
      MaterialButton radioSemanal = ViewBindings.findChildViewById(rootView, id);
      if (radioSemanal == null) {
        break missingId;
      }

      id = R.id.radio_variable;
      MaterialButton radioVariable = ViewBindings.findChildViewById(rootView, id);
      if (radioVariable == null) {
        break missingId;
      }

      // Found as a CheckBox. Another widget class under switch_limite fails here with
      // ClassCastException, not with the missing-view exception.
      id = R.id.switch_limite;
      CheckBox switchLimite = ViewBindings.findChildViewById(rootView, id);
      if (switchLimite == null) {
        break missingId;
      }

      id = R.id.textView8;
      MaterialTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tip_cat_group;
      MaterialButtonToggleGroup tipCatGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipCatGroup == null) {
        break missingId;
      }

      id = R.id.tip_cat_group2;
      MaterialButtonToggleGroup tipCatGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (tipCatGroup2 == null) {
        break missingId;
      }

      id = R.id.tip_lim_group;
      MaterialButtonToggleGroup tipLimGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipLimGroup == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every id in the block resolved.
      id = R.id.ventana_iconos;
      RecyclerView ventanaIconos = ViewBindings.findChildViewById(rootView, id);
      if (ventanaIconos == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, and every field is passed in the order the
      // constructor declares it.
      return new DialogAddCategoriaBinding((LinearLayout) rootView, CabeceraNuevaCat, TextoTpcat,
          TextoTpcat2, TextoTplim, buttonAceptar, buttonCancelar, imagenColor, imagenIcono,
          inputImpLim, inputNombreCat, layCatGroup, layCatGroup2, layIconos, layImpLim,
          layNombreCat, layTplimGroup, linearLayout3, radioFijo, radioGasto, radioIngreso,
          radioMensual, radioQuincenal, radioSemanal, radioVariable, switchLimite, textView8,
          tipCatGroup, tipCatGroup2, tipLimGroup, ventanaIconos);
    }
    // getResourceName turns the stored id into the package-qualified resource name that goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
