/*
 * Backs an expandable list in which each group header shows a ProfessionTitleBean and each child
 * row edits one DocumentBean through three EditTexts for the name, the amount and the number.
 * getChildView fills a row from its bean, then attaches fresh TextWatchers through mapEdit1 and
 * mapEdit2. Each watcher writes typed text back into the shared chidList and passes the whole list
 * to the matching listener. Each row's fields carry a tag map with the row's group and child
 * position, and the watchers compare it against the positions they captured, so text on a recycled
 * row is written only to the bean the row now shows.
 */
package com.qn.millennium.adapter.print;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.bean.print.DocumentBean;
import com.qn.millennium.bean.task.ProfessionTitleBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 文件打印管理
 */

public class DocumentPrintAdapter extends BaseExpandableListAdapter {

    /**
     * Group headers; chidList must hold one inner list per entry here, in the same order, because
     * child lookups index it by group position.
     */
    private ArrayList<ProfessionTitleBean> list;
    /**
     * Held by reference, so the watchers edit the caller's beans in place and the caller sees
     * every change in its own lists.
     */
    private ArrayList<ArrayList<DocumentBean>> chidList;
    private Context mContext;

    /**
     * Each of the three listeners is optional; while one is null, the matching edit still updates
     * the bean but no callback runs.
     */
    private OnItemEventListener onItemEventListener = null;
    private OnItemAmountListener onItemAmountListener = null;
    private OnItemNumberListener onItemNumberListener = null;

    public DocumentPrintAdapter(ArrayList<ProfessionTitleBean> list, ArrayList<ArrayList<DocumentBean>> chidList, Context mContext) {
        this.list = list;
        this.chidList = chidList;
        this.mContext = mContext;
    }

