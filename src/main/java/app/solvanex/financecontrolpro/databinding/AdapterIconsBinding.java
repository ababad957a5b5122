/*
 * Binds the adapter_icons layout: a LinearLayout root holding one required ImageButton,
 * seleccionableIcono. inflate builds the tree, and bind finds that button among the root's
 * descendants. bind throws a NullPointerException with the id's resource name when the button is
 * missing.
 */
package app.solvanex.financecontrolpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.solvanex.financecontrolpro.R;

public final class AdapterIconsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only public view; found by id below the root, never the root itself.
   */
  @NonNull
  public final ImageButton seleccionableIcono;

  private AdapterIconsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton seleccionableIcono) {
    this.rootView = rootView;
    this.seleccionableIcono = seleccionableIcono;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; the parent, if any, just
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.adapter_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIconsBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block with one lookup: failure breaks out to the throw, success returns from
    // inside.
    missingId: {
      id = R.id.seleccionableIcono;
      ImageButton seleccionableIcono = ViewBindings.findChildViewById(rootView, id);
      if (seleccionableIcono == null) {
        break missingId;
      }

      return new AdapterIconsBinding((LinearLayout) rootView, seleccionableIcono);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
