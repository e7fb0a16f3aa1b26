/*
 * Inflates or wraps the activity_detail_pelanggan layout, whose root is a SwipeRefreshLayout, and
 * exposes that root along with nine views found beneath it. bind walks the IDs in a fixed order
 * and throws, naming the first one absent. The swipeRefresh field is not looked up but taken from
 * the root, so it and getRoot() return the same object. Both inflate overloads build the tree
 * without attaching it during inflation, then delegate to bind.
 */
package id.jallanex.umkm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.jallanex.umkm.R;

public final class ActivityDetailPelangganBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnEdit;

  /**
   * Same instance as rootView, so state set through either reference, such as the refreshing flag,
   * applies to the one widget.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAlamat;

  @NonNull
  public final TextView tvHarga;

  @NonNull
  public final TextView tvNama;

  @NonNull
  public final TextView tvNoHp;

  @NonNull
  public final TextView tvNomor;

  @NonNull
  public final TextView tvPaket;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvStatus;

  private ActivityDetailPelangganBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton btnEdit, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvAlamat, @NonNull TextView tvHarga, @NonNull TextView tvNama,
      @NonNull TextView tvNoHp, @NonNull TextView tvNomor, @NonNull TextView tvPaket,
      @NonNull TextView tvProvider, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.swipeRefresh = swipeRefresh;
    this.tvAlamat = tvAlamat;
    this.tvHarga = tvHarga;
    this.tvNama = tvNama;
    this.tvNoHp = tvNoHp;
    this.tvNomor = tvNomor;
    this.tvPaket = tvPaket;
    this.tvProvider = tvProvider;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached for the caller to place.
   */
  @NonNull
  public static ActivityDetailPelangganBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailPelangganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off so that the view handed to bind is the SwipeRefreshLayout root it
    // casts, not the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_detail_pelanggan, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailPelangganBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error message.
    int id;
    missingId: {
      id = R.id.btnEdit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // The root doubles as swipeRefresh, so no ID lookup happens and no missing-view error can
      // name it. A root of another type throws ClassCastException here, but only after btnEdit has
      // been found.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // Lookups continue in this order. With tvNama and tvStatus both missing, id is R.id.tvNama
      // when the block exits, and only that name is reported.
      id = R.id.tvAlamat;
      TextView tvAlamat = ViewBindings.findChildViewById(rootView, id);
      if (tvAlamat == null) {
        break missingId;
      }

      id = R.id.tvHarga;
      TextView tvHarga = ViewBindings.findChildViewById(rootView, id);
      if (tvHarga == null) {
        break missingId;
      }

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

      id = R.id.tvNomor;
      TextView tvNomor = ViewBindings.findChildViewById(rootView, id);
      if (tvNomor == null) {
        break missingId;
      }

      id = R.id.tvPaket;
      TextView tvPaket = ViewBindings.findChildViewById(rootView, id);
      if (tvPaket == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityDetailPelangganBinding((SwipeRefreshLayout) rootView, btnEdit,
          swipeRefresh, tvAlamat, tvHarga, tvNama, tvNoHp, tvNomor, tvPaket, tvProvider, tvStatus);
    }
    // The resource name of the first view that was not found becomes the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
