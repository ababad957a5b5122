/*
 * Binds the views of the activity_1_step layout to typed, final fields. Both inflate forms build
 * the layout and pass its root to bind, which looks up each required child by id. bind either
 * returns an instance holding all of them or throws, naming the first id it could not find, so a
 * binding object only ever exists with a full set of non-null views.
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

import com.google.android.material.button.MaterialButton;

public final class Activity1StepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView Icono;

  @NonNull
  public final TextView TextoEntradilla;

  @NonNull
  public final MaterialButton buttonEnter;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView imageView;

  @NonNull
  public final TextView textView9;

  private Activity1StepBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView Icono,
      @NonNull TextView TextoEntradilla, @NonNull MaterialButton buttonEnter,
      @NonNull ConstraintLayout container, @NonNull CardView imageView,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.Icono = Icono;
    this.TextoEntradilla = TextoEntradilla;
    this.buttonEnter = buttonEnter;
    this.container = container;
    this.imageView = imageView;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity1StepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity1StepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the
    // inflater still returns the inflated view, not the parent; attaching, when asked, is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_1_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity1StepBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the throw; the return inside is reached
    // only when every lookup succeeded.
    missingId: {
      id = R.id.Icono;
      ImageView Icono = ViewBindings.findChildViewById(rootView, id);
      if (Icono == null) {
        break missingId;
      }

      id = R.id.Texto_entradilla;
      TextView TextoEntradilla = ViewBindings.findChildViewById(rootView, id);
      if (TextoEntradilla == null) {
        break missingId;
      }

      id = R.id.button_enter;
      MaterialButton buttonEnter = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imageView;
      CardView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      return new Activity1StepBinding((ConstraintLayout) rootView, Icono, TextoEntradilla,
          buttonEnter, container, imageView, textView9);
    }
    // id still holds the last id tried: if Icono was found but Texto_entradilla was not, the
    // message names Texto_entradilla as a resource name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
