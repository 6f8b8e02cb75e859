/*
 * Holds a major name plus ten further name fields, each paired with an int id field, and lets
 * Android pass the whole set between components through a Parcel. writeToParcel flattens the
 * fields into the parcel, and CREATOR rebuilds an object through the protected Parcel constructor.
 * That constructor must read the values back in exactly the write order: eleven strings, then ten
 * ints. The getters and setters do no checking, so a caller can store null in any name field
 * despite its empty-string default.
 */
package com.qn.millennium.bean.task;

import android.os.Parcel;
import android.os.Parcelable;

public class MajorListBean implements Parcelable{
    /**
     * The eleven string fields start as empty strings. A freshly constructed bean returns ""
     * rather than null until a setter or the Parcel constructor replaces them.
     */
    private String majorName = "";
    private String majorLeader = "";
    private String dataCollector = "";
    private String coordinator = "";
    private String reporter = "";
    private String textWriter = "";
    private String draftsman = "";
    private String proofreader = "";
    private String reviewer = "";
    private String approver = "";
    private String designChange = "";
    /**
     * The id fields have no initializer, so they start at 0. Nothing here tells an unset id apart
     * from an id that really is 0.
     */
    private int majorLeaderId;
    private int dataCollectorId;
    private int coordinatorId;
    private int reporterId;
    private int textWriterId;
    private int draftsmanId;
    private int proofreaderId;
    private int reviewerId;
    private int approverId;
    private int designChangeId;

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor. This
     * no-argument one has to be written out for code that creates a bean and fills it through
     * setters.
     */
    public MajorListBean() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them, because a Parcel stores no
     * field names. Reordering or adding a field in one method without the other shifts every later
     * value into the wrong field. For example, a majorLeaderId of 7 is the first int after the
     * eleven strings, and it comes back correctly only because the first readInt here targets
     * majorLeaderId.
     */
    protected MajorListBean(Parcel in) {
        // readString returns whatever was written, including null. The empty-string default
        // therefore does not survive a null that was stored through a setter before the bean was
        // written.
        majorName = in.readString();
        majorLeader = in.readString();
        dataCollector = in.readString();
        coordinator = in.readString();
        reporter = in.readString();
        textWriter = in.readString();
        draftsman = in.readString();
        proofreader = in.readString();
        reviewer = in.readString();
        approver = in.readString();
        designChange = in.readString();
        majorLeaderId = in.readInt();
        dataCollectorId = in.readInt();
        coordinatorId = in.readInt();
        reporterId = in.readInt();
        textWriterId = in.readInt();
        draftsmanId = in.readInt();
        proofreaderId = in.readInt();
        reviewerId = in.readInt();
        approverId = in.readInt();
        designChangeId = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the object when it
     * is read from a Parcel, so the field must keep that name.
     */
    public static final Creator<MajorListBean> CREATOR = new Creator<MajorListBean>() {
        @Override
        public MajorListBean createFromParcel(Parcel in) {
            return new MajorListBean(in);
        }

        @Override
        public MajorListBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new MajorListBean[size];
        }
    };

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getMajorLeader() {
        return majorLeader;
    }

    public void setMajorLeader(String majorLeader) {
        this.majorLeader = majorLeader;
    }

    public String getDataCollector() {
        return dataCollector;
    }

    public void setDataCollector(String dataCollector) {
        this.dataCollector = dataCollector;
    }

    public String getCoordinator() {
        return coordinator;
    }

    public void setCoordinator(String coordinator) {
        this.coordinator = coordinator;
    }

    public String getReporter() {
        return reporter;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    public String getTextWriter() {
        return textWriter;
    }

    public void setTextWriter(String textWriter) {
        this.textWriter = textWriter;
    }

    public String getDraftsman() {
        return draftsman;
    }

    public void setDraftsman(String draftsman) {
        this.draftsman = draftsman;
    }

    public String getProofreader() {
        return proofreader;
    }

    public void setProofreader(String proofreader) {
        this.proofreader = proofreader;
    }

    public String getReviewer() {
        return reviewer;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public String getApprover() {
        return approver;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public String getDesignChange() {
        return designChange;
    }

    public void setDesignChange(String designChange) {
        this.designChange = designChange;
    }

    public int getApproverId() {
        return approverId;
    }

    public void setApproverId(int approverId) {
        this.approverId = approverId;
    }

    public int getCoordinatorId() {
        return coordinatorId;
    }

    public void setCoordinatorId(int coordinatorId) {
        this.coordinatorId = coordinatorId;
    }

    public int getDataCollectorId() {
        return dataCollectorId;
    }

    public void setDataCollectorId(int dataCollectorId) {
        this.dataCollectorId = dataCollectorId;
    }

    public int getDesignChangeId() {
        return designChangeId;
    }

    public void setDesignChangeId(int designChangeId) {
        this.designChangeId = designChangeId;
    }

    public int getDraftsmanId() {
        return draftsmanId;
    }

    public void setDraftsmanId(int draftsmanId) {
        this.draftsmanId = draftsmanId;
    }

    public int getMajorLeaderId() {
        return majorLeaderId;
    }

    public void setMajorLeaderId(int majorLeaderId) {
        this.majorLeaderId = majorLeaderId;
    }

    public int getProofreaderId() {
        return proofreaderId;
    }

    public void setProofreaderId(int proofreaderId) {
        this.proofreaderId = proofreaderId;
    }

    public int getReporterId() {
        return reporterId;
    }

    public void setReporterId(int reporterId) {
        this.reporterId = reporterId;
    }

    public int getReviewerId() {
        return reviewerId;
    }

    public void setReviewerId(int reviewerId) {
        this.reviewerId = reviewerId;
    }

    public int getTextWriterId() {
        return textWriterId;
    }

    public void setTextWriterId(int textWriterId) {
        this.textWriterId = textWriterId;
    }

    /**
     * Zero declares that the flattened form holds no file descriptors, which matches a body that
     * writes only strings and ints.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eleven name strings, then the ten id fields, each group in declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not consulted, so the output is the same in every context. Any new
        // field must be added here and in the Parcel constructor at the same position.
        dest.writeString(majorName);
        dest.writeString(majorLeader);
        dest.writeString(dataCollector);
        dest.writeString(coordinator);
        dest.writeString(reporter);
        dest.writeString(textWriter);
        dest.writeString(draftsman);
        dest.writeString(proofreader);
        dest.writeString(reviewer);
        dest.writeString(approver);
        dest.writeString(designChange);
        dest.writeInt(majorLeaderId);
        dest.writeInt(dataCollectorId);
        dest.writeInt(coordinatorId);
        dest.writeInt(reporterId);
        dest.writeInt(textWriterId);
        dest.writeInt(draftsmanId);
        dest.writeInt(proofreaderId);
        dest.writeInt(reviewerId);
        dest.writeInt(approverId);
        dest.writeInt(designChangeId);
    }
}
