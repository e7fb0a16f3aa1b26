/*
 * Binds the views of R.layout.activity_detail_warung to typed fields: two buttons, seven text
 * views and the root refresh container. inflate expands the layout and hands the root to bind.
 * bind resolves each id in a fixed order and stops at the first one that is absent. The result is
 * either a fully populated instance or a NullPointerException naming the missing view. No state is
 * kept beyond these final references, so a binding stays tied to the single view tree it was built
 * from.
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

public final class ActivityDetailWarungBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnProduk;

  /**
   * This refers to the root view, not to a separate child. Both this field and rootView point at
   * the same SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAlamat;

  @NonNull
  public final TextView tvKategori;

  @NonNull
  public final TextView tvLokasi;

  @NonNull
  public final TextView tvNama;

  @NonNull
  public final TextView tvNoHp;

  @NonNull
  public final TextView tvPemilik;

  @NonNull
  public final TextView tvStatus;

  private ActivityDetailWarungBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton btnEdit, @NonNull MaterialButton btnProduk,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvAlamat,
      @NonNull TextView tvKategori, @NonNull TextView tvLokasi, @NonNull TextView tvNama,
      @NonNull TextView tvNoHp, @NonNull TextView tvPemilik, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnProduk = btnProduk;
    this.swipeRefresh = swipeRefresh;
    this.tvAlamat = tvAlamat;
    this.tvKategori = tvKategori;
    this.tvLokasi = tvLokasi;
    this.tvNama = tvNama;
    this.tvNoHp = tvNoHp;
    this.tvPemilik = tvPemilik;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailWarungBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflating without a parent: nothing is attached, and no parent-based
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailWarungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Passing the parent lets it build layout params for the
    // root, and attaching is left to the explicit addView below. Calling with attachToParent true
    // and a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_detail_warung, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailWarungBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order: btnEdit, btnProduk, then the text views alphabetically.
    // When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btnEdit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnProduk;
      MaterialButton btnProduk = ViewBindings.findChildViewById(rootView, id);
      if (btnProduk == null) {
        break missingId;
      }

      // Casting here, after the two buttons are found, means that a root of another type throws
      // ClassCastException before any text view is searched.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvAlamat;
      TextView tvAlamat = ViewBindings.findChildViewById(rootView, id);
      if (tvAlamat == null) {
        break missingId;
      }

      id = R.id.tvKategori;
      TextView tvKategori = ViewBindings.findChildViewById(rootView, id);
      if (tvKategori == null) {
        break missingId;
      }

      id = R.id.tvLokasi;
      TextView tvLokasi = ViewBindings.findChildViewById(rootView, id);
      if (tvLokasi == null) {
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

      id = R.id.tvPemilik;
      TextView tvPemilik = ViewBindings.findChildViewById(rootView, id);
      if (tvPemilik == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityDetailWarungBinding((SwipeRefreshLayout) rootView, btnEdit, btnProduk,
          swipeRefresh, tvAlamat, tvKategori, tvLokasi, tvNama, tvNoHp, tvPemilik, tvStatus);
    }
    // The labeled block exits here only on a break, so id is the first lookup that returned null.
    // For example, if every view up to tvNoHp exists but tvPemilik does not, the exception message
    // carries the resource name of R.id.tvPemilik. The resource name is the full form
    // package:id/entry, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