    @Override
    public int getGroupCount() {
        // A null list gives an empty view instead of an exception.
        if (list != null) {
            Logger.i(":TAG", "list-->1" + list.size());
            return list.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty chidList yields no children for any group; otherwise the group position
        // must be a valid index into it.
        if (chidList != null && chidList.size() > 0) {
            return chidList.get(groupPosition).size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return chidList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are unique only within a group, which fits hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Reuses convertView when one is given, keeping its ViewHolder in the view tag, then sets the
     * title from the group bean and swaps the arrow: pull_top when expanded, pull_down when
     * collapsed. imgMulticolour is bound but not changed here.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cooperate_group_view, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvProfName.setText(list.get(groupPosition).getTitle());
        if (isExpanded) {
            holder.imgArrow.setImageResource(R.mipmap.pull_top);
        } else {
            holder.imgArrow.setImageResource(R.mipmap.pull_down);
        }
        return convertView;
    }

    /**
     * Binds one DocumentBean row. The steps run in a fixed order: fresh position tags, old
     * watchers off, bean text in, new watchers on.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.document_child_view, parent, false);
            holder = new ViewHolder2(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        // Each field gets its own map with the current group and child positions. A watcher reads
        // the tag when it fires, so it sees the positions of the row the view shows now; for
        // example, a view recycled from (0,2) to (1,0) carries group 1, child 0.
        HashMap hashMap = new HashMap(6);
        hashMap.put("groupPosition", groupPosition);
        hashMap.put("childPosition", childPosition);
        holder.etDocumentName.setTag(hashMap);

        HashMap hashMap1 = new HashMap(6);
        hashMap1.put("groupPosition", groupPosition);
        hashMap1.put("childPosition", childPosition);
        holder.etNumberCopies.setTag(hashMap1);

        HashMap hashMap2 = new HashMap(6);
        hashMap2.put("groupPosition", groupPosition);
        hashMap2.put("childPosition", childPosition);
        holder.etNumberCopy.setTag(hashMap2);

        // The watchers added on the previous bind of this view are removed before setText below,
        // so setText fires none of them.
        holder.etDocumentName.removeTextChangedListener(holder.nameWatcher);
        holder.etNumberCopies.removeTextChangedListener(holder.amountWatcher);
        holder.etNumberCopy.removeTextChangedListener(holder.numberWatcher);
        // The row's bean, found by the same positions that went into the tags.
        DocumentBean dataBean = (DocumentBean) chidList.get(groupPosition).get(childPosition);

        //名称
        String eventName = dataBean.getEventName();
        holder.etDocumentName.setText(eventName);

        //份数
        String amount = dataBean.getAmount();
        holder.etNumberCopies.setText(amount);

        //副本
        String number = dataBean.getNumber();
        holder.etNumberCopy.setText(number);

        // These calls run on every bind, including for recycled views; the watchers from the
        // previous bind were removed above.
        mapEdit1(holder, groupPosition, childPosition);
        mapEdit2(holder, groupPosition, childPosition);

        return convertView;
    }

    /**
     * Creates the name watcher and stores it in the holder before attaching it, so the next bind
     * of this view can remove exactly this instance.
     */
    private void mapEdit1(final ViewHolder2 finalHolder, final int groupPosition, final int childPosition) {

        finalHolder.etDocumentName.addTextChangedListener(finalHolder.nameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etText = "" + s;
                // The tag read here is the one on etNumberCopies; getChildView writes the same
                // group and child pair to all three fields in one bind, so this comparison gives
                // the same answer as the name field's own tag.
                HashMap hashMap = (HashMap) finalHolder.etNumberCopies.getTag();
                int group = (int) hashMap.get("groupPosition");
                int child = (int) hashMap.get("childPosition");
                // Only a match between the tag and the positions captured when the watcher was
                // attached lets the edit through; on a mismatch the text is dropped and no bean is
                // touched.
                if (group == groupPosition && child == childPosition) {
                    ArrayList<DocumentBean> childs = chidList.get(groupPosition);
                    DocumentBean beans = childs.get(childPosition);
                    // The bean is changed in place, so the set calls below store the same objects
                    // back into the same slots.
                    beans.setEventName(etText);
                    childs.set(childPosition, beans);
                    chidList.set(groupPosition, childs);
                    if (onItemEventListener != null) {
                        // The listener receives the whole nested list plus the edited indexes, not
                        // just the changed bean.
                        onItemEventListener.onItemEventClick(chidList, groupPosition, childPosition);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Attaches the amount and number watchers, each saved in the holder like the name watcher so
     * the next bind can detach it. Both follow the same position check and in-place update, and
     * call onItemAmountListener or onItemNumberListener respectively.
     */
    private void mapEdit2(final ViewHolder2 finalHolder, final int groupPosition, final int childPosition) {
        finalHolder.etNumberCopies.addTextChangedListener(finalHolder.amountWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etText = "" + s;
                // Here the tag comes from the same field the watcher is attached to.
                HashMap hashMap = (HashMap) finalHolder.etNumberCopies.getTag();
                int group = (int) hashMap.get("groupPosition");
                int child = (int) hashMap.get("childPosition");
                if (group == groupPosition && child == childPosition) {
                    ArrayList<DocumentBean> childs = chidList.get(groupPosition);
                    DocumentBean beans = childs.get(childPosition);
                    beans.setAmount(etText);
                    childs.set(childPosition, beans);
                    chidList.set(groupPosition, childs);
                    if (onItemAmountListener != null) {
                        onItemAmountListener.onItemAmountClick(chidList, groupPosition, childPosition);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same pattern for the number field: the text goes to setNumber and the callback is
        // onItemNumberClick.
        finalHolder.etNumberCopy.addTextChangedListener(finalHolder.numberWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etText = "" + s;
                HashMap hashMap = (HashMap) finalHolder.etNumberCopy.getTag();
                int group = (int) hashMap.get("groupPosition");
                int child = (int) hashMap.get("childPosition");
                if (group == groupPosition && child == childPosition) {
                    ArrayList<DocumentBean> childs = chidList.get(groupPosition);
                    DocumentBean beans = childs.get(childPosition);
                    beans.setNumber(etText);
                    childs.set(childPosition, beans);
                    chidList.set(groupPosition, childs);
                    if (onItemNumberListener != null) {
                        onItemNumberListener.onItemNumberClick(chidList, groupPosition, childPosition);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows be clicked and selected.
        return true;
    }


    /**
     * Views of a group header row, filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder {

        @BindView(R.id.imgMulticolour)
        ImageView imgMulticolour;
        @BindView(R.id.tvProfName)
        TextView tvProfName;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of a document child row; the three watcher fields are not bound views but hold the
     * TextWatchers last attached, and stay null until the first bind's mapEdit calls.
     */
    static class ViewHolder2 {
        @BindView(R.id.etDocumentName)
        EditText etDocumentName;
        @BindView(R.id.viewDocumentName)
        View viewDocumentName;
        @BindView(R.id.etNumberCopies)
        EditText etNumberCopies;
        @BindView(R.id.viewNumberCopies)
        View viewNumberCopies;
        @BindView(R.id.etNumberCopy)
        EditText etNumberCopy;
        @BindView(R.id.viewNumberCopy)
        View viewNumberCopy;
        TextWatcher nameWatcher;
        TextWatcher amountWatcher;
        TextWatcher numberWatcher;

        public ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called after a name edit has been stored in the bean.
     */
    public interface OnItemEventListener {
        void onItemEventClick(ArrayList<ArrayList<DocumentBean>> list, int groupPosition, int childPosition);
    }

    public void setOnItemEventListener(OnItemEventListener onItemEventListener) {
        this.onItemEventListener = onItemEventListener;
    }

    /**
     * Called after an amount edit has been stored in the bean.
     */
    public interface OnItemAmountListener {
        void onItemAmountClick(ArrayList<ArrayList<DocumentBean>> list, int groupPosition, int childPosition);
    }

    public void setOnItemAmountListener(OnItemAmountListener onItemAmountListener) {
        this.onItemAmountListener = onItemAmountListener;
    }

    /**
     * Called after a number edit has been stored in the bean.
     */
    public interface OnItemNumberListener {
        void onItemNumberClick(ArrayList<ArrayList<DocumentBean>> list, int groupPosition, int childPosition);
    }

    public void setOnItemNumberListener(OnItemNumberListener onItemNumberListener) {
        this.onItemNumberListener = onItemNumberListener;
    }

    /**
     * Keeps the base adapter's handling, then forwards the expanded group index to the optional
     * listener.
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        if (listenter != null) {
            listenter.onGroupExpanded(groupPosition);
        }
    }

    public interface OnGroupExpanded {
        void onGroupExpanded(int position);
    }

    /**
     * Optional expand listener; while it is null, only the base class handles expansion.
     */
    OnGroupExpanded listenter;

    public void setOnGroupExPanded(OnGroupExpanded listenter) {
        this.listenter = listenter;
    }

    private int getExGroup(int groupPosition) {
        return groupPosition;
    }
}
