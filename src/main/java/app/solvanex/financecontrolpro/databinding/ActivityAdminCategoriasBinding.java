/*
 * Binds the views of the activity_admin_categorias layout to typed, final fields. inflate builds
 * the layout and passes its root to bind. bind looks up seven required descendants by id and
 * either returns an instance holding all of them or throws NullPointerException naming the first
 * missing id, so every public field of an instance is non-null. The class only holds references;
 * the list and buttons are configured by callers.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityAdminCategoriasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a RecyclerView from R.id.RecyclerCategorias; no adapter or layout manager is set in
   * this class.
   */
  @NonNull
  public final RecyclerView RecyclerCategorias;

  @NonNull
  public final AppBarLayout barlayout;

  /**
   * An ExtendedFloatingActionButton, bound from R.id.button_add_cat with the underscores dropped
   * and the following letters capitalized.
   */
  @NonNull
  public final ExtendedFloatingActionButton buttonAddCat;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final TextView cabeceraInitiaload;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivityAdminCategoriasBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RecyclerCategorias, @NonNull AppBarLayout barlayout,
      @NonNull ExtendedFloatingActionButton buttonAddCat, @NonNull MaterialButton buttonBack,
      @NonNull MaterialButton buttonNext, @NonNull TextView cabeceraInitiaload,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.RecyclerCategorias = RecyclerCategorias;
    this.barlayout = barlayout;
    this.buttonAddCat = buttonAddCat;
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
  public static ActivityAdminCategoriasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminCategoriasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent with attachToRoot false gives the root the parent's layout params while returning the
    // inflated view; attaching is done by hand, and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_admin_categorias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminCategoriasBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block to the throw below; lookups run in field
    // order, so only the first missing id is reported.
    missingId: {
      id = R.id.RecyclerCategorias;
      RecyclerView RecyclerCategorias = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerCategorias == null) {
        break missingId;
      }

      id = R.id.barlayout;
      AppBarLayout barlayout = ViewBindings.findChildViewById(rootView, id);
      if (barlayout == null) {
        break missingId;
      }

      id = R.id.button_add_cat;
      ExtendedFloatingActionButton buttonAddCat = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCat == null) {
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

      // Reached only when all seven lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAdminCategoriasBinding((ConstraintLayout) rootView, RecyclerCategorias,
          barlayout, buttonAddCat, buttonBack, buttonNext, cabeceraInitiaload, toolbar);
    }
    // id holds the last id tried: if RecyclerCategorias and barlayout were found but
    // button_add_cat was not, the message names button_add_cat in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
