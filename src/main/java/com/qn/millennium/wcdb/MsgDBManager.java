/*
 * Stores and queries chat messages in the msg_list table of a WCDB database opened through
 * WcdbHelper, tagging each saved row with the signed-in account so that reads, updates and deletes
 * can filter on it. The constructor opens one writable handle, mDB, which the data methods share.
 * getAccount supplies the account value that most WHERE clauses bind as their last filter. Writes
 * bind 40 MessageInfo fields in table column order, and reads run SQL through rawQuery and rebuild
 * each cursor row as a MessageInfo in getMessageInfoList. The @-mention target list travels
 * between the write and read paths in the otherContent column.
 */
package com.qn.millennium.wcdb;

import android.content.ContentValues;
import android.content.Context;

import com.orhanobut.logger.Logger;
import com.qn.millennium.bean.InformationBean;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.BasisQNSPUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.SharedPreferencesUtils;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * IDBHelper implementation for message rows, built once with a Context and used until closeDb is
 * called.
 */
public class MsgDBManager implements IDBHelper {

    /**
     * Used both to build WcdbHelper and to read the signed-in account and mention ids from shared
     * preferences.
     */
    private Context context;
    private WcdbHelper mDBHelper;
    /**
     * The single writable handle opened in the constructor; every query, update and transaction in
     * this class runs on it.
     */
    private SQLiteDatabase mDB;
    /**
     * Converted to UTF-8 bytes and passed to the WcdbHelper constructor.
     */
    private String pwd = "DB_PASSWORD";
    /**
     * Cached account name; getAccount reloads it from preferences whenever it is empty.
     */
    private String account;

