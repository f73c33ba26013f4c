/*
 * Keeps a capped local chat history in the WCDB table AskShop in app_im.db under the external
 * cache directory. Each row stores a message serialized to JSON, with its session id, message type
 * and insert time. Ordering by msgId defines newest and oldest: inserts trim the oldest rows so no
 * more than MAX_VALUE rows remain, and paging reads newest-first. All access goes through one
 * lazily created instance that opens the database once.
 */
package com.pelsavia.app.services.manager;

import com.google.gson.Gson;
import com.tencent.wcdb.core.Database;
import com.tencent.wcdb.core.HandleORMOperation;
import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.winq.Order;
import com.pelsavia.app.api.output.HistoryDataContentOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ChatHistoryEntity;
import unnamed.MessageTable;

public class WCDBManager {


    private Database database;
    /**
     * This is the row cap that insertData enforces.
     */
    private static final int MAX_VALUE = 100;
    private static final String TAB_NAME = "AskShop";
    private Gson gson;

    /**
     * An opening failure is only printed; database is then left null and every method does
     * nothing or returns an empty result.
     */
    private WCDBManager() {
        gson = new Gson();
        try {
            // If the external cache directory is unavailable, the exception is caught and the
            // manager runs with no database.
            database = new Database(App.getInstance().getExternalCacheDir().getAbsolutePath() + "/app_im.db");
            database.createTable(TAB_NAME, MessageTable.instance);
        } catch (Exception e) {
            e.printStackTrace();
            database = null;
        }
    }

    public static class Holder {
        private final static WCDBManager instance = new WCDBManager();

        private Holder() {
        }
    }

    public static WCDBManager getInstance() {
        return WCDBManager.Holder.instance;
    }


    public List<ChatHistoryEntity> getAllData() {
        if (database == null) {
            return new ArrayList<>();
        }
        // Rows come back in the table's default order, with no sort applied.
        return database.getAllObjects(MessageTable.getColumns(), TAB_NAME);
    }


    public ChatHistoryEntity getLastData() {
        if (database == null) {
            return null;
        }
        // The newest row is the one with the highest msgId.
        return (ChatHistoryEntity) database.getFirstObject(MessageTable.getColumns(), TAB_NAME, MessageTable.msgIdColumn.order(Order.Desc));
    }

    public ChatHistoryEntity getFirstData() {
        if (database == null) {
            return null;
        }
        // No ordering is given, so this returns whichever row the table yields first.
        return (ChatHistoryEntity) database.getFirstObject(MessageTable.getColumns(), TAB_NAME);
    }

    public List<ChatHistoryEntity> getPageData(int offset, int count) {
        if (database == null) {
            return new ArrayList<>();
        }
        // offset counts back from the newest row. Reversing the page puts it oldest-first.
        // Example: ids 1 to 10 with offset 0 and count 3 read 10, 9, 8 and return 8, 9, 10.
        List<ChatHistoryEntity> result = database.getAllObjects(MessageTable.getColumns(), TAB_NAME, MessageTable.msgIdColumn.order(Order.Desc), count, offset);
        Collections.reverse(result);
        return result;
    }


    public void insertData(HistoryDataContentOutput message, int msgType) {
        if (database == null) {
            return;
        }
        String gsonStr = gson.toJson(message);

        ChatHistoryEntity msg = new ChatHistoryEntity();
        msg.setContent(gsonStr);
        msg.setSessionId(message.getSessionId());
        msg.setMsgType(msgType);
        // The timestamp is the time of insertion, not a time taken from the message.
        msg.setTimestamp(System.currentTimeMillis());

        // Every row is loaded only to count them.
        List<ChatHistoryEntity> allData = getAllData();

        int sizeB = allData.size();
        // Enough oldest rows are deleted to leave room for the new one. Example: 100 rows delete
        // 1, so 100 remain after the insert.
        if (sizeB >= MAX_VALUE) {
            //超过多余的长度
            database.deleteObjects(TAB_NAME, MessageTable.msgIdColumn.order(Order.Asc), sizeB - MAX_VALUE+1);
        }

        database.insertObject(msg, MessageTable.getColumns(), TAB_NAME);
    }

    /**
     * Overwrites the four data columns of the row with the highest msgId. newObj's own msgId does
     * not choose the row.
     */
    public void updateData(ChatHistoryEntity newObj) {
        if (database == null) {
            return;
        }
        database.updateObject(newObj,
                new Field[]{MessageTable.contentColumn, MessageTable.sessionIdColumn, MessageTable.msgTypeColumn, MessageTable.timestampColumn},
                TAB_NAME,
                MessageTable.msgIdColumn.order(Order.Desc),
                1);
    }

    public void deleteLastData() {
        if (database == null) {
            return;
        }
        HandleORMOperation accessor = database;
        // Finds the newest row whose msgType is 3; if none exists nothing is deleted.
        ChatHistoryEntity query = (ChatHistoryEntity) accessor.getFirstObject(MessageTable.getColumns(), TAB_NAME, MessageTable.msgTypeColumn.eq(3), MessageTable.msgIdColumn.order(Order.Desc));
        if (null == query) {
            return;
        }
        database.deleteObjects(TAB_NAME, MessageTable.msgIdColumn.eq(query.msgId));
    }

    //删除所有数据
    public void deleteAllData() {
        if (database == null) {
            return;
        }
        // No condition is given, so every row in the table is removed.
        database.deleteObjects(TAB_NAME);
    }

    /**
     * 根据消息ID计算当前偏移量
     */
    public int getCurrentOffset(int msgId) {
        // Returns how many rows follow the matching msgId in getAllData's order. Example: 5 rows
        // with the match at index 1 give 3. A msgId of 0 gives the total row count, and an id that
        // is not found gives 0.
        List<ChatHistoryEntity> all = getAllData();
        if (CollectionUtils.isEmpty(all)) {
            return 0;
        }
        if (msgId == 0) {
            return all.size();
        }
        int offset = 0;
        int total = all.size();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getMsgId() == msgId) {
                offset = total - i - 1;
                break;
            }
        }
        return offset;
    }
}
