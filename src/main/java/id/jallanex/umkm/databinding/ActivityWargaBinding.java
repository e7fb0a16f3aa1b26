/*
 * Binds the activity_warga layout to typed fields: an EditText, a MaterialButton, a
 * FloatingActionButton, a RecyclerView, a SwipeRefreshLayout and a TextView under a
 * CoordinatorLayout root. Callers either use inflate to build and bind in one step or call bind on
 * an existing tree. Both return an object only when all six views were found, so the fields need
 * no null checks.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.jallanex.umkm.R;

public final class ActivityWargaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnCari;

  @NonNull
  public final EditText etCari;

  @NonNull
  public final FloatingActionButton fabTambah;

  @NonNull
  public final RecyclerView rvWarga;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmpty;

  private ActivityWargaBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnCari,
      @NonNull EditText etCari, @NonNull FloatingActionButton fabTambah,
      @NonNull RecyclerView rvWarga, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnCari = btnCari;
    this.etCari = etCari;
    this.fabTambah = fabTambah;
    this.rvWarga = rvWarga;
    this.swipeRefresh = swipeRefresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWargaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The caller must attach getRoot() itself, and the
    // root's layout attributes take effect only once it has a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWargaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching through inflate would make it return
    // parent, which bind would then search instead of the layout.
    View root = inflater.inflate(R.layout.activity_warga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWargaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before searching, so a break leaves the failing id in place for the
    // message below.
    missingId: {
      id = R.id.btnCari;
      MaterialButton btnCari = ViewBindings.findChildViewById(rootView, id);
      if (btnCari == null) {
        break missingId;
      }

      id = R.id.etCari;
      EditText etCari = ViewBindings.findChildViewById(rootView, id);
      if (etCari == null) {
        break missingId;
      }

      id = R.id.fabTambah;
      FloatingActionButton fabTambah = ViewBindings.findChildViewById(rootView, id);
      if (fabTambah == null) {
        break missingId;
      }

      id = R.id.rvWarga;
      RecyclerView rvWarga = ViewBindings.findChildViewById(rootView, id);
      if (rvWarga == null) {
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

      // A ClassCastException follows if rootView is not a CoordinatorLayout, even when every child
      // is present.
      return new ActivityWargaBinding((CoordinatorLayout) rootView, btnCari, etCari, fabTambah,
          rvWarga, swipeRefresh, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException, not a checked exception, so callers get no compile-time
    // prompt to handle a mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
