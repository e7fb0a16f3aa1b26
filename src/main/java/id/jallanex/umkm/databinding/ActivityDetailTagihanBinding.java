/*
 * Inflates or wraps the activity_detail_tagihan layout, whose root is a SwipeRefreshLayout, and
 * exposes that root with twelve views found beneath it. Both inflate overloads build the tree
 * detached and delegate to bind. bind checks btnBayar, reuses the root as swipeRefresh, then
 * searches the eleven TextViews in a fixed order. It either returns a fully populated binding or
 * throws, naming the first view not found, so a returned instance never holds a null field.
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

public final class ActivityDetailTagihanBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnBayar;

  /**
   * Holds the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAlamat;

  @NonNull
  public final TextView tvJatuhTempo;

  @NonNull
  public final TextView tvJumlah;

  @NonNull
  public final TextView tvNama;

  @NonNull
  public final TextView tvNomor;

  @NonNull
  public final TextView tvPaket;

  @NonNull
  public final TextView tvPeriode;

  @NonNull
  public final TextView tvRiwayat;

  @NonNull
  public final TextView tvSisaTagihan;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSudahBayar;

  private ActivityDetailTagihanBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton btnBayar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvAlamat, @NonNull TextView tvJatuhTempo, @NonNull TextView tvJumlah,
      @NonNull TextView tvNama, @NonNull TextView tvNomor, @NonNull TextView tvPaket,
      @NonNull TextView tvPeriode, @NonNull TextView tvRiwayat, @NonNull TextView tvSisaTagihan,
      @NonNull TextView tvStatus, @NonNull TextView tvSudahBayar) {
    this.rootView = rootView;
    this.btnBayar = btnBayar;
    this.swipeRefresh = swipeRefresh;
    this.tvAlamat = tvAlamat;
    this.tvJatuhTempo = tvJatuhTempo;
    this.tvJumlah = tvJumlah;
    this.tvNama = tvNama;
    this.tvNomor = tvNomor;
    this.tvPaket = tvPaket;
    this.tvPeriode = tvPeriode;
    this.tvRiwayat = tvRiwayat;
    this.tvSisaTagihan = tvSisaTagihan;
    this.tvStatus = tvStatus;
    this.tvSudahBayar = tvSudahBayar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the result is not yet
   * part of any hierarchy.
   */
  @NonNull
  public static ActivityDetailTagihanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailTagihanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off during inflation so the returned view is the layout's own root; letting
    // the inflater attach would return the parent, which bind would then cast and search instead.
    View root = inflater.inflate(R.layout.activity_detail_tagihan, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an inflated activity_detail_tagihan tree; any other root type fails the
   * SwipeRefreshLayout cast after btnBayar has been found.
   */
  @NonNull
  public static ActivityDetailTagihanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error message.
    int id;
    missingId: {
      id = R.id.btnBayar;
      MaterialButton btnBayar = ViewBindings.findChildViewById(rootView, id);
      if (btnBayar == null) {
        break missingId;
      }

      // No lookup is made for swipeRefresh, so it can never appear in the missing-view message; it
      // is simply the root under a second name.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // The remaining IDs are tried strictly in this order. If tvJumlah and tvRiwayat were both
      // absent, the block exits at tvJumlah with id equal to R.id.tvJumlah, and tvRiwayat is never
      // checked.
      id = R.id.tvAlamat;
      TextView tvAlamat = ViewBindings.findChildViewById(rootView, id);
      if (tvAlamat == null) {
        break missingId;
      }

      id = R.id.tvJatuhTempo;
      TextView tvJatuhTempo = ViewBindings.findChildViewById(rootView, id);
      if (tvJatuhTempo == null) {
        break missingId;
      }

      id = R.id.tvJumlah;
      TextView tvJumlah = ViewBindings.findChildViewById(rootView, id);
      if (tvJumlah == null) {
        break missingId;
      }

      id = R.id.tvNama;
      TextView tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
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

      id = R.id.tvPeriode;
      TextView tvPeriode = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriode == null) {
        break missingId;
      }

      id = R.id.tvRiwayat;
      TextView tvRiwayat = ViewBindings.findChildViewById(rootView, id);
      if (tvRiwayat == null) {
        break missingId;
      }

      id = R.id.tvSisaTagihan;
      TextView tvSisaTagihan = ViewBindings.findChildViewById(rootView, id);
      if (tvSisaTagihan == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSudahBayar;
      TextView tvSudahBayar = ViewBindings.findChildViewById(rootView, id);
      if (tvSudahBayar == null) {
        break missingId;
      }

      // The root is passed twice, as the value for getRoot() and as the swipeRefresh field.
      return new ActivityDetailTagihanBinding((SwipeRefreshLayout) rootView, btnBayar, swipeRefresh,
          tvAlamat, tvJatuhTempo, tvJumlah, tvNama, tvNomor, tvPaket, tvPeriode, tvRiwayat,
          tvSisaTagihan, tvStatus, tvSudahBayar);
    }
    // id keeps the last ID assigned before the break, so the resource name in the message is
    // always that of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
