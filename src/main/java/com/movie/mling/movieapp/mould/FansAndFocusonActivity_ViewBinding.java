package com.movie.mling.movieapp.mould;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.movie.mling.movieapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FansAndFocusonActivity_ViewBinding implements Unbinder {
  private FansAndFocusonActivity target;

  public FansAndFocusonActivity_ViewBinding(FansAndFocusonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FansAndFocusonActivity_ViewBinding(FansAndFocusonActivity target, View source) {
    this.target = target;

    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FansAndFocusonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_layout = null;
    target.recycle_view = null;
  }
}
