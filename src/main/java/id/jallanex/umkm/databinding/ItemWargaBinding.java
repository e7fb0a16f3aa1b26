/*
 * Wraps the item_warga card layout and exposes its three text views as typed, non-null fields.
 * inflate inflates the layout and hands the root to bind, and bind can also wrap an existing view.
 * bind looks up tvAlamat, tvNama and tvNik in order, casts the root to MaterialCardView and builds
 * the binding, throwing with the id of the first missing child.
 */
package id.jallanex.umkm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.jallanex.umkm.R;

public final class ItemWargaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvAlamat;

  @NonNull
  public final TextView tvNama;

  @NonNull
  public final TextView tvNik;

  private ItemWargaBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvAlamat,
      @NonNull TextView tvNama, @NonNull TextView tvNik) {
    this.rootView = rootView;
    this.tvAlamat = tvAlamat;
    this.tvNama = tvNama;
    this.tvNik = tvNik;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWargaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWargaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching is left to addView, which fails if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_warga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWargaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so a break reports exactly the view that was missing.
      id = R.id.tvAlamat;
      TextView tvAlamat = ViewBindings.findChildViewById(rootView, id);
      if (tvAlamat == null) {
        break missingId;
      }

      id = R.id.tvNama;
      TextView tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      id = R.id.tvNik;
      TextView tvNik = ViewBindings.findChildViewById(rootView, id);
      if (tvNik == null) {
        break missingId;
      }

      // Runs only after all three children were found; the cast throws ClassCastException if the
      // root is not a MaterialCardView.
      return new ItemWargaBinding((MaterialCardView) rootView, tvAlamat, tvNama, tvNik);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
