/*
 * Inflates or wraps the activity_detail_produk layout, whose root is a SwipeRefreshLayout, and
 * exposes that root with ten views found under it. bind resolves btnEdit and btnHapus first, then
 * takes swipeRefresh directly from the root, then finds the eight TextViews. It stops at the first
 * ID that returns null. On success the private constructor stores every reference once, so a
 * binding cannot be moved to another tree.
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

public final class ActivityDetailProdukBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnHapus;

  /**
   * Refers to the root itself; getRoot() and this field always hold the same object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvHargaJual;

  @NonNull
  public final TextView tvHargaModal;

  @NonNull
  public final TextView tvKategori;

  @NonNull
  public final TextView tvNama;

  @NonNull
  public final TextView tvSatuan;

  @NonNull
  public final TextView tvStok;

  @NonNull
  public final TextView tvWarung;

  private ActivityDetailProdukBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton btnEdit, @NonNull MaterialButton btnHapus,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvBarcode,
      @NonNull TextView tvHargaJual, @NonNull TextView tvHargaModal, @NonNull TextView tvKategori,
      @NonNull TextView tvNama, @NonNull TextView tvSatuan, @NonNull TextView tvStok,
      @NonNull TextView tvWarung) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnHapus = btnHapus;
    this.swipeRefresh = swipeRefresh;
    this.tvBarcode = tvBarcode;
    this.tvHargaJual = tvHargaJual;
    this.tvHargaModal = tvHargaModal;
    this.tvKategori = tvKategori;
    this.tvNama = tvNama;
    this.tvSatuan = tvSatuan;
    this.tvStok = tvStok;
    this.tvWarung = tvWarung;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent; the caller is responsible for putting getRoot() on
   * screen.
   */
  @NonNull
  public static ActivityDetailProdukBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailProdukBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the layout root as the return value; attaching this way
    // would hand back the parent instead, which is not the SwipeRefreshLayout bind expects.
    View root = inflater.inflate(R.layout.activity_detail_produk, parent, false);
    // With attachToParent true, parent has to be non-null despite its @Nullable annotation, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's SwipeRefreshLayout root, because it is cast to that type instead
   * of being searched for.
   */
  @NonNull
  public static ActivityDetailProdukBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error message.
    int id;
    missingId: {
      id = R.id.btnEdit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnHapus;
      MaterialButton btnHapus = ViewBindings.findChildViewById(rootView, id);
      if (btnHapus == null) {
        break missingId;
      }

      // The cast runs only after both buttons were found. A missing button is therefore reported
      // as a missing view even when the root type is also wrong, while a wrong root with both
      // buttons present throws ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // The first null in this sequence decides the message. If tvHargaModal and tvWarung were
      // both absent, id is left at R.id.tvHargaModal and tvWarung is not searched.
      id = R.id.tvBarcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tvHargaJual;
      TextView tvHargaJual = ViewBindings.findChildViewById(rootView, id);
      if (tvHargaJual == null) {
        break missingId;
      }

      id = R.id.tvHargaModal;
      TextView tvHargaModal = ViewBindings.findChildViewById(rootView, id);
      if (tvHargaModal == null) {
        break missingId;
      }

      id = R.id.tvKategori;
      TextView tvKategori = ViewBindings.findChildViewById(rootView, id);
      if (tvKategori == null) {
        break missingId;
      }

      id = R.id.tvNama;
      TextView tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      id = R.id.tvSatuan;
      TextView tvSatuan = ViewBindings.findChildViewById(rootView, id);
      if (tvSatuan == null) {
        break missingId;
      }

      id = R.id.tvStok;
      TextView tvStok = ViewBindings.findChildViewById(rootView, id);
      if (tvStok == null) {
        break missingId;
      }

      id = R.id.tvWarung;
      TextView tvWarung = ViewBindings.findChildViewById(rootView, id);
      if (tvWarung == null) {
        break missingId;
      }

      return new ActivityDetailProdukBinding((SwipeRefreshLayout) rootView, btnEdit, btnHapus,
          swipeRefresh, tvBarcode, tvHargaJual, tvHargaModal, tvKategori, tvNama, tvSatuan, tvStok,
          tvWarung);
    }
    // id can only be reached here via a break, so it always holds an ID that was looked up and
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
