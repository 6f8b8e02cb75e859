/*
 * Feeds a two-level ExpandableListView. Each group row shows a title from list with an arrow for
 * its expanded state. Each child row shows one MajorListBean from chidList.get(group) as eleven
 * text fields: the discipline and the people assigned to its roles. getChildView writes the bean's
 * values into a recycled ViewHolder2 and wires two kinds of clicks: a clear button that blanks
 * fields of the shared bean and calls notifyDataSetChanged so the list redraws, and a row tap that
 * hands groupPosition and the values read at bind time to a listener set through the matching
 * setter. Group expansion is forwarded to an optional OnGroupExpanded listener.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.bean.task.MajorListBean;
import com.qn.millennium.bean.task.ProfessionTitleBean;
import com.qn.millennium.utils.CommonUtils;

import java.util.ArrayList;

public class CooperateDisciplinesAdapter extends BaseExpandableListAdapter {
    /**
     * Used only to get a LayoutInflater for the row layouts.
     */
    private Context mContext;
    /**
     * Group data: entry g supplies the title of group row g.
     */
    private ArrayList<ProfessionTitleBean> list;
    /**
     * Child data kept parallel to list: chidList.get(g) holds the rows shown under group g. The
     * beans are the caller's own objects, so the clear buttons change them in place.
     */
    private ArrayList<ArrayList<MajorListBean>> chidList;
    /**
     * Each role has its own listener, and each starts as null. A tap on a row whose listener was
     * never set does nothing, because every click handler checks for null first.
     */
    private OnItemSpecializedListener onItemSpecializedListener = null;
    private OnItemDisciplineListener onItemDisciplineListener = null;
    private OnItemCollectionListener onItemCollectionListener = null;
    private OnItemCoordinatorListener onItemCoordinatorListener = null;
    private OnItemReporterListener onItemReporterListener = null;
    private OnItemTextWriterListener onItemTextWriterListener = null;
    private OnItemDraftsmanListener onItemDraftsmanListener = null;
    private OnItemProofreaderListener onItemProofreaderListener = null;
    private OnItemReviewerListener onItemReviewerListener = null;
    private OnItemApproverListener onItemApproverListener = null;
    private OnItemDesignChangeListener onItemDesignChangeListener = null;

    /**
     * Stores the given references as they are, so changes the caller makes to these lists show up
     * after notifyDataSetChanged.
     */
    public CooperateDisciplinesAdapter(ArrayList<ProfessionTitleBean> list, ArrayList<ArrayList<MajorListBean>> chidList, Context mContext) {
        this.list = list;
        this.chidList = chidList;
        this.mContext = mContext;
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups, so getGroup and getGroupView are not called.
        if (list != null) {
            Logger.i(":TAG", "list-->1" + list.size());
            return list.size();
        } else {
            return 0;
        }

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Zero children when chidList is null or empty. Otherwise it indexes by groupPosition, so
        // chidList needs one inner list for every group in list; for example, three titles need
        // chidList.size() of at least 3.
        if (chidList != null && chidList.size() > 0) {
            return chidList.get(groupPosition).size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        // No null check here. The list asks only for positions below getGroupCount, which is zero
        // when list is null.
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Same reasoning as getGroup: positions come from getChildrenCount.
        return chidList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Reuses convertView when given one; the holder was stored in its tag when it was first
     * inflated, so no lookup by id is repeated.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cooperate_group_view, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvProfName.setText(list.get(groupPosition).getTitle());
        // The arrow is reset on every bind, because a recycled view may still show the icon of the
        // group it last displayed.
        if (isExpanded) {
            holder.imgArrow.setImageResource(R.mipmap.icon_group_expand);
        } else {
            holder.imgArrow.setImageResource(R.mipmap.icon_group_closed);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder2 finalHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cooperate_child_view, parent, false);
            finalHolder = new ViewHolder2(convertView);
            convertView.setTag(finalHolder);
        } else {
            finalHolder = (ViewHolder2) convertView.getTag();
        }

        // For each role the same steps follow: hook the text view to its clear button through
        // CommonUtils, read the value from the bean, show it, and set the clear button's listener.
        CommonUtils.setOnTextChangeListener1(finalHolder.tvSpecialized,finalHolder.iv_text_clear_Specialized);
        // Values are read once into final locals. The row-tap handlers below pass these copies
        // rather than re-reading the bean, and they stay current because every clear calls
        // notifyDataSetChanged, which rebinds the row with fresh values.
        final String majorName = chidList.get(groupPosition).get(childPosition).getMajorName();
        finalHolder.tvSpecialized.setText(majorName);
        // Besides blanking the fields, this clears all eleven, so after the redraw every text view
        // in this child row is empty.
        finalHolder.iv_text_clear_Specialized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearing the discipline resets every role of this row
                chidList.get(groupPosition).get(childPosition).setMajorName("");
                chidList.get(groupPosition).get(childPosition).setMajorLeader("");
                chidList.get(groupPosition).get(childPosition).setDataCollector("");
                chidList.get(groupPosition).get(childPosition).setCoordinator("");
                chidList.get(groupPosition).get(childPosition).setReporter("");
                chidList.get(groupPosition).get(childPosition).setTextWriter("");
                chidList.get(groupPosition).get(childPosition).setDraftsman("");
                chidList.get(groupPosition).get(childPosition).setProofreader("");
                chidList.get(groupPosition).get(childPosition).setReviewer("");
                chidList.get(groupPosition).get(childPosition).setApprover("");
                chidList.get(groupPosition).get(childPosition).setDesignChange("");
                notifyDataSetChanged();
            }
        });

        CommonUtils.setOnTextChangeListener1(finalHolder.tvDisciplineLeader,finalHolder.iv_text_clear_DisciplineLeader);
        final String majorLeader = chidList.get(groupPosition).get(childPosition).getMajorLeader();
        finalHolder.tvDisciplineLeader.setText(majorLeader);
        finalHolder.iv_text_clear_DisciplineLeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the discipline clear, the remaining clear buttons blank only their own
                // field of the bean before the redraw.
                chidList.get(groupPosition).get(childPosition).setMajorLeader("");
                notifyDataSetChanged();
            }
        });

        CommonUtils.setOnTextChangeListener1(finalHolder.tvCollection,finalHolder.iv_text_clear_Collection);
        final String dataCollector = chidList.get(groupPosition).get(childPosition).getDataCollector();
        finalHolder.tvCollection.setText(dataCollector);
        finalHolder.iv_text_clear_Collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chidList.get(groupPosition).get(childPosition).setDataCollector("");
                notifyDataSetChanged();
            }
        });

        CommonUtils.setOnTextChangeListener1(finalHolder.tvCoordinationPlan,finalHolder.iv_text_clear_CoordinationPlan);
        final String coordinator = chidList.get(groupPosition).get(childPosition).getCoordinator();
        finalHolder.tvCoordinationPlan.setText(coordinator);
        finalHolder.iv_text_clear_CoordinationPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chidList.get(groupPosition).get(childPosition).setCoordinator("");
                notifyDataSetChanged();
            }
        });

        CommonUtils.setOnTextChangeListener1(finalHolder.tvInputReport,finalHolder.iv_text_clear_InputReport);
        final String reporter = chidList.get(groupPosition).get(childPosition).getReporter();
        finalHolder.tvInputReport.setText(reporter);
        finalHolder.iv_text_clear_InputReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chidList.get(groupPosition).get(childPosition).setReporter("");
                notifyDataSetChanged();
            }
        });

        CommonUtils.setOnTextChangeListener1(finalHolder.tvTextWriting,finalHolder.iv_text_clear_TextWriting);
        final String textWriter = chidList.get(groupPosition).get(childPosition).getTextWriter();
        finalHolder.tvTextWriting.setText(textWriter);
        finalHolder.iv_text_clear_TextWriting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chidList.get(groupPosition).get(childPosition).setTextWriter("");
                notifyDataSetChanged();
            }
        });

        CommonUtils.setOnTextChangeListener1(finalHolder.tvDesignGraphics,finalHolder.iv_text_clear_DesignGraphics);
        final String draftsman = chidList.get(groupPosition).get(childPosition).getDraftsman();
        finalHolder.tvDesignGraphics.setText(draftsman);
        finalHolder.iv_text_clear_DesignGraphics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chidList.get(groupPosition).get(childPosition).setDraftsman("");
                notifyDataSetChanged();
            }
        });

        CommonUtils.setOnTextChangeListener1(finalHolder.tvProofreading,finalHolder.iv_text_clear_Proofreading);
        final String proofreader = chidList.get(groupPosition).get(childPosition).getProofreader();
        finalHolder.tvProofreading.setText(proofreader);
        finalHolder.iv_text_clear_Proofreading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chidList.get(groupPosition).get(childPosition).setProofreader("");
                notifyDataSetChanged();
            }
        });

        CommonUtils.setOnTextChangeListener1(finalHolder.tvAudit,finalHolder.iv_text_clear_Audit);
        final String reviewer = chidList.get(groupPosition).get(childPosition).getReviewer();
        finalHolder.tvAudit.setText(reviewer);
        finalHolder.iv_text_clear_Audit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chidList.get(groupPosition).get(childPosition).setReviewer("");
                notifyDataSetChanged();
            }
        });

        CommonUtils.setOnTextChangeListener1(finalHolder.tvAuthorize,finalHolder.iv_text_clear_Authorize);
        final String approver = chidList.get(groupPosition).get(childPosition).getApprover();
        finalHolder.tvAuthorize.setText(approver);
        finalHolder.iv_text_clear_Authorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chidList.get(groupPosition).get(childPosition).setApprover("");
                notifyDataSetChanged();
            }
        });

        CommonUtils.setOnTextChangeListener1(finalHolder.tvCooperateWithChange,finalHolder.iv_text_clear_CooperateWithChange);
        final String designChange = chidList.get(groupPosition).get(childPosition).getDesignChange();
        finalHolder.tvCooperateWithChange.setText(designChange);
        finalHolder.iv_text_clear_CooperateWithChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chidList.get(groupPosition).get(childPosition).setDesignChange("");
                notifyDataSetChanged();
            }
        });


        // Row taps report groupPosition but never childPosition. This one passes the text view
        // itself instead of a string.
        finalHolder.rlSpecialized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSpecializedListener != null) {
                    onItemSpecializedListener.onItemClick(groupPosition, finalHolder.tvSpecialized);
                }
            }
        });

        finalHolder.rlDisciplineLeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDisciplineListener != null) {
                    // Passes the discipline name and the approver read at bind time.
                    onItemDisciplineListener.onItemDisciplineClick(groupPosition, majorName, approver);
                }
            }
        });

        finalHolder.rlCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemCollectionListener != null) {
                    // Collection, coordinator, reporter, text-writer and design-change taps pass
                    // only the discipline name along with the group.
                    onItemCollectionListener.onItemCollectionClick(groupPosition, majorName);
                }
            }
        });

        finalHolder.rlCoordinationPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemCoordinatorListener != null) {
                    onItemCoordinatorListener.onItemCoordinatorClick(groupPosition, majorName);
                }
            }
        });

        finalHolder.rlInputReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemReporterListener != null) {
                    onItemReporterListener.onItemReporterClick(groupPosition, majorName);
                }
            }
        });

        finalHolder.rlTextWriting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemTextWriterListener != null) {
                    onItemTextWriterListener.onItemTextWriterClick(groupPosition, majorName);
                }
            }
        });

        finalHolder.rlDesignGraphics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDraftsmanListener != null) {
                    // The four sign-off roles each receive the names held in the other roles of
                    // the same row, in their interface's parameter order. For example, tapping the
                    // drawing row passes proofreader, reviewer and approver, in that order.
                    onItemDraftsmanListener.onItemDraftsmanClick(groupPosition, majorName,proofreader,reviewer,approver);
                }
            }
        });

        finalHolder.rlProofreading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemProofreaderListener != null) {
                    // Proofreading passes draftsman, reviewer, approver.
                    onItemProofreaderListener.onItemProofreaderClick(groupPosition, majorName,draftsman,reviewer,approver);
                }
            }
        });

        finalHolder.rlAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemReviewerListener != null) {
                    // Audit passes proofreader, draftsman, approver.
                    onItemReviewerListener.onItemReviewerClick(groupPosition, majorName,proofreader,draftsman,approver);
                }
            }
        });

        finalHolder.rlAuthorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemApproverListener != null) {
                    // Authorize also passes majorLeader, followed by draftsman, proofreader and
                    // reviewer.
                    onItemApproverListener.onItemApproverClick(groupPosition, majorName,majorLeader,draftsman,proofreader,reviewer);
                }
            }
        });

        finalHolder.rlCooperateWithChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDesignChangeListener != null) {
                    onItemDesignChangeListener.onItemDesignChangeClick(groupPosition, majorName);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the ExpandableListView treat every child row as clickable and
        // selectable.
        return true;
    }

    /**
     * Receives the group position and the discipline text view of the tapped child row.
     */
    public interface OnItemSpecializedListener {
        void onItemClick(int groupPosition, TextView tvSpecialized);
    }

    /**
     * The remaining interfaces are called from the matching row-tap handlers in getChildView with
     * the values read when that row was last bound.
     */
    public interface OnItemDisciplineListener {
        void onItemDisciplineClick(int groupPosition, String majorName, String approver);
    }

    public interface OnItemCollectionListener {
        void onItemCollectionClick(int groupPosition, String majorName);
    }

    public interface OnItemCoordinatorListener {
        void onItemCoordinatorClick(int groupPosition, String majorName);
    }

    public interface OnItemReporterListener {
        void onItemReporterClick(int groupPosition, String majorName);
    }

    public interface OnItemTextWriterListener {
        void onItemTextWriterClick(int groupPosition, String majorName);
    }

    public interface OnItemDraftsmanListener {
        void onItemDraftsmanClick(int groupPosition, String majorName,String proofreader,String reviewer,String approver);
    }

    public interface OnItemProofreaderListener {
        void onItemProofreaderClick(int groupPosition, String majorName,String draftsman, String reviewer, String approver);
    }

    public interface OnItemReviewerListener {
        void onItemReviewerClick(int groupPosition, String majorName,String proofreader, String draftsman, String approver);
    }

    public interface OnItemApproverListener {
        void onItemApproverClick(int groupPosition, String majorName,String majorLeader, String draftsman, String proofreader, String reviewer);
    }

    public interface OnItemDesignChangeListener {
        void onItemDesignChangeClick(int groupPosition, String majorName);
    }


    /**
     * Each setter replaces any earlier listener. Passing null turns off that row's tap handling.
     */
    public void setOnItemSpecializedListener(OnItemSpecializedListener onItemSpecializedListener) {
        this.onItemSpecializedListener = onItemSpecializedListener;
    }

    public void setOnItemDisciplineListener(OnItemDisciplineListener onItemDisciplineListener) {
        this.onItemDisciplineListener = onItemDisciplineListener;
    }

    public void setOnItemCollectionListener(OnItemCollectionListener onItemCollectionListener) {
        this.onItemCollectionListener = onItemCollectionListener;
    }

    public void setOnItemCoordinatorListener(OnItemCoordinatorListener onItemCoordinatorListener) {
        this.onItemCoordinatorListener = onItemCoordinatorListener;
    }

    public void setOnItemReporterListener(OnItemReporterListener onItemReporterListener) {
        this.onItemReporterListener = onItemReporterListener;
    }

    public void setOnItemTextWriterListener(OnItemTextWriterListener onItemTextWriterListener) {
        this.onItemTextWriterListener = onItemTextWriterListener;
    }

    public void setOnItemDraftsmanListener(OnItemDraftsmanListener onItemDraftsmanListener) {
        this.onItemDraftsmanListener = onItemDraftsmanListener;
    }

    public void setOnItemProofreaderListener(OnItemProofreaderListener onItemProofreaderListener) {
        this.onItemProofreaderListener = onItemProofreaderListener;
    }

    public void setOnItemReviewerListener(OnItemReviewerListener onItemReviewerListener) {
        this.onItemReviewerListener = onItemReviewerListener;
    }

    public void setOnItemApproverListener(OnItemApproverListener onItemApproverListener) {
        this.onItemApproverListener = onItemApproverListener;
    }

    public void setOnItemDesignChangeListener(OnItemDesignChangeListener onItemDesignChangeListener) {
        this.onItemDesignChangeListener = onItemDesignChangeListener;
    }

    /**
     * Holds the two views of a group row. ButterKnife.bind fills both fields from the row's
     * layout.
     */
    class ViewHolder {
        @BindView(R.id.tvProfName)
        TextView tvProfName;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds eleven sets for one child row. Each set has a tappable container (rl), the text view
     * showing the value (tv) and its clear button (iv_text_clear).
     */
    class ViewHolder2 {
        @BindView(R.id.rlSpecialized)
        View rlSpecialized;
        @BindView(R.id.tvSpecialized)//专业
        TextView tvSpecialized;
        @BindView(R.id.iv_text_clear_Specialized)
        View iv_text_clear_Specialized;
        @BindView(R.id.rlDisciplineLeader)
        View rlDisciplineLeader;
        @BindView(R.id.tvDisciplineLeader)//专业负责人
        TextView tvDisciplineLeader;
        @BindView(R.id.iv_text_clear_DisciplineLeader)
        View iv_text_clear_DisciplineLeader;
        @BindView(R.id.rlCollection)
        View rlCollection;
        @BindView(R.id.tvCollection)//数据收集
        TextView tvCollection;
        @BindView(R.id.iv_text_clear_Collection)
        View iv_text_clear_Collection;
        @BindView(R.id.rlCoordinationPlan)
        View rlCoordinationPlan;
        @BindView(R.id.tvCoordinationPlan)//拟定协调计划
        TextView tvCoordinationPlan;
        @BindView(R.id.iv_text_clear_CoordinationPlan)
        View iv_text_clear_CoordinationPlan;
        @BindView(R.id.rlInputReport)
        View rlInputReport;
        @BindView(R.id.tvInputReport)//录入报告
        TextView tvInputReport;
        @BindView(R.id.iv_text_clear_InputReport)
        View iv_text_clear_InputReport;
        @BindView(R.id.rlTextWriting)
        View rlTextWriting;
        @BindView(R.id.tvTextWriting)//编写报告
        TextView tvTextWriting;
        @BindView(R.id.iv_text_clear_TextWriting)
        View iv_text_clear_TextWriting;
        @BindView(R.id.rlDesignGraphics)
        View rlDesignGraphics;
        @BindView(R.id.tvDesignGraphics)//设计出图
        TextView tvDesignGraphics;
        @BindView(R.id.iv_text_clear_DesignGraphics)
        View iv_text_clear_DesignGraphics;
        @BindView(R.id.rlProofreading)
        View rlProofreading;
        @BindView(R.id.tvProofreading)//校审
        TextView tvProofreading;
        @BindView(R.id.iv_text_clear_Proofreading)
        View iv_text_clear_Proofreading;
        @BindView(R.id.rlAudit)
        View rlAudit;
        @BindView(R.id.tvAudit)//审核
        TextView tvAudit;
        @BindView(R.id.iv_text_clear_Audit)
        View iv_text_clear_Audit;
        @BindView(R.id.rlAuthorize)
        View rlAuthorize;
        @BindView(R.id.tvAuthorize)//审定
        TextView tvAuthorize;
        @BindView(R.id.iv_text_clear_Authorize)
        View iv_text_clear_Authorize;
        @BindView(R.id.rlCooperateWithChange)
        View rlCooperateWithChange;
        @BindView(R.id.tvCooperateWithChange)//配合设计变更
        TextView tvCooperateWithChange;
        @BindView(R.id.iv_text_clear_CooperateWithChange)
        View iv_text_clear_CooperateWithChange;


        public ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Lets a caller react when a group is expanded.
     */
    public interface OnGroupExpanded {
        void onGroupExpanded(int groupPosition);
    }

    OnGroupExpanded listenter;

    /**
     * Runs the base class handling first, then tells the optional listener which group opened.
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        if (listenter != null) {
            listenter.onGroupExpanded(groupPosition);
        }
    }

    /**
     * Replaces any earlier listener. Null stops the forwarding.
     */
    public void setOnGroupExPanded(OnGroupExpanded listenter) {
        this.listenter = listenter;
    }

    private int getExGroup(int groupPosition) {
        return groupPosition;
    }
}
