/*
 * Binds the five views of BaseCommonList2Activity by id, and connects both delete-bar buttons to
 * onClickDelete through debouncing click listeners. unbind reverses all of this, and it may run
 * only once.
 */
package com.qn.millennium.activity.subject;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseCommonList2Activity_ViewBinding implements Unbinder {
private BaseCommonList2Activity target;

private View view7f0a103a;
private View view7f0a103b;

public BaseCommonList2Activity_ViewBinding(BaseCommonList2Activity target){
        // The window's decor view is the search root, so every bound id must exist somewhere in
        // the activity's layout.
        this(target,target.getWindow().getDecorView());
        }

public BaseCommonList2Activity_ViewBinding(final BaseCommonList2Activity target,View source){
        this.target=target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // message names the field so the broken binding can be found.
        target.srl_common_select=Utils.findRequiredViewAsType(source,R.id.srl_common_select,"field 'srl_common_select'",SmartRefreshLayout.class);
        target.rv_common_select=Utils.findRequiredViewAsType(source,R.id.rv_common_select,"field 'rv_common_select'",RecyclerView.class);
        target.llLibraryManageDelete=Utils.findRequiredViewAsType(source,R.id.ll_library_manage_delete,"field 'llLibraryManageDelete'",LinearLayout.class);
        view=Utils.findRequiredView(source,R.id.tv_library_manage_all_delete,"field 'tvLibraryManageAllDelete' and method 'onClickDelete'");
        target.tvLibraryManageAllDelete=Utils.castView(view,R.id.tv_library_manage_all_delete,"field 'tvLibraryManageAllDelete'",TextView.class);
        view7f0a103a=view;
        // DebouncingOnClickListener drops clicks that come too soon after the previous one, so a
        // double tap does not trigger onClickDelete twice.
        view.setOnClickListener(new DebouncingOnClickListener(){
@Override
public void doClick(View clicked){
        target.onClickDelete(clicked);
        }
        });
        view=Utils.findRequiredView(source,R.id.tv_library_manage_delete,"field 'tvLibraryManageDelete' and method 'onClickDelete'");
        target.tvLibraryManageDelete=Utils.castView(view,R.id.tv_library_manage_delete,"field 'tvLibraryManageDelete'",TextView.class);
        view7f0a103b=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
@Override
public void doClick(View clicked){
        target.onClickDelete(clicked);
        }
        });
        }

@Override
public void unbind(){
        BaseCommonList2Activity target=this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if(target==null)throw new IllegalStateException("Bindings already cleared.");
        this.target=null;

        target.srl_common_select=null;
        target.rv_common_select=null;
        target.llLibraryManageDelete=null;
        target.tvLibraryManageAllDelete=null;
        target.tvLibraryManageDelete=null;

        // The click listeners are removed so the views no longer hold a reference back to the
        // activity.
        view7f0a103a.setOnClickListener(null);
        view7f0a103a=null;
        view7f0a103b.setOnClickListener(null);
        view7f0a103b=null;
        }
}
