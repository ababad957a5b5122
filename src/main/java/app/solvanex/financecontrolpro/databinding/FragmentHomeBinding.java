/*
 * Binds a tree inflated from fragment_home and exposes six of its views, with the root
 * ConstraintLayout reached through getRoot. The inflate overloads build the tree and call bind,
 * which finds each id under the root and builds the object only when all six views are found. As a
 * result, every field of a finished instance is non-null.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner AnioMes;

  @NonNull
  public final Spinner Periodo;

  @NonNull
  public final RecyclerView RecyclerHomeResumen;

  @NonNull
  public final ExtendedFloatingActionButton buttonAddMovi;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout laySpinners;

  /**
   * Private and non-validating; only bind calls it, after all six lookups have succeeded.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner AnioMes,
      @NonNull Spinner Periodo, @NonNull RecyclerView RecyclerHomeResumen,
      @NonNull ExtendedFloatingActionButton buttonAddMovi, @NonNull MaterialCardView card,
      @NonNull LinearLayout laySpinners) {
    this.rootView = rootView;
    this.AnioMes = AnioMes;
    this.Periodo = Periodo;
    this.RecyclerHomeResumen = RecyclerHomeResumen;
    this.buttonAddMovi = buttonAddMovi;
    this.card = card;
    this.laySpinners = laySpinners;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it create layout params for the root, while attachToRoot
    // false leaves any addView to the code below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A null parent with attachToParent true fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.AnioMes;
      Spinner AnioMes = ViewBindings.findChildViewById(rootView, id);
      if (AnioMes == null) {
        break missingId;
      }

      id = R.id.Periodo;
      Spinner Periodo = ViewBindings.findChildViewById(rootView, id);
      if (Periodo == null) {
        break missingId;
      }

      id = R.id.RecyclerHomeResumen;
      RecyclerView RecyclerHomeResumen = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerHomeResumen == null) {
        break missingId;
      }

      id = R.id.button_add_movi;
      ExtendedFloatingActionButton buttonAddMovi = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddMovi == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.lay_spinners;
      LinearLayout laySpinners = ViewBindings.findChildViewById(rootView, id);
      if (laySpinners == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, AnioMes, Periodo,
          RecyclerHomeResumen, buttonAddMovi, card, laySpinners);
    }
    // id still holds the value that failed, and getResourceName turns it into a full name such as
    // "app.solvanex.financecontrolpro:id/lay_spinners" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