    public MsgDBManager(Context context) {
        this.context = context;
        // Read once here and possibly empty if nobody is signed in yet; getAccount retries the
        // lookup later.
        this.account = SharedPreferencesUtils.getInstance(context).getStringValue(Api.USERACCOUNT);
        try {
            // UTF-8 is a charset every Java runtime must support, so the catch below is not
            // reached in practice.
            mDBHelper = new WcdbHelper(context, pwd.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Opens the database immediately, so constructing this manager has the cost of opening the
        // file.
        mDB = mDBHelper.getWritableDatabase();
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public boolean addModel(Object object) {
        try {
            MessageInfo messageInfo = (MessageInfo) object;
            // The message goes through MessageUtils.handleReceiveMsgWithEOrPoint before any field
            // is read for the insert.
            MessageUtils.handleReceiveMsgWithEOrPoint(messageInfo);
            Logger.e("储存的消息: " + messageInfo);
            // Every saved row is stamped with the current account, which is what all the
            // account-filtered queries match on.
            messageInfo.setAccount(getAccount());
            // An @-message keeps its target list in otherContent, because toSpecific is not among
            // the bound values; getMessageInfoList copies it back on read.
            if (Api.aitMsg.equals(messageInfo.getMsgType())) {
                messageInfo.setOtherContent(messageInfo.getToSpecific());
            }
            // The order of these 40 values must match the msg_list column order after the first
            // column, because the INSERT below names no columns.
            Object[] obj = {
                    messageInfo.getType(), messageInfo.getFromAccount(), messageInfo.getId(), messageInfo.getFromId(),
                    messageInfo.getFromType(), messageInfo.getToAccount(), messageInfo.getToId(), messageInfo.getToType(),
                    messageInfo.getContent(), messageInfo.getOtherContent(), messageInfo.getMsgType(), messageInfo.getTime(),
                    messageInfo.getIsRead(), messageInfo.getAccount(), messageInfo.getNickname(), messageInfo.getImg(),
                    messageInfo.getStatus(), messageInfo.getPrimacy(), messageInfo.getDisturb(), messageInfo.getVoiceFilePath(),
                    messageInfo.getVoiceTime(), messageInfo.getImgFilePath(), messageInfo.getImgLocalFilePath(), messageInfo.getVideoFilePath(),
                    messageInfo.getVideoCover(), messageInfo.getVideoTime(), messageInfo.getVideoLocalFilePath(), messageInfo.getFilePath(),
                    messageInfo.getFileName(), messageInfo.getFileSize(), messageInfo.getFileType(), messageInfo.getFileLoacalPath(),
                    messageInfo.getcUserType(), messageInfo.getcUserId(), messageInfo.getcAccount(), messageInfo.getcPic(),
                    messageInfo.getcPhone(), messageInfo.getcNickName(), messageInfo.getMediaType(), messageInfo.getIsfriend()
            };
            // The delete and the insert share one transaction, so a failed insert also rolls back
            // the delete and the old row survives.
            mDB.beginTransaction();
            // Removing the row with the same four-part key first makes a repeated save replace the
            // message instead of adding a duplicate row.
            mDB.delete("msg_list", "id=? and fromId=? and toId=? and account = ?", new String[]{messageInfo.getId(), messageInfo.getFromId(), messageInfo.getToId(), getAccount()});

            // The first column receives NULL, and the 40 placeholders take the values of obj in
            // order.
            String sql = "INSERT INTO msg_list VALUES(NULL,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            mDB.execSQL(sql, obj);
            // Only marks the transaction; the commit happens at endTransaction in the finally
            // block.
            mDB.setTransactionSuccessful();
            // For an unread @-message, when both the target list and the current account are
            // non-empty, the id of the mention is remembered per group for this account.
            if (Api.aitMsg.equals(messageInfo.getMsgType()) && "0".equals(messageInfo.getIsRead()) && !MessageUtils.isEmpty(messageInfo.getToSpecific()) && !MessageUtils.isEmpty(getAccount())) {
                // This is a substring test on the target list, so an account name that appears
                // inside a longer name in the list also counts as mentioned.
                if (messageInfo.getToSpecific().contains(getAccount())) {
                    // Key format is account, toId and a fixed suffix joined by underscores; for
                    // account u1 and group g7 the key is u1_g7_@_id.
                    String aitid = BasisQNSPUtils.getStringPreferences(context, getAccount() + "_" + messageInfo.getToId() + "_@_id", "");
                    // The id is written only when none is stored, so the first unread mention is
                    // kept until something else clears the key.
                    if (MessageUtils.isEmpty(aitid)) {
                        BasisQNSPUtils.setStringPreferences(context, getAccount() + "_" + messageInfo.getToId() + "_@_id", messageInfo.getId());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception returns false; one thrown from the preference step still leaves the
            // row committed, because the transaction was already marked successful.
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every path; without setTransactionSuccessful having been called it rolls the
            // transaction back.
            mDB.endTransaction();
        }
        return true;
    }

    @Override
    public boolean addModelList(List arryList) {
        try {
            // With one transaction around the whole loop, either every row of the list is stored
            // or none is.
            mDB.beginTransaction();
            // Unchecked cast; an element that is not a MessageInfo throws ClassCastException when
            // the loop reaches it.
            List<MessageInfo> list = arryList;
            for (MessageInfo messageInfo : list) {
                messageInfo.setAccount(getAccount());
                Object[] obj = {
                        messageInfo.getType(), messageInfo.getFromAccount(), messageInfo.getId(), messageInfo.getFromId(),
                        messageInfo.getFromType(), messageInfo.getToAccount(), messageInfo.getToId(), messageInfo.getToType(),
                        messageInfo.getContent(), messageInfo.getOtherContent(), messageInfo.getMsgType(), messageInfo.getTime(),
                        messageInfo.getIsRead(), messageInfo.getAccount(), messageInfo.getNickname(), messageInfo.getImg(),
                        messageInfo.getStatus(), messageInfo.getPrimacy(), messageInfo.getDisturb(), messageInfo.getVoiceFilePath(),
                        messageInfo.getVoiceTime(), messageInfo.getImgFilePath(), messageInfo.getImgLocalFilePath(), messageInfo.getVideoFilePath(),
                        messageInfo.getVideoCover(), messageInfo.getVideoTime(), messageInfo.getVideoLocalFilePath(), messageInfo.getFilePath(),
                        messageInfo.getFileName(), messageInfo.getFileSize(), messageInfo.getFileType(), messageInfo.getFileLoacalPath(),
                        messageInfo.getcUserType(), messageInfo.getcUserId(), messageInfo.getcAccount(), messageInfo.getcPic(),
                        messageInfo.getcPhone(), messageInfo.getcNickName(), messageInfo.getMediaType(), messageInfo.getIsfriend()
                };
                String sql = "INSERT INTO msg_list VALUES(NULL,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                mDB.execSQL(sql, obj);
            }
            mDB.setTransactionSuccessful();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            return false;
        } finally {
            mDB.endTransaction();
        }
        return true;
    }

    @Override
    public boolean delModelByName(String id) {
        try {
            mDB.beginTransaction();
            mDB.delete("msg_list", "id=? and account=?", new String[]{id, getAccount()});
            mDB.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            mDB.endTransaction();
        }
        return true;
    }

    /**
     * Narrower form that also requires the stored type to equal the given value.
     */
    public boolean delModelByName(String id, String type) {
        try {
            mDB.beginTransaction();
            mDB.delete("msg_list", "id=? and type=? and account=?", new String[]{id, type, getAccount()});
            mDB.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            mDB.endTransaction();
        }
        return true;
    }

    /**
     * Uses the same id, fromId, toId and account key that addModel replaces on, so it removes
     * exactly the row a matching addModel would overwrite.
     */
    public boolean delModelByMessage(MessageInfo messageInfo) {
        try {
            mDB.beginTransaction();
            mDB.delete("msg_list", "id=? and fromId=? and toId=? and account=?", new String[]{messageInfo.getId(), messageInfo.getFromId(), messageInfo.getToId(), getAccount()});
            mDB.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            mDB.endTransaction();
        }
        return true;
    }

    /**
     * Sets type to the given value and marks the row read; returns true only when at least one row
     * matched the four-part key.
     */
    public boolean updateModelToWithdraw(MessageInfo messageInfo, int type) {
        ContentValues cv = new ContentValues();
        cv.put("type", type);
        cv.put("isRead", "1");
        return mDB.update("msg_list", cv, "id=? and fromId=? and toId=? and account=?", new String[]{messageInfo.getId(), messageInfo.getFromId(), messageInfo.getToId(), getAccount()}) > 0;
    }

    /**
     * Sets status to success on the row with this key; false means no stored row matched.
     */
    public boolean updateModelToSuccess(MessageInfo messageInfo) {
        ContentValues cv = new ContentValues();
        cv.put("status", "success");
        return mDB.update("msg_list", cv, "id=? and fromId=? and toId=? and account=?", new String[]{messageInfo.getId(), messageInfo.getFromId(), messageInfo.getToId(), getAccount()}) > 0;
    }

    /**
     * Overwrites only the voiceFilePath column, leaving the rest of the row unchanged.
     */
    public boolean updateAudioMsgLocalPath(MessageInfo messageInfo) {
        ContentValues cv = new ContentValues();
        cv.put("voiceFilePath", messageInfo.getVoiceFilePath());
        return mDB.update("msg_list", cv, "id=? and fromId=? and toId=? and account=?", new String[]{messageInfo.getId(), messageInfo.getFromId(), messageInfo.getToId(), getAccount()}) > 0;
    }

    /**
     * Rewrites the nickname on this sender's messages in the conversation given by toId and
     * toType, skipping rows that already carry the name and rows whose msgType is Api.noticeMsg.
     * Rows whose stored nickname is NULL are not matched, since NULL != ? is not true in SQL.
     * Returns false when nothing changed.
     */
    public boolean updateTeamNickName(MessageInfo messageInfo) {
        ContentValues cv = new ContentValues();
        cv.put("nickname", messageInfo.getNickname());
        int sys = mDB.update("msg_list", cv, "fromAccount=? and toId=? and toType=? and nickname != ? and msgType != ? and account=?", new String[]{messageInfo.getFromAccount(), messageInfo.getToId(), messageInfo.getToType(), messageInfo.getNickname(), Api.noticeMsg, getAccount()});
        Logger.i("team nickname - " + messageInfo.getNickname() + " - " + sys);
        return sys > 0;
    }

    /**
     * Same pattern for the avatar column img: only rows whose img differs are rewritten, and the
     * count of changed rows decides the result.
     */
    public boolean updateTeamImg(MessageInfo messageInfo) {
        ContentValues cv = new ContentValues();
        cv.put("img", messageInfo.getImg());
        int sys = mDB.update("msg_list", cv, "fromAccount=? and toId=? and toType=? and img != ? and account=?", new String[]{messageInfo.getFromAccount(), messageInfo.getToId(), messageInfo.getToType(), messageInfo.getImg(), getAccount()});
        Logger.i("team img - " + sys);
        return sys > 0;
    }

    /**
     * Matches rows sent by the contact, whose fromId equals the bean's toId, to the current
     * account, which is bound both as toAccount and as account.
     */
    public boolean updateChatNickName(InformationBean informationBean) {
        ContentValues cv = new ContentValues();
        cv.put("nickname", informationBean.getInfoName());
        int sys = mDB.update("msg_list", cv, "fromId=? and toAccount=? and nickname != ? and msgType != ? and account=?", new String[]{informationBean.getToId(), getAccount(), informationBean.getInfoName(), Api.noticeMsg, getAccount()});
        Logger.i("单聊 nickname - " + informationBean.getInfoName() + " - " + sys);
        return sys > 0;
    }

    /**
     * Avatar counterpart of updateChatNickName, with the same sender and receiver matching and the
     * same skip of unchanged rows.
     */
    public boolean updateChatImg(InformationBean informationBean) {
        ContentValues cv = new ContentValues();
        cv.put("img", informationBean.getInfoHead());
        int sys = mDB.update("msg_list", cv, "fromId=? and toAccount=? and img != ? and account=?", new String[]{informationBean.getToId(), getAccount(), informationBean.getInfoHead(), getAccount()});
        Logger.i("单聊 img - " + sys);
        return sys > 0;
    }

    /**
     * Looks up stored copies of a message by the four-part key, returning an empty list when none
     * exists.
     */
    public List<MessageInfo> getDBMessage(MessageInfo messageInfo) {
        String sql = "select * from msg_list where id=? and fromId=? and toId=? and account=?";
        return getModel(sql, new String[]{messageInfo.getId(), messageInfo.getFromId(), messageInfo.getToId(), getAccount()});
    }

    /**
     * Runs any SELECT on msg_list and maps the rows; a failing query is logged and yields an empty
     * list, so callers never receive null.
     */
    public List<MessageInfo> getModel(String sql, String[] parm) {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            c = mDB.rawQuery(sql, parm);
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null) {
            return arrayList;
        } else {
            return new ArrayList<MessageInfo>();
        }
    }

    /**
     * SQL AND binds tighter than OR, so this deletes rows matching the first pair within this
     * account plus rows matching the second pair within this account, normally the two directions
     * of one conversation.
     */
    public boolean delModelByFromTo(String fromAccount, String toAccount, String fromAccount2, String toAccount2) {
        try {
            mDB.beginTransaction();
            mDB.delete("msg_list", "fromAccount=? and toAccount=? and account=? or fromAccount=? and toAccount=? and account=?", new String[]{fromAccount, toAccount, getAccount(), fromAccount2, toAccount2, getAccount()});
            mDB.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            mDB.endTransaction();
        }
        return true;
    }

    /**
     * toType 3 is fixed here, so only rows with that conversation type and this toId are removed.
     */
    public boolean delModelByToId(String toId) {
        try {
            mDB.beginTransaction();
            mDB.delete("msg_list", "toId=? and toType=? and account=?", new String[]{toId, "3", getAccount()});
            mDB.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            mDB.endTransaction();
        }
        return true;
    }

    /**
     * Returns every row of the current account sent by the given fromAccount, in whatever order
     * SQLite returns them.
     */
    @Override
    public List getModelByName(String id) {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            c = mDB.rawQuery("select * from msg_list where fromAccount=? and account=?", new String[]{id, getAccount()});
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null) {
            return arrayList;
        } else {
            return new ArrayList<MessageInfo>();
        }
    }

    /**
     * Same filter as the one-argument form, but sorted by the id column in ascending order.
     */
    public List getModelByName(String id, String aa) {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            c = mDB.rawQuery("select * from msg_list where fromAccount=? and account=? order by id asc", new String[]{id, getAccount()});
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null) {
            return arrayList;
        } else {
            return new ArrayList<MessageInfo>();
        }
    }

    /**
     * Lists rows of the current account addressed to the given toAccount.
     */
    public List getModelByToAccount(String toAccount) {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            c = mDB.rawQuery("select * from msg_list where toAccount=? and account=?", new String[]{toAccount, getAccount()});
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null) {
            return arrayList;
        } else {
            return new ArrayList<MessageInfo>();
        }
    }

    /**
     * The fromId and toId arguments are matched against the fromAccount and toAccount columns,
     * together with the message id.
     */
    public List getModelByThree(String id, String fromId, String toId) {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            c = mDB.rawQuery("select * from msg_list where id=? and fromAccount=? and toAccount=? and account=?", new String[]{id, fromId, toId, getAccount()});
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null) {
            return arrayList;
        } else {
            return new ArrayList<MessageInfo>();
        }
    }

    /**
     * Like getModelByThree with an extra exact match on status.
     */
    public List getModelByAlbum(String id, String fromId, String toId, String status) {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            c = mDB.rawQuery("select * from msg_list where id=? and fromAccount=? and toAccount=? and status=? and account=?", new String[]{id, fromId, toId, status, getAccount()});
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null) {
            return arrayList;
        } else {
            return new ArrayList<MessageInfo>();
        }
    }

