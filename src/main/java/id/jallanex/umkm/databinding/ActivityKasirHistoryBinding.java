/*
 * Binds the activity_kasir_history layout to typed fields: two buttons, an EditText, a
 * RecyclerView, a SwipeRefreshLayout and a TextView under a CoordinatorLayout root. Both inflate
 * overloads end in bind. bind finds each view by id in a fixed order and calls the private
 * constructor only once all six are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package id.jallanex.umkm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityKasirHistoryBinding implements ViewBinding {
  /**
   * Top view of the layout, a CoordinatorLayout, exposed through getRoot with that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final EditText etTgl;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Bound like any other child view; this class attaches no refresh listener to it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so a binding exists only after bind found every view.
   */
  private ActivityKasirHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnFilter, @NonNull MaterialButton btnReset, @NonNull EditText etTgl,
      @NonNull RecyclerView rvHistory, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnReset = btnReset;
    this.etTgl = etTgl;
    this.rvHistory = rvHistory;
    this.swipeRefresh = swipeRefresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKasirHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKasirHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters only, then attaches by hand.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_kasir_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKasirHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run from btnFilter to tvEmpty. If swipeRefresh is missing, the first four are
      // found, id becomes R.id.swipeRefresh, and tvEmpty is never searched.
      id = R.id.btnFilter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.etTgl;
      EditText etTgl = ViewBindings.findChildViewById(rootView, id);
      if (etTgl == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // The search covers every descendant of rootView, not only its direct children, so views
      // nested inside the SwipeRefreshLayout can still be found by id.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The CoordinatorLayout cast fails with ClassCastException if the layout's root has another
      // type.
      return new ActivityKasirHistoryBinding((CoordinatorLayout) rootView, btnFilter, btnReset,
          etTgl, rvHistory, swipeRefresh, tvEmpty);
    }
    // Reached only through a break, with id still holding the failing lookup; the resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
