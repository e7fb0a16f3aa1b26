/*
 * Wraps the item_sales card layout and exposes its three text views as non-null fields. inflate
 * inflates the layout and calls bind, and bind can also be used on an existing view. bind looks up
 * tvNama, tvNoHp and tvPerusahaan in that order, casts the root to MaterialCardView and builds the
 * binding. It throws on the first missing child, naming its id, instead of returning a partial
 * binding.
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

public final class ItemSalesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvNama;

  @NonNull
  public final TextView tvNoHp;

  @NonNull
  public final TextView tvPerusahaan;

  private ItemSalesBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvNama,
      @NonNull TextView tvNoHp, @NonNull TextView tvPerusahaan) {
    this.rootView = rootView;
    this.tvNama = tvNama;
    this.tvNoHp = tvNoHp;
    this.tvPerusahaan = tvPerusahaan;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params during inflation; attaching is a separate addView call,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so that, on a break, it names the view that was not
      // found.
      id = R.id.tvNama;
      TextView tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      id = R.id.tvNoHp;
      TextView tvNoHp = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHp == null) {
        break missingId;
      }

      id = R.id.tvPerusahaan;
      TextView tvPerusahaan = ViewBindings.findChildViewById(rootView, id);
      if (tvPerusahaan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a MaterialCardView.
      return new ItemSalesBinding((MaterialCardView) rootView, tvNama, tvNoHp, tvPerusahaan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
