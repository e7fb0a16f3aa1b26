/*
 * Inflates or wraps the activity_catat_meter layout and gives typed references to eight of its
 * views plus its CoordinatorLayout root. The inflate overloads build the tree and pass it to bind,
 * which searches for each view by ID in a fixed sequence. It returns a binding only when all eight
 * are found, and otherwise throws with the name of the first one that was not. Fields are final
 * and assigned once, so each binding stays tied to the tree it was built from.
 */
package id.jallanex.umkm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.jallanex.umkm.R;

public final class ActivityCatatMeterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnNextPeriode;

  @NonNull
  public final MaterialButton btnPrevPeriode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPelanggan;

  /**
   * Here the SwipeRefreshLayout is a child found by ID, not the root, so its absence is reported
   * like any other missing view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPeriode;

  @NonNull
  public final TextView tvProgress;

  private ActivityCatatMeterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnNextPeriode, @NonNull MaterialButton btnPrevPeriode,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPelanggan,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvEmpty,
      @NonNull TextView tvPeriode, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnNextPeriode = btnNextPeriode;
    this.btnPrevPeriode = btnPrevPeriode;
    this.progressBar = progressBar;
    this.rvPelanggan = rvPelanggan;
    this.swipeRefresh = swipeRefresh;
    this.tvEmpty = tvEmpty;
    this.tvPeriode = tvPeriode;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment; the caller places the
   * returned root itself.
   */
  @NonNull
  public static ActivityCatatMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatatMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind receives the layout root rather than the parent that
    // inflate returns when attaching.
    View root = inflater.inflate(R.layout.activity_catat_meter, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatatMeterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error message.
    int id;
    missingId: {
      // Checks stop at the first null and later IDs are not searched, so restoring one missing
      // view may expose the next one on the following run.
      id = R.id.btnNextPeriode;
      MaterialButton btnNextPeriode = ViewBindings.findChildViewById(rootView, id);
      if (btnNextPeriode == null) {
        break missingId;
      }

      id = R.id.btnPrevPeriode;
      MaterialButton btnPrevPeriode = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevPeriode == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPelanggan;
      RecyclerView rvPelanggan = ViewBindings.findChildViewById(rootView, id);
      if (rvPelanggan == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvPeriode;
      TextView tvPeriode = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriode == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Needs the tree's root to be a CoordinatorLayout; any other root type ends in
      // ClassCastException here, after all eight lookups passed.
      return new ActivityCatatMeterBinding((CoordinatorLayout) rootView, btnNextPeriode,
          btnPrevPeriode, progressBar, rvPelanggan, swipeRefresh, tvEmpty, tvPeriode, tvProgress);
    }
    // id was last set just before the failing lookup, so the message names exactly that view, for
    // example tvEmpty if it alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