    /**
     * Marks unread rows read in both directions between the two accounts; each direction is
     * parenthesised and errors are only logged.
     */
    public void updateModelByTwo(String fromAccount, String toAccount) {
        try {
            ContentValues values = new ContentValues();
            values.put("isRead", "1");
            mDB.update("msg_list", values, "(fromAccount=? and toAccount=? and isRead=0 and account=?) or (fromAccount=? and toAccount=? and isRead=0 and account=?)", new String[]{fromAccount, toAccount, getAccount(), toAccount, fromAccount, getAccount()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches a conversation in both directions, mixing account and id columns: with arguments a
     * and b it matches fromAccount=a and toId=b, or fromId=b and toAccount=a, sorted by id
     * ascending.
     */
    public List getModelByTwo(String fromAccount, String toAccount, String ss, String sss) {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            c = mDB.rawQuery("select * from msg_list where fromAccount=? and toId=? and account=? or fromId=? and toAccount=? and account=? ORDER BY id ASC", new String[]{fromAccount, toAccount, getAccount(), toAccount, fromAccount, getAccount()});
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null) {
            return arrayList;
        } else {
            return new ArrayList<MessageInfo>();
        }
    }
    /**
     * Searches between account and fromAccount in both directions, matching text messages by
     * content and file messages by fileName. The first argument is bound as a fromAccount or
     * toAccount value, while getAccount supplies the owner filter.
     */
    public List getModelByContent(String account, String fromAccount, String content) {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            String sql = "select * from msg_list where (fromAccount=? and toAccount=? and account=? and content like ? and msgType=?) or (fromAccount=? and toAccount=? and account=? and content like ? and msgType=?)" +
                    " or (fromAccount=? and toAccount=? and account=? and fileName like ? and msgType=?) or (fromAccount=? and toAccount=? and account=? and fileName like ? and msgType=?)";
            // Wraps the search term for LIKE, so abc becomes %abc% and matches anywhere; a % or _
            // typed by the user acts as a wildcard, and an empty term matches every non-NULL
            // value.
            String like = "%" + content + "%";

            c = mDB.rawQuery(sql, new String[]{account, fromAccount, getAccount(), like, "textMsg", fromAccount, account, getAccount(), like, "textMsg", account, fromAccount, getAccount(), like, "fileMsg", fromAccount, account, getAccount(), like, "fileMsg"});
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null) {
            return arrayList;
        } else {
            return new ArrayList<MessageInfo>();
        }
    }

    /**
     * Group search: rows with toType 3 and toId equal to tomid, with text messages matched on
     * content and file messages on fileName.
     */
    public List getGroupByContent(String account, String content, String tomid) {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            String sql = "select * from msg_list where (toType=3 and toId=? and account=? and content like ? and msgType=?) or (toType=3 and toId=? and account=? and fileName like ? and msgType=?)";
            String like = "%" + content + "%";
            c = mDB.rawQuery(sql, new String[]{tomid, getAccount(), like, "textMsg", tomid, getAccount(), like, "fileMsg"});
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null) {
            return arrayList;
        } else {
            return new ArrayList<MessageInfo>();
        }
    }

    /**
     * Marks every row of one conversation, given by toType and toId, as read for the current
     * account, whatever its current value; errors are only logged.
     */
    public void updateTeamModelByTwo(String toType, String toId) {
        try {
            ContentValues values = new ContentValues();
            values.put("isRead", "1");
            mDB.update("msg_list", values, "toType=? and toId=? and account=?", new String[]{toType, toId, getAccount()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one conversation by toType and toId in ascending id order.
     */
    public List getModelByTwo(String toType, String toId) {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            c = mDB.rawQuery("select * from msg_list where toType=? and toId=? and account=? ORDER BY id ASC", new String[]{toType, toId, getAccount()});
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null) {
            return arrayList;
        } else {
            return new ArrayList<MessageInfo>();
        }
    }

    /**
     * The fromId and toId arguments are compared with the fromAccount and toAccount columns,
     * filtered by read state.
     */
    public List getModelByThr(String fromId, String toId, String isRead) {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            c = mDB.rawQuery("select * from msg_list where fromAccount=? and toAccount=? and isRead=? and account=?", new String[]{fromId, toId, isRead, getAccount()});
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null) {
            return arrayList;
        } else {
            return new ArrayList<MessageInfo>();
        }
    }

    /**
     * Adds an exact status match to the three-argument form.
     */
    public List getModelByThr(String fromId, String toId, String isRead, String status) {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            c = mDB.rawQuery("select * from msg_list where fromAccount=? and toAccount=? and isRead=? and status=? and account=?", new String[]{fromId, toId, isRead, status, getAccount()});
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null) {
            return arrayList;
        } else {
            return new ArrayList<MessageInfo>();
        }
    }

    /**
     * Adds an exact toType match on top of the status filter.
     */
    public List getModelByThr(String fromId, String toId, String isRead, String status, String toType) {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            c = mDB.rawQuery("select * from msg_list where fromAccount=? and toAccount=? and isRead=? and status=? and toType=? and account=?", new String[]{fromId, toId, isRead, status, toType, getAccount()});
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null) {
            return arrayList;
        } else {
            return new ArrayList<MessageInfo>();
        }
    }

    /**
     * Group variant that fixes toType to 3 and filters on read state and status.
     */
    public List getModelByTeamId(String toId, String isRead, String status) {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            c = mDB.rawQuery("select * from msg_list where toId=? and toType=? and isRead=? and status=? and account=?", new String[]{toId, "3", isRead, status, getAccount()});
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null) {
            return arrayList;
        } else {
            return new ArrayList<MessageInfo>();
        }
    }

