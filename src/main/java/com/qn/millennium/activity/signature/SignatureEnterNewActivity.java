/*
 * Adds an enterprise seal by reusing the seal-creation flow of SignaturePerNewActivity with a
 * different popup menu and bottom menu. The popup's add row opens a three-choice bottom list. The
 * choice sets commonRequestBean.shapeType and then hands off to CommonUtils.selectPicOrVideo,
 * while the other row opens CreateSealActivity. Both paths dismiss the inherited mPopupMenu.
 */
package com.qn.millennium.activity.signature;

import android.view.View;

import com.qn.millennium.R;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.dialog.BasisBottomListDialog;

import java.util.ArrayList;

/**
 * SignatureEnterNewActivity
 * @desc 增加印章(企业)
 */
public class SignatureEnterNewActivity extends SignaturePerNewActivity {

	@Override
	public View getMenuLayout() {
		View view = getLayoutInflater().inflate(R.layout.item_signature_enter_add, null);
		view.findViewById(R.id.ll_item_signature_person_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showBottomMenu();
			}
		});

		view.findViewById(R.id.ll_item_signature_person_scan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(CreateSealActivity.class);
				mPopupMenu.dismiss();
			}
		});
		return view;
	}

	@Override
	public void showBottomMenu() {
		try {
			ArrayList<String> mArrayList = new ArrayList<>();
			// The list order drives the shape codes below: round maps to 2, square to 3 and
			// signature to 1, so reordering these strings means reordering the branches too.
			mArrayList.add("圆形");
			mArrayList.add("方形");
			mArrayList.add("签名");
			BasisBottomListDialog bottomListDialog = new BasisBottomListDialog(mActivity);
			bottomListDialog.setDataList(mArrayList);
			bottomListDialog.setOnItemClickListener(new BasisBottomListDialog.OnItemClickListener() {
				@Override
				public void onItemClick(int position, String value) {

					try {
						mPopupMenu.dismiss();
						if (position == 0) {
							commonRequestBean.shapeType = "2";
						} else if (position == 1) {
							commonRequestBean.shapeType = "3";
						} else if (position == 2) {
							commonRequestBean.shapeType = "1";
						}
						// Runs for any position; a position outside 0 to 2 leaves shapeType at its
						// previous value.
						CommonUtils.selectPicOrVideo(mActivity, 100, 5, 1, null, 63505);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			// No cancel listener is set, so cancelling leaves shapeType and the popup menu
			// untouched.
			bottomListDialog.setOnCancleClickListener(null);
			bottomListDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