    /**
     * Rows addressed to toId that were not sent by fromId, compared on the account columns.
     */
    public List getToAccount(String toId, String fromId) {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            c = mDB.rawQuery("select * from msg_list where toAccount=? and fromAccount <> ? and account=?", new String[]{toId, fromId, getAccount()});
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null) {
            return arrayList;
        } else {
            return new ArrayList<MessageInfo>();
        }
    }

    /**
     * The limit is an int concatenated into the SQL, so only a number can appear there; SQLite
     * treats a negative LIMIT as no limit.
     */
    public List<MessageInfo> getNewestMsg(int limit) {
        String sql = "select * from msg_list where account=? ORDER BY id DESC LIMIT " + limit;
        List<MessageInfo> lists = getModel(sql, new String[]{getAccount()});
        // Logs every returned row at error level before returning.
        for (int i = 0; i < lists.size(); i++) {
            Logger.e(lists.get(i).toString());
        }
        return lists;
    }

    /**
     * Joins the sender-grouped and receiver-grouped lists; the same conversation can appear in
     * both halves because no deduplication is done.
     */
    public ArrayList<MessageInfo> getFram(String fromId) {
        ArrayList<MessageInfo> messageInfoList = getFramByFrom(fromId);
        messageInfoList.addAll(getFramByTo(fromId));
        return messageInfoList;
    }

    /**
     * Groups rows addressed to fromId by sender, one row per fromId; SQLite picks which row of
     * each group is returned, not necessarily the newest.
     */
    public ArrayList<MessageInfo> getFramByFrom(String fromId) {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            c = mDB.rawQuery("select * from msg_list where toAccount=? and account=? group by fromId", new String[]{fromId, getAccount()});
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null) {
            return arrayList;
        } else {
            return new ArrayList<MessageInfo>();
        }
    }

    /**
     * Groups by toId, with rows sent by ToId, addressed to it, or whose toAccount merely contains
     * it as a substring, so u12 also matches u123.
     */
    public ArrayList<MessageInfo> getFramByTo(String ToId) {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            String sql = "select * from msg_list where (fromAccount=? and account=?) or (toAccount=? and account=?) or (toAccount like ? and account=?) group by toId";
            c = mDB.rawQuery(sql, new String[]{ToId, getAccount(), ToId, getAccount(), "%" + ToId + "%", getAccount()});
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null) {
            return arrayList;
        } else {
            return new ArrayList<MessageInfo>();
        }
    }

    /**
     * Returns the latest row between the two ids in either direction, or a new empty MessageInfo
     * when none exists, so callers never receive null.
     */
    public MessageInfo getNewestMessage(String fromId, String toId) {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            String sql = "select * from msg_list where (fromId=? and toId =? and account=?) or (fromId=? and toId =? and account=?) ORDER BY id DESC LIMIT 1";
            c = mDB.rawQuery(sql, new String[]{fromId, toId, getAccount(), toId, fromId, getAccount()});
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null && arrayList.size() > 0) {
            return arrayList.get(0);
        } else {
            return new MessageInfo();
        }
    }

    /**
     * Only one direction is searched: the row must have been sent by fromId to toId, even though
     * toId is the first parameter.
     */
    public MessageInfo getNewestMessageFromToId(String toId, String fromId) {
        String sql = "select * from msg_list where fromId=? and toId =? and account=? ORDER BY id DESC LIMIT 1";
        List<MessageInfo> arrayList = getModel(sql, new String[]{fromId, toId, getAccount()});
        if (arrayList != null && arrayList.size() > 0) {
            return arrayList.get(0);
        } else {
            return new MessageInfo();
        }
    }

    /**
     * Latest row for a toId of any toType and sender, with an empty MessageInfo when nothing
     * matches.
     */
    public MessageInfo getTeamNewestMessage(String toId) {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            String sql = "select * from msg_list where toId =? and account=? ORDER BY id DESC LIMIT 1";
            c = mDB.rawQuery(sql, new String[]{toId, getAccount()});
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null && arrayList.size() > 0) {
            return arrayList.get(0);
        } else {
            return new MessageInfo();
        }
    }

    /**
     * Turns each cursor row into a MessageInfo by column name, so the column order of the table
     * does not matter here, unlike in the inserts.
     */
    private ArrayList<MessageInfo> getMessageInfoList(Cursor c) {
        ArrayList<MessageInfo> arrayList = new ArrayList<MessageInfo>();
        // A null cursor produces an empty list instead of an exception; the caller still owns the
        // cursor and closes it.
        while (c != null && c.moveToNext()) {
            MessageInfo messageInfo = new MessageInfo();
            // Errors are caught per row, so one bad row keeps the fields read before the failure
            // and does not stop the rest.
            try {
                messageInfo.setType(
                        c.getInt(c.getColumnIndex("type")));
                messageInfo.setFromAccount(c.getString(c.getColumnIndex("fromAccount")));
                messageInfo.setId(c.getString(c.getColumnIndex("id")));
                messageInfo.setFromId(c.getString(c.getColumnIndex("fromId")));
                messageInfo.setFromType(c.getString(c.getColumnIndex("fromType")));
                messageInfo.setToAccount(c.getString(c.getColumnIndex("toAccount")));
                messageInfo.setToId(c.getString(c.getColumnIndex("toId")));
                messageInfo.setToType(c.getString(c.getColumnIndex("toType")));
                messageInfo.setContent(c.getString(c.getColumnIndex("content")));
                messageInfo.setOtherContent(c.getString(c.getColumnIndex("otherContent")));
                messageInfo.setMsgType(c.getString(c.getColumnIndex("msgType")));
                messageInfo.setTime(c.getString(c.getColumnIndex("time")));
                messageInfo.setIsRead(c.getString(c.getColumnIndex("isRead")));
                messageInfo.setAccount(c.getString(c.getColumnIndex("account")));
                messageInfo.setNickname(c.getString(c.getColumnIndex("nickname")));
                messageInfo.setImg(c.getString(c.getColumnIndex("img")));
                messageInfo.setStatus(c.getString(c.getColumnIndex("status")));
                messageInfo.setPrimacy(c.getString(c.getColumnIndex("primacy")));
                messageInfo.setDisturb(c.getString(c.getColumnIndex("disturb")));
                messageInfo.setVoiceFilePath(c.getString(c.getColumnIndex("voiceFilePath")));
                messageInfo.setVoiceTime(c.getString(c.getColumnIndex("voiceTime")));
                messageInfo.setImgFilePath(c.getString(c.getColumnIndex("imgFilePath")));
                messageInfo.setImgLocalFilePath(c.getString(c.getColumnIndex("imgLocalFilePath")));
                messageInfo.setVideoFilePath(c.getString(c.getColumnIndex("videoFilePath")));
                messageInfo.setVideoCover(c.getString(c.getColumnIndex("videoCover")));
                messageInfo.setVideoTime(c.getString(c.getColumnIndex("videoTime")));
                messageInfo.setVideoLocalFilePath(c.getString(c.getColumnIndex("videoLocalFilePath")));
                messageInfo.setFilePath(c.getString(c.getColumnIndex("filePath")));
                messageInfo.setFileName(c.getString(c.getColumnIndex("fileName")));
                messageInfo.setFileSize(c.getString(c.getColumnIndex("fileSize")));
                messageInfo.setFileType(c.getString(c.getColumnIndex("fileType")));
                messageInfo.setFileLoacalPath(c.getString(c.getColumnIndex("fileLoacalPath")));
                messageInfo.setcUserType(c.getString(c.getColumnIndex("cUserType")));
                messageInfo.setcUserId(c.getString(c.getColumnIndex("cUserId")));
                messageInfo.setcAccount(c.getString(c.getColumnIndex("cAccount")));
                messageInfo.setcPic(c.getString(c.getColumnIndex("cPic")));
                messageInfo.setcPhone(c.getString(c.getColumnIndex("cPhone")));
                messageInfo.setcNickName(c.getString(c.getColumnIndex("cNickName")));
                messageInfo.setMediaType(c.getString(c.getColumnIndex("mediaType")));
                messageInfo.setIsfriend(c.getString(c.getColumnIndex("isfriend")));
                // Reverses the mapping done in addModel, restoring the @ target list from
                // otherContent.
                if (Api.aitMsg.equals(messageInfo.getMsgType())) {
                    messageInfo.setToSpecific(messageInfo.getOtherContent());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The row is added even when reading it threw, so the list length always equals the
            // number of rows in the cursor.
            arrayList.add(messageInfo);
        }
        return arrayList;
    }

    @Override
    public List getListData() {
        Cursor c = null;
        ArrayList<MessageInfo> arrayList = null;
        try {
            c = getAllPersonInfo();
            arrayList = getMessageInfoList(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (arrayList != null) {
            return arrayList;
        } else {
            return new ArrayList<MessageInfo>();
        }
    }

    @Override
    public boolean updatePersonByName(String fromAccount, String sex) {
        return false;
    }

    /**
     * Sets the read flag on one message identified by sender, id and receiver accounts; true only
     * if a row matched.
     */
    public boolean updateIsRead(String fromAccount, String id, String toAccount, String isRead) {
        ContentValues cv = new ContentValues();
        cv.put("isRead", isRead);
        return mDB.update("msg_list", cv, "fromAccount=? and id=? and toAccount=? and account=?", new String[]{fromAccount, id, toAccount, getAccount()}) > 0;
    }

    /**
     * Same two-direction, mixed-column match as the four-argument getModelByTwo, forcing isRead to
     * 1.
     */
    public boolean updateAllIsRead(String fromId, String toAccount) {
        ContentValues cv = new ContentValues();
        cv.put("isRead", "1");
        return mDB.update("msg_list", cv, "fromAccount=? and toId=? and account=? or fromId=? and toAccount=? and account=?", new String[]{fromId, toAccount, getAccount(), toAccount, fromId, getAccount()}) > 0;
    }

    /**
     * Group form that fixes toType to 3 and marks every row of that group read.
     */
    public boolean updateAllIsRead(String toId) {
        ContentValues cv = new ContentValues();
        cv.put("isRead", "1");
        return mDB.update("msg_list", cv, "toType=? and toId=? and account=?", new String[]{"3", toId, getAccount()}) > 0;
    }

    /**
     * Writes any given read value for a conversation chosen by toType and toId.
     */
    public boolean updateIsRead(String toType, String toId, String isRead) {
        ContentValues cv = new ContentValues();
        cv.put("isRead", isRead);
        return mDB.update("msg_list", cv, "toType=? and toId=? and account=?", new String[]{toType, toId, getAccount()}) > 0;
    }

    @Override
    public Cursor getAllPersonInfo() {
        return mDB.rawQuery("SELECT * FROM msg_list where account=?", new String[]{getAccount()});
    }

    @Override
    public Boolean deleteDatabase() {
        return true;
    }

    @Override
    public void deleteAllData() {
        mDB.execSQL("DELETE FROM msg_list");
    }

    @Override
    public void closeDb() {
        mDB.close();
    }

    /**
     * Turns every row of the current account with status loadding into fail; true only if at least
     * one row changed.
     */
    public boolean updateLoaddingToFail() {
        ContentValues cv = new ContentValues();
        cv.put("status", "fail");
        return mDB.update("msg_list", cv, "status=? and account=?", new String[]{"loadding", getAccount()}) > 0;
    }

    /**
     * Reloads the account from preferences when the cached value is empty and returns an empty
     * string instead of null, so queries always bind a string.
     */
    public String getAccount() {
        if (MessageUtils.isEmpty(account)) {
            account = SharedPreferencesUtils.getInstance(context).getStringValue(Api.USERACCOUNT);
        }
        return MessageUtils.isEmpty(account) ? "" : account;
    }


    /**
     * Read fresh from preferences on every call, with 0 when no value is stored.
     */
    public long getUserId() {
        return SharedPreferencesUtils.getInstance(context).getLongValue(Api.USERID, 0L);
    }

    /**
     * Read fresh from preferences on every call, with 0 when no value is stored.
     */
    public int getUserType() {
        return SharedPreferencesUtils.getInstance(context).getIntValue(Api.USERTYPE, 0);
    }
}
